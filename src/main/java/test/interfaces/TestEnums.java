/*
 * Checks, one JUnit test per enum, that six enumerated types of the fp.grados.tipos package can be
 * found by fully qualified name and declare the expected constant names, without checking their
 * declaration order. Each test first asks Reflexion.existeTipo about the type and then asks
 * Reflexion.esConstanteEnum about each constant, asserting every answer with Assert.assertTrue.
 * The tests share no state, so JUnit may run them in any order, and a failure in one does not stop
 * the others.
 */
package test.interfaces;

import lsi.us.es.helpers.utils.Reflexion;

import org.junit.Assert;
import org.junit.Test;

/**
 * Pruebas existenciales de enumerados.
 * Comprueba si los tipos de datos enumerados son correctos.
 * Esta versión testea sin tener en cuenta el orden de declaraci&oacute;n de las constantes enum.
 * @see TestEnumsOld
 */
public class TestEnums
{
	/**
	 * The first failing assertTrue throws an AssertionError and ends the test, so each run reports
	 * only the first missing name of TipoEspacio; fix it and rerun to see the next.
	 */
	@Test
	public void testTipoEspacio() {
		// Only the existence check and its message use this variable; the constant checks repeat
		// the literal, so renaming the type means changing every copy of the string in this
		// method.
		String nombre = "fp.grados.tipos.TipoEspacio";

		Assert.assertTrue("El tipo <"+nombre+"> no est\u00E1 en el proyecto", Reflexion.existeTipo(nombre));
		// The five constant checks do not depend on one another, so TEORIA, LABORATORIO,
		// SEMINARIO, EXAMEN and OTRO pass in any declaration order; nothing here counts the
		// constants.
		Assert.assertTrue("La constante TEORIA no est\u00E1 en el tipo fp.grados.tipos.TipoEspacio",    Reflexion.esConstanteEnum("fp.grados.tipos.TipoEspacio", "TEORIA"));    
		Assert.assertTrue("La constante LABORATORIO no est\u00E1 en el tipo fp.grados.tipos.TipoEspacio", Reflexion.esConstanteEnum("fp.grados.tipos.TipoEspacio", "LABORATORIO"));
		Assert.assertTrue("La constante SEMINARIO no est\u00E1 en el tipo fp.grados.tipos.TipoEspacio",   Reflexion.esConstanteEnum("fp.grados.tipos.TipoEspacio", "SEMINARIO"));
		Assert.assertTrue("La constante EXAMEN no est\u00E1 en el tipo fp.grados.tipos.TipoEspacio",      Reflexion.esConstanteEnum("fp.grados.tipos.TipoEspacio", "EXAMEN"));
		Assert.assertTrue("La constante OTRO no est\u00E1 en el tipo fp.grados.tipos.TipoEspacio",        Reflexion.esConstanteEnum("fp.grados.tipos.TipoEspacio", "OTRO"));
	}

	/**
	 * Same pattern for TipoBeca, with three expected constants.
	 */
	@Test
	public void testTipoBeca()
	{
		String nombre = "fp.grados.tipos.TipoBeca";

		Assert.assertTrue("El tipo <"+nombre+"> no est\u00E1 en el proyecto", Reflexion.existeTipo(nombre));
		Assert.assertTrue("La constante ORDINARIA no est\u00E1 en el tipo fp.grados.tipos.TipoBeca",   Reflexion.esConstanteEnum("fp.grados.tipos.TipoBeca", "ORDINARIA"));
		Assert.assertTrue("La constante MOVILIDAD no est\u00E1 en el tipo fp.grados.tipos.TipoBeca",   Reflexion.esConstanteEnum("fp.grados.tipos.TipoBeca", "MOVILIDAD"));
		Assert.assertTrue("La constante EMPRESA no est\u00E1 en el tipo fp.grados.tipos.TipoBeca",      Reflexion.esConstanteEnum("fp.grados.tipos.TipoBeca", "EMPRESA"));
	}

	/**
	 * Five grade names are expected; only TestEnumsOld also fixes their positions.
	 */
	@Test
	public void testCalificacion() {
		String nombre = "fp.grados.tipos.Calificacion";

		Assert.assertTrue("El tipo <"+nombre+"> no est\u00E1 en el proyecto", Reflexion.existeTipo(nombre));
		Assert.assertTrue("La constante SUSPENSO no est\u00E1 en el tipo fp.grados.tipos.Calificacion", Reflexion.esConstanteEnum("fp.grados.tipos.Calificacion", "SUSPENSO"));
		Assert.assertTrue("La constante APROBADO no est\u00E1 en el tipo fp.grados.tipos.Calificacion", Reflexion.esConstanteEnum("fp.grados.tipos.Calificacion", "APROBADO"));
		Assert.assertTrue("La constante NOTABLE no est\u00E1 en el tipo fp.grados.tipos.Calificacion", Reflexion.esConstanteEnum("fp.grados.tipos.Calificacion", "NOTABLE"));
		Assert.assertTrue("La constante SOBRESALIENTE no est\u00E1 en el tipo fp.grados.tipos.Calificacion", Reflexion.esConstanteEnum("fp.grados.tipos.Calificacion", "SOBRESALIENTE"));
		Assert.assertTrue("La constante MATRICULA_DE_HONOR no est\u00E1 en el tipo fp.grados.tipos.Calificacion", Reflexion.esConstanteEnum("fp.grados.tipos.Calificacion", "MATRICULA_DE_HONOR"));
	}

	/**
	 * Convocatoria needs PRIMERA, SEGUNDA and TERCERA, again with no position check.
	 */
	@Test
	public void testConvocatoria() {
		String nombre = "fp.grados.tipos.Convocatoria";

		Assert.assertTrue("El tipo <"+nombre+"> no est\u00E1 en el proyecto", Reflexion.existeTipo(nombre));
		Assert.assertTrue("La constante PRIMERA no est\u00E1 en el tipo fp.grados.tipos.Convocatoria", Reflexion.esConstanteEnum("fp.grados.tipos.Convocatoria", "PRIMERA"));
		Assert.assertTrue("La constante SEGUNDA no est\u00E1 en el tipo fp.grados.tipos.Convocatoria", Reflexion.esConstanteEnum("fp.grados.tipos.Convocatoria", "SEGUNDA"));
		Assert.assertTrue("La constante TERCERA no est\u00E1 en el tipo fp.grados.tipos.Convocatoria", Reflexion.esConstanteEnum("fp.grados.tipos.Convocatoria", "TERCERA"));
	}

	/**
	 * TipoAsignatura is checked for ANUAL and both cuatrimestre constants.
	 */
	@Test
	public void testTipoAsignatura() {
		String nombre = "fp.grados.tipos.TipoAsignatura";

		Assert.assertTrue("El tipo <"+nombre+"> no est\u00E1 en el proyecto", Reflexion.existeTipo(nombre));
		Assert.assertTrue("La constante ANUAL no est\u00E1 en el tipo fp.grados.tipos.TipoAsignatura", Reflexion.esConstanteEnum("fp.grados.tipos.TipoAsignatura", "ANUAL"));
		Assert.assertTrue("La constante PRIMER_CUATRIMESTRE no est\u00E1 en el tipo fp.grados.tipos.TipoAsignatura", Reflexion.esConstanteEnum("fp.grados.tipos.TipoAsignatura", "PRIMER_CUATRIMESTRE"));
		Assert.assertTrue("La constante SEGUNDO_CUATRIMESTRE no est\u00E1 en el tipo fp.grados.tipos.TipoAsignatura", Reflexion.esConstanteEnum("fp.grados.tipos.TipoAsignatura", "SEGUNDO_CUATRIMESTRE"));
	}

	/**
	 * Categoria is tested only in this class, so neither class checks the order of its six
	 * constants.
	 */
	@Test
	public void testCategoria()
	{
		String nombre = "fp.grados.tipos.Categoria";

		// A missing Categoria type stops the test here, before any of the six constant checks
		// below.
		Assert.assertTrue("El tipo <"+nombre+"> no est\u00E1 en el proyecto", Reflexion.existeTipo(nombre));
		Assert.assertTrue("La constante CATEDRATICO no est\u00E1 en el tipo fp.grados.tipos.Categoria",        Reflexion.esConstanteEnum("fp.grados.tipos.Categoria", "CATEDRATICO"));
		Assert.assertTrue("La constante TITULAR no est\u00E1 en el tipo fp.grados.tipos.Categoria",             Reflexion.esConstanteEnum("fp.grados.tipos.Categoria", "TITULAR"));
		Assert.assertTrue("La constante CONTRATADO_DOCTOR no est\u00E1 en el tipo fp.grados.tipos.Categoria",   Reflexion.esConstanteEnum("fp.grados.tipos.Categoria", "CONTRATADO_DOCTOR"));
		Assert.assertTrue("La constante AYUDANTE_DOCTOR no est\u00E1 en el tipo fp.grados.tipos.Categoria",     Reflexion.esConstanteEnum("fp.grados.tipos.Categoria", "AYUDANTE_DOCTOR"));
		Assert.assertTrue("La constante AYUDANTE no est\u00E1 en el tipo fp.grados.tipos.Categoria",            Reflexion.esConstanteEnum("fp.grados.tipos.Categoria", "AYUDANTE"));
		Assert.assertTrue("La constante INTERINO no est\u00E1 en el tipo fp.grados.tipos.Categoria",            Reflexion.esConstanteEnum("fp.grados.tipos.Categoria", "INTERINO"));
	}
}
