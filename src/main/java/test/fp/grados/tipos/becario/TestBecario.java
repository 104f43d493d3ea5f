/*
 * Tests the Becario type through ReflexBecario: its getters, setters, subject enrolment and
 * removal, and the exceptions each rule violation must raise. Each test builds expected values
 * from DataFactoryBecario by index and compares them with what the fixture returns. The fixture is
 * the two protected fields, which a subclass must fill before each test. Small static check
 * helpers at the end do the comparisons. Tests that change b rely on getting a fresh fixture for
 * each test, since several assume b starts with no subjects.
 */
package test.fp.grados.tipos.becario;

import com.google.common.collect.Sets;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Beca;
import fp.grados.tipos.Becario;
import fp.grados.tipos.TipoBeca;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Set;

import lsi.us.es.helpers.types.ExceptionalClosure;
import lsi.us.es.helpers.types.RunConfigurations;
import lsi.us.es.helpers.utils.Assertions;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public abstract class TestBecario {

	/**
	 * The main fixture. Every test treats it as built from DataFactoryBecario index 1 with no
	 * subjects enrolled, so testGetAsignaturas1 expects an empty set and testEstaMatriculadoEn1
	 * expects false. Nothing here assigns it, so a test run without a subclass filling it fails
	 * with a NullPointerException.
	 */
	protected Becario            b;
	/**
	 * Extra fixtures read by position: element i is compared with factory data for index i + 1.
	 * Tests reach get(3), so the list needs at least four elements. Element 0 is never read here.
	 */
	protected List<Becario> listaB;

	/**
	 * Gives each test a time limit from RunConfigurations, so a hanging Becario method fails only
	 * that test instead of blocking the run.
	 */
	@Rule
	public Timeout timeout = new Timeout(RunConfigurations.getTimeout());

	/**
	 * Factory hook for subclasses that take an already built Beca. Nothing in this class calls it.
	 */
	protected abstract Becario create(final String dni, final String nombre, final String apellidos, final LocalDate fechaNacimiento, final String email, final Beca beca, final LocalDate fechaComienzo);

	/**
	 * Second factory hook, which gets the beca as its separate parts instead of a Beca object.
	 * Nothing here calls it either.
	 */
	protected abstract Becario create(final String dni, final String nombre, final String apellidos, final LocalDate fechaNacimiento, final String email, final String codigo, final Double cuantiaTotal,
			final Integer duracion, final TipoBeca tipo, final LocalDate fechaComienzo);

	// *****************************************************************************
	// TEST DEL GET
	// *****************************************************************************


	//GET NOMBRE
	@Test
	public void testGetNombre1() {
		String res = DataFactoryBecario.createNombreOK(1);
		// Index 1 is compared with b. The numbered tests below compare index 2, 3 and 4 with
		// listaB.get(1), get(2) and get(3), following the same offset.
		checkNombre(b,res);
	}

	//GET APELLIDOS
	@Test
	public void testGetApellidos1() {
		String res = DataFactoryBecario.createApellidosOK(1);
		checkApellidos(b,res);
	}

	//GET DNI
	@Test
	public void testGetDNI1() {
		String res = DataFactoryBecario.createDNIOK(1);
		checkDNI(b,res);
	}

	@Test
	public void testGetDNI2() {
		String res = DataFactoryBecario.createDNIOK(2);
		checkDNI(listaB.get(1), res);
	}

	@Test
	public void testGetDNI3() {
		String res = DataFactoryBecario.createDNIOK(3);
		checkDNI(listaB.get(2), res);
	}

	//GET FECHA_NACIMIENTO
	@Test
	public void testGetFechaNacimiento1() {
		LocalDate res = DataFactoryBecario.createFechaNacimientoOK(1);
		checkFechaNacimiento(b, res);
	}

	@Test
	public void testGetFechaNacimiento2() {
		LocalDate res = DataFactoryBecario.createFechaNacimientoOK(2);
		checkFechaNacimiento(listaB.get(1), res);
	}

	@Test
	public void testGetFechaNacimiento3() {
		LocalDate res = DataFactoryBecario.createFechaNacimientoOK(3);
		checkFechaNacimiento(listaB.get(2), res);
	}

	//GET EMAIL
	@Test
	public void testGetEmail1() {
		String res = DataFactoryBecario.createEmailOK(1);
		checkEmail(b,res);
	}

	@Test
	public void testGetEmail2() {
		String res = DataFactoryBecario.createEmailOK(2);
		checkEmail(listaB.get(1),res);
	}

	@Test
	public void testGetEmail3() {
		String res = DataFactoryBecario.createEmailOK(3);
		checkEmail(listaB.get(2),res);
	}

	//GET EDAD

	@Test
	public void testGetEdad1() {
		// The expected age is computed from today's date when the test runs, so it stays right
		// over time without hard-coded ages.
		Integer res = calcularEdad(DataFactoryBecario.createFechaNacimientoOK(1));
		checkEdad(b, res);
	}

	@Test
	public void testGetEdad2() {
		Integer res = calcularEdad(DataFactoryBecario.createFechaNacimientoOK(2));
		checkEdad(listaB.get(1), res);
	}

	@Test
	public void testGetEdad3() {
		Integer res = calcularEdad(DataFactoryBecario.createFechaNacimientoOK(3));
		checkEdad(listaB.get(2), res);
	}


	//GET ASIGNATURAS
	@Test
	public void testGetAsignaturas1() {
		Set<Asignatura> setAsig = Sets.newHashSet();
		checkAsignaturas(b, setAsig);
	}

	@Test
	public void testGetAsignaturas2() {
		Asignatura a = DataFactoryBecario.createAsignaturaOK(1, null);
		// The subject is enrolled through the same path the tests check, so this also depends on
		// matriculaAsignatura working.
		ReflexBecario.matriculaAsignatura(b, a);
		// Equality with a one-element set also proves that no other subject was in b beforehand.
		Set<Asignatura> setAsig = Sets.newHashSet(a);

		checkAsignaturas(b, setAsig);

	}

	//GET BECA
	@Test
	public void testGetBeca1() {
		Beca res = DataFactoryBecario.createBecaOK(1);
		checkBeca(b, res);
	}

	//GET FECHA_COMIENZO
	@Test
	public void testGetFechaComienzo1() {
		// Only the start date is checked here; the end date has its own tests against
		// createFechaFinOK.
		LocalDate res = DataFactoryBecario.createFechaComienzoOK(1);
		checkFechaComienzo(b, res);
	}
	@Test
	public void testGetFechaComienzo2() {
		LocalDate res = DataFactoryBecario.createFechaComienzoOK(2);
		checkFechaComienzo(listaB.get(1), res);
	}
	@Test
	public void testGetFechaComienzo3() {
		LocalDate res = DataFactoryBecario.createFechaComienzoOK(3);
		checkFechaComienzo(listaB.get(2), res);
	}
	@Test
	public void testGetFechaComienzo4() {
		LocalDate res = DataFactoryBecario.createFechaComienzoOK(4);
		checkFechaComienzo(listaB.get(3), res);
	}

	//GET FECHA_FIN
	@Test
	public void testGetFechaFin1() {
		LocalDate res = DataFactoryBecario.createFechaFinOK(1);
		checkFechaFin(b, res);
	}
	@Test
	public void testGetFechaFin2() {
		LocalDate res = DataFactoryBecario.createFechaFinOK(2);
		checkFechaFin(listaB.get(1), res);
	}
	@Test
	public void testGetFechaFin3() {
		LocalDate res = DataFactoryBecario.createFechaFinOK(3);
		checkFechaFin(listaB.get(2), res);
	}
	@Test
	public void testGetFechaFin4() {
		LocalDate res = DataFactoryBecario.createFechaFinOK(4);
		checkFechaFin(listaB.get(3), res);
	}



	// *****************************************************************************
	// TEST DEL SET
	// *****************************************************************************

	//SET NOMBRE
	@Test
	public void testSetNombre1() {
		String nuevo = DataFactoryBecario.createNombreOK(2);
		// The setter result is read back through the getter; a setter that kept the value but
		// changed the getter's output would still fail here.
		ReflexBecario.setNombre(b, nuevo);
		checkNombre(b, nuevo);
	}
	//SET APELLIDOS
	@Test
	public void testSetApellidos1() {
		String nuevo = DataFactoryBecario.createApellidosOK(2);
		ReflexBecario.setApellidos(b, nuevo);
		checkApellidos(b, nuevo);
	}

	//SET DNI
	@Test
	public void testSetDNI1() {
		String dniNuevo = DataFactoryBecario.createDNIOK(2);
		setAndCheckDNI(b, dniNuevo);
	}

	@Test
	public void testSetDNI2() {
		String dniNuevo = DataFactoryBecario.createDNIOK(3);
		setAndCheckDNI(b, dniNuevo);
	}

	@Test
	public void testSetDNI3() {
		String dniNuevo = DataFactoryBecario.createDNIOK(4);
		setAndCheckDNI(b, dniNuevo);
	}

	//SET DNI EXCEPCIONES

	@Test
	public void testSetDNIExcepcion1() {
		// The test passes only if running the closure on b raises the named exception. The class
		// is given by its full name as a string, not as a class literal.
		Assertions.assertThrows("setDNI", "fp.grados.excepciones.ExcepcionPersonaNoValida", b, new ExceptionalClosure() {
			@Override
			public final Object execute(final Object obj) throws Exception {
				// obj is the object passed as the third argument to assertThrows.
				String dniNuevo = DataFactoryBecario.createDNINOK(1);
				// Only the setDNI call is meant to throw. Building the invalid DNI through the
				// factory must succeed first, or the test would fail for the wrong reason.
				ReflexBecario.setDNI((Becario) obj, dniNuevo);
				return null;
			}
		});
	}

	@Test
	public void testSetDNIExcepcion2() {
		Assertions.assertThrows("setDNI", "fp.grados.excepciones.ExcepcionPersonaNoValida", b, new ExceptionalClosure() {
			@Override
			public final Object execute(final Object obj) throws Exception {
				String dniNuevo = DataFactoryBecario.createDNINOK(2);
				ReflexBecario.setDNI((Becario) obj, dniNuevo);
				return null;
			}
		});
	}

	@Test
	public void testSetDNIExcepcion3() {
		Assertions.assertThrows("setDNI", "fp.grados.excepciones.ExcepcionPersonaNoValida", b, new ExceptionalClosure() {
			@Override
			public final Object execute(final Object obj) throws Exception {
				String dniNuevo = DataFactoryBecario.createDNINOK(3);
				ReflexBecario.setDNI((Becario) obj, dniNuevo);
				return null;
			}
		});
	}

	@Test
	public void testSetDNIExcepcion4() {
		Assertions.assertThrows("setDNI", "fp.grados.excepciones.ExcepcionPersonaNoValida", b, new ExceptionalClosure() {
			@Override
			public final Object execute(final Object obj) throws Exception {
				String dniNuevo = DataFactoryBecario.createDNINOK(4);
				ReflexBecario.setDNI((Becario) obj, dniNuevo);
				return null;
			}
		});
	}


	//SET FECHA_NACIMIENTO
	@Test
	public void testSetFechaNacimiento1() {
		LocalDate nueva = DataFactoryBecario.createFechaNacimientoOK(2);
		ReflexBecario.setFechaNacimiento(b, nueva);
		checkFechaNacimiento(b, nueva);
	}


	//SET EMAIL EXCEPCIONES
	@Test
	public void testSetEmailExcepcion1() {
		// For email the expected failure is UnsupportedOperationException, not
		// ExcepcionPersonaNoValida. The test treats the email of this type as not settable through
		// setEmail.
		Assertions.assertThrows("setEmail", "java.lang.UnsupportedOperationException", b, new ExceptionalClosure() {
			@Override
			public final Object execute(final Object obj) throws Exception {
				String email = DataFactoryBecario.createEmailNOK(1);
				ReflexBecario.setEmail((Becario) obj, email);
				return null;
			}
		});
	}

	//SET FECHA_COMIENZO
	@Test
	public void testSetFechaComienzo1() {
		LocalDate nueva = DataFactoryBecario.createFechaComienzoOK(1);
		setAndCheckFechaComienzo(b, nueva);
	}

	@Test
	public void testSetFechaComienzo2() {
		// All four start-date setter tests use factory index 1, applied to b and to listaB
		// elements 1 to 3. The same valid start date must therefore be accepted by becarios built
		// with different data.
		LocalDate nueva = DataFactoryBecario.createFechaComienzoOK(1);
		setAndCheckFechaComienzo(listaB.get(1), nueva);
	}

	@Test
	public void testSetFechaComienzo3() {
		LocalDate nueva = DataFactoryBecario.createFechaComienzoOK(1);
		setAndCheckFechaComienzo(listaB.get(2), nueva);
	}

	@Test
	public void testSetFechaComienzo4() {
		LocalDate nueva = DataFactoryBecario.createFechaComienzoOK(1);
		setAndCheckFechaComienzo(listaB.get(3), nueva);
	}

	//SET FECHA_COMIENZO EXCEPCIONES
	@Test
	public void testSetFechaComienzoExcepcion1() {
		// Invalid start dates from createFechaComienzoNOK must be rejected with
		// ExcepcionBecarioNoValido, the Becario-level exception, not the Persona one used for the
		// DNI.
		Assertions.assertThrows("setFechaComienzo", "fp.grados.excepciones.ExcepcionBecarioNoValido", b, new ExceptionalClosure() {
			@Override
			public final Object execute(final Object obj) throws Exception {
				LocalDate nueva = DataFactoryBecario.createFechaComienzoNOK(1);
				ReflexBecario.setFechaComienzo((Becario) obj, nueva);
				return null;
			}
		});
	}

	@Test
	public void testSetFechaComienzoExcepcion2() {
		Assertions.assertThrows("setFechaComienzo", "fp.grados.excepciones.ExcepcionBecarioNoValido", b, new ExceptionalClosure() {
			@Override
			public final Object execute(final Object obj) throws Exception {
				LocalDate nueva = DataFactoryBecario.createFechaComienzoNOK(2);
				ReflexBecario.setFechaComienzo((Becario) obj, nueva);
				return null;
			}
		});
	}

	@Test
	public void testSetFechaComienzoExcepcion3() {
		Assertions.assertThrows("setFechaComienzo", "fp.grados.excepciones.ExcepcionBecarioNoValido", b, new ExceptionalClosure() {
			@Override
			public final Object execute(final Object obj) throws Exception {
				LocalDate nueva = DataFactoryBecario.createFechaComienzoNOK(3);
				ReflexBecario.setFechaComienzo((Becario) obj, nueva);
				return null;
			}
		});
	}

	@Test
	public void testSetFechaComienzoExcepcion4() {
		Assertions.assertThrows("setFechaComienzo", "fp.grados.excepciones.ExcepcionBecarioNoValido", b, new ExceptionalClosure() {
			@Override
			public final Object execute(final Object obj) throws Exception {
				LocalDate nueva = DataFactoryBecario.createFechaComienzoNOK(4);
				ReflexBecario.setFechaComienzo((Becario) obj, nueva);
				return null;
			}
		});
	}


	//*****************************************************************************
	//TEST DE OPERACIONES CON ASIGNATURAS
	//*****************************************************************************

	//TEST ESTA MATRICULADO EN

	@Test
	public void testEstaMatriculadoEn1() {
		Asignatura a1 = DataFactoryBecario.createAsignaturaOK(1, null);

		Boolean esperado = false;

		// Nothing has been enrolled, so the check must report false.
		checkEstaMatriculadoEn(b, a1, esperado);
	}

	@Test
	public void testEstaMatriculadoEn2() {
		Asignatura a1 = DataFactoryBecario.createAsignaturaOK(1, null);
		ReflexBecario.matriculaAsignatura(b, a1);

		Boolean esperado = true;

		checkEstaMatriculadoEn(b, a1, esperado);
	}

	@Test
	public void testEstaMatriculadoEn3() {
		Asignatura a1 = DataFactoryBecario.createAsignaturaOK(1, null);
		Asignatura a2 = DataFactoryBecario.createAsignaturaOK(2, null);
		ReflexBecario.matriculaAsignatura(b, a1);

		Boolean esperado = false;

		// a2 differs from the only enrolled subject a1, so a true result would mean
		// estaMatriculadoEn matches too loosely.
		checkEstaMatriculadoEn(b, a2, esperado);
	}

	@Test
	public void testEstaMatriculadoEn4() {
		Asignatura a1 = DataFactoryBecario.createAsignaturaOK(1, null);
		Asignatura a2 = DataFactoryBecario.createAsignaturaOK(2, null);
		Asignatura a3 = DataFactoryBecario.createAsignaturaOK(3, null);
		Asignatura a4 = DataFactoryBecario.createAsignaturaOK(4, null);

		ReflexBecario.matriculaAsignatura(b, a1);
		ReflexBecario.matriculaAsignatura(b, a2);
		ReflexBecario.matriculaAsignatura(b, a3);
		ReflexBecario.matriculaAsignatura(b, a4);

		Boolean esperado = true;

		// The last subject added is looked up, so a lookup that only sees the first entries would
		// fail.
		checkEstaMatriculadoEn(b, a4, esperado);
	}

	@Test
	public void testEstaMatriculadoEn5() {
		Asignatura a1 = DataFactoryBecario.createAsignaturaOK(1, null);
		Asignatura a2 = DataFactoryBecario.createAsignaturaOK(2, null);
		Asignatura a3 = DataFactoryBecario.createAsignaturaOK(3, null);
		Asignatura a4 = DataFactoryBecario.createAsignaturaOK(4, null);
		ReflexBecario.matriculaAsignatura(b, a1);
		ReflexBecario.matriculaAsignatura(b, a2);
		ReflexBecario.matriculaAsignatura(b, a3);

		// Three subjects are enrolled but a4 is not, so the result must be false.
		Boolean esperado = false;
		checkEstaMatriculadoEn(b, a4, esperado);
	}


	//TEST MATRICULA ASIGNATURA
	@Test
	public void testMatriculaAsignatura1() {
		Asignatura a = DataFactoryBecario.createAsignaturaOK(1, null);
		checkMatriculaAsignatura(b, a);
	}

	@Test
	public void testMatriculaAsignatura2() {
		Asignatura a1 = DataFactoryBecario.createAsignaturaOK(1, null);
		Asignatura a2 = DataFactoryBecario.createAsignaturaOK(2, null);
		// b already holds a2, so the helper checks that enrolment adds a1 and keeps a2.
		ReflexBecario.matriculaAsignatura(b,a2);
		checkMatriculaAsignatura(b, a1);
	}

	//TEST MATRICULA ASIGNATURA EXCEPCION

	@Test
	public void testMatriculaAsignaturaExcepcion1() {
		Assertions.assertThrows("matriculaAsignatura", "fp.grados.excepciones.ExcepcionAlumnoOperacionNoPermitida", b, new ExceptionalClosure() {
			@Override
			public final Object execute(final Object obj) throws Exception {
				// This local b hides the field b inside the closure. It is set from obj within the
				// first call's argument and then reused for the second call.
				Becario b = null;
				Asignatura a1 = DataFactoryBecario.createAsignaturaOK(1,null);
				ReflexBecario.matriculaAsignatura(b = (Becario) obj,a1);
				// Enrolling the same subject a second time is what must raise
				// ExcepcionAlumnoOperacionNoPermitida. The first call must succeed.
				ReflexBecario.matriculaAsignatura(b,a1);
				return null;
			}
		});
	}

	@Test
	public void testMatriculaAsignaturaExcepcion2() {
		Assertions.assertThrows("matriculaAsignatura", "fp.grados.excepciones.ExcepcionAlumnoOperacionNoPermitida", b, new ExceptionalClosure() {
			@Override
			public final Object execute(final Object obj) throws Exception {
				Becario b = null;
				Asignatura a1 = DataFactoryBecario.createAsignaturaOK(1,null);
				Asignatura a2 = DataFactoryBecario.createAsignaturaOK(2,null);
				ReflexBecario.matriculaAsignatura(b = (Becario) obj,a1);
				ReflexBecario.matriculaAsignatura(b,a2);
				// The duplicate comes after another subject has been enrolled in between, so a
				// check that only compares with the most recent entry would miss it.
				ReflexBecario.matriculaAsignatura(b,a1);
				return null;
			}
		});
	}



	//TEST ELIMINA ASIGNATURA
	@Test
	public void testEliminaAsignatura1() {
		Asignatura a1 = DataFactoryBecario.createAsignaturaOK(1, null);
		ReflexBecario.matriculaAsignatura(b, a1);
		// Checks the removal of the only subject, from one subject down to none.
		checkEliminaAsignatura(b,a1);
	}

	@Test
	public void testEliminaAsignatura2() {
		Asignatura a1 = DataFactoryBecario.createAsignaturaOK(1, null);
		Asignatura a2 = DataFactoryBecario.createAsignaturaOK(2, null);
		ReflexBecario.matriculaAsignatura(b, a1);
		ReflexBecario.matriculaAsignatura(b, a2);
		checkEliminaAsignatura(b,a1);
	}

	@Test
	public void testEliminaAsignatura3() {
		Asignatura a1 = DataFactoryBecario.createAsignaturaOK(1, null);
		Asignatura a2 = DataFactoryBecario.createAsignaturaOK(2, null);
		Asignatura a3 = DataFactoryBecario.createAsignaturaOK(3, null);

		ReflexBecario.matriculaAsignatura(b, a1);
		ReflexBecario.matriculaAsignatura(b, a2);
		ReflexBecario.matriculaAsignatura(b, a3);

		// Removes the last of three subjects, so the helper expects two left: a1 and a2.
		checkEliminaAsignatura(b,a3);
	}


	// TEST ELIMINA ASIGNATURA EXCEPCION

	@Test
	public void testEliminaAsignaturaExcepcion1() {
		Assertions.assertThrows("eliminaAsignatura", "fp.grados.excepciones.ExcepcionAlumnoOperacionNoPermitida", b, new ExceptionalClosure() {
			@Override
			public final Object execute(final Object obj) throws Exception {
				Asignatura a1 = DataFactoryBecario.createAsignaturaOK(1,null);
				// Removing a subject from a becario who has no subjects must raise
				// ExcepcionAlumnoOperacionNoPermitida.
				ReflexBecario.eliminaAsignatura((Becario) obj,a1);
				return null;
			}
		});
	}

	@Test
	public void testEliminaAsignaturaExcepcion2() {
		Assertions.assertThrows("eliminaAsignatura", "fp.grados.excepciones.ExcepcionAlumnoOperacionNoPermitida", b, new ExceptionalClosure() {
			@Override
			public final Object execute(final Object obj) throws Exception {
				Asignatura a1 = DataFactoryBecario.createAsignaturaOK(1,null);
				Asignatura a2 = DataFactoryBecario.createAsignaturaOK(2,null);
				Asignatura a3 = DataFactoryBecario.createAsignaturaOK(3,null);
				Asignatura a4 = DataFactoryBecario.createAsignaturaOK(4,null);

				// These calls enrol through the outer field, while the removal below goes through
				// obj. Both are the same object, because b is also the target given to
				// assertThrows.
				ReflexBecario.matriculaAsignatura(TestBecario.this.b,a1);
				ReflexBecario.matriculaAsignatura(TestBecario.this.b,a2);
				ReflexBecario.matriculaAsignatura(TestBecario.this.b,a3);

				// a4 was never enrolled, so removing it must fail even though other subjects are
				// present.
				ReflexBecario.eliminaAsignatura((Becario) obj,a4);
				return null;
			}
		});
	}


	// TEST AUXILIARES PARA GET

	private static void checkNombre(final Becario b, final String nombreNuevo) {
		Assert.assertEquals(nombreNuevo, ReflexBecario.getNombre(b));
	}

	private static void checkApellidos(final Becario b, final String apellidosNuevos) {
		Assert.assertEquals(apellidosNuevos, ReflexBecario.getApellidos(b));
	}

	private static void checkDNI(final Becario b, final String DNINuevo) {
		Assert.assertEquals(DNINuevo, ReflexBecario.getDNI(b));
	}

	private static void checkFechaNacimiento(final Becario b, final LocalDate fechaNacimiento) {
		Assert.assertEquals(fechaNacimiento, ReflexBecario.getFechaNacimiento(b));
	}

	private static void checkEmail(final Becario b, final String emailNuevo) {
		Assert.assertEquals(emailNuevo, ReflexBecario.getEmail(b));
	}

	// Edad en años completos hasta hoy
	private static Integer calcularEdad(final LocalDate fechaNacimiento) {
		// until with ChronoUnit.YEARS counts only whole years. A birth date one day short of 20
		// years before today gives 19. The long result is cast to int to fit the Integer that
		// getEdad is compared with.
		return (int) fechaNacimiento.until(LocalDate.now(), ChronoUnit.YEARS);
	}

	private static void checkEdad(final Becario b, final Integer edadNueva) {
		Assert.assertEquals(edadNueva, ReflexBecario.getEdad(b));
	}

	private static void checkAsignaturas(final Becario b, final Set<Asignatura> setAsignaturas) {
		// Set.equals compares contents whatever the Set class, so getAsignaturas may return any
		// Set type.
		Assert.assertEquals(setAsignaturas, ReflexBecario.getAsignaturas(b));
	}

	private static void checkBeca(final Becario b, final Beca beca) {
		// Relies on Beca's equals, so a separately built Beca from the same factory index must
		// compare equal to the one held by b.
		Assert.assertEquals(beca, ReflexBecario.getBeca(b));
	}
	
	private static void checkFechaComienzo(final Becario b, final LocalDate fechaComienzoNueva) {
		Assert.assertEquals(fechaComienzoNueva, ReflexBecario.getFechaComienzo(b));
	}
	
	private static void checkFechaFin(final Becario b, final LocalDate fechaFinNueva) {
		Assert.assertEquals(fechaFinNueva, ReflexBecario.getFechaFin(b));
	}
	
	// TEST AUXILIARES PARA SET
	private static void setAndCheckDNI(final Becario b, final String dniNuevo) {
		// Sets and reads back in one step. Any exception from setDNI fails the calling test,
		// because only valid DNIs are passed here.
		ReflexBecario.setDNI(b, dniNuevo);
		checkDNI(b, dniNuevo);
	}

	private static void setAndCheckFechaComienzo(final Becario b, final LocalDate fechaComienzoNueva) {
		ReflexBecario.setFechaComienzo(b, fechaComienzoNueva);
		checkFechaComienzo(b, fechaComienzoNueva);
	}

	
	//TEST AUXILIARES ESTAMATRICULADOEN y MATRICULAASIGNATURA
	private static void checkEstaMatriculadoEn(final Becario b,final Asignatura a, final Boolean esperado) {
		// esperado is a Boolean and estaMatriculadoEn's result is compared by equals, so a null
		// result fails instead of counting as false.
		Assert.assertEquals(esperado, ReflexBecario.estaMatriculadoEn(b, a));
	}

	private static void checkMatriculaAsignatura(final Becario b, final Asignatura a) {
		// The current subjects are copied into a new HashSet before enrolling. If getAsignaturas
		// returns the live set, the later add would otherwise change this "before" snapshot too.
		Set <Asignatura> anteriores = Sets.newHashSet(ReflexBecario.getAsignaturas(b));
		Set <Asignatura> posteriores;
		ReflexBecario.matriculaAsignatura(b, a);
		posteriores = ReflexBecario.getAsignaturas(b);

		Assert.assertTrue(posteriores.contains(a));
		// The size must grow by exactly one. For example, one subject before gives two after; an
		// enrolment that also dropped or duplicated entries fails here.
		Assert.assertTrue(posteriores.size() == anteriores.size() + 1);
		anteriores.add(a);
		// Containment both ways means the after set is exactly the old subjects plus a, whatever
		// Set type is returned.
		Assert.assertTrue(posteriores.containsAll(anteriores) && anteriores.containsAll(posteriores));
	}


	// TEST AUXILIARES PARA ELIMINA ASIGNATURA

	private static void checkEliminaAsignatura(final Becario b, final Asignatura a) {
		// The snapshot is copied first for the same reason as in checkMatriculaAsignatura: removal
		// must not change the "before" set.
		Set <Asignatura> anteriores = Sets.newHashSet(ReflexBecario.getAsignaturas(b));
		Set <Asignatura> posteriores;
		ReflexBecario.eliminaAsignatura(b, a);
		posteriores = ReflexBecario.getAsignaturas(b);

		Assert.assertFalse(posteriores.contains(a));
		// The message shows the obtained and expected counts. With three subjects before, it
		// expects 2, and a failure prints both numbers.
		Assert.assertTrue("NumAsig Obtenido [" + posteriores.size() + "]" + "NumAsig Esperado [" + (anteriores.size() - 1) + "]", posteriores.size() == anteriores.size() - 1);
		// The expected set is built from the snapshot minus a. Mutual containment then proves that
		// only a was removed.
		anteriores.remove(a);
		Assert.assertTrue(posteriores.containsAll(anteriores) && anteriores.containsAll(posteriores));
	}


}
