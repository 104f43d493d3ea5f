/*
 * An abstract JUnit suite checks any Persona implementation by reading and writing its fields
 * through ReflexPersona and comparing them with values built by DataFactoryPersona. A concrete
 * subclass implements the two create factories and must assign p and listaP before each test runs.
 * Getter tests assume p holds the data of index 1, and positions 1 and 2 of listaP hold indices 2
 * and 3. Setter tests write a valid value and read it back. Exception tests expect invalid DNI,
 * birth date or email values to raise ExcepcionPersonaNoValida.
 */
package test.fp.grados.tipos.persona;

import fp.grados.tipos.Persona;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import lsi.us.es.helpers.types.ExceptionalClosure;
import lsi.us.es.helpers.utils.Assertions;

import org.junit.Assert;
import org.junit.Test;

/**
 * Test de Persona.
 */
public abstract class TestPersona {

	/**
	 * Object under test: getter tests expect it to carry the index-1 data, and setter tests
	 * overwrite its fields, so it must be rebuilt for every test.
	 */
	protected Persona p;
	/**
	 * Only positions 1 and 2 are read, paired with data indices 2 and 3, so the list needs at
	 * least three elements; position 0 is never checked here.
	 */
	protected List<Persona> listaP;


	/**
	 * Factories are left to subclasses so one set of tests can run against each concrete Persona;
	 * nothing in this class calls them.
	 */
	protected abstract Persona create(String dni, String nombre, String apellidos, LocalDate fechaNacimiento, String email);
	protected abstract Persona create(String dni, String nombre, String apellidos, LocalDate fechaNacimiento);
	
	@Test
	public void testGetNombre1() {
		// The expected name comes from the same factory index that p is assumed to be built with,
		// so a mismatch means the constructor or getter lost the value.
		Assert.assertEquals(DataFactoryPersona.createNombreOK(1),ReflexPersona.getNombre(p));
	}
	
	@Test
	public void testGetApellidos1() {
		Assert.assertEquals(DataFactoryPersona.createApellidosOK(1),ReflexPersona.getApellidos(p));
	}
	
	@Test
	public void testGetDNI1() {
		// Each DNI getter test pairs data index n with the object at list position n-1, while
		// index 1 uses p.
		String dni = DataFactoryPersona.createDNIOK(1);
		assertDNI(p, dni);
	}

	@Test
	public void testGetDNI2() {
		String dni = DataFactoryPersona.createDNIOK(2);
		assertDNI(listaP.get(1), dni);
	}
	
	@Test
	public void testGetDNI3() {
		String dni = DataFactoryPersona.createDNIOK(3);
		assertDNI(listaP.get(2), dni);
	}

	/**
	 * Shared by the three DNI getter tests so that each differs only in the index and the target
	 * object.
	 */
	private static void assertDNI(Persona p,String dni) {
		Assert.assertEquals(dni,ReflexPersona.getDNI(p));
	}
	
	@Test
	public void testGetFechaNacimiento1() {
		LocalDate s = DataFactoryPersona.createFechaNacimientoOK(1);
		assertFechaNacimiento(p, s);
	}
	
	@Test
	public void testGetFechaNacimiento2() {
		LocalDate s = DataFactoryPersona.createFechaNacimientoOK(2);
		assertFechaNacimiento(listaP.get(1), s);
	}
	
	@Test
	public void testGetFechaNacimiento3() {
		LocalDate s = DataFactoryPersona.createFechaNacimientoOK(3);
		assertFechaNacimiento(listaP.get(2), s);
	}

	private static void assertFechaNacimiento(Persona p,LocalDate fn) {
		Assert.assertEquals(fn,ReflexPersona.getFechaNacimiento(p));
	}
	
	@Test
	public void testGetEmail1() {
		String email = DataFactoryPersona.createEmailOK(1);
		assertEmail(p, email);
	}
	
	@Test
	public void testGetEmail2() {
		String email = DataFactoryPersona.createEmailOK(2);
		assertEmail(listaP.get(1), email);
	}
	
	@Test
	public void testGetEmail3() {
		String email = DataFactoryPersona.createEmailOK(3);
		assertEmail(listaP.get(2), email);
	}

	private static void assertEmail(Persona p,String email) {
		Assert.assertEquals(email,ReflexPersona.getEmail(p));
	}
	
	@Test
	public void testGetEdad1() {
		// The expected age is computed at run time from the same birth date as the object, so the
		// test keeps passing as the current date moves forward.
		Integer e = calcularEdad(DataFactoryPersona.createFechaNacimientoOK(1));
		assertEdad(p, e);
	}
	
	@Test
	public void testGetEdad2() {
		Integer e = calcularEdad(DataFactoryPersona.createFechaNacimientoOK(2));
		assertEdad(listaP.get(1), e);
	}
	
	@Test
	public void testGetEdad3() {
		Integer e = calcularEdad(DataFactoryPersona.createFechaNacimientoOK(3));
		assertEdad(listaP.get(2), e);
	}

	/**
	 * until with ChronoUnit.YEARS counts only whole years and truncates the rest. For example, a
	 * birth date one day short of 30 years before today yields 29. The long result is cast to int
	 * so it can be compared with the Integer returned by getEdad.
	 */
	private static Integer calcularEdad(LocalDate fn) {
		return (int) fn.until(LocalDate.now(), ChronoUnit.YEARS);
	}

	private static void assertEdad(Persona p,Integer e) {
		Assert.assertEquals(e,ReflexPersona.getEdad(p));
	}
	
	@Test
	public void testSetNombre1() {
		final String n = DataFactoryPersona.createNombreOK(2);
		// The field is copied into a final local before the setter is called, and that same
		// reference is read back.
		final Persona p = this.p;
		ReflexPersona.setNombre(p, n);
		Assert.assertEquals(n, ReflexPersona.getNombre(p));
	}
	
	@Test
	public void testSetApellidos1() {
		final String a = DataFactoryPersona.createApellidosOK(2);
		final Persona p = this.p;
		ReflexPersona.setApellidos(p, a);
		Assert.assertEquals(a, ReflexPersona.getApellidos(p));
	}
	
	@Test
	public void testSetDNI1() {
		final String dni = DataFactoryPersona.createDNIOK(2);
		checkSetDNI(p, dni);
	}
	
	@Test
	public void testSetDNI2() {
		final String dni = DataFactoryPersona.createDNIOK(3);
		checkSetDNI(p, dni);
	}
	
	@Test
	public void testSetDNI3() {
		final String dni = DataFactoryPersona.createDNIOK(4);
		checkSetDNI(p, dni);
	}

	/**
	 * Sets the value and then reads it through the getter, so both the setter and the getter must
	 * agree on the stored field.
	 */
	private static void checkSetDNI(final Persona p, final String dni) {
		ReflexPersona.setDNI(p, dni);
		Assert.assertEquals(dni, ReflexPersona.getDNI(p));
	}
	
	@Test
	public void testSetDNIExcepcion1() {
		// Assertions.assertThrows is given the setter name, the fully qualified class name of the
		// expected exception, the target p and a closure that performs the call.
		Assertions.assertThrows(
				"setDNI",
				"fp.grados.excepciones.ExcepcionPersonaNoValida", 
				p,
				new ExceptionalClosure() {
					// The target arrives as Object and is cast back to Persona. The method returns
					// null only because the closure type requires a return value.
					public final Object execute(Object p) throws Exception {
						// createDNINOK indices 1 to 4 each feed one of the four DNI exception
						// tests.
						final String n = DataFactoryPersona.createDNINOK(1);
						ReflexPersona.setDNI((Persona)p, n);
						return null;
				}});
	}
	
	@Test
	public void testSetDNIExcepcion2() {
		Assertions.assertThrows(
				"setDNI",
				"fp.grados.excepciones.ExcepcionPersonaNoValida", 
				p,
				new ExceptionalClosure() {
					public final Object execute(Object p) throws Exception {
						final String n = DataFactoryPersona.createDNINOK(2);
						ReflexPersona.setDNI((Persona)p, n);
						return null;
				}});
	}
	
	@Test
	public void testSetDNIExcepcion3() {
		Assertions.assertThrows(
				"setDNI",
				"fp.grados.excepciones.ExcepcionPersonaNoValida", 
				p,
				new ExceptionalClosure() {
					public final Object execute(Object p) throws Exception {
						final String n = DataFactoryPersona.createDNINOK(3);
						ReflexPersona.setDNI((Persona)p, n);
						return null;
				}});
	}
	
	@Test
	public void testSetDNIExcepcion4() {
		Assertions.assertThrows(
				"setDNI",
				"fp.grados.excepciones.ExcepcionPersonaNoValida", 
				p,
				new ExceptionalClosure() {
					public final Object execute(Object p) throws Exception {
						final String n = DataFactoryPersona.createDNINOK(4);
						ReflexPersona.setDNI((Persona)p, n);
						return null;
				}});
	}

	@Test
	public void testSetFechaNacimiento1() {
		final LocalDate fn = DataFactoryPersona.createFechaNacimientoOK(1);
		// Every valid birth date from indices 1 to 4 must be accepted and then returned unchanged
		// by the getter.
		checkSetFechaNacimiento(p, fn);
	}
	
	@Test
	public void testSetFechaNacimiento2() {
		final LocalDate fn = DataFactoryPersona.createFechaNacimientoOK(2);
		checkSetFechaNacimiento(p, fn);
	}

	@Test
	public void testSetFechaNacimiento3() {
		final LocalDate fn = DataFactoryPersona.createFechaNacimientoOK(3);
		checkSetFechaNacimiento(p, fn);
	}
	
	@Test
	public void testSetFechaNacimiento4() {
		final LocalDate fn = DataFactoryPersona.createFechaNacimientoOK(4);
		checkSetFechaNacimiento(p, fn);
	}

	private static void checkSetFechaNacimiento(final Persona p, final LocalDate fn) {
		ReflexPersona.setFechaNacimiento(p, fn);
		Assert.assertEquals(fn, ReflexPersona.getFechaNacimiento(p));
	}
	
	@Test
	public void testSetFechaNacimientoExcepcion1() {
		Assertions.assertThrows(
				"setFechaNacimiento",
				"fp.grados.excepciones.ExcepcionPersonaNoValida", 
				p,
				new ExceptionalClosure() {
					public final Object execute(Object p) throws Exception {
						// Indices 1 to 3 of createFechaNacimientoNOK supply the birth dates that
						// the setter must reject.
						final LocalDate fn = DataFactoryPersona.createFechaNacimientoNOK(1);
						ReflexPersona.setFechaNacimiento((Persona)p, fn);
						return null;
				}});
	}
	
	@Test
	public void testSetFechaNacimientoExcepcion2() {
		Assertions.assertThrows(
				"setFechaNacimiento",
				"fp.grados.excepciones.ExcepcionPersonaNoValida", 
				p,
				new ExceptionalClosure() {
					public final Object execute(Object p) throws Exception {
						final LocalDate fn = DataFactoryPersona.createFechaNacimientoNOK(2);
						ReflexPersona.setFechaNacimiento((Persona)p, fn);
						return null;
				}});
	}
	
	@Test
	public void testSetFechaNacimientoExcepcion3() {
		Assertions.assertThrows(
				"setFechaNacimiento",
				"fp.grados.excepciones.ExcepcionPersonaNoValida", 
				p,
				new ExceptionalClosure() {
					public final Object execute(Object p) throws Exception {
						final LocalDate fn = DataFactoryPersona.createFechaNacimientoNOK(3);
						ReflexPersona.setFechaNacimiento((Persona)p, fn);
						return null;
				}});
	}
	
	@Test
	public void testSetEmail1() {
		final String email = DataFactoryPersona.createEmailOK(3);
		checkSetEmail(p, email);
	}
	
	@Test
	public void testSetEmail2() {
		// This is the only test that uses email index 0, so that value is checked only through the
		// setter path and not through a getter test.
		final String email = DataFactoryPersona.createEmailOK(0);
		checkSetEmail(p, email);
	}
	
	@Test
	public void testSetEmail3() {
		final String email = DataFactoryPersona.createEmailOK(2);
		checkSetEmail(p, email);
	}
	
	@Test
	public void testSetEmail4() {
		final String email = DataFactoryPersona.createEmailOK(4);
		checkSetEmail(p, email);
	}

	/**
	 * Writes the email and reads it back; a setter that normalises the string would fail here,
	 * because assertEquals needs exact equality.
	 */
	private static void checkSetEmail(final Persona p, final String email) {
		ReflexPersona.setEmail(p, email);
		Assert.assertEquals(email, ReflexPersona.getEmail(p));
	}
	
	@Test
	public void testsetEmailExcepcion1() {
		Assertions.assertThrows(
				"setEmail",
				"fp.grados.excepciones.ExcepcionPersonaNoValida", 
				p,
				new ExceptionalClosure() {
					public final Object execute(Object p) throws Exception {
						// Only one invalid email, at index 1, is checked for the exception.
						final String email = DataFactoryPersona.createEmailNOK(1);
						ReflexPersona.setEmail((Persona)p, email);
						return null;
				}});
	}
}
