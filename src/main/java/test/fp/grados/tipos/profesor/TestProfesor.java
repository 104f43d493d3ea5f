/*
 * Exercises a Profesor implementation through JUnit: its getters and setters, the validation
 * exceptions they raise, tutoring sessions, its department link, and the parallel subject and
 * credit lists behind imparteAsignatura, eliminaAsignatura and the dedication totals. The tests
 * expect p to hold the index-1 data from DataFactoryProfesor and listaP.get(i) to hold the index
 * i+1 data. Each test reads or changes those fixtures through ReflexProfesor and compares the
 * result with values rebuilt from the same factory indices. Private assert helpers take a
 * snapshot, make one call and then check the change. Expected failures go through assertThrows,
 * which gets the target profesor and the fully qualified name of the expected exception.
 */
package test.fp.grados.tipos.profesor;

import static com.google.common.collect.Lists.newArrayList;
import static com.google.common.collect.Sets.newHashSet;
import static fp.grados.tipos.Categoria.AYUDANTE;
import static lsi.us.es.helpers.utils.Assertions.assertThrows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static test.fp.grados.tipos.departamento.DataFactoryDepartamento.inicializarAsignaturasDepartamentoReflex;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createApellidosOK;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createAsignatura;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createAsignaturaOK;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createCategoriaOK;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createDNINOK;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createDNIOK;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createDepartamentoOK;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createEmailNOK;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createEmailOK;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createFechaNacimientoNOK;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createFechaNacimientoOK;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createNombreOK;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createProfesorAyudante;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createTutoriaOK;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createTutoriasOK;
import static test.fp.grados.tipos.tutoria.ReflexTutoria.getDiaSemana;
import static test.fp.grados.tipos.tutoria.ReflexTutoria.getDuracion;
import static test.fp.grados.tipos.tutoria.ReflexTutoria.getHoraComienzo;

import com.google.common.collect.Sets;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Categoria;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Profesor;
import fp.grados.tipos.Tutoria;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.HashSet;
import java.util.List;
import java.util.SortedSet;

import lsi.us.es.helpers.types.ExceptionalClosure;
import lsi.us.es.helpers.types.RunConfigurations;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import test.fp.grados.tipos.asignatura.DataFactoryAsignatura;
import test.fp.grados.tipos.departamento.DataFactoryDepartamento;
import test.fp.grados.tipos.departamento.ReflexDepartamento;
import test.fp.grados.tipos.tutoria.ReflexFactoryTutoria;

/**
 * Abstract, so a concrete subclass supplies the fixtures and the two create overloads; JUnit runs
 * these tests once per subclass.
 */
public abstract class TestProfesor {

	/**
	 * Main fixture, set outside this class. Tests expect it to have the index-1 data, no
	 * department, no tutorias and no subjects, so the "empty" tests depend on that starting state.
	 */
	protected Profesor p;

	/**
	 * Secondary fixtures, also set outside this class. Tests use indices 1 and 2, so the list
	 * needs at least three elements. The tests expect listaP.get(2) to belong to
	 * createDepartamentoOK(3) and listaP.get(1) to have some department.
	 */
	protected List<Profesor> listaP;

	/**
	 * Fails any single test whose run exceeds the configured timeout, so a blocking call in
	 * Profesor shows up as a failure rather than a hang.
	 */
	@Rule
	public Timeout timeout = new Timeout(RunConfigurations.getTimeout());



	// CONSTRUCTORA

	protected abstract Profesor create(String dni, String nombre,
			String apellidos, LocalDate fechaNacimiento, String email,
			Categoria categoria, Departamento departamento);


	/**
	 * Same as the overload above but with no Departamento parameter. Neither overload is called
	 * inside this class, so how the fixtures get built is up to the subclass.
	 */
	protected abstract Profesor create(String dni, String nombre,
			String apellidos, LocalDate fechaNacimiento, String email,
			Categoria categoria);


	// PROPIEDAD nombre

	@Test
	public void testGetNombre() {
		// Factory index 1 is the data p is expected to have been built with.
		String nombre = createNombreOK(1);
		assertEquals(nombre, ReflexProfesor.getNombre(p));
	}


	// PROPIEDAD apellidos


	@Test
	public void testGetApellidos1() {
		String apellidos = createApellidosOK(1);
		assertEquals(apellidos, ReflexProfesor.getApellidos(p));
	}


	// PROPIEDAD DNI

	@Test
	public void testGetDNI1() {
		// Each DNI getter test pairs factory index n with fixture n-1: p is index 1, listaP.get(1)
		// is index 2.
		String DNI = createDNIOK(1);
		assertDNI(p, DNI);
	}

	@Test
	public void testGetDNI2() {
		String DNI = createDNIOK(2);
		assertDNI(listaP.get(1),DNI);
	}

	@Test
	public void testGetDNI3() {
		String DNI = createDNIOK(3);
		assertDNI(listaP.get(2), DNI);
	}


	/**
	 * Reads the DNI through ReflexProfesor instead of calling the getter directly, like every
	 * helper here.
	 */
	private static void assertDNI(Profesor p, String esperado) {
		assertEquals(esperado, ReflexProfesor.getDNI(p));
	}



	// PROPIEDAD fechaNacimiento

	@Test
	public void testGetFechaNacimiento1() {
		LocalDate fecha = createFechaNacimientoOK(1);
		assertFechaNacimiento(p, fecha);
	}

	@Test
	public void testGetFechaNacimiento2() {
		LocalDate fecha = createFechaNacimientoOK(2);
		assertFechaNacimiento(listaP.get(1), fecha);
	}

	@Test
	public void testGetFechaNacimiento3() {
		LocalDate fecha = createFechaNacimientoOK(3);
		assertFechaNacimiento(listaP.get(2), fecha);
	}


	private static void assertFechaNacimiento(Profesor p, LocalDate esperado) {
		assertEquals(esperado, ReflexProfesor.getFechaNacimiento(p));
	}



	// PROPIEDAD email

	@Test
	public void testGetEmail1() {
		String email = createEmailOK(1);
		assertEmail(p, email);
	}

	@Test
	public void testGetEmail2() {
		String email = createEmailOK(2);
		assertEmail(listaP.get(1), email);
	}

	@Test
	public void testGetEmail3() {
		String email = createEmailOK(3);
		assertEmail(listaP.get(2), email);
	}


	private static void assertEmail(Profesor p, String esperado) {
		assertEquals(esperado, ReflexProfesor.getEmail(p));
	}


	// PROPIEDAD edad

	@Test
	public void testGetEdad1() {
		LocalDate fechaNacimiento = createFechaNacimientoOK(1);
		Integer edad = calcularEdad(fechaNacimiento);
		assertEdad(p, edad);
	}


	@Test
	public void testGetEdad2() {
		LocalDate fechaNacimiento = createFechaNacimientoOK(2);
		Integer edad = calcularEdad(fechaNacimiento);
		assertEdad(listaP.get(1), edad);
	}

	@Test
	public void testGetEdad3() {
		LocalDate fechaNacimiento = createFechaNacimientoOK(3);
		Integer edad = calcularEdad(fechaNacimiento);
		assertEdad(listaP.get(2), edad);
	}


	/**
	 * Counts completed years up to today. For example, a birth date one day short of ten years ago
	 * gives 9, not 10. Both sides use the current date, so a run that crosses midnight on a
	 * birthday could compare different days.
	 */
	private static Integer calcularEdad(LocalDate fechaNacimiento) {
		return (int) fechaNacimiento.until(LocalDate.now(), ChronoUnit.YEARS);
	}

	/**
	 * Compares two Integer objects with equals, so the getter must return the same whole number of
	 * years.
	 */
	private static void assertEdad(Profesor p, Integer esperadoEdad) {
		assertEquals(esperadoEdad, ReflexProfesor.getEdad(p));
	}


	// PROPIEDAD categoria

	@Test
	public void testGetCategoria1() {
		Categoria categoria = createCategoriaOK(1);
		assertCategoria(p, categoria);

	}


	@Test
	public void testGetCategoria2() {
		Categoria categoria = createCategoriaOK(2);
		assertCategoria(listaP.get(1), categoria);

	}

	@Test
	public void testGetCategoria3() {
		Categoria categoria = createCategoriaOK(3);
		assertCategoria(listaP.get(2), categoria);

	}


	private static void assertCategoria(Profesor p, Categoria esperado) {
		assertEquals(esperado, ReflexProfesor.getCategoria(p));
	}


	// PROPIEDAD tutorias

	@Test
	public void testGetTutorias1() {

		// An empty TreeSet is the expected value because p starts with no tutorias.
		SortedSet<Tutoria> esperado = Sets.newTreeSet();

		assertTutorias(p, esperado);
	}

	@Test
	public void testGetTutorias2() {

		SortedSet<Tutoria> esperado = Sets.newTreeSet();

		// Adds each session by calling nuevaTutoria directly and puts the factory object itself
		// into the expected set. The test therefore passes only if a Tutoria built inside Profesor
		// is equal to the factory one.
		for(Tutoria tutoria : createTutoriasOK(2)) {
			p.nuevaTutoria(tutoria.getHoraComienzo(), tutoria.getDuracion(), tutoria.getDiaSemana());
			esperado.add(tutoria);
		}

		assertTutorias(p, esperado);
	}

	/**
	 * Checks that the contents match, then calls the getter a second time: both calls returning
	 * the same object counts as failure, so each call has to produce a fresh collection.
	 */
	private static void assertTutorias(Profesor p, SortedSet<Tutoria> esperado) {
		SortedSet<Tutoria> resultado = ReflexProfesor.getTutorias(p);

		assertEquals(esperado, resultado);
		assertFalse("No se devuelve una copia",
				ReflexProfesor.getTutorias(p) == resultado);
	}


	// PROPIEDAD nombre2

	@Test
	public void testSetNombre1() {

		String nuevoNombre = createNombreOK(2);
		// p1 is just another reference to p. The read after the setter shows the change is visible
		// on the same object.
		Profesor p1 = p;

		ReflexProfesor.setNombre(p, nuevoNombre);

		assertEquals(nuevoNombre, ReflexProfesor.getNombre(p1));
	}


	// PROPIEDAD apellidos2

	@Test
	public void testSetApellidos1() {

		String nuevoApellidos = createApellidosOK(2);
		Profesor p1 = p;

		ReflexProfesor.setApellidos(p, nuevoApellidos);

		assertEquals(nuevoApellidos, ReflexProfesor.getApellidos(p1));
	}

	// PROPIEDAD DNI2

	@Test
	public void testSetDNI1() {
		String nuevoDNI = createDNIOK(2);
		assertSetDNI(p, nuevoDNI);
	}

	@Test
	public void testSetDNI2() {
		String nuevoDNI = createDNIOK(3);
		assertSetDNI(p, nuevoDNI);
	}

	@Test
	public void testSetDNI3() {
		String nuevoDNI = createDNIOK(4);
		assertSetDNI(p, nuevoDNI);
	}


	/**
	 * Sets and reads back on p. Indices 2 to 4 differ from p's own DNI (index 1), so each test
	 * sees a real change.
	 */
	private static void assertSetDNI(Profesor p, String nuevoDNI) {
		ReflexProfesor.setDNI(p, nuevoDNI);

		assertEquals(nuevoDNI, ReflexProfesor.getDNI(p));
	}



	// PROPIEDAD DNI2

	private final static String EXCEPCION_DNI_NO_VALIDO
		= "fp.grados.excepciones.ExcepcionPersonaNoValida";

	@Test
	public void testSetDNIExcepcion1() {
		final String nuevoDNI = createDNINOK(1);

		// The first argument names the operation for reporting. p is passed to the closure as its
		// input and cast back to Profesor, so the closure works on the fixture itself.
		assertThrows("setDNI", EXCEPCION_DNI_NO_VALIDO, p,
				new ExceptionalClosure() {
					public Object execute(Object profesor) throws Exception {
						ReflexProfesor.setDNI((Profesor)profesor, nuevoDNI);
						return null;
					}
				});
	}


	@Test
	public void testSetDNIExcepcion2() {
		final String nuevoDNI = createDNINOK(2);

		assertThrows("setDNI", EXCEPCION_DNI_NO_VALIDO, p,
				new ExceptionalClosure() {
					public Object execute(Object profesor) throws Exception {
						ReflexProfesor.setDNI((Profesor)profesor, nuevoDNI);
						return null;
					}
				});
	}


	@Test
	public void testSetDNIExcepcion3() {
		final String nuevoDNI = createDNINOK(3);

		assertThrows("setDNI", EXCEPCION_DNI_NO_VALIDO, p,
				new ExceptionalClosure() {
					public Object execute(Object profesor) throws Exception {
						ReflexProfesor.setDNI((Profesor)profesor, nuevoDNI);
						return null;
					}
				});
	}


	@Test
	public void testSetDNIExcepcion4() {
		final String nuevoDNI = createDNINOK(4);

		assertThrows("setDNI", EXCEPCION_DNI_NO_VALIDO, p,
				new ExceptionalClosure() {
					public Object execute(Object profesor) throws Exception {
						ReflexProfesor.setDNI((Profesor)profesor, nuevoDNI);
						return null;
					}
				});
	}



	// PROPIEDAD fechaNacimiento2

	@Test
	public void testSetFechaNacimiento1() {
		// Index 1 is p's current birth date, so the value written equals the one already stored.
		LocalDate nuevaFecha = createFechaNacimientoOK(1);
		Profesor p1 = p;

		ReflexProfesor.setFechaNacimiento(p, nuevaFecha);

		LocalDate fechaResultado = ReflexProfesor.getFechaNacimiento(p1);

		assertEquals(nuevaFecha, fechaResultado);
	}


	/**
	 * A different type from the DNI and email failures: invalid birth dates are expected to raise
	 * this profesor-level exception.
	 */
	private final static String EXCEPCION_FECHA_NO_VALIDA
		= "fp.grados.excepciones.ExcepcionProfesorNoValido";


	@Test
	public void testSetFechaNacimientoExcepcion1() {
		// The NOK indices 4 and 3 are the invalid dates used here. Indices 1 and 2 are never used
		// in these setter tests.
		final LocalDate nuevaFecha = createFechaNacimientoNOK(4);

		assertThrows("setFechaNacimiento", EXCEPCION_FECHA_NO_VALIDA, p,
				new ExceptionalClosure() {
					public Object execute(Object profesor) throws Exception {
						ReflexProfesor.setFechaNacimiento((Profesor)profesor, nuevaFecha);
						return null;
					}
				});
	}



	@Test
	public void testSetFechaNacimientoExcepcion2() {
		final LocalDate nuevaFecha = createFechaNacimientoNOK(3);

		assertThrows("setFechaNacimiento", EXCEPCION_FECHA_NO_VALIDA, p,
				new ExceptionalClosure() {
					public Object execute(Object profesor) throws Exception {
						ReflexProfesor.setFechaNacimiento((Profesor)profesor, nuevaFecha);
						return null;
					}
				});
	}


	// PROPIEDAD email2

	@Test
	public void testSetEmail1() {
		String nuevoEmail = createEmailOK(3);

		assertSetEmail(p, nuevoEmail);
	}


	@Test
	public void testSetEmail2() {
		String nuevoEmail = createEmailOK(4);

		assertSetEmail(p, nuevoEmail);
	}


	@Test
	public void testSetEmail3() {
		String nuevoEmail = createEmailOK(2);

		assertSetEmail(p, nuevoEmail);
	}

	@Test
	public void testSetEmail4() {
		String nuevoEmail = createEmailOK(4);

		assertSetEmail(p, nuevoEmail);
	}

	/**
	 * Write-then-read check. It only proves the stored value round-trips, not that it was
	 * validated.
	 */
	private static void assertSetEmail(Profesor p, String nuevoEmail) {
		ReflexProfesor.setEmail(p, nuevoEmail);

		assertEquals(nuevoEmail, ReflexProfesor.getEmail(p));
	}

	private final static String EXCEPCION_EMAIL_NO_VALIDO
		= "fp.grados.excepciones.ExcepcionPersonaNoValida";


	@Test
	public void testSetEmailExcepcion1() {
		final String nuevoEmail = createEmailNOK(1);

		assertThrows("setEmail", EXCEPCION_EMAIL_NO_VALIDO, p,
				new ExceptionalClosure() {
					public Object execute(Object profesor) throws Exception {
						ReflexProfesor.setEmail((Profesor)profesor, nuevoEmail);
						return null;
					}
				});
	}


	@Test
	public void testSetEmailExcepcion2() {
		final String nuevoEmail = createEmailNOK(2);

		assertThrows("setEmail", EXCEPCION_EMAIL_NO_VALIDO, p,
				new ExceptionalClosure() {
					public Object execute(Object profesor) throws Exception {
						ReflexProfesor.setEmail((Profesor)profesor, nuevoEmail);
						return null;
					}
				});
	}

	@Test
	public void testSetEmailExcepcion3() {
		final String nuevoEmail = createEmailNOK(3);

		assertThrows("setEmail", EXCEPCION_EMAIL_NO_VALIDO, p,
				new ExceptionalClosure() {
					public Object execute(Object profesor) throws Exception {
						ReflexProfesor.setEmail((Profesor)profesor, nuevoEmail);
						return null;
					}
				});
	}

	@Test
	public void testSetEmailExcepcion4() {
		final String nuevoEmail = createEmailNOK(4);

		assertThrows("setEmail", EXCEPCION_EMAIL_NO_VALIDO, p,
				new ExceptionalClosure() {
					public Object execute(Object profesor) throws Exception {
						ReflexProfesor.setEmail((Profesor)profesor, nuevoEmail);
						return null;
					}
				});
	}


	// PROPIEDAD categoria2

	@Test
	public void testSetCategoria1() {
		Categoria categoria = createCategoriaOK(1);

		assertSetCategoria(p, categoria);
	}


	@Test
	public void testSetCategoria2() {
		Categoria categoria = createCategoriaOK(2);

		assertSetCategoria(p, categoria);
	}

	@Test
	public void testSetCategoria3() {
		Categoria categoria = createCategoriaOK(3);

		assertSetCategoria(p, categoria);
	}

	/**
	 * Gives listaP.get(2) one subject worth 6.0 credits in its own department and registers that
	 * subject in the department. Switching to AYUDANTE is then expected to succeed. Compare
	 * testSetCategoriaExcepcion1, where 9.0 credits make the same switch fail.
	 */
	@Test
	public void testSetCategoria4() {
		Profesor p1 = listaP.get(2);

		Departamento d = ReflexProfesor.getDepartamento(p1);
		// Uses createAsignatura rather than createAsignaturaOK, with index 3 and the profesor's
		// department.
		Asignatura a = createAsignatura(3,d);
		List<Asignatura> asignaturas = newArrayList(a);
		List<Double> creditos = newArrayList(6.0);

		// Fills the profesor's subject and credit lists and the department's subject set. Both
		// sides are written, so the profesor and the department agree before the category change.
		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);
		DataFactoryDepartamento.inicializarAsignaturasDepartamentoReflex(d, newHashSet(asignaturas));

		assertSetCategoria(p1, AYUDANTE);
	}



	/**
	 * Sets the category and reads it back. If the setter throws, the test errors out instead of
	 * failing an assertion.
	 */
	private static void assertSetCategoria(Profesor p, Categoria categoria) {
		ReflexProfesor.setCategoria(p, categoria);
		assertEquals(categoria, ReflexProfesor.getCategoria(p));
	}


	private final static String EXCEPCION_CATEGORIA
		= "fp.grados.excepciones.ExcepcionProfesorOperacionNoPermitida";


	@Test
	public void testSetCategoriaExcepcion1() {

		// Same fixture as testSetCategoria4, but all setup runs inside the closure, so
		// assertThrows wraps both the 9.0-credit setup and the category change.
		Profesor p1 = listaP.get(2);

        assertThrows("setCategoria", EXCEPCION_CATEGORIA, p1,
				new ExceptionalClosure() {
            public Object execute(final Object input) throws Exception {
                Profesor p = (Profesor)input;

    			Departamento d = ReflexProfesor.getDepartamento(p);
    			Asignatura a = createAsignaturaOK(5,d);
    			List<Asignatura> asignaturas = newArrayList(a);
    			List<Double> creditos = newArrayList(9.0);

    			// This is the non-Reflex initializer, called on the captured p1. p1 is the same
    			// object as the closure input p, so the setup and the setCategoria call act on one
    			// profesor.
    			DataFactoryProfesor.inicializarAsignaturasCreditos(p1, asignaturas, creditos);
    			DataFactoryDepartamento.inicializarAsignaturasDepartamentoReflex(d, newHashSet(asignaturas));


                // With 9.0 credits assigned, the switch to AYUDANTE is expected to raise
                // EXCEPCION_CATEGORIA.
                ReflexProfesor.setCategoria(p, AYUDANTE);
                return null;
            }
        });
    }


	// ACCION nuevaTutoria

	@Test
	public void testNuevaTutoria1() {

		Tutoria t1 = createTutoriaOK(1);

		// Reads the three parts of the factory session through ReflexTutoria. They are then passed
		// to nuevaTutoria in a different order (hour, duration, day).
		LocalTime hora = getHoraComienzo(t1);
		Integer duracion = getDuracion(t1);
		DayOfWeek dia = getDiaSemana(t1);

		assertNuevaTutoria(p, hora, duracion, dia);
	}


	@Test
	public void testNuevaTutoria2() {

		Tutoria t1 = createTutoriaOK(1);

		LocalTime hora = getHoraComienzo(t1);
		Integer duracion = getDuracion(t1);
		DayOfWeek dia = getDiaSemana(t1);

		// First addition to an empty set. The second call below is checked against a snapshot that
		// already contains this one.
		assertNuevaTutoria(p, hora, duracion, dia);

		Tutoria t2 = createTutoriaOK(2);

		hora = getHoraComienzo(t2);
		duracion = getDuracion(t2);
		dia = getDiaSemana(t2);

		assertNuevaTutoria(p, hora, duracion, dia);

	}


	/**
	 * Copies the current sessions, adds a session rebuilt with ReflexFactoryTutoria to the copy,
	 * and expects it to equal what Profesor holds after nuevaTutoria. Note that
	 * ReflexFactoryTutoria.create takes the day first.
	 */
	private static void assertNuevaTutoria(Profesor p, LocalTime horaComienzo,
			Integer duracion, DayOfWeek diaSemana) {

		// Copied into a new TreeSet so the later add does not touch the profesor's own collection.
		SortedSet<Tutoria> tutorias = Sets.newTreeSet(p.getTutorias());

		ReflexProfesor.nuevaTutoria(p, horaComienzo, duracion, diaSemana);

		SortedSet<Tutoria> tutoriasR = Sets.newTreeSet(p.getTutorias());
		Tutoria tutoria = ReflexFactoryTutoria.create(diaSemana, horaComienzo, duracion);
		tutorias.add(tutoria);

		assertEquals(tutoriasR, tutorias);
	}

	// ACCION borraTutoria

	@Test
	public void testBorraTutoria1() {

		Tutoria t1 = createTutoriaOK(1);

		LocalTime hora = getHoraComienzo(t1);
		DayOfWeek dia = getDiaSemana(t1);

		// p starts with no sessions, so this removal is expected to leave the set unchanged and
		// not throw.
		assertBorraTutoria(p, hora, dia);
	}



	@Test
	public void testBorraTutoria2() {
		Tutoria t2 = createTutoriaOK(2);

		// Unlike the test above, this one reads hour and day through the Tutoria getters directly.
		LocalTime hora2 = t2.getHoraComienzo();
		DayOfWeek dia = t2.getDiaSemana();

		assertBorraTutoria(p, hora2, dia);
	}

	private static void assertBorraTutoria(Profesor p, LocalTime horaComienzo, DayOfWeek dia) {

		SortedSet<Tutoria> tutorias = Sets.newTreeSet(p.getTutorias());

		ReflexProfesor.borraTutoria(p, horaComienzo, dia);

		SortedSet<Tutoria> tutoriasR = Sets.newTreeSet(p.getTutorias());
		// The rebuilt session always has duration 30. TreeSet.remove matches through compareTo, so
		// the expected set only loses an entry if the ordering ignores duration or the stored
		// session really lasts 30.
		Tutoria tutoria = ReflexFactoryTutoria.create(dia, horaComienzo, 30);
		tutorias.remove(tutoria);
		// For p, which has no sessions, both sets are empty and the check reduces to "nothing was
		// added".
		assertEquals(tutoriasR, tutorias);
	}


	// ACCION borraTutorias

	@Test
	public void testBorraTutorias1() {
		// Clearing an already empty set must not throw and must leave it empty.
		assertBorraTutorias(p);
	}



	@Test
	public void testBorraTutorias2() {

		Tutoria t1 = createTutoriaOK(1);

		LocalTime hora = getHoraComienzo(t1);
		Integer duracion = getDuracion(t1);
		DayOfWeek dia = getDiaSemana(t1);

		// Adds exactly one session, so borraTutorias has something to remove.
		ReflexProfesor.nuevaTutoria(p, hora, duracion, dia);

		assertBorraTutorias(p);
	}


	private static void assertBorraTutorias(Profesor p) {

		ReflexProfesor.borraTutorias(p);

		// Reads through ReflexProfesor, which returns a fresh copy each call, so this checks the
		// stored state after clearing.
		assertTrue(ReflexProfesor.getTutorias(p).isEmpty());
	}




	// RELACION MULTIPLICIDAD MUCHOS A UNO
	// Profesor ||--0..* Departamento && &&


	@Test
	public void testGetDepartamento1() {
		// p is expected to have no department, so the expected value is null.
		assertDepartamento(p, null);
	}


	@Test
	public void testGetDepartamento2() {
		// The factory builds a new object, so this depends on Departamento equality, not identity.
		Departamento departamento = createDepartamentoOK(3);
		assertDepartamento(listaP.get(2), departamento);
	}


	private static void assertDepartamento(Profesor p, Departamento departamento) {
		assertEquals(departamento, ReflexProfesor.getDepartamento(p));
	}


	// RELACION MULTIPLICIDAD MUCHOS A UNO
	// Profesor ||--0..* Departamento && &&



	@Test
	public void testSetDepartamento111() {
		// p has no department beforehand, so this covers going from none to one: only the new
		// department's profesores must contain p.
		Departamento departamento = createDepartamentoOK(2);

		assertSetDepartamento(p, departamento);
		// Checks the other end of the link: setting the department on the profesor must also
		// register the profesor with the department.
		assertTrue("Error en efecto lateral", ReflexDepartamento.getProfesores(departamento).contains(p));
	}


	@Test
	public void testSetDepartamento112() {
		// Same check, but the department comes from DataFactoryAsignatura instead of
		// DataFactoryProfesor.
		Departamento departamento = DataFactoryAsignatura.createDepartamentoOK(3);

		assertSetDepartamento(p, departamento);
		assertTrue("Error en efecto lateral", ReflexDepartamento.getProfesores(departamento).contains(p));
	}


	@Test
	public void testSetDepartamento121() {
		Departamento departamento = DataFactoryAsignatura.createDepartamentoOK(3);

		Profesor p1 = listaP.get(2);
		// Keeps the old department so the check can confirm the profesor was removed from it once
		// moved.
		Departamento departamento1 = ReflexProfesor.getDepartamento(p1);

		assertSetDepartamento(p1, departamento);
		assertTrue("Error en efecto lateral", ReflexDepartamento.getProfesores(departamento).contains(p1));
		// Moving between departments must update both sides: added to the new one, removed from
		// the old one.
		assertFalse("Error en efecto lateral", ReflexDepartamento.getProfesores(departamento1).contains(p1));
	}

	@Test
	public void testSetDepartamento122() {
		Departamento departamento = DataFactoryAsignatura.createDepartamentoOK(2);

		Profesor p1 = listaP.get(1);
		Departamento departamento1 = ReflexProfesor.getDepartamento(p1);

		assertSetDepartamento(p1, departamento);
		assertTrue("Error en efecto lateral", ReflexDepartamento.getProfesores(departamento).contains(p1));
		assertFalse("Error en efecto lateral", ReflexDepartamento.getProfesores(departamento1).contains(p1));
	}


	@Test
	public void testSetDepartamento131() {

		Profesor p1 = listaP.get(2);
		Departamento departamento = ReflexProfesor.getDepartamento(p1);

		// Setting null detaches the profesor. The old department must stop listing it, and
		// getDepartamento must return null.
		assertSetDepartamento(p1, null);
		assertFalse("Error en efecto lateral", ReflexDepartamento.getProfesores(departamento).contains(p1));
	}

	@Test
	public void testSetDepartamento132() {

		Profesor p1 = listaP.get(1);
		Departamento departamento = ReflexProfesor.getDepartamento(p1);

		assertSetDepartamento(p1, null);
		assertFalse("Error en efecto lateral", ReflexDepartamento.getProfesores(departamento).contains(p1));
	}



	/**
	 * Only checks the profesor side; the callers check the department side.
	 */
	private static void assertSetDepartamento(Profesor p, Departamento departamento) {

		ReflexProfesor.setDepartamento(p, departamento);
		assertEquals(departamento, ReflexProfesor.getDepartamento(p));
	}



	// RELACION MULTIPLICIDAD BILATERIAL
	// Profesor [imparte] Asignatura && &&


	@Test
	public void testGetAsignaturas1() {

		// p teaches nothing, so an empty list is expected.
		List<Asignatura> asignaturas = newArrayList();

		assertAsignaturas(p, asignaturas);
	}


	@Test
	public void testGetAsignaturas2() {

		Profesor p1 = listaP.get(1);

		Departamento d = createDepartamentoOK(3);

		Asignatura a1 = createAsignaturaOK(1, d);
		Asignatura a2 = createAsignaturaOK(2, d);
		Asignatura a3 = createAsignaturaOK(3, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2,a3);
		List<Double> creditos = newArrayList(1.0,1.0,1.0);

		// Writes the subjects and matching credits through the factory. The order of the list is
		// the order getAsignaturas is expected to return.
		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);

		assertAsignaturas(p1, asignaturas);
	}


	/**
	 * Besides equality, checks that the returned list is not the test's own esperadas object, so
	 * the getter cannot just hand back the list passed in.
	 */
	private static void assertAsignaturas(Profesor p, List<Asignatura> esperadas) {

		List<Asignatura> resultado = ReflexProfesor.getAsignaturas(p);

		assertEquals(esperadas, resultado);
		assertFalse(esperadas == resultado);
	}


	// RELACION MULTIPLICIDAD BILATERIAL
	// Profesor [imparte] Asignatura && &&


	@Test
	public void testGetCreditos1() {

		List<Double> asignaturas = newArrayList();

		assertCreditos(p, asignaturas);
	}



	@Test
	public void testGetCreditos2() {

		Profesor p1 = listaP.get(1);

		Departamento d = createDepartamentoOK(3);

		Asignatura a1 = createAsignaturaOK(1, d);
		Asignatura a2 = createAsignaturaOK(2, d);
		Asignatura a3 = createAsignaturaOK(3, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2,a3);
		List<Double> creditos = newArrayList(1.0,1.0,1.0);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);

		// Credits come back in the same order as the subjects they belong to: index i of the
		// credits matches index i of the subjects.
		assertCreditos(p1, creditos);
	}



	@Test
	public void testGetCreditos3() {

		Profesor p1 = listaP.get(1);

		Departamento d = createDepartamentoOK(3);

		Asignatura a1 = createAsignaturaOK(1, d);
		Asignatura a2 = createAsignaturaOK(2, d);
		Asignatura a3 = createAsignaturaOK(3, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2,a3);
		List<Double> creditos = newArrayList(1.0,2.0,3.0);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);

		assertCreditos(p1, creditos);
	}


	private static void assertCreditos(Profesor p, List<Double> esperados) {

		List<Double> resultado = ReflexProfesor.getCreditos(p);

		assertEquals(esperados, resultado);
		assertFalse(esperados == resultado);
	}


	// OPERACIÓN dedicacionTotal

	@Test
	public void testGetDedicacionTotal1() {
		// With no subjects the total is 0.
		Double dedicacionEsperada = 0.;
		assertDedicacionTotal(p, dedicacionEsperada);
	}

	@Test
	public void testGetDedicacionTotal2() {
		// Sum of three 1.0 credits: 1.0 + 1.0 + 1.0 = 3.0.
		Double dedicacionEsperada = 3.;
		Profesor p1 = listaP.get(1);

		Departamento d = createDepartamentoOK(3);

		Asignatura a1 = createAsignaturaOK(1, d);
		Asignatura a2 = createAsignaturaOK(2, d);
		Asignatura a3 = createAsignaturaOK(3, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2,a3);
		List<Double> creditos = newArrayList(1.0,1.0,1.0);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);

		assertDedicacionTotal(p1, dedicacionEsperada);
	}

	@Test
	public void testGetDedicacionTotal3() {
		// Sum of unequal credits: 1.0 + 2.0 + 3.0 = 6.0.
		Double dedicacionEsperada = 6.;
		Profesor p1 = listaP.get(1);

		Departamento d = createDepartamentoOK(3);

		Asignatura a1 = createAsignaturaOK(1, d);
		Asignatura a2 = createAsignaturaOK(2, d);
		Asignatura a3 = createAsignaturaOK(3, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2,a3);
		List<Double> creditos = newArrayList(1.0,2.0,3.0);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);

		assertDedicacionTotal(p1, dedicacionEsperada);
	}

	@Test
	public void testGetDedicacionTotal4() {
		// Includes a fractional value: 1.5 + 2.0 + 3.0 + 3.0 = 9.5.
		Double dedicacionEsperada = 9.5;
		Profesor p1 = listaP.get(1);

		Departamento d = createDepartamentoOK(3);

		Asignatura a1 = createAsignaturaOK(1, d);
		Asignatura a2 = createAsignaturaOK(2, d);
		Asignatura a3 = createAsignaturaOK(3, d);
		Asignatura a4 = createAsignaturaOK(4, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2,a3,a4);
		List<Double> creditos = newArrayList(1.5,2.,3.,3.);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);

		assertDedicacionTotal(p1, dedicacionEsperada);
	}



	private static void assertDedicacionTotal(Profesor p, Double dedicacionEsperada) {
		Double dedicacionR = ReflexProfesor.getDedicacionTotal(p);
		// The .0001 tolerance absorbs rounding when Double values are added.
		assertEquals(dedicacionEsperada, dedicacionR, .0001);
	}

	// OPERACIÓN dedicacionAsignatura

	@Test
	public void testDedicacionAsignatura1() {
		Double dedicacion = 0.;
		// A null subject is expected to give 0 rather than an exception.
		assertDedicacionAsignatura(p, null, dedicacion);
	}

	@Test
	public void testDedicacionAsignatura2() {

		Profesor p1 = listaP.get(1);

		Departamento d = createDepartamentoOK(3);

		Asignatura a1 = createAsignaturaOK(1, d);

		// a1 exists but was never assigned to p1, so its dedication is 0.
		Double dedicacion = 0.;

		assertDedicacionAsignatura(p1, a1, dedicacion);
	}

	@Test
	public void testDedicacionAsignatura3() {

		Profesor p1 = listaP.get(1);

		Departamento d = createDepartamentoOK(3);

		Asignatura a1 = createAsignaturaOK(1, d);
		Asignatura a2 = createAsignaturaOK(2, d);
		Asignatura a3 = createAsignaturaOK(3, d);
		Asignatura a4 = createAsignaturaOK(4, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2,a3);
		// There are four credit values but only three subjects, a1 to a3. a4 is left out, so its
		// dedication is expected to be 0.
		List<Double> creditos = newArrayList(1.5,2.,3.,2.4);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);

		Double dedicacion = 0.;

		assertDedicacionAsignatura(p1, a4, dedicacion);
	}

	@Test
	public void testDedicacionAsignatura4() {

		Profesor p1 = listaP.get(1);

		Departamento d = createDepartamentoOK(3);

		Asignatura a1 = createAsignaturaOK(1, d);
		Asignatura a2 = createAsignaturaOK(2, d);
		Asignatura a3 = createAsignaturaOK(3, d);
		Asignatura a4 = createAsignaturaOK(4, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2,a3,a4);
		List<Double> creditos = newArrayList(1.5,2.,3.,2.4);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);

		// a1 is the first subject and gets the first credit value, 1.5. Tests 5 to 7 check
		// positions 2 to 4 (2.0, 3.0, 2.4) the same way.
		Double dedicacion = 1.5;

		assertDedicacionAsignatura(p1, a1, dedicacion);
	}

	@Test
	public void testDedicacionAsignatura5() {

		Profesor p1 = listaP.get(1);

		Departamento d = createDepartamentoOK(3);

		Asignatura a1 = createAsignaturaOK(1, d);
		Asignatura a2 = createAsignaturaOK(2, d);
		Asignatura a3 = createAsignaturaOK(3, d);
		Asignatura a4 = createAsignaturaOK(4, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2,a3,a4);
		List<Double> creditos = newArrayList(1.5,2.,3.,2.4);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);

		Double dedicacion = 2.;

		assertDedicacionAsignatura(p1, a2, dedicacion);
	}

	@Test
	public void testDedicacionAsignatura6() {

		Profesor p1 = listaP.get(1);

		Departamento d = createDepartamentoOK(3);

		Asignatura a1 = createAsignaturaOK(1, d);
		Asignatura a2 = createAsignaturaOK(2, d);
		Asignatura a3 = createAsignaturaOK(3, d);
		Asignatura a4 = createAsignaturaOK(4, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2,a3,a4);
		List<Double> creditos = newArrayList(1.5,2.,3.,2.4);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);

		Double dedicacion = 3.;

		assertDedicacionAsignatura(p1, a3, dedicacion);
	}


	@Test
	public void testDedicacionAsignatura7() {

		Profesor p1 = listaP.get(1);

		Departamento d = createDepartamentoOK(3);

		Asignatura a1 = createAsignaturaOK(1, d);
		Asignatura a2 = createAsignaturaOK(2, d);
		Asignatura a3 = createAsignaturaOK(3, d);
		Asignatura a4 = createAsignaturaOK(4, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2,a3,a4);
		List<Double> creditos = newArrayList(1.5,2.,3.,2.4);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);

		Double dedicacion = 2.4;

		assertDedicacionAsignatura(p1, a4, dedicacion);
	}



	private static void assertDedicacionAsignatura(Profesor p, Asignatura a, Double dedicacionEsperada) {
		Double dedicacionR = ReflexProfesor.dedicacionAsignatura(p, a);
		assertEquals(dedicacionEsperada, dedicacionR, .0001);
	}

	// ACCION imparteAsignatura

	private final static String EXCEPTION
		= "fp.grados.excepciones.ExcepcionProfesorOperacionNoPermitida";

	/**
	 * listaP.get(1) starts with no subjects here. The subject is registered in the profesor's own
	 * department before it is assigned.
	 */
	@Test
	public void testImparteAsignatura1() {

		Profesor p1 = listaP.get(1);

		Departamento d = ReflexProfesor.getDepartamento(p1);

		Asignatura a1 = DataFactoryProfesor.createAsignaturaOK(1, d);
		Double dedicacion = 4.5;

		// Puts the subject in the department's set; assigning a subject that is not in the
		// profesor's department is exercised by the exception tests below.
		inicializarAsignaturasDepartamentoReflex(d, newHashSet(a1));

		assertImparteAsignatura(p1, a1, dedicacion);
	}



	@Test
	public void testImparteAsignatura2() {

		Profesor p1 = listaP.get(2);

		Departamento d = ReflexProfesor.getDepartamento(p1);

		Asignatura a1 = DataFactoryProfesor.createAsignaturaOK(1, d);
		Asignatura a2 = DataFactoryProfesor.createAsignaturaOK(2, d);
		Asignatura a3 = DataFactoryProfesor.createAsignaturaOK(3, d);
		Asignatura a4 = DataFactoryProfesor.createAsignaturaOK(4, d);

		// Only a1 to a3 go into the profesor's lists, while the department set also gets a4. So a4
		// is in the department but not yet taught: 1.5 + 2.0 + 3.0 = 6.5, and adding 2.4 gives
		// 8.9.
		List<Asignatura> asignaturas = newArrayList(a1,a2,a3);
		HashSet<Asignatura> asignaturasDepartamento = newHashSet(asignaturas);
		asignaturasDepartamento.add(a4);

		List<Double> creditos = newArrayList(1.5,2.,3.);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);
		inicializarAsignaturasDepartamentoReflex(d, asignaturasDepartamento);

		Double dedicacion = 2.4;

		assertImparteAsignatura(p1, a4, dedicacion);
	}


	@Test
	public void testImparteAsignatura3() {

		Profesor p1 = listaP.get(2);

		Departamento d = ReflexProfesor.getDepartamento(p1);

		Asignatura a1 = DataFactoryProfesor.createAsignaturaOK(1, d);
		Asignatura a2 = DataFactoryProfesor.createAsignaturaOK(2, d);

		List<Asignatura> asignaturas = newArrayList(a1);
		HashSet<Asignatura> asignaturasDepartamento = newHashSet(asignaturas);
		asignaturasDepartamento.add(a2);

		List<Double> creditos = newArrayList(1.5);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);
		inicializarAsignaturasDepartamentoReflex(d, asignaturasDepartamento);

		// Existing 1.5 plus the new 3.0 gives 4.5 in total.
		Double dedicacion = 3.;

		assertImparteAsignatura(p1, a2, dedicacion);
	}


	@Test
	public void testImparteAsignatura4() {

		// An AYUDANTE profesor that already has 3.0 credits takes 3.0 more, 6.0 in total. This is
		// expected to be allowed, whereas testImparteAsignaturaExcepcion3 and 5 go past it.
		Profesor p1 = DataFactoryProfesor.createProfesorAyudante();

		Departamento d = ReflexProfesor.getDepartamento(p1);

		Asignatura a1 = DataFactoryProfesor.createAsignaturaOK(1, d);
		Asignatura a2 = DataFactoryProfesor.createAsignaturaOK(2, d);

		List<Asignatura> asignaturas = newArrayList(a1);
		HashSet<Asignatura> asignaturasDepartamento = newHashSet(asignaturas);
		asignaturasDepartamento.add(a2);

		List<Double> creditos = newArrayList(3.);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);
		inicializarAsignaturasDepartamentoReflex(d, asignaturasDepartamento);

		Double dedicacion = 3.;

		assertImparteAsignatura(p1, a2, dedicacion);
	}


	/**
	 * Takes snapshots of both lists, assigns the subject, and checks that each list grew by
	 * exactly one and that the new credit sits at the same index as the subject. This requires the
	 * getters to return copies, since a live list would grow along with the profesor.
	 */
	private static void assertImparteAsignatura(Profesor p, Asignatura a,
			Double dedicacionEsperada) {

		List<Asignatura> asignaturas = ReflexProfesor.getAsignaturas(p);
		List<Double> creditos = ReflexProfesor.getCreditos(p);

		ReflexProfesor.imparteAsignatura(p, a, dedicacionEsperada);


		List<Asignatura> asignaturasAct = ReflexProfesor.getAsignaturas(p);
		List<Double> creditosAct = ReflexProfesor.getCreditos(p);

		int k = -1;
		// k is assigned inside the assertion; -1 just means "not found yet" until indexOf runs.
		assertTrue(0 <= (k = asignaturasAct.indexOf(a)));
		assertTrue(asignaturasAct.size() == asignaturas.size() + 1);
		// Compares two Double objects with equals (this overload has no tolerance), so the stored
		// credit must exactly match the value passed in.
		assertEquals(dedicacionEsperada, creditosAct.get(k));
		assertTrue(creditosAct.size() == creditos.size() + 1);

	}



	// no aumenta
	@Test
	public void testImparteAsignatura5() {

		Profesor p1 = listaP.get(2);

		Departamento d = ReflexProfesor.getDepartamento(p1);

		Asignatura a1 = DataFactoryProfesor.createAsignaturaOK(1, d);
		Asignatura a2 = DataFactoryProfesor.createAsignaturaOK(2, d);
		Asignatura a3 = DataFactoryProfesor.createAsignaturaOK(3, d);
		Asignatura a4 = DataFactoryProfesor.createAsignaturaOK(4, d);

		// a4 is already taught at 3.4 credits, so this call must replace that value rather than
		// add a new entry. The total goes from 8.9 to 8.0.
		List<Asignatura> asignaturas = newArrayList(a1,a2,a3,a4);
		HashSet<Asignatura> asignaturasDepartamento = newHashSet(asignaturas);

		List<Double> creditos = newArrayList(1.5,3.,1.,3.4);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);
		inicializarAsignaturasDepartamentoReflex(d, asignaturasDepartamento);

		Double dedicacion = 2.5;

		assertImparteAsignaturaNoAumenta(p1, a4, dedicacion);
	}



	@Test
	public void testImparteAsignatura6() {

		Profesor p1 = listaP.get(2);

		Departamento d = ReflexProfesor.getDepartamento(p1);

		Asignatura a1 = DataFactoryProfesor.createAsignaturaOK(1, d);
		Asignatura a2 = DataFactoryProfesor.createAsignaturaOK(2, d);
		Asignatura a3 = DataFactoryProfesor.createAsignaturaOK(3, d);
		Asignatura a4 = DataFactoryProfesor.createAsignaturaOK(4, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2,a3,a4);
		HashSet<Asignatura> asignaturasDepartamento = newHashSet(asignaturas);

		List<Double> creditos = newArrayList(1.5,3.,1.,3.4);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);
		inicializarAsignaturasDepartamentoReflex(d, asignaturasDepartamento);

		Double dedicacion = 2.5;

		// Replaces a3's 1.0 with 2.5, so the total rises from 8.9 to 10.4 and the update must
		// still succeed.
		assertImparteAsignaturaNoAumenta(p1, a3, dedicacion);
	}

	// no aumenta
	@Test
	public void testImparteAsignatura7() {

		Profesor p1 = listaP.get(2);

		Departamento d = ReflexProfesor.getDepartamento(p1);

		Asignatura a1 = DataFactoryProfesor.createAsignaturaOK(1, d);
		Asignatura a2 = DataFactoryProfesor.createAsignaturaOK(2, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2);
		HashSet<Asignatura> asignaturasDepartamento = newHashSet(asignaturas);

		List<Double> creditos = newArrayList(1.5, 3.);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);
		inicializarAsignaturasDepartamentoReflex(d, asignaturasDepartamento);

		Double dedicacion = 2.5;

		// a1 goes from 1.5 to 2.5, so the total goes from 4.5 to 5.5.
		assertImparteAsignaturaNoAumenta(p1, a1, dedicacion);
	}


	// no aumenta
	@Test
	public void testImparteAsignatura8() {
		Profesor p1 = createProfesorAyudante();

		Departamento d = ReflexProfesor.getDepartamento(p1);

		Asignatura a1 = DataFactoryProfesor.createAsignaturaOK(1, d);
		Asignatura a2 = DataFactoryProfesor.createAsignaturaOK(2, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2);
		HashSet<Asignatura> asignaturasDepartamento = newHashSet(asignaturas);

		List<Double> creditos = newArrayList(1.5, 3.);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);
		inicializarAsignaturasDepartamentoReflex(d, asignaturasDepartamento);

		// For the AYUDANTE, a1 goes from 1.5 to 3.0, so the total goes from 4.5 to 6.0, the same
		// total testImparteAsignatura4 accepts.
		Double dedicacion = 3.;

		assertImparteAsignaturaNoAumenta(p1, a1, dedicacion);
	}


	/**
	 * Same snapshot approach as assertImparteAsignatura, but for an existing subject: both list
	 * sizes must stay the same and the credit at that subject's index must equal the new value.
	 */
	private static void assertImparteAsignaturaNoAumenta(Profesor p, Asignatura a,
			Double dedicacionEsperada) {

		List<Asignatura> asignaturas = ReflexProfesor.getAsignaturas(p);
		List<Double> creditos = ReflexProfesor.getCreditos(p);

		ReflexProfesor.imparteAsignatura(p, a, dedicacionEsperada);


		List<Asignatura> asignaturasAct = ReflexProfesor.getAsignaturas(p);
		List<Double> creditosAct = ReflexProfesor.getCreditos(p);

		int k = -1;
		assertTrue(0 <= (k = asignaturasAct.indexOf(a)));
		assertTrue(asignaturasAct.size() == asignaturas.size());
		assertEquals(dedicacionEsperada, creditosAct.get(k));
		assertTrue(creditosAct.size() == creditos.size());

	}


	// exception por creditos
	@Test
	public void testImparteAsignaturaExcepcion1() {

		// This local p hides the field; the closure gets it as its input.
		Profesor p = listaP.get(2);
        assertThrows("imparteAsignatura", EXCEPTION, p,
				new ExceptionalClosure() {
            public Object execute(final Object input) throws Exception {
            		Profesor p1 = (Profesor) input;

            		Departamento d = ReflexProfesor.getDepartamento(p1);

        			Asignatura a1 = DataFactoryProfesor.createAsignaturaOK(1, d);
        			// A single assignment of 10.0 credits is expected to be rejected for this
        			// profesor. In the next test 33.0 is rejected as well.
        			Double dedicacion = 10.;

            		ReflexProfesor.imparteAsignatura(p1, a1, dedicacion);
            		return null;
                }
            });
	}

	// exception por creditos
	@Test
	public void testImparteAsignaturaExcepcion2() {

		Profesor p = listaP.get(2);
        assertThrows("imparteAsignatura", EXCEPTION, p,
				new ExceptionalClosure() {
            public Object execute(final Object input) throws Exception {
            		Profesor p1 = (Profesor) input;

            		Departamento d = ReflexProfesor.getDepartamento(p1);

        			Asignatura a1 = DataFactoryProfesor.createAsignaturaOK(1, d);
        			Double dedicacion = 33.;

            		ReflexProfesor.imparteAsignatura(p1, a1, dedicacion);
            		return null;
                }
            });
	}


	// exception por creditos del ayudante
	@Test
	public void testImparteAsignaturaExcepcion3() {

		Profesor p1 = createProfesorAyudante();

        assertThrows("imparteAsignatura", EXCEPTION, p1,
				new ExceptionalClosure() {
            public Object execute(final Object input) throws Exception {
            		Profesor p1 = (Profesor) input;

            		Departamento d = ReflexProfesor.getDepartamento(p1);

        			Asignatura a = DataFactoryProfesor.createAsignaturaOK(1, d);

            		// For a fresh AYUDANTE, one assignment of 7.0 credits is expected to fail.
            		// testImparteAsignatura4 accepts 6.0 in total.
            		ReflexProfesor.imparteAsignatura(p1, a, 7.);
            		return null;
                }
            });
	}

	// exception por creditos del profesor
	@Test
	public void testImparteAsignaturaExcepcion4() {

		Profesor p1 = profesorConAsignaturas();
        assertThrows("imparteAsignatura", EXCEPTION, p1,
				new ExceptionalClosure() {
            public Object execute(final Object input) throws Exception {
            		Profesor p1 = (Profesor) input;

            		Departamento d = ReflexProfesor.getDepartamento(p1);

        			Asignatura a1 = DataFactoryProfesor.createAsignaturaOK(2, d);

            		// The helper profesor already has 3 + 12 + 12 = 27 credits, so another 6.0
            		// would make 33.0.
            		ReflexProfesor.imparteAsignatura(p1, a1, 6.);
            		return null;
                }
            });
	}

	/**
	 * Loads listaP.get(2) with subjects at factory indices 3 to 5, worth 3.0, 12.0 and 12.0 (27.0
	 * in total), and registers those same three in its department. It returns the shared fixture,
	 * not a copy, so callers change listaP.get(2).
	 */
	private Profesor profesorConAsignaturas() {
		Profesor p1 = listaP.get(2);

		Departamento d = ReflexProfesor.getDepartamento(p1);

		Asignatura a1 = DataFactoryProfesor.createAsignaturaOK(3, d);
		Asignatura a2 = DataFactoryProfesor.createAsignaturaOK(4, d);
		Asignatura a3 = DataFactoryProfesor.createAsignaturaOK(5, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2,a3);
		HashSet<Asignatura> asignaturasDepartamento = newHashSet(asignaturas);

		List<Double> creditos = newArrayList(3.,12.,12.);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);
		inicializarAsignaturasDepartamentoReflex(d, asignaturasDepartamento);

		return p1;
	}

	// exception por creditos del ayudante
	@Test
	public void testImparteAsignaturaExcepcion5() {

		Profesor p1 = createProfesorAyudante();
		Departamento d = ReflexProfesor.getDepartamento(p1);

		Asignatura a1 = DataFactoryProfesor.createAsignaturaOK(3, d);
		Asignatura a2 = DataFactoryProfesor.createAsignaturaOK(4, d);
		Asignatura a3 = DataFactoryProfesor.createAsignaturaOK(5, d);

		List<Asignatura> asignaturas = newArrayList(a1,a2,a3);
		HashSet<Asignatura> asignaturasDepartamento = newHashSet(asignaturas);

		// The AYUDANTE starts with 3.0 + 1.0 + 1.0 = 5.0 credits. Adding 2.0 inside the closure
		// would make 7.0, which is expected to fail.
		List<Double> creditos = newArrayList(3.,1.,1.);

		DataFactoryProfesor.inicializarAsignaturasCreditosReflex(p1, asignaturas, creditos);
		inicializarAsignaturasDepartamentoReflex(d, asignaturasDepartamento);

        assertThrows("imparteAsignatura", EXCEPTION, p1,
				new ExceptionalClosure() {
            public Object execute(final Object input) throws Exception {
            		Profesor p1 = (Profesor) input;

            		Departamento d = ReflexProfesor.getDepartamento(p1);

        			Asignatura a = DataFactoryProfesor.createAsignaturaOK(2, d);

            		ReflexProfesor.imparteAsignatura(p1, a, 2.);
            		return null;
                }
            });
	}


	// no se puede impartir asignatura sin departamento
	@Test
	public void testImparteAsignaturaExcepcion6() {

		Profesor p = profesorConAsignaturas();

        assertThrows("imparteAsignatura", EXCEPTION, p,
				new ExceptionalClosure() {
            public Object execute(final Object input) throws Exception {
            		Profesor p1 = (Profesor) input;

            		Departamento d = null;

        			// The subject is built with a null department, so it cannot belong to the
        			// profesor's department.
        			Asignatura a = DataFactoryProfesor.createAsignaturaOK(2, d);

            		ReflexProfesor.imparteAsignatura(p1, a, 6.);
            		return null;
                }
            });
	}


	// no se puede impartir asignatura de otro departamento
	@Test
	public void testImparteAsignaturaExcepcion7() {

		Profesor p = profesorConAsignaturas();

        assertThrows("imparteAsignatura", EXCEPTION, p,
				new ExceptionalClosure() {
            public Object execute(final Object input) throws Exception {
            		Profesor p1 = (Profesor) input;

            		// se genera un departamento diferente
            		Departamento d = DataFactoryProfesor.createDepartamentoOK(4);

        			// The subject belongs to createDepartamentoOK(4), not the profesor's
        			// department, so assigning it must be rejected.
        			Asignatura a = DataFactoryProfesor.createAsignaturaOK(2, d);
            		ReflexProfesor.imparteAsignatura(p1, a, 6.);
            		return null;
                }
            });
	}

	// ACCION eliminaAsignatura
	@Test
	public void testEliminaAsignatura1() {

		// p teaches nothing, so removing any subject, here one with no department, must leave the
		// empty list unchanged.
		Asignatura a = createAsignaturaOK(4,null);
		assertEliminaAsignaturaNoCambia(p, a);
	}


	@Test
	public void testEliminaAsignatura2() {

		Profesor p = profesorConAsignaturas();

		Departamento d = ReflexProfesor.getDepartamento(p);

		// Factory index 1 is not among indices 3 to 5 loaded by profesorConAsignaturas, so this
		// subject is not taught and removing it changes nothing.
		Asignatura a = createAsignaturaOK(1,d);

		assertEliminaAsignaturaNoCambia(p, a);
	}


	@Test
	public void testEliminaAsignatura3() {

		Profesor p = profesorConAsignaturas();

		Departamento d = ReflexProfesor.getDepartamento(p);

		// Index 4 equals the second taught subject (12.0 credits). It is a newly built object, so
		// the removal relies on Asignatura equality.
		Asignatura a = createAsignaturaOK(4,d);

		assertEliminaAsignatura(p, a);
	}

	@Test
	public void testEliminaAsignatura4() {

		Profesor p1 = profesorConAsignaturas();

		Departamento d = ReflexProfesor.getDepartamento(p1);

		// Index 3 is the first taught subject, so this checks removal from the head of the list.
		Asignatura a = createAsignaturaOK(3,d);

		assertEliminaAsignatura(p1, a);
	}


	/**
	 * Compares snapshots from before and after: one fewer element, a present only before the call.
	 * The snapshot must be a copy for the size difference to show.
	 */
	private static void assertEliminaAsignatura(Profesor p, Asignatura a) {

		List<Asignatura> asignaturas = ReflexProfesor.getAsignaturas(p);

		ReflexProfesor.eliminaAsignatura(p, a);


		List<Asignatura> asignaturasA = ReflexProfesor.getAsignaturas(p);

		assertTrue(asignaturas.size() == asignaturasA.size() + 1);
		assertFalse(asignaturasA.contains(a));
		assertTrue(asignaturas.contains(a));
	}

	/**
	 * Checks that removing a subject that is not taught keeps both size and order, using
	 * List.equals, which compares element by element.
	 */
	private static void assertEliminaAsignaturaNoCambia(Profesor p, Asignatura a) {

		List<Asignatura> asignaturas = ReflexProfesor.getAsignaturas(p);

		ReflexProfesor.eliminaAsignatura(p, a);


		List<Asignatura> asignaturasA = ReflexProfesor.getAsignaturas(p);

		assertTrue(asignaturas.size() == asignaturasA.size());

		assertTrue(asignaturasA.equals(asignaturas));
	}

}
