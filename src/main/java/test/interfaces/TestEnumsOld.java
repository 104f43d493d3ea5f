/*
 * Checks five enumerated types of fp.grados.tipos more strictly than TestEnums. Each test asserts
 * through Reflexion that the type can be found, that every expected constant name is present, and
 * that each one sits at a fixed zero-based position, so declaration order decides whether the test
 * passes. Within a test the three kinds of check run in that sequence, and the first failing
 * assertTrue ends it, so messages go from coarse to fine. Categoria is not tested here, and the
 * tests share no state.
 */
package test.interfaces;

import lsi.us.es.helpers.utils.Reflexion;

import org.junit.Assert;
import org.junit.Test;

/**
 * Pruebas existenciales de enumerados.
 * Comprueba si los tipos de datos enumerados son correctos, tanto en el contenido como en el orden.
 */
public class TestEnumsOld 
{
	/**
	 * Expected TipoEspacio order is TEORIA, LABORATORIO, SEMINARIO, EXAMEN, OTRO; swapping any two
	 * of them in the enum fails this test but not TestEnums.testTipoEspacio.
	 */
	@Test
	public void testTipoEspacio()
	{
		// The literal is repeated in every later message and argument, so a rename has to change
		// every copy, not just this one.
		String nombre = "fp.grados.tipos.TipoEspacio";

		// Runs first so that a missing type is reported by name rather than as a missing constant.
		Assert.assertTrue("El tipo <"+nombre+"> no est\u00E1 en el proyecto", 		Reflexion.existeTipo(nombre));
		// Presence checks come before any position check, so a missing LABORATORIO, for example,
		// is reported as absent rather than as out of order.
		Assert.assertTrue("La constante TEORIA no est\u00E1 en el tipo fp.grados.tipos.TipoEspacio", 		Reflexion.esConstanteEnum("fp.grados.tipos.TipoEspacio", "TEORIA"));
		Assert.assertTrue("La constante LABORATORIO no est\u00E1 en el tipo fp.grados.tipos.TipoEspacio", 	Reflexion.esConstanteEnum("fp.grados.tipos.TipoEspacio", "LABORATORIO"));
		Assert.assertTrue("La constante SEMINARIO no est\u00E1 en el tipo fp.grados.tipos.TipoEspacio", 		Reflexion.esConstanteEnum("fp.grados.tipos.TipoEspacio", "SEMINARIO"));
		Assert.assertTrue("La constante EXAMEN no est\u00E1 en el tipo fp.grados.tipos.TipoEspacio", 			Reflexion.esConstanteEnum("fp.grados.tipos.TipoEspacio", "EXAMEN"));
		Assert.assertTrue("La constante OTRO no est\u00E1 en el tipo fp.grados.tipos.TipoEspacio", 			Reflexion.esConstanteEnum("fp.grados.tipos.TipoEspacio", "OTRO"));
		// Positions count from zero: TEORIA must be at index 0 and OTRO, the fifth constant, at
		// index 4. Each call names one constant and one index, so inserting a new constant before
		// EXAMEN would move EXAMEN to 4 and OTRO to 5 and fail both checks.
		Assert.assertTrue("La constante TEORIA no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.TipoEspacio", 	    Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.TipoEspacio", "TEORIA", 0));
		Assert.assertTrue("La constante LABORATORIO no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.TipoEspacio", 	Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.TipoEspacio", "LABORATORIO", 1));
		Assert.assertTrue("La constante SEMINARIO no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.TipoEspacio", 	Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.TipoEspacio", "SEMINARIO", 2));
		Assert.assertTrue("La constante EXAMEN no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.TipoEspacio", 		Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.TipoEspacio", "EXAMEN", 3));
		Assert.assertTrue("La constante OTRO no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.TipoEspacio", 		    Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.TipoEspacio", "OTRO", 4));
	}
	
	/**
	 * TipoBeca must declare ORDINARIA, MOVILIDAD and EMPRESA in that order.
	 */
	@Test
	public void testTipoBeca()
	{
		String nombre = "fp.grados.tipos.TipoBeca";

		Assert.assertTrue("El tipo <"+nombre+"> no est\u00E1 en el proyecto", 	Reflexion.existeTipo(nombre));
		Assert.assertTrue("La constante ORDINARIA no est\u00E1 en el tipo fp.grados.tipos.TipoBeca", 	    Reflexion.esConstanteEnum("fp.grados.tipos.TipoBeca", "ORDINARIA"));
		Assert.assertTrue("La constante MOVILIDAD no est\u00E1 en el tipo fp.grados.tipos.TipoBeca", 	    Reflexion.esConstanteEnum("fp.grados.tipos.TipoBeca", "MOVILIDAD"));
		Assert.assertTrue("La constante EMPRESA no est\u00E1 en el tipo fp.grados.tipos.TipoBeca", 	        Reflexion.esConstanteEnum("fp.grados.tipos.TipoBeca", "EMPRESA"));
		// Indices 0 to 2 cover the three expected constants; none of these calls checks how many
		// constants the enum declares.
		Assert.assertTrue("La constante ORDINARIA no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.TipoBeca", Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.TipoBeca", "ORDINARIA", 0));
		Assert.assertTrue("La constante MOVILIDAD no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.TipoBeca", 	Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.TipoBeca", "MOVILIDAD", 1));
		Assert.assertTrue("La constante EMPRESA no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.TipoBeca", 	Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.TipoBeca", "EMPRESA", 2));
	}
	
	/**
	 * Calificacion is expected with SUSPENSO at index 0 through MATRICULA_DE_HONOR at index 4.
	 */
	@Test
	public void testCalificacion()
	{
		String nombre = "fp.grados.tipos.Calificacion";

		Assert.assertTrue("El tipo <"+nombre+"> no est\u00E1 en el proyecto", 				Reflexion.existeTipo(nombre));
		Assert.assertTrue("La constante SUSPENSO no est\u00E1 en el tipo fp.grados.tipos.Calificacion", 		Reflexion.esConstanteEnum("fp.grados.tipos.Calificacion", "SUSPENSO"));
		Assert.assertTrue("La constante APROBADO no est\u00E1 en el tipo fp.grados.tipos.Calificacion", 	    Reflexion.esConstanteEnum("fp.grados.tipos.Calificacion", "APROBADO"));
		Assert.assertTrue("La constante NOTABLE no est\u00E1 en el tipo fp.grados.tipos.Calificacion", 	    Reflexion.esConstanteEnum("fp.grados.tipos.Calificacion", "NOTABLE"));
		Assert.assertTrue("La constante SOBRESALIENTE no est\u00E1 en el tipo fp.grados.tipos.Calificacion", 	Reflexion.esConstanteEnum("fp.grados.tipos.Calificacion", "SOBRESALIENTE"));
		Assert.assertTrue("La constante MATRICULA_DE_HONOR no est\u00E1 en el tipo fp.grados.tipos.Calificacion", 	Reflexion.esConstanteEnum("fp.grados.tipos.Calificacion", "MATRICULA_DE_HONOR"));
		// The five position checks follow the same sequence as the five presence checks above, so
		// each name's index is its place in that list minus one; NOTABLE, third, must be at 2.
		Assert.assertTrue("La constante SUSPENSO no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.Calificacion", 		Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.Calificacion", "SUSPENSO", 0));
		Assert.assertTrue("La constante APROBADO no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.Calificacion", 	Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.Calificacion", "APROBADO", 1));
		Assert.assertTrue("La constante NOTABLE no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.Calificacion", 		Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.Calificacion", "NOTABLE", 2));
		Assert.assertTrue("La constante SOBRESALIENTE no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.Calificacion", Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.Calificacion", "SOBRESALIENTE", 3));
		Assert.assertTrue("La constante MATRICULA_DE_HONOR no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.Calificacion", Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.Calificacion", "MATRICULA_DE_HONOR", 4));
	}

	/**
	 * Convocatoria is checked for PRIMERA, SEGUNDA and TERCERA at indices 0, 1 and 2.
	 */
	@Test
	public void testConvocatoria()
	{
		String nombre = "fp.grados.tipos.Convocatoria";

		Assert.assertTrue("El tipo <"+nombre+"> no est\u00E1 en el proyecto", Reflexion.existeTipo(nombre));
		Assert.assertTrue("La constante PRIMERA no est\u00E1 en el tipo fp.grados.tipos.Convocatoria", 	Reflexion.esConstanteEnum("fp.grados.tipos.Convocatoria", "PRIMERA"));
		Assert.assertTrue("La constante SEGUNDA no est\u00E1 en el tipo fp.grados.tipos.Convocatoria",   Reflexion.esConstanteEnum("fp.grados.tipos.Convocatoria", "SEGUNDA"));
		Assert.assertTrue("La constante TERCERA no est\u00E1 en el tipo fp.grados.tipos.Convocatoria", 	Reflexion.esConstanteEnum("fp.grados.tipos.Convocatoria", "TERCERA"));
		// A missing constant already failed above, so a failure from here on means the name exists
		// but is declared at another position.
		Assert.assertTrue("La constante PRIMERA no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.Convocatoria",     Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.Convocatoria", "PRIMERA", 0));
		Assert.assertTrue("La constante SEGUNDA no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.Convocatoria", 	Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.Convocatoria", "SEGUNDA", 1));
		Assert.assertTrue("La constante TERCERA no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.Convocatoria", 	Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.Convocatoria", "TERCERA", 2));
	}

	/**
	 * TipoAsignatura must start with ANUAL, followed by PRIMER_CUATRIMESTRE and then
	 * SEGUNDO_CUATRIMESTRE.
	 */
	@Test
	public void testTipoAsignatura()
	{
		String nombre = "fp.grados.tipos.TipoAsignatura";

		Assert.assertTrue("El tipo <"+nombre+"> no est\u00E1 en el proyecto", Reflexion.existeTipo(nombre));
		Assert.assertTrue("La constante ANUAL no est\u00E1 en el tipo fp.grados.tipos.TipoAsignatura", 	Reflexion.esConstanteEnum("fp.grados.tipos.TipoAsignatura", "ANUAL"));
		Assert.assertTrue("La constante PRIMER_CUATRIMESTRE no est\u00E1 en el tipo fp.grados.tipos.TipoAsignatura",   Reflexion.esConstanteEnum("fp.grados.tipos.TipoAsignatura", "PRIMER_CUATRIMESTRE"));
		Assert.assertTrue("La constante SEGUNDO_CUATRIMESTRE no est\u00E1 en el tipo fp.grados.tipos.TipoAsignatura", 	Reflexion.esConstanteEnum("fp.grados.tipos.TipoAsignatura", "SEGUNDO_CUATRIMESTRE"));
		// Declaring ANUAL after the cuatrimestre constants passes the three presence checks above
		// but fails here at index 0.
		Assert.assertTrue("La constante ANUAL no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.TipoAsignatura",     Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.TipoAsignatura", "ANUAL", 0));
		Assert.assertTrue("La constante PRIMER_CUATRIMESTRE no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.TipoAsignatura", 	Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.TipoAsignatura", "PRIMER_CUATRIMESTRE", 1));
		Assert.assertTrue("La constante SEGUNDO_CUATRIMESTRE no est\u00E1 en el orden correcto en el tipo fp.grados.tipos.TipoAsignatura", 	Reflexion.estaConstanteEnumEnPosicion("fp.grados.tipos.TipoAsignatura", "SEGUNDO_CUATRIMESTRE", 2));
	}
}
