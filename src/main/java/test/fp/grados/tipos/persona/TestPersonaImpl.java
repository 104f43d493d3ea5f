/*
 * Runs JUnit 4 tests against a Persona implementation that is reached through reflection helpers:
 * both create overrides hand construction to ReflexFactoryPersona, and assertPersona reads each
 * attribute back through ReflexPersona. Inputs come from DataFactoryPersona, whose OK and NOK
 * generators are selected by small integer indices. Valid-construction tests check that every
 * stored attribute equals what was passed in. Exceptional tests wrap the construction in an
 * ExceptionalClosure and give it to Assertions.assertThrows with the fully qualified name of
 * ExcepcionPersonaNoValida. setUp runs before every test and rebuilds listaP and p, so
 * testToString always sees the person built from index 1.
 */
package test.fp.grados.tipos.persona;

import com.google.common.collect.Lists;

import fp.grados.tipos.Persona;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import lsi.us.es.helpers.types.ExceptionalClosure;
import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.TestsUtils;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Overrides the two create methods of TestPersona so that every create call in this class goes
 * through ReflexFactoryPersona. The listaP and p fields used in setUp and testToString are not
 * declared here, so they come from the superclass.
 */
public class TestPersonaImpl extends TestPersona {
	
	/**
	 * Passes its arguments unchanged in the order dni, nombre, apellidos, fechanacimiento, email.
	 * That order differs from the order of assertPersona's parameters, so callers must not swap
	 * them.
	 */
	@Override
	protected Persona create(final String dni, final String nombre, final String apellidos, final LocalDate fechanacimiento,
			final String email) {
		return ReflexFactoryPersona.create(dni, nombre, apellidos, fechanacimiento, email);
	}

	/**
	 * Four-argument variant with no email. testConstructor21 and testConstructor22 require the
	 * resulting object to report the empty string as its email.
	 */
	@Override
	protected Persona create(final String dni, final String nombre, final String apellidos,
			final LocalDate fechanacimiento) {
		return ReflexFactoryPersona.create(dni, nombre, apellidos, fechanacimiento);
	}
	/**
	 * JUnit calls this before each test method, so each test starts from a freshly built list and
	 * never sees objects changed by another test.
	 */
	@Before
	public  void setUp() {
		this.listaP= Lists.newArrayList();
		// The loop bounds are inclusive, so indices 1, 2 and 3 each produce one person built only
		// from OK generators, giving a list of exactly three.
		for(int i=1;i<=3;i++) {
			final String nombre = DataFactoryPersona.createNombreOK(i);
			final String apellidos = DataFactoryPersona.createApellidosOK(i);
			final Persona persona= this.create(DataFactoryPersona.createDNIOK(i), nombre, apellidos,DataFactoryPersona.createFechaNacimientoOK(i),DataFactoryPersona.createEmailOK(i));
			this.listaP.add(persona);
		}
		// The first element is the person built from index 1. testToString rebuilds its expected
		// text from index 1, so changing the loop's start or the order of insertion would break
		// that test.
		this.p=this.listaP.get(0);		
	}
	/**
	 * Reads each of the five attributes through ReflexPersona rather than through Persona methods
	 * and compares it with assertEquals. The expected value comes first, so a failure message
	 * shows the expected value before the stored one.
	 */
	private static void assertPersona(final Persona persona, final String nombre, final String apellidos, final String dni, final LocalDate fechaNacimiento, final String email) {
		Assert.assertEquals(nombre, ReflexPersona.getNombre(persona));
		Assert.assertEquals(apellidos, ReflexPersona.getApellidos(persona));
		Assert.assertEquals(dni, ReflexPersona.getDNI(persona));
		Assert.assertEquals(fechaNacimiento, ReflexPersona.getFechaNacimiento(persona));
		Assert.assertEquals(email, ReflexPersona.getEmail(persona));
	}
	/**
	 * Baseline case: every argument comes from OK generators at the same index, 2, and all five
	 * must be stored exactly as given.
	 */
	@Test
	public void testConstructor11() {
		final String nombre = DataFactoryPersona.createNombreOK(2);
		final String apellidos = DataFactoryPersona.createApellidosOK(2);
		final String dni=DataFactoryPersona.createDNIOK(2);
		final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoOK(2);
		final String email=DataFactoryPersona.createEmailOK(2);
		assertPersona(create(dni,nombre,apellidos,fechaNacimiento,email), nombre,apellidos,dni,fechaNacimiento,email);		
	}
	@Test
	public void testConstructor12() {
		final String nombre = DataFactoryPersona.createNombreOK(2);
		final String apellidos = DataFactoryPersona.createApellidosOK(2);
		final String dni=DataFactoryPersona.createDNIOK(2);
		// Only the birth date changes here, taken from OK index 4 instead of 2, so this test
		// isolates whether that date is accepted and kept unchanged.
		final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoOK(4);
		final String email=DataFactoryPersona.createEmailOK(2);
		assertPersona(create(dni,nombre,apellidos,fechaNacimiento,email), nombre,apellidos,dni,fechaNacimiento,email);		
	}
	@Test
	public void testConstructor13() {
		final String nombre = DataFactoryPersona.createNombreOK(2);
		final String apellidos = DataFactoryPersona.createApellidosOK(2);
		final String dni=DataFactoryPersona.createDNIOK(2);
		final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoOK(2);
		// Only the email changes, using OK index 0, while the other four arguments stay at index
		// 2.
		final String email=DataFactoryPersona.createEmailOK(0);
		assertPersona(create(dni,nombre,apellidos,fechaNacimiento,email), nombre,apellidos,dni,fechaNacimiento,email);		
	}
	
	@Test
	public void testConstructorExcepcional11() {
		// The test data is generated inside execute rather than before the call, so an exception
		// raised while building the arguments or during create happens inside the closure handed
		// to assertThrows. The exception is named by a string, not by a class literal.
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida",
			     new ExceptionalClosure() {
			          @Override
			          public final Object execute(final Object input) throws Exception {
			        final String nombre= DataFactoryPersona.createNombreOK(2);
			        final String apellidos=DataFactoryPersona.createApellidosOK(2);
			        // Tests Excepcional11 to Excepcional14 differ only in the DNI, which comes
			        // from NOK indices 1, 2, 3 and 4 in turn. The other four arguments are the
			        // same valid index-2 values used in testConstructor11.
			        final String dni= DataFactoryPersona.createDNINOK(1);
			        final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoOK(2);
			        final String email=DataFactoryPersona.createEmailOK(2);
			        return create(dni,nombre,apellidos,fechaNacimiento,email);
			          }
			     } 
			  );
	}
		
	@Test
	public void testConstructorExcepcional12() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida",
			     new ExceptionalClosure() {
			          @Override
			          public final Object execute(final Object input) throws Exception {
			        final String nombre= DataFactoryPersona.createNombreOK(2);
			        final String apellidos=DataFactoryPersona.createApellidosOK(2);
			        final String dni= DataFactoryPersona.createDNINOK(2);
			        final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoOK(2);
			        final String email=DataFactoryPersona.createEmailOK(2);
			        return create(dni,nombre,apellidos,fechaNacimiento,email);
			          }
			     } 
			  );
	}
	
	@Test
	public void testConstructorExcepcional13() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida",
			     new ExceptionalClosure() {
			          @Override
			          public final Object execute(final Object input) throws Exception {
			        final String nombre= DataFactoryPersona.createNombreOK(2);
			        final String apellidos=DataFactoryPersona.createApellidosOK(2);
			        final String dni= DataFactoryPersona.createDNINOK(3);
			        final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoOK(2);
			        final String email=DataFactoryPersona.createEmailOK(2);
			        return create(dni,nombre,apellidos,fechaNacimiento,email);
			          }
			     } 
			  );
	}
	
	@Test
	public void testConstructorExcepcional14() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida",
			     new ExceptionalClosure() {
			          @Override
			          public final Object execute(final Object input) throws Exception {
			        final String nombre= DataFactoryPersona.createNombreOK(2);
			        final String apellidos=DataFactoryPersona.createApellidosOK(2);
			        final String dni= DataFactoryPersona.createDNINOK(4);
			        final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoOK(2);
			        final String email=DataFactoryPersona.createEmailOK(2);
			        return create(dni,nombre,apellidos,fechaNacimiento,email);
			          }
			     } 
			  );
	}
	
	@Test
	public void testConstructorExcepcional15() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida",
			     new ExceptionalClosure() {
			          @Override
			          public final Object execute(final Object input) throws Exception {
			        final String nombre= DataFactoryPersona.createNombreOK(2);
			        final String apellidos=DataFactoryPersona.createApellidosOK(2);
			        final String dni= DataFactoryPersona.createDNIOK(2);
			        final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoOK(2);
			        // Here the DNI is valid again, and only the email comes from a NOK generator,
			        // index 1.
			        final String email=DataFactoryPersona.createEmailNOK(1);
			        return create(dni,nombre,apellidos,fechaNacimiento,email);
			          }
			     } 
			  );
	}
	
	@Test
	public void testConstructorExcepcional16() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida",
			     new ExceptionalClosure() {
			          @Override
			          public final Object execute(final Object input) throws Exception {
			        final String nombre= DataFactoryPersona.createNombreOK(2);
			        final String apellidos=DataFactoryPersona.createApellidosOK(2);
			        final String dni= DataFactoryPersona.createDNIOK(2);
			        // Tests Excepcional16 to Excepcional18 take the birth date from NOK indices 1,
			        // 2 and 3. The email uses OK index 1 while the remaining arguments use index
			        // 2, so the date is the only argument that comes from a NOK generator.
			        final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoNOK(1);
			        final String email=DataFactoryPersona.createEmailOK(1);
			        return create(dni,nombre,apellidos,fechaNacimiento,email);
			          }
			     } 
			  );
	}
	
	@Test
	public void testConstructorExcepcional17() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida",
			     new ExceptionalClosure() {
			          @Override
			          public final Object execute(final Object input) throws Exception {
			        final String nombre= DataFactoryPersona.createNombreOK(2);
			        final String apellidos=DataFactoryPersona.createApellidosOK(2);
			        final String dni= DataFactoryPersona.createDNIOK(2);
			        final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoNOK(2);
			        final String email=DataFactoryPersona.createEmailOK(1);
			        return create(dni,nombre,apellidos,fechaNacimiento,email);
			          }
			     } 
			  );
	}
	
	@Test
	public void testConstructorExcepcional18() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida",
			     new ExceptionalClosure() {
			          @Override
			          public final Object execute(final Object input) throws Exception {
			        final String nombre= DataFactoryPersona.createNombreOK(2);
			        final String apellidos=DataFactoryPersona.createApellidosOK(2);
			        final String dni= DataFactoryPersona.createDNIOK(2);
			        final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoNOK(3);
			        final String email=DataFactoryPersona.createEmailOK(1);
			        return create(dni,nombre,apellidos,fechaNacimiento,email);
			          }
			     } 
			  );
	}
	
	@Test
	public void testConstructor21() {
		final String nombre= DataFactoryPersona.createNombreOK(3);
		final String apellidos=DataFactoryPersona.createApellidosOK(3);
		final String dni= DataFactoryPersona.createDNIOK(3);
		final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoOK(3);
		// The expected email is the literal empty string, so a four-argument construction that
		// stored null as the email would fail this assertEquals.
		assertPersona(this.create(dni,nombre,apellidos,fechaNacimiento), nombre,apellidos,dni,fechaNacimiento,"");
	}
	@Test
	public void testConstructor22() {
		final String nombre= DataFactoryPersona.createNombreOK(3);
		final String apellidos=DataFactoryPersona.createApellidosOK(3);
		final String dni= DataFactoryPersona.createDNIOK(3);
		final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoOK(4);
		// Same as testConstructor21 except that the birth date comes from OK index 4, matching the
		// date change made in testConstructor12 for the five-argument path.
		assertPersona(this.create(dni,nombre,apellidos,fechaNacimiento), nombre,apellidos,dni,fechaNacimiento,"");
	}
	
	@Test
	public void testConstructorExcepcional21() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida",
			     new ExceptionalClosure() {
			          @Override
			          public final Object execute(final Object input) throws Exception {
			        final String nombre= DataFactoryPersona.createNombreOK(3);
			        final String apellidos=DataFactoryPersona.createApellidosOK(3);
			        final String dni= DataFactoryPersona.createDNINOK(1);
			        final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoOK(3);
			        // Tests Excepcional21 to Excepcional24 repeat the NOK DNI indices 1 to 4 with
			        // valid index-3 data, but go through the four-argument create, so both
			        // construction paths are checked for the same bad DNIs.
			        return create(dni,nombre,apellidos,fechaNacimiento);
			          }
			     } 
			  );
	}
	
	@Test
	public void testConstructorExcepcional22() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida",
			     new ExceptionalClosure() {
			          @Override
			          public final Object execute(final Object input) throws Exception {
			        final String nombre= DataFactoryPersona.createNombreOK(3);
			        final String apellidos=DataFactoryPersona.createApellidosOK(3);
			        final String dni= DataFactoryPersona.createDNINOK(2);
			        final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoOK(3);
			        return create(dni,nombre,apellidos,fechaNacimiento);
			          }
			     } 
			  );
	}
	
	@Test
	public void testConstructorExcepcional23() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida",
			     new ExceptionalClosure() {
			          @Override
			          public final Object execute(final Object input) throws Exception {
			        final String nombre= DataFactoryPersona.createNombreOK(3);
			        final String apellidos=DataFactoryPersona.createApellidosOK(3);
			        final String dni= DataFactoryPersona.createDNINOK(3);
			        final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoOK(3);
			        return create(dni,nombre,apellidos,fechaNacimiento);
			          }
			     } 
			  );
	}
	
	@Test
	public void testConstructorExcepcional24() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida",
			     new ExceptionalClosure() {
			          @Override
			          public final Object execute(final Object input) throws Exception {
			        final String nombre= DataFactoryPersona.createNombreOK(3);
			        final String apellidos=DataFactoryPersona.createApellidosOK(3);
			        final String dni= DataFactoryPersona.createDNINOK(4);
			        final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoOK(3);
			        return create(dni,nombre,apellidos,fechaNacimiento);
			          }
			     } 
			  );
	}
	
	@Test
	public void testConstructorExcepcional25() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida",
			     new ExceptionalClosure() {
			          @Override
			          public final Object execute(final Object input) throws Exception {
			        final String nombre= DataFactoryPersona.createNombreOK(3);
			        final String apellidos=DataFactoryPersona.createApellidosOK(3);
			        // Tests Excepcional25 to Excepcional27 use a valid DNI from OK index 4 and
			        // take the birth date from NOK indices 1 to 3. This makes the bad date the
			        // only argument that comes from a NOK generator on the four-argument path.
			        final String dni= DataFactoryPersona.createDNIOK(4);
			        final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoNOK(1);
			        return create(dni,nombre,apellidos,fechaNacimiento);
			          }
			     } 
			  );
	}
	
	@Test
	public void testConstructorExcepcional26() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida",
			     new ExceptionalClosure() {
			          @Override
			          public final Object execute(final Object input) throws Exception {
			        final String nombre= DataFactoryPersona.createNombreOK(3);
			        final String apellidos=DataFactoryPersona.createApellidosOK(3);
			        final String dni= DataFactoryPersona.createDNIOK(4);
			        final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoNOK(2);
			        return create(dni,nombre,apellidos,fechaNacimiento);
			          }
			     } 
			  );
	}
	
	@Test
	public void testConstructorExcepcional27() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida",
			     new ExceptionalClosure() {
			          @Override
			          public final Object execute(final Object input) throws Exception {
			        final String nombre= DataFactoryPersona.createNombreOK(3);
			        final String apellidos=DataFactoryPersona.createApellidosOK(3);
			        final String dni= DataFactoryPersona.createDNIOK(4);
			        final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoNOK(3);
			        return create(dni,nombre,apellidos,fechaNacimiento);
			          }
			     } 
			  );
	}
	@Test
	public void testToString() {
		// Both the actual and the expected text go through TestsUtils.normalizar before
		// comparison, so only what that normalisation keeps has to match.
		final String obtenido = TestsUtils.normalizar(this.p.toString());
		final String nombre= DataFactoryPersona.createNombreOK(1);
		final String apellidos= DataFactoryPersona.createApellidosOK(1);
		final String dni= DataFactoryPersona.createDNIOK(1);
		final LocalDate fechaNacimiento= DataFactoryPersona.createFechaNacimientoOK(1);
		// The expected text is dni, a hyphen, apellidos, a comma, nombre, a hyphen, then the birth
		// date as day/month/year with two-digit day and month. For example, a date of 2000-03-05
		// formats as 05/03/2000. All values come from index 1, the same index that produced p in
		// setUp.
		Assert.assertEquals(TestsUtils.normalizar(dni+"-"
		+apellidos+","+nombre+"-"+fechaNacimiento.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))),
		obtenido);
	}
	
	
}
