/*
 * Defines JUnit checks for Grado, read through ReflexGrado and compared with what DataFactoryGrado
 * derives for the same option. g must hold the opcion 1 grado, and listaG at index i must hold the
 * opcion i+1 grado, with subjects from createObligatoriasOK and createOptativasOK of that option.
 * Neither field is set here, so a subclass must fill them. The profesores tests build their own
 * grado with createDemoConProfes and compare it with getProfesores of the same n. A rule limits
 * how long each test may run.
 */
package test.fp.grados.tipos.grado;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Grado;
import fp.grados.tipos.Profesor;

import java.util.List;
import java.util.Set;

import lsi.us.es.helpers.types.RunConfigurations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public abstract class TestGrado {
	protected Grado g;
	protected List<Grado> listaG;
	/**
	 * The limit comes from RunConfigurations and applies to each test method separately, so a loop
	 * that never ends fails that test instead of stalling the run.
	 */
	@Rule
	public Timeout timeout= new Timeout(RunConfigurations.getTimeout()); 

	
	/**
	 * Construction hook for subclasses; no test here calls it.
	 */
	protected abstract Grado create(String nombre, Set<Asignatura> obligatorias, Set<Asignatura> optativas,
			Double numeroMinimoCreditosOptativas);

	@Test
	public void testGetNombre1() {
		String nombre = DataFactoryGrado.createNombreOK(1);
		checkNombre(g,nombre);
	}

	@Test
	public void testGetNombre2() {
		checkNombre(listaG.get(1),DataFactoryGrado.createNombreOK(2));
		
	}

	@Test
	public void testGetNombre3() {
		checkNombre(listaG.get(2),DataFactoryGrado.createNombreOK(3));
	}

	private static void checkNombre(Grado g, String nombre) {
		assertEquals(nombre, ReflexGrado.getNombre(g));
	}


	@Test
	public void testGetNumeroMinimoCreditosOptativas1() {
		Double creditos = DataFactoryGrado.createNumeroMinimoCredidosOptativasOK(1);
		checkNumeroMinimoCreditosOptativas(g,creditos);
	}
	
	@Test
	public void testGetNumeroMinimoCreditosOptativas2() {
		checkNumeroMinimoCreditosOptativas(listaG.get(1),DataFactoryGrado.createNumeroMinimoCredidosOptativasOK(2));
	}
	
	@Test
	public void testGetNumeroMinimoCreditosOptativas3() {
		// Index 4 holds the opcion 5 grado, whose minimum is the credit sum of
		// createOptativasOK(5) rather than a constant.
		checkNumeroMinimoCreditosOptativas(listaG.get(4),DataFactoryGrado.createNumeroMinimoCredidosOptativasOK(5));
	}
	
	private static void checkNumeroMinimoCreditosOptativas(Grado g, Double creditos) {
		assertEquals(creditos, ReflexGrado.getNumeroMinimoCreditosOptativas(g));
	}

	
	@Test
	public void testGetAsignaturasObligatorias1() {
		Set<Asignatura> set=DataFactoryGrado.createObligatoriasOK(1);
		checkAsignaturasObligatorias(g,set);
	}

	@Test
	public void testGetAsignaturasObligatorias2() {
		checkAsignaturasObligatorias(listaG.get(2),DataFactoryGrado.createObligatoriasOK(3));
	}

	@Test
	public void testGetAsignaturasObligatorias3() {
		checkAsignaturasObligatorias(listaG.get(4),DataFactoryGrado.createObligatoriasOK(5));
	}

	private static void checkAsignaturasObligatorias(Grado g,Set<Asignatura> set) {
		Set<Asignatura> obligatorias = ReflexGrado.getAsignaturasObligatorias(g);
		assertEquals(set,obligatorias);
		// Calls the getter a second time and requires a different reference, so each call must
		// return a new set. Returning the stored field itself fails this check.
		assertFalse("No se devuelve una copia",ReflexGrado.getAsignaturasObligatorias(g)==obligatorias);
	}

	@Test
	public void testGetAsignaturasOptativas1() {
		Set<Asignatura> set=DataFactoryGrado.createOptativasOK(1);
		checkAsignaturasOptativas(g,set);
	}

	@Test
	public void testGetAsignaturasOptativas2() {
		checkAsignaturasOptativas(listaG.get(2),DataFactoryGrado.createOptativasOK(3));
	}

	@Test
	public void testGetAsignaturasOptativas3() {
		checkAsignaturasOptativas(listaG.get(4),DataFactoryGrado.createOptativasOK(5));
	}

	private static void checkAsignaturasOptativas(Grado g,Set<Asignatura> set) {
		Set<Asignatura> optativas = ReflexGrado.getAsignaturasOptativas(g);
		assertEquals(set,optativas);
		// Same reference check as for the obligatorias.
		assertFalse("No se devuelve una copia",ReflexGrado.getAsignaturasOptativas(g)==optativas);
	}

	@Test
	public void testGetNumeroTotalCreditos1() {
		// The expected total adds the obligatorias' credits to the minimum of optional credits for
		// the same option, 0.0 for option 1, not to the optativas' own credits.
		Double numeroTotalCreditosOK = DataFactoryGrado.getNumeroTotalCreditosOK(1);
		checkNumeroTotalCreditos(g,numeroTotalCreditosOK);
	}

	@Test
	public void testGetNumeroTotalCreditos2() {
		checkNumeroTotalCreditos(listaG.get(2),DataFactoryGrado.getNumeroTotalCreditosOK(3));
	}

	@Test
	public void testGetNumeroTotalCreditos3() {
		checkNumeroTotalCreditos(listaG.get(4),DataFactoryGrado.getNumeroTotalCreditosOK(5));
	}

	private static void checkNumeroTotalCreditos(Grado g,Double total) {
		assertEquals(total,ReflexGrado.getNumeroTotalCreditos(g));
	}

	@Test
	public void testGetDepartamentos1() {
		Set<Departamento> departamentos = DataFactoryGrado.getDepartamentos(1);
		checkDepartamentos(g,departamentos);
	}

	@Test
	public void testGetDepartamentos2() {
		// Expected departments are createDepartamentoOK(k) for k from 1 to 3, compared as a set,
		// so order does not matter.
		checkDepartamentos(listaG.get(2),DataFactoryGrado.getDepartamentos(3));
	}

	@Test
	public void testGetDepartamentos3() {
		checkDepartamentos(listaG.get(4),DataFactoryGrado.getDepartamentos(5));
	}

	private static void checkDepartamentos(Grado g, Set<Departamento> departamentos) {
		assertEquals(departamentos,ReflexGrado.getDepartamentos(g));
	}

	@Test
	public void testGetProfesores1() {
		Set<Profesor> profesores = DataFactoryGrado.getProfesores(1);
		// Uses a separately built grado whose subjects' departments were given profesores, not g.
		Grado g2 = DataFactoryGrado.createDemoConProfes(1);
		checkProfesores(g2,profesores);
	}


	@Test
	public void testGetProfesores2() {
		Set<Profesor> profesores = DataFactoryGrado.getProfesores(2);
		Grado g2 = DataFactoryGrado.createDemoConProfes(2);
		checkProfesores(g2,profesores);
	}
	
	@Test
	public void testGetProfesores3() {
		Set<Profesor> profesores = DataFactoryGrado.getProfesores(3);
		Grado g2 = DataFactoryGrado.createDemoConProfes(3);
		checkProfesores(g2,profesores);
	}
	
	@Test
	public void testGetProfesores4() {
		Set<Profesor> profesores = DataFactoryGrado.getProfesores(4);
		Grado g2 = DataFactoryGrado.createDemoConProfes(4);
		checkProfesores(g2,profesores);
	}
	
	private static void checkProfesores(Grado g,Set<Profesor> profesores) {
		// The expected profesores were created with a null department, so this compares them by
		// Set equality against the ones attached to real departments.
		assertEquals(profesores,ReflexGrado.getProfesores(g));
	}

	
}
