package test.fp.grados.tipos.asignatura;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.TipoAsignatura;

import java.util.List;

import lsi.us.es.helpers.types.RunConfigurations;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import test.fp.grados.tipos.departamento.ReflexDepartamento;

/**
 * Plantilla para los tests funcionales de asignaturas.
 * Prueba los siguientes métodos:
 * public String getNombre ();
 * public String getAcronimo ();
 * public String getCodigo ();
 * public Double getCreditos ();
 * public TipoAsignatura getTipo ();
 * public Integer getCurso ();
 * <p>
 * public void setDepartamento(Departamento d);
 * public Departamento getDepartamento();
 *</p>
 * 
 * Debe ser extendida para cada uno de los constructores permitidos.
 * Para cada clase de equivalencia aparentemente no equivalente,
 * se debe probar a instanciar los valores del mayor número
 * posible de atributos.
 * Procure apoyarse en las clases DataFactoryAsignatura y
 * DataFactoryDepartamento para generar los valores de prueba.
 *
 */
public abstract class TestAsignatura {

	/**
	 * Never assigned here; subclasses must fill both before the tests run. Tests expect a to hold
	 * index-1 data with no department, and listaA.get(k) to hold index k+1. For example,
	 * listaA.get(3) is checked against createCursoOK(4), which is 4.
	 */
	protected Asignatura a;
	protected List<Asignatura> listaA;
	
	/**
	 * Every test is bounded by the configured timeout.
	 */
	@Rule public Timeout timeout = new Timeout(RunConfigurations.getTimeout());
	
	/*
	 * Creación de la instancia fruto de la instanciación del constructor.
	 * Esto permitirá a las clases hijas instanciar diferentes constructores.
	 * Debe devolver un objeto de tipo Asignatura totalmente inicializado
	 * con los parámetros provistos. Por ello, debe hacer uso
	 * de la reflexión y es muy probable que tenga que usar
	 * ReflexFactoryAsignatura.
	 */
	protected abstract Asignatura create(String nombre, String codigo, Double creditos, TipoAsignatura tipo, Integer curso);
	
	/**********************************************************************/
	/** Pruebas del getter de nombre */
	@Test
	public void testGetNombre() {
		Assert.assertEquals(DataFactoryAsignatura.createNombreOK(1), ReflexAsignatura.getNombre(a));
	}
	
	
	/** Pruebas del getter de acrónimo */
	/** El acrónimo puede o no ser proporcionado, además de poder encontrarse
	 * en cadaunos de los dos formatos (largo y corto). Se deben crear pruebas
	 * para cada uno de los casos, asegurándose que al consultarla, está siempre
	 * en formato corto.
	 */
	@Test
	public void testGetAcronimo1() {
		String acronimo = DataFactoryAsignatura.createAcronimoOK(1);
		checkAcronimo(a, acronimo);
	}

	@Test
	public void testGetAcronimo2() {
		String acronimo = DataFactoryAsignatura.createAcronimoOK(2);
		// The list position is one less than the data index: position 1 holds index 2.
		checkAcronimo(listaA.get(1), acronimo);
	}

	@Test
	public void testGetAcronimo3() {
		String acronimo = DataFactoryAsignatura.createAcronimoOK(3);
		checkAcronimo(listaA.get(2), acronimo);
	}

	@Test
	public void testGetAcronimo4() {
		String acronimo = DataFactoryAsignatura.createAcronimoOK(4);
		checkAcronimo(listaA.get(3), acronimo);
	}

	@Test
	public void testGetAcronimo5() {
		String acronimo = DataFactoryAsignatura.createAcronimoOK(5);
		checkAcronimo(listaA.get(4), acronimo);
	}

	private static void checkAcronimo(Asignatura asignatura, String acronimo) {
		Assert.assertEquals(acronimo, ReflexAsignatura.getAcronimo(asignatura));
	}

	/** Pruebas del getter de código */
	@Test
	public void testGetCodigo() {
		Assert.assertEquals(
				DataFactoryAsignatura.createCodigoOK(1),
				ReflexAsignatura.getCodigo(a));
	}

	/** Pruebas del getter de créditos */
	/** Para definir los tests de créditos, se deben tener
	 * en cuenta los puntos específicos aportados por cada
	 * uno de los tipos de Asignatura.
	 */
	@Test
	public void testGetCreditos() {
		Double creditos = DataFactoryAsignatura.createCreditosOK(1);
		// Credits are compared as doubles with a tolerance of 0.001.
		Assert.assertEquals(creditos.doubleValue(), ReflexAsignatura.getCreditos(a)
				.doubleValue(), .001);
	}

	/** Pruebas del getter de tipo */
	@Test
	public void testGetTipo() {
		Assert.assertEquals(
				DataFactoryAsignatura.createTipoAsignaturaOK(1),
				ReflexAsignatura.getTipo(a));
	}

	/** Pruebas del getter de curso */
	@Test
	public void testGetCurso() {
		Assert.assertEquals(
				DataFactoryAsignatura.createCursoOK(4),
				ReflexAsignatura.getCurso(listaA.get(3)));
	}

	/** Pruebas del getter del departamento */
	@Test
	public void testGetDepartamento1() {
		// a is expected to have no department, which matches createDepartamentoOK(1) returning
		// null.
		checkDepartamento(a,(Departamento) null);
	}
	
	@Test
	public void testGetDepartamento2() {
		// Compares by equals with a freshly built department, so two departments built from the
		// same index must be equal.
		checkDepartamento(listaA.get(2),DataFactoryAsignatura.createDepartamentoOK(3));
	}
	
	private static void checkDepartamento(Asignatura asignatura, Departamento departamento) {
		Assert.assertEquals(departamento, ReflexAsignatura.getDepartamento(asignatura));
	}

	
	/**Pruebas del método de introducir departamento*/
	
	@Test
	public void testSetDepartamento111() {
		Departamento departamento = DataFactoryAsignatura.createDepartamentoOK(2);
		checkSetDepartamento(a, departamento);
		// Setting the department must also add the subject to that department's collection;
		// checking only the getter would miss this.
		Assert.assertTrue("Error en efecto lateral",ReflexDepartamento.getAsignaturas(departamento).contains(a));
	}
	
	@Test
	public void testSetDepartamento112() {
		Departamento departamento = DataFactoryAsignatura.createDepartamentoOK(3);
		checkSetDepartamento(a, departamento);
		Assert.assertTrue("Error en efecto lateral",ReflexDepartamento.getAsignaturas(departamento).contains(a));
	}
	
	@Test
	public void testSetDepartamento121() {
		Departamento departamento = DataFactoryAsignatura.createDepartamentoOK(3);
		Asignatura asignatura = listaA.get(2);
		// The previous department is read before the change, because afterwards the getter returns
		// the new one.
		Departamento departamentoAnterior = ReflexAsignatura.getDepartamento(asignatura);
		checkSetDepartamento(asignatura, departamento);
		Assert.assertTrue("Error en efecto lateral",ReflexDepartamento.getAsignaturas(departamento).contains(asignatura));
		Assert.assertFalse("Error en efecto lateral",ReflexDepartamento.getAsignaturas(departamentoAnterior).contains(asignatura));
	}
	
	@Test
	public void testSetDepartamento122() {
		Departamento departamento = DataFactoryAsignatura.createDepartamentoOK(4);
		Asignatura asignatura = listaA.get(3);
		Departamento departamentoAnterior = ReflexAsignatura.getDepartamento(asignatura);
		checkSetDepartamento(asignatura, departamento);
		Assert.assertTrue("Error en efecto lateral",ReflexDepartamento.getAsignaturas(departamento).contains(asignatura));
		Assert.assertFalse("Error en efecto lateral",ReflexDepartamento.getAsignaturas(departamentoAnterior).contains(asignatura));
	}
	
	@Test
	public void testSetDepartamento131() {
		// createDepartamentoOK(1) is null, so these cases clear the department and check that the
		// old department drops the subject.
		Departamento departamento = DataFactoryAsignatura.createDepartamentoOK(1);
		Asignatura asignatura = listaA.get(2);
		Departamento departamentoAnterior = ReflexAsignatura.getDepartamento(asignatura);
		checkSetDepartamento(asignatura, departamento);
		Assert.assertFalse("Error en efecto lateral",ReflexDepartamento.getAsignaturas(departamentoAnterior).contains(asignatura));
	}
	
	@Test
	public void testSetDepartamento132() {
		Departamento departamento = DataFactoryAsignatura.createDepartamentoOK(1);
		Asignatura asignatura = listaA.get(3);
		Departamento departamentoAnterior = ReflexAsignatura.getDepartamento(asignatura);
		checkSetDepartamento(asignatura, departamento);
		Assert.assertFalse("Error en efecto lateral",ReflexDepartamento.getAsignaturas(departamentoAnterior).contains(asignatura));
	}
	
	
	/**
	 * The getter is checked by equals, not identity.
	 */
	private static void checkSetDepartamento(Asignatura asignatura, Departamento departamento) {
		ReflexAsignatura.setDepartamento(asignatura, departamento);
		Assert.assertEquals(departamento, ReflexAsignatura.getDepartamento(asignatura));
	}
}
