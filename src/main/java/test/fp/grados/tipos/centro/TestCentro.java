/*
 * Runs one set of JUnit 4 checks against any Centro implementation. The tests read c and listaC
 * but this class never assigns them, so both must be filled before each test. Each test reads or
 * changes a centro only through ReflexCentro. Most tests seed a centro's espacios with
 * DataFactoryCentro.inicializarEspaciosReflex, sometimes after linking profesores to despachos
 * with DataFactoryDespacho.inicializarProfesoresDespachosReflex, and then compare one query
 * against a set or array built from the same factories. The add and remove checks compare
 * getEspacios before and after the call, so they rely on that getter handing back a separate set.
 */
package test.fp.grados.tipos.centro;

import com.google.common.collect.Sets;

import fp.grados.tipos.Centro;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Despacho;
import fp.grados.tipos.Espacio;
import fp.grados.tipos.Profesor;
import fp.grados.tipos.TipoEspacio;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lsi.us.es.helpers.types.ExceptionalClosure;
import lsi.us.es.helpers.types.RunConfigurations;
import lsi.us.es.helpers.utils.Assertions;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import test.fp.grados.tipos.departamento.DataFactoryDepartamento;
import test.fp.grados.tipos.despacho.DataFactoryDespacho;

/**
 * Abstract, so each concrete Centro type reuses every test below by extending this class and
 * implementing create.
 */
public abstract class TestCentro {

	/**
	 * The centro most tests use. Its expected getter data use factory index 1, and
	 * testGetEspacios1 and testGetDespachos1 require it to start with no espacios.
	 */
	protected Centro c;

	/**
	 * Extra centros read at positions 1 to 4, so the list needs at least five entries. Entry i is
	 * checked against factory index i + 1; for example, listaC.get(3) is checked against
	 * createDireccionOK(4).
	 */
	protected List<Centro> listaC;

	/**
	 * Fails any test that runs past the limit from RunConfigurations, so an implementation that
	 * loops forever ends that test instead of stalling the suite.
	 */
	@Rule
	public Timeout timeout = new Timeout(RunConfigurations.getTimeout());

	// ---------------------------------------------------
	// Factorías de objetos de tipo Centro
	// ---------------------------------------------------

	protected abstract Centro create(String nombre, String direccion, Integer numPlantas, Integer numSotanos);

	// --------------------------------------------------
	// getNombre
	// --------------------------------------------------

	@Test
	public void testGetNombre1() {
		// Index 1 pairs with the fixture c. The list-based tests below shift by one, so
		// listaC.get(1) uses index 2.
		String nombre = DataFactoryCentro.createNombreOK(1);
		assertNombre(this.c, nombre);
	}

	@Test
	public void testGetNombre2() {
		assertNombre(listaC.get(1), DataFactoryCentro.createNombreOK(2));
	}

	@Test
	public void testGetNombre3() {
		assertNombre(listaC.get(2), DataFactoryCentro.createNombreOK(3));
	}

	private static void assertNombre(Centro c, String nombre) {
		// assertEquals compares with equals, so an equal but distinct String passes.
		Assert.assertEquals(nombre, ReflexCentro.getNombre(c));
	}

	// --------------------------------------------------
	// getDireccion
	// --------------------------------------------------

	@Test
	public void testGetDireccion1() {
		String direccion = DataFactoryCentro.createDireccionOK(1);
		assertDireccion(this.c, direccion);
	}

	@Test
	public void testGetDireccion2() {
		assertDireccion(listaC.get(1), DataFactoryCentro.createDireccionOK(2));
	}

	@Test
	public void testGetDireccion3() {
		// Position 3 with data index 4 keeps the i + 1 offset used by the other getter tests.
		assertDireccion(listaC.get(3), DataFactoryCentro.createDireccionOK(4));
	}

	private static void assertDireccion(Centro c, String direccion) {
		Assert.assertEquals(direccion, ReflexCentro.getDireccion(c));
	}

	// --------------------------------------------------
	// getNumeroPlantas
	// --------------------------------------------------

	@Test
	public void testGetNumeroPlantas1() {
		assertNumeroPlantas(this.c, DataFactoryCentro.createNumeroPlantasOK(1));
	}

	@Test
	public void testGetNumeroPlantas2() {
		assertNumeroPlantas(listaC.get(1), DataFactoryCentro.createNumeroPlantasOK(2));
	}

	@Test
	public void testGetNumeroPlantas3() {
		assertNumeroPlantas(listaC.get(2), DataFactoryCentro.createNumeroPlantasOK(3));
	}

	private static void assertNumeroPlantas(Centro c, Integer numeroPlantas) {
		// Both arguments are Integer, so the Object overload of assertEquals applies. A null
		// result fails the comparison rather than throwing on unboxing.
		Assert.assertEquals(numeroPlantas, ReflexCentro.getNumeroPlantas(c));
	}

	// --------------------------------------------------
	// getNumeroSotanos
	// --------------------------------------------------

	@Test
	public void testGetNumeroSotanos1() {
		assertNumeroSotanos(this.c, DataFactoryCentro.createNumeroSotanosOK(1));
	}

	@Test
	public void testGetNumeroSotanos2() {
		assertNumeroSotanos(listaC.get(1), DataFactoryCentro.createNumeroSotanosOK(2));
	}

	@Test
	public void testGetNumeroSotanos3() {
		assertNumeroSotanos(listaC.get(2), DataFactoryCentro.createNumeroSotanosOK(3));
	}

	private static void assertNumeroSotanos(Centro c, Integer numeroSotanos) {
		Assert.assertEquals(numeroSotanos, ReflexCentro.getNumeroSotanos(c));
	}

	// --------------------------------------------------
	// getEspacios
	// --------------------------------------------------

	@Test
	public void testGetEspacios1() {
		// A fresh centro must report an empty espacios set.
		Centro c = this.c;
		Set<Espacio> espacios = Sets.newHashSet();
		assertEspacios(c, espacios);
	}

	@Test
	public void testGetEspacios2() {
		Centro c = this.c;
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(1);

		// Seeds espacios through the factory helper rather than nuevoEspacio, so this getter test
		// does not depend on nuevoEspacio's checks.
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertEspacios(c, espacios);
	}

	@Test
	public void testGetEspacios3() {
		Centro c = listaC.get(2);

		Set<Espacio> espacios = DataFactoryCentro.createEspacios(3);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertEspacios(c, espacios);
	}

	private static void assertEspacios(Centro c, Set<Espacio> espacios) {
		Set<Espacio> espacios2 = ReflexCentro.getEspacios(c);

		Assert.assertEquals(espacios, espacios2);
		// A result that is equal to the seeded set but is the same object fails here. The snapshot
		// helpers for nuevoEspacio and eliminaEspacio depend on the getter returning a distinct
		// set.
		Assert.assertFalse("No se devuelve una copia", (espacios == espacios2));
	}

	// --------------------------------------------------
	// getConteosEspacios
	// --------------------------------------------------

	@Test
	public void testGetConteosEspacios1() {
		Centro c = this.c;
		// An empty centro gives a zero for every TipoEspacio.
		Integer[] conteos = { 0, 0, 0, 0, 0 };

		assertConteosEspacios(c, conteos);
	}

	@Test
	public void testGetConteosEspacios2() {
		Centro c = this.c;
		// createEspacios(5) is expected to give one espacio of each type, so every slot holds 1.
		Integer[] conteos = { 1, 1, 1, 1, 1 };
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(5);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);

		assertConteosEspacios(c, conteos);
	}

	@Test
	public void testGetConteosEspacios3() {
		Centro c = this.c;
		// All three espacios are TEORIA and the expected count sits at position 0, so TEORIA's
		// count must land in the first slot.
		Integer[] conteos = { 3, 0, 0, 0, 0 };
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(3, TipoEspacio.TEORIA);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);

		assertConteosEspacios(c, conteos);
	}

	@Test
	public void testGetConteosEspacios4() {
		Centro c = listaC.get(2);
		// Ten alternated espacios spread over five types give two of each.
		Integer[] conteos = { 2, 2, 2, 2, 2 };
		Set<Espacio> espacios = DataFactoryCentro.createEspaciosAlternados(10);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);

		assertConteosEspacios(c, conteos);
	}

	private static void assertConteosEspacios(Centro c, Integer[] conteos) {
		Integer[] conteosEspacios;

		// First checks there is one slot per TipoEspacio constant, then compares slot by slot with
		// Arrays.equals. The expected arrays have five entries, so these tests pass only when
		// TipoEspacio has five constants.
		Assert.assertTrue((conteosEspacios = ReflexCentro.getConteosEspacios(c)).length == TipoEspacio.values().length);
		Assert.assertTrue(Arrays.equals(conteos, conteosEspacios));
	}

	// --------------------------------------------------
	// getDespachos
	// --------------------------------------------------

	@Test
	public void testGetDespachos1() {
		Centro c = this.c;
		Set<Despacho> despachos = Sets.newHashSet();
		assertDespachos(c, despachos);
	}

	@Test
	public void testGetDespachos2() {
		Centro c = this.c;
		// With only plain espacios the expected result is empty, so nothing from createEspacios
		// may count as a despacho.
		Set<Despacho> despachos = Sets.newHashSet();
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(3);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertDespachos(c, despachos);
	}

	@Test
	public void testGetDespachos3() {
		Set<Despacho> despachos = DataFactoryCentro.createDespachos(3);
		Centro c = this.c;
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(3);
		// addAll compiles because Despacho is a subtype of Espacio. getDespachos must return
		// exactly the three despachos and none of the plain espacios.
		espacios.addAll(despachos);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertDespachos(c, despachos);
	}

	@Test
	public void testGetDespachos4() {
		// The same filter with a single despacho mixed into three plain espacios.
		Set<Despacho> despachos = DataFactoryCentro.createDespachos(1);
		Centro c = this.c;
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(3);
		espacios.addAll(despachos);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertDespachos(c, despachos);
	}

	private static void assertDespachos(Centro c, Set<Despacho> despachos) {
		// Set equality, so only membership counts, not order.
		Assert.assertEquals(despachos, ReflexCentro.getDespachos(c));
	}

	// --------------------------------------------------
	// getDespachos(Departamento)
	// --------------------------------------------------

	@Test
	public void testGetDespachosDepartamento1() {
		Centro c = this.c;
		Set<Despacho> despachos = Sets.newHashSet();
		// Nothing is seeded, so any department gets an empty result.
		Departamento departamento = DataFactoryDepartamento.createDemo(1);

		assertDespachosDepartamento(c, departamento, despachos);
	}

	@Test
	public void testGetDespachosDepartamento2() {
		Departamento departamento = DataFactoryDepartamento.createDemo(1);
		Centro c = this.c;
		Set<Despacho> despachos = Sets.newHashSet();
		// Espacios with no despachos give no departmental despachos either.
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(3);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertDespachosDepartamento(c, departamento, despachos);
	}

	@Test
	public void testGetDespachosDepartamento3() {
		Departamento departamento = DataFactoryDepartamento.createDemo(1);
		Set<Despacho> despachos = DataFactoryCentro.createDespachos(3);
		Set<Profesor> profesores = DataFactoryDepartamento.createProfesores(3, departamento);
		// Links the three profesores, all created for departamento, to the three despachos. After
		// this, all three despachos are expected back for that department.
		DataFactoryDespacho.inicializarProfesoresDespachosReflex(despachos, profesores);

		Centro c = this.c;
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(3);
		espacios.addAll(despachos);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertDespachosDepartamento(c, departamento, despachos);
	}

	@Test
	public void testGetDespachosDepartamento4() {
		Departamento departamento = DataFactoryDepartamento.createDemo(1);
		Set<Despacho> despachos = DataFactoryCentro.createDespachos(1);
		Set<Profesor> profesores = DataFactoryDepartamento.createProfesores(3, departamento);
		DataFactoryDespacho.inicializarProfesoresDespachosReflex(despachos, profesores);

		// One despacho linked to the department's profesores, checked on listaC.get(2) instead of
		// c.
		Centro c = listaC.get(2);
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(3);
		espacios.addAll(despachos);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertDespachosDepartamento(c, departamento, despachos);
	}

	private static void assertDespachosDepartamento(Centro c, Departamento departamento, Set<Despacho> despachos) {
		Assert.assertEquals(despachos, ReflexCentro.getDespachos(c, departamento));
	}

	// --------------------------------------------------
	// getProfesores
	// --------------------------------------------------

	@Test
	public void testGetProfesores1() {
		Centro c = this.c;
		Set<Profesor> profesores = Sets.newHashSet();
		// An empty centro yields no profesores.
		assertProfesores(c, profesores);
	}

	@Test
	public void testGetProfesores2() {
		Set<Profesor> profesores = Sets.newHashSet();
		Centro c = this.c;
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(2);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertProfesores(c, profesores);
	}

	@Test
	public void testGetProfesores3() {
		Set<Profesor> profesores = Sets.newHashSet();
		// A despacho with no profesores linked adds none, so the result stays empty.
		Set<Despacho> despachos = DataFactoryCentro.createDespachos(1);
		Centro c = this.c;
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(2);
		espacios.addAll(despachos);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertProfesores(c, profesores);
	}

	@Test
	public void testGetProfesores4() {
		Departamento departamento = DataFactoryDepartamento.createDemo(1);
		Set<Despacho> despachos = DataFactoryCentro.createDespachos(1);
		Set<Profesor> profesores = DataFactoryDepartamento.createProfesores(3, departamento);
		// One despacho and three linked profesores. All three are expected, whatever way the
		// helper spreads them.
		DataFactoryDespacho.inicializarProfesoresDespachosReflex(despachos, profesores);

		Centro c = listaC.get(2);
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(3);
		espacios.addAll(despachos);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertProfesores(c, profesores);
	}

	@Test
	public void testGetProfesores5() {
		Departamento departamento = DataFactoryDepartamento.createDemo(1);
		Set<Despacho> despachos = DataFactoryCentro.createDespachos(3);
		// Three despachos sharing the same three profesores still yield exactly those three.
		Set<Profesor> profesores = DataFactoryDepartamento.createProfesores(3, departamento);
		DataFactoryDespacho.inicializarProfesoresDespachosReflex(despachos, profesores);

		Centro c = listaC.get(2);
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(3);
		espacios.addAll(despachos);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertProfesores(c, profesores);
	}

	private static void assertProfesores(Centro c, Set<Profesor> profesores) {
		// Compared as sets, so only membership counts, not order.
		Assert.assertEquals(profesores, ReflexCentro.getProfesores(c));
	}

	// --------------------------------------------------
	// getProfesores(Departamento)
	// --------------------------------------------------

	@Test
	public void testGetProfesoresDepartamento1() {
		Set<Profesor> profesores;
		Departamento departamento = DataFactoryDepartamento.createDemo(1);
		Centro c = this.c;
		// Nothing is seeded, so the department query returns an empty set.
		profesores = Sets.newHashSet();

		assertProfesoresDepartamento(c, departamento, profesores);
	}

	@Test
	public void testGetProfesoresDepartamento2() {
		Set<Profesor> profesores;
		Departamento departamento1 = DataFactoryDepartamento.createDemo(2);
		Departamento departamento2 = DataFactoryDepartamento.createDemo(1);
		Set<Despacho> despachos = DataFactoryCentro.createDespachos(3);
		// Every profesor belongs to departamento2 (demo 1), but the query asks for departamento1
		// (demo 2), so nothing matches.
		Set<Profesor> profesoresDespachos = DataFactoryDepartamento.createProfesores(3, departamento2);
		DataFactoryDespacho.inicializarProfesoresDespachosReflex(despachos, profesoresDespachos);

		Set<Espacio> espacios = DataFactoryCentro.createEspacios(3);
		espacios.addAll(despachos);

		profesores = Sets.newHashSet();

		Centro c = this.c;
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertProfesoresDepartamento(c, departamento1, profesores);
	}

	@Test
	public void testGetProfesoresDepartamento3() {
		Departamento departamento1 = DataFactoryDepartamento.createDemo(2);
		Departamento departamento2 = DataFactoryDepartamento.createDemo(1);
		Set<Despacho> despachos = DataFactoryCentro.createDespachos(3);
		Set<Profesor> profesores1 = DataFactoryDepartamento.createProfesores(3, departamento2);
		// Profesores from both departments share the despachos. Only the createProfesores2 group,
		// made for departamento1, is expected back.
		Set<Profesor> profesores2 = DataFactoryDepartamento.createProfesores2(3, departamento1);
		// Copies profesores1 into a new set so that adding profesores2 leaves profesores1
		// unchanged.
		Set<Profesor> profesores = new HashSet<>(profesores1);
		profesores.addAll(profesores2);
		DataFactoryDespacho.inicializarProfesoresDespachosReflex(despachos, profesores);

		Set<Espacio> espacios = DataFactoryCentro.createEspacios(3);
		espacios.addAll(despachos);

		Set<Profesor> esperados = profesores2;

		Centro c = this.c;
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertProfesoresDepartamento(c, departamento1, esperados);
	}

	@Test
	public void testGetProfesoresDepartamento4() {
		Departamento departamento1 = DataFactoryDepartamento.createDemo(2);
		Departamento departamento2 = DataFactoryDepartamento.createDemo(1);
		Set<Despacho> despachos = DataFactoryCentro.createDespachos(4);
		// One profesor from the other department against four from departamento1: all four of the
		// latter are expected.
		Set<Profesor> profesores1 = DataFactoryDepartamento.createProfesores(1, departamento2);
		Set<Profesor> profesores2 = DataFactoryDepartamento.createProfesores2(4, departamento1);
		Set<Profesor> profesores = new HashSet<>(profesores1);
		profesores.addAll(profesores2);

		DataFactoryDespacho.inicializarProfesoresDespachosReflex(despachos, profesores);

		Set<Espacio> espacios = DataFactoryCentro.createEspacios(4);
		espacios.addAll(despachos);

		Set<Profesor> esperados = profesores2;

		Centro c = this.c;
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertProfesoresDepartamento(c, departamento1, esperados);
	}

	@Test
	public void testGetProfesoresDepartamento5() {
		Set<Profesor> esperados;
		Departamento departamento1 = DataFactoryDepartamento.createDemo(2);
		Departamento departamento2 = DataFactoryDepartamento.createDemo(1);
		Set<Despacho> despachos = DataFactoryCentro.createDespachos(4);
		// The proportions reversed: four from the other department and one from departamento1, so
		// only that one is expected.
		Set<Profesor> profesores1 = DataFactoryDepartamento.createProfesores(4, departamento2);
		Set<Profesor> profesores2 = DataFactoryDepartamento.createProfesores2(1, departamento1);
		Set<Profesor> profesores = new HashSet<>(profesores1);
		profesores.addAll(profesores2);

		DataFactoryDespacho.inicializarProfesoresDespachosReflex(despachos, profesores);

		Set<Espacio> espacios = DataFactoryCentro.createEspacios(4);
		espacios.addAll(despachos);

		esperados = profesores2;

		Centro c = this.c;
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);
		assertProfesoresDepartamento(c, departamento1, esperados);
	}

	private static void assertProfesoresDepartamento(Centro c, Departamento departamento, Set<Profesor> profesores) {
		Assert.assertEquals(profesores, ReflexCentro.getProfesores(c, departamento));
	}

	// --------------------------------------------------
	// getEspacioMayorCapacidad
	// --------------------------------------------------

	/**
	 * Devolver el único espacio existente.
	 */
	@Test
	public void testGetEspacioMayorCapacidad1() {
		Centro c = this.c;
		// Built apart from the seeded set, so the check relies on Espacio.equals matching equal
		// data rather than the same object.
		Espacio espacioMayorCapacidad = DataFactoryCentro.createEspacio(1);
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(1);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);

		assertEspacioMayorCapacidad(c, espacioMayorCapacidad);
	}

	/**
	 * Devolver el primer espacio existente.
	 */
	@Test
	public void testGetEspacioMayorCapacidad2() {
		Centro c = this.c;
		Espacio espacioMayorCapacidad = DataFactoryCentro.createEspacio(1);
		// With two espacios, index 1 is still expected. So espacio 2's capacity must not exceed
		// espacio 1's.
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(2);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);

		assertEspacioMayorCapacidad(c, espacioMayorCapacidad);
	}

	/**
	 * Devolver el último espacio existente porque su capacidad es la mayor.
	 */
	@Test
	public void testGetEspacioMayorCapacidad3() {
		Centro c = this.c;
		// With four espacios, index 4 is expected, so the fourth espacio must have the largest
		// capacity.
		Espacio espacioMayorCapacidad = DataFactoryCentro.createEspacio(4);
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(4);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);

		assertEspacioMayorCapacidad(c, espacioMayorCapacidad);
	}

	/**
	 * Devolver el primer espacio existente.
	 */
	@Test
	public void testGetEspacioMayorCapacidad4() {
		Centro c = this.c;
		Espacio espacioMayorCapacidad = DataFactoryCentro.createEspacio(1);
		// With three espacios the answer is again index 1. Only the fourth espacio outranks it.
		Set<Espacio> espacios = DataFactoryCentro.createEspacios(3);
		DataFactoryCentro.inicializarEspaciosReflex(c, espacios);

		assertEspacioMayorCapacidad(c, espacioMayorCapacidad);
	}

	private static void assertEspacioMayorCapacidad(Centro c, Espacio espacio) {
		// The result must equal the expected espacio, not merely match its capacity.
		Assert.assertEquals(espacio, ReflexCentro.getEspacioMayorCapacidad(c));
	}

	// --------------------------------------------------
	// nuevoEspacio
	// --------------------------------------------------

	/**
	 * Añadir espacio a vacío.
	 */
	@Test
	public void testNuevoEspacio1() {
		// Uses c, which starts empty. The second argument is the negated basement count of c, so
		// it follows c's own data.
		Espacio espacio = DataFactoryCentro.createEspacio(2, -ReflexCentro.getNumeroSotanos(c));

		assertNuevoEspacio(c, espacio);
	}

	/**
	 * Añadir espacio a conjunto de tamaño 3.
	 */
	@Test
	public void testNuevoEspacio2() {
		// createEspacio(4) is not among createEspacios(3), as testEliminaEspacio4 also requires,
		// so the add must grow the set from 3 to 4.
		Centro c = listaC.get(4);
		DataFactoryCentro.inicializarEspaciosReflex(c, DataFactoryCentro.createEspacios(3));
		Espacio espacio = DataFactoryCentro.createEspacio(4);

		assertNuevoEspacio(c, espacio);
	}

	/**
	 * Añadir espacio a conjunto de tamaño 2.
	 */
	@Test
	public void testNuevoEspacio3() {
		Centro c = listaC.get(3);
		DataFactoryCentro.inicializarEspaciosReflex(c, DataFactoryCentro.createEspacios(2));
		Espacio espacio = DataFactoryCentro.createEspacio(3);

		assertNuevoEspacio(c, espacio);
	}

	/**
	 * Añadir espacio existente a conjunto de tamaño 3.
	 */

	@Test
	public void testNuevoEspacio4() {
		Centro c = listaC.get(3);

		DataFactoryCentro.inicializarEspaciosReflex(c, DataFactoryCentro.createEspacios(3));
		// createEspacios(3) already contains createEspacio(3), so adding it again must leave the
		// set unchanged rather than add a duplicate or throw.
		Espacio espacio = DataFactoryCentro.createEspacio(3);

		assertNuevoEspacioSinCambio(c, espacio);
	}

	/**
	 * Añadir espacio existente a conjunto de tamaño 4.
	 */
	@Test
	public void testNuevoEspacio5() {
		Centro c = listaC.get(4);

		DataFactoryCentro.inicializarEspaciosReflex(c, DataFactoryCentro.createEspacios(4));
		Espacio espacio = DataFactoryCentro.createEspacio(4);

		assertNuevoEspacioSinCambio(c, espacio);
	}

	private static void assertNuevoEspacio(Centro c, Espacio espacio) {
		// This snapshot must not reflect the insertion. If getEspacios returned the live set, the
		// size check and the assertFalse below would fail.
		Set<Espacio> espacios = ReflexCentro.getEspacios(c);
		ReflexCentro.nuevoEspacio(c, espacio);
		Set<Espacio> espacios2 = ReflexCentro.getEspacios(c);

		// For example, 3 espacios before the call and 4 after.
		Assert.assertTrue(espacios.size() + 1 == espacios2.size());
		Assert.assertFalse(espacios.contains(espacio));
		Assert.assertTrue(espacios2.contains(espacio));
	}

	private static void assertNuevoEspacioSinCambio(Centro c, Espacio espacio) {
		Set<Espacio> espacios = ReflexCentro.getEspacios(c);
		ReflexCentro.nuevoEspacio(c, espacio);
		Set<Espacio> espacios2 = ReflexCentro.getEspacios(c);

		// Same size and equal content before and after: a duplicate add is a no-op.
		Assert.assertTrue(espacios.size() == espacios2.size());
		Assert.assertEquals(espacios, espacios2);
		Assert.assertTrue(espacios.contains(espacio));
		Assert.assertTrue(espacios2.contains(espacio));
	}

	// Excepciones
	@Test
	public void testNuevoEspacioExcepcion1() {
		// Expects the exception named by its fully qualified class name when the closure runs with
		// c as its argument.
		Assertions.assertThrows("nuevoEspacio", "fp.grados.excepciones.ExcepcionCentroOperacionNoPermitida", c,
				new ExceptionalClosure() {

					@Override
					public final Object execute(Object obj_c) throws Exception {
						// The closure receives the target as Object and casts it back to Centro.
						Centro c = (Centro) obj_c;
						// createEspacioNOK builds, from this centro, an espacio that nuevoEspacio
						// must reject with ExcepcionCentroOperacionNoPermitida.
						Espacio espacio = DataFactoryCentro.createEspacioNOK(c, 1);
						ReflexCentro.nuevoEspacio(c, espacio);
						return null;
					}
				});
	}

	@Test
	public void testNuevoEspacioExcepcion2() {
		// The same rejection checked on listaC.get(2) with variant 2.
		Assertions.assertThrows("nuevoEspacio", "fp.grados.excepciones.ExcepcionCentroOperacionNoPermitida",
				listaC.get(2), new ExceptionalClosure() {

					@Override
					public final Object execute(Object obj_c) throws Exception {
						Centro c = (Centro) obj_c;
						Espacio espacio = DataFactoryCentro.createEspacioNOK(c, 2);
						ReflexCentro.nuevoEspacio(c, espacio);
						return null;
					}
				});
	}

	@Test
	public void testNuevoEspacioExcepcion3() {
		// Variant 2 again, on listaC.get(3). The rejected espacio is built from the given centro,
		// so the failing case follows that centro's data.
		Assertions.assertThrows("nuevoEspacio", "fp.grados.excepciones.ExcepcionCentroOperacionNoPermitida",
				listaC.get(3), new ExceptionalClosure() {

					@Override
					public final Object execute(Object obj_c) throws Exception {
						Centro c = (Centro) obj_c;
						Espacio espacio = DataFactoryCentro.createEspacioNOK(c, 2);
						ReflexCentro.nuevoEspacio(c, espacio);
						return null;
					}
				});
	}

	// --------------------------------------------------
	// eliminaEspacio
	// --------------------------------------------------

	/**
	 * Eliminar espacio existente para conjunto de tamaño 3.
	 */
	@Test
	public void testEliminaEspacio1() {
		Centro c = listaC.get(3);
		DataFactoryCentro.inicializarEspaciosReflex(c, DataFactoryCentro.createEspacios(3));
		// createEspacios(3) contains createEspacio(3), so removal must shrink the set from 3 to 2.
		Espacio espacio = DataFactoryCentro.createEspacio(3);

		assertEliminaEspacio(c, espacio);
	}

	/**
	 * Eliminar espacio existente para conjunto de tamaño 4.
	 */
	@Test
	public void testEliminaEspacio2() {
		Centro c = listaC.get(4);
		DataFactoryCentro.inicializarEspaciosReflex(c, DataFactoryCentro.createEspacios(4));
		Espacio espacio = DataFactoryCentro.createEspacio(4);

		assertEliminaEspacio(c, espacio);
	}

	/**
	 * Intenta eliminar un espacio que no existe.
	 */
	@Test
	public void testEliminaEspacio3() {
		// c starts with no espacios, so removing one must change nothing and raise no error.
		Espacio espacio = DataFactoryCentro.createEspacio(2, -ReflexCentro.getNumeroSotanos(c));

		assertEliminaEspacioSinCambio(c, espacio);
	}

	/**
	 * Intenta eliminar un espacio que no existe.
	 */
	@Test
	public void testEliminaEspacio4() {
		// createEspacios(3) lacks createEspacio(4), so this removal must be a no-op. Both calls
		// use the same listaC.get(4) instance.
		DataFactoryCentro.inicializarEspaciosReflex(listaC.get(4), DataFactoryCentro.createEspacios(3));
		Espacio espacio = DataFactoryCentro.createEspacio(4);

		assertEliminaEspacioSinCambio(listaC.get(4), espacio);
	}

	@Test
	public void testEliminaEspacio5() {
		DataFactoryCentro.inicializarEspaciosReflex(listaC.get(3), DataFactoryCentro.createEspacios(2));
		Espacio espacio = DataFactoryCentro.createEspacio(3);

		assertEliminaEspacioSinCambio(listaC.get(3), espacio);
	}

	private static void assertEliminaEspacio(Centro c, Espacio espacio) {
		Set<Espacio> espacios = ReflexCentro.getEspacios(c);
		// The before-snapshot is taken first and compared after the call, so it must stay
		// independent of the centro's later state.
		ReflexCentro.eliminaEspacio(c, espacio);
		Set<Espacio> espacios2 = ReflexCentro.getEspacios(c);

		// For example, 4 espacios before the call and 3 after.
		Assert.assertTrue(espacios.size() == espacios2.size() + 1);
		Assert.assertTrue(espacios.contains(espacio));
		Assert.assertFalse(espacios2.contains(espacio));
	}

	private static void assertEliminaEspacioSinCambio(Centro c, Espacio espacio) {
		Set<Espacio> espacios = ReflexCentro.getEspacios(c);
		ReflexCentro.eliminaEspacio(c, espacio);
		Set<Espacio> espacios2 = ReflexCentro.getEspacios(c);

		Assert.assertTrue(espacios.size() == espacios2.size());
		Assert.assertEquals(espacios, espacios2);
		// The espacio must be absent both before and after the call, so this helper only fits
		// espacios the centro never held.
		Assert.assertFalse(espacios.contains(espacio));
		Assert.assertFalse(espacios2.contains(espacio));
	}

}
