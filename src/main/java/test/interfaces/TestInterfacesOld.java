/*
 * Checks by reflection that the types Nota, Asignatura, Tutoria, Beca, Espacio and Persona in
 * fp.grados.tipos exist and expose an expected set of methods. Each type has one unnumbered test
 * that asserts the type is present and that Reflexion.metodosPropios reports an exact method
 * count. Numbered tests follow, each asserting one method's name, parameter types and return type
 * through Assertions.assertExistsMethod. Nota, Tutoria, Beca, Espacio and Persona are named only
 * by string, so their absence shows up as a failing test at run time rather than a compile error,
 * while the imported types used as return or parameter classes must exist at compile time.
 */
package test.interfaces;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Calificacion;
import fp.grados.tipos.Convocatoria;
import fp.grados.tipos.TipoAsignatura;
import fp.grados.tipos.TipoBeca;
import fp.grados.tipos.TipoEspacio;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;

import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.Reflexion;

import org.junit.Assert;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * JUnit 4 runs the methods in lexicographic order of their names, so testNota runs before
 * testNota01, and the zero padding keeps testPersona09 ahead of testPersona10. No method touches
 * shared fields, so this order only fixes the sequence in which results are reported.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TestInterfacesOld {

	@Test
	public void testNota() {
		// The type is given as a fully qualified name because both helper calls below look it up
		// by string.
		String tipo = "fp.grados.tipos.Nota";
		// If this assertion fails it throws, so the method count on the next line is never checked
		// for a missing type.
		Assert.assertTrue("El tipo <"+tipo+"> no está en el proyecto", Reflexion.existeTipo(tipo));
		// The expected count of 6 matches the six getters checked in testNota01 to testNota06, so
		// adding or removing a method on Nota means changing both this number and the numbered
		// tests.
		Assert.assertTrue("El tipo <"+tipo+"> no tiene el número de métodos esperados", Reflexion.metodosPropios(tipo).size()==6);
	}
	
	@Test
	public void testNota01() {
		// An empty parameter array means a method with no arguments, and the last argument is the
		// expected return type.
		Assertions.assertExistsMethod("fp.grados.tipos.Nota", "getAsignatura", new Class<?>[] {}, Asignatura.class);
	}
	@Test
	public void testNota02() {
		// Integer.class and int.class are distinct Class objects in Java, so the expected return
		// type here names the wrapper, not the primitive.
		Assertions.assertExistsMethod("fp.grados.tipos.Nota", "getCursoAcademico", new Class<?>[] {}, Integer.class);
	}
	@Test
	public void testNota03() {
		Assertions.assertExistsMethod("fp.grados.tipos.Nota", "getConvocatoria", new Class<?>[] {}, Convocatoria.class);
	}
	@Test
	public void testNota04() {
		Assertions.assertExistsMethod("fp.grados.tipos.Nota", "getValor", new Class<?>[] {}, Double.class);
	}
	@Test
	public void testNota05() {
		Assertions.assertExistsMethod("fp.grados.tipos.Nota", "getMencionHonor", new Class<?>[] {}, Boolean.class);
	}
	@Test
	public void testNota06() {
		Assertions.assertExistsMethod("fp.grados.tipos.Nota", "getCalificacion", new Class<?>[] {}, Calificacion.class);
	}

	@Test
	public void testAsignatura() {
		String tipo = "fp.grados.tipos.Asignatura";
		Assert.assertTrue("El tipo <"+tipo+"> no está en el proyecto", Reflexion.existeTipo(tipo));
		// As with Nota, 6 equals the number of getters checked in testAsignatura01 to
		// testAsignatura06.
		Assert.assertTrue("El tipo <"+tipo+"> no tiene el número de métodos esperados", Reflexion.metodosPropios(tipo).size()==6);
	}
	
	@Test
	public void testAsignatura01() {
		Assertions.assertExistsMethod("fp.grados.tipos.Asignatura", "getNombre", new Class<?>[] {}, String.class);
	}
	@Test
	public void testAsignatura02() {
		Assertions.assertExistsMethod("fp.grados.tipos.Asignatura", "getAcronimo", new Class<?>[] {}, String.class);
	}
	@Test
	public void testAsignatura03() {
		Assertions.assertExistsMethod("fp.grados.tipos.Asignatura", "getCodigo", new Class<?>[] {}, String.class);
	}
	@Test
	public void testAsignatura04() {
		Assertions.assertExistsMethod("fp.grados.tipos.Asignatura", "getCreditos", new Class<?>[] {}, Double.class);
	}
	@Test
	public void testAsignatura05() {
		Assertions.assertExistsMethod("fp.grados.tipos.Asignatura", "getTipo", new Class<?>[] {}, TipoAsignatura.class);
	}
	@Test
	public void testAsignatura06() {
		Assertions.assertExistsMethod("fp.grados.tipos.Asignatura", "getCurso", new Class<?>[] {}, Integer.class);
	}
	
	@Test
	public void testTutoria() {
		String tipo = "fp.grados.tipos.Tutoria";
		Assert.assertTrue("El tipo <"+tipo+"> no está en el proyecto", Reflexion.existeTipo(tipo));
		// Tutoria is expected to have exactly the four getters checked in testTutoria01 to
		// testTutoria04.
		Assert.assertTrue("El tipo <"+tipo+"> no tiene el número de métodos esperados", Reflexion.metodosPropios(tipo).size()==4);
	}
	
	@Test
	public void testTutoria01() {
		Assertions.assertExistsMethod("fp.grados.tipos.Tutoria", "getHoraComienzo", new Class<?>[] {}, LocalTime.class);
	}
	@Test
	public void testTutoria02() {
		Assertions.assertExistsMethod("fp.grados.tipos.Tutoria", "getHoraFin", new Class<?>[] {}, LocalTime.class);
	}
	@Test
	public void testTutoria03() {
		Assertions.assertExistsMethod("fp.grados.tipos.Tutoria", "getDuracion", new Class<?>[] {}, Integer.class);
	}
	@Test
	public void testTutoria04() {
		Assertions.assertExistsMethod("fp.grados.tipos.Tutoria", "getDiaSemana", new Class<?>[] {}, DayOfWeek.class);
	}

	@Test
	public void testBeca() {
		String tipo = "fp.grados.tipos.Beca";
		Assert.assertTrue("El tipo <"+tipo+"> no está en el proyecto", Reflexion.existeTipo(tipo));
		// The count of 7 covers five getters and the two setters in testBeca06 and testBeca07.
		Assert.assertTrue("El tipo <"+tipo+"> no tiene el número de métodos esperados", Reflexion.metodosPropios(tipo).size()==7);
	}
	
	@Test
	public void testBeca01() {
		Assertions.assertExistsMethod("fp.grados.tipos.Beca", "getCodigo", new Class<?>[] {}, String.class);
	}
	@Test
	public void testBeca02() {
		Assertions.assertExistsMethod("fp.grados.tipos.Beca", "getCuantiaTotal", new Class<?>[] {}, Double.class);
	}
	@Test
	public void testBeca03() {
		Assertions.assertExistsMethod("fp.grados.tipos.Beca", "getDuracion", new Class<?>[] {}, Integer.class);
	}
	@Test
	public void testBeca04() {
		Assertions.assertExistsMethod("fp.grados.tipos.Beca", "getTipo", new Class<?>[] {}, TipoBeca.class);
	}
	@Test
	public void testBeca05() {
		Assertions.assertExistsMethod("fp.grados.tipos.Beca", "getCuantiaMensual", new Class<?>[] {}, Double.class);
	}
	@Test
	public void testBeca06() {
		// For setters the parameter array holds one wrapper type and the expected return type is
		// void.class.
		Assertions.assertExistsMethod("fp.grados.tipos.Beca", "setCuantiaTotal", new Class<?>[] {Double.class}, void.class);
	}
	@Test
	public void testBeca07() {
		Assertions.assertExistsMethod("fp.grados.tipos.Beca", "setDuracion", new Class<?>[] {Integer.class}, void.class);
	}

	@Test
	public void testEspacio() {
		String tipo = "fp.grados.tipos.Espacio";
		Assert.assertTrue("El tipo <"+tipo+"> no está en el proyecto", Reflexion.existeTipo(tipo));
		// The count of 7 covers four getters and three setters, testEspacio05 to testEspacio07.
		Assert.assertTrue("El tipo <"+tipo+"> no tiene el número de métodos esperados", Reflexion.metodosPropios(tipo).size()==7);
	}
	
	@Test
	public void testEspacio01() {
		Assertions.assertExistsMethod("fp.grados.tipos.Espacio", "getNombre", new Class<?>[] {}, String.class);
	}
	@Test
	public void testEspacio02() {
		Assertions.assertExistsMethod("fp.grados.tipos.Espacio", "getPlanta", new Class<?>[] {}, Integer.class);
	}
	@Test
	public void testEspacio03() {
		Assertions.assertExistsMethod("fp.grados.tipos.Espacio", "getTipo", new Class<?>[] {}, TipoEspacio.class);
	}
	@Test
	public void testEspacio04() {
		Assertions.assertExistsMethod("fp.grados.tipos.Espacio", "getCapacidad", new Class<?>[] {}, Integer.class);
	}
	@Test
	public void testEspacio05() {
		Assertions.assertExistsMethod("fp.grados.tipos.Espacio", "setNombre", new Class<?>[] {String.class}, void.class);
	}
	@Test
	public void testEspacio06() {
		Assertions.assertExistsMethod("fp.grados.tipos.Espacio", "setTipo", new Class<?>[] {TipoEspacio.class}, void.class);
	}
	@Test
	public void testEspacio07() {
		Assertions.assertExistsMethod("fp.grados.tipos.Espacio", "setCapacidad", new Class<?>[] {Integer.class}, void.class);
	}
	
	@Test
	public void testPersona() {
		String tipo = "fp.grados.tipos.Persona";
		Assert.assertTrue("El tipo <"+tipo+"> no está en el proyecto", Reflexion.existeTipo(tipo));
		// The count of 11 covers six getters and five setters, checked in testPersona01 to
		// testPersona11.
		Assert.assertTrue("El tipo <"+tipo+"> no tiene el número de métodos esperados", Reflexion.metodosPropios(tipo).size()==11);
	}
	
	@Test
	public void testPersona01() {
		Assertions.assertExistsMethod("fp.grados.tipos.Persona", "getNombre", new Class<?>[] {}, String.class);
	}
	@Test
	public void testPersona02() {
		Assertions.assertExistsMethod("fp.grados.tipos.Persona", "getApellidos", new Class<?>[] {}, String.class);
	}
	@Test
	public void testPersona03() {
		Assertions.assertExistsMethod("fp.grados.tipos.Persona", "getDNI", new Class<?>[] {}, String.class);
	}
	@Test
	public void testPersona04() {
		Assertions.assertExistsMethod("fp.grados.tipos.Persona", "getFechaNacimiento", new Class<?>[] {}, LocalDate.class);
	}
	@Test
	public void testPersona05() {
		Assertions.assertExistsMethod("fp.grados.tipos.Persona", "getEmail", new Class<?>[] {}, String.class);
	}
	@Test
	public void testPersona06() {
		Assertions.assertExistsMethod("fp.grados.tipos.Persona", "getEdad", new Class<?>[] {}, Integer.class);
	}
	@Test
	public void testPersona07() {
		Assertions.assertExistsMethod("fp.grados.tipos.Persona", "setNombre", new Class<?>[] {String.class}, void.class);
	}
	@Test
	public void testPersona08() {
		Assertions.assertExistsMethod("fp.grados.tipos.Persona", "setApellidos", new Class<?>[] {String.class}, void.class);
	}
	@Test
	public void testPersona09() {
		Assertions.assertExistsMethod("fp.grados.tipos.Persona", "setDNI", new Class<?>[] {String.class}, void.class);
	}
	@Test
	public void testPersona10() {
		// The parameter is given as LocalDate.class, matching the return type expected from
		// getFechaNacimiento in testPersona04.
		Assertions.assertExistsMethod("fp.grados.tipos.Persona", "setFechaNacimiento", new Class<?>[] {LocalDate.class}, void.class);
	}
	@Test
	public void testPersona11() {
		Assertions.assertExistsMethod("fp.grados.tipos.Persona", "setEmail", new Class<?>[] {String.class}, void.class);
	}
}
