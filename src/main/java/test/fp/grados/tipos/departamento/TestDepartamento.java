/*
 * Abstract JUnit 4 suite that checks a Departamento implementation. It covers reading the name and
 * the profesor and asignatura sets, moving profesores and asignaturas in and out, clearing
 * tutorias, and the assignment queries. Each test builds fixtures with the DataFactory helpers and
 * writes them into the objects through the inicializar...Reflex helpers. It then runs one
 * operation and reads state back through ReflexDepartamento, ReflexProfesor and ReflexAsignatura.
 * Most tests hand off to a private assert helper that snapshots a set before the call and compares
 * sizes and membership after it, so the helper encodes the rule and the test picks the scenario.
 */
package test.fp.grados.tipos.departamento;

import static com.google.common.collect.Sets.newHashSet;
import static org.junit.Assert.*;
import static test.fp.grados.tipos.departamento.DataFactoryDepartamento.*;
import static test.fp.grados.tipos.departamento.ReflexDepartamento.*;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.copiarProfesor;
import static test.fp.grados.tipos.profesor.DataFactoryProfesor.createCategoriaOK;

import com.google.common.collect.Lists;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Categoria;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Profesor;

import java.util.List;
import java.util.Set;

import lsi.us.es.helpers.types.RunConfigurations;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import test.fp.grados.tipos.asignatura.ReflexAsignatura;
import test.fp.grados.tipos.profesor.ReflexProfesor;

/**
 * Abstract so that each concrete Departamento type gets the same checks by subclassing, providing
 * create and filling the two fields before the tests run.
 */
public abstract class TestDepartamento {

	/**
	 * Primary department under test, never assigned here. testGetNombre1 expects it named
	 * createNombreOK(1), and testGetProfesores1 and testGetAsignaturas1 expect both its sets to
	 * start empty.
	 */
	protected Departamento d;
	/**
	 * Must hold at least four entries, since tests read index 3. Index 1 must be named
	 * createNombreOK(2), and index 2 serves as the previous owner when an item is moved between
	 * departments.
	 */
	protected List<Departamento> listaD;

	/**
	 * Factory hook the subclass implements to build a Departamento of its concrete type from a
	 * name.
	 */
	protected abstract Departamento create(String nombre);

	// Regla para imponer un tiempo máximo en todos los tests públicos
	@Rule
	public Timeout timeout = new Timeout(RunConfigurations.getTimeout());

	// assertNombre

	@Test
	public void testGetNombre1() {
		String expected = createNombreOK(1);
		Departamento actual = d;
		assertNombre(actual, expected);
	}

	@Test
	public void testGetNombre2() {
		String expected = createNombreOK(2);
		Departamento actual = listaD.get(1);
		assertNombre(actual, expected);
	}

	private static void assertNombre(Departamento actual, 
								     String expected) {
		assertEquals(expected, ReflexDepartamento.getNombre(actual));
	}

	// assertProfesores

	@Test
	public void testGetProfesores1() {
		Set<Profesor> expected = newHashSet();
		Departamento actual = d;
		assertProfesores(actual, expected);
	}

	@Test
	public void testGetProfesores2() {
		Departamento actual = listaD.get(1);
		Set<Profesor> expected = createProfesores(1, actual);				
		// The same set object that goes to the initializer becomes the expected value, which lets
		// assertProfesores check that the getter returns an equal but distinct set.
		inicializarProfesoresDepartamentoReflex(actual, expected);
		assertProfesores(actual, expected);
	}

	@Test
	public void testGetProfesores3() {
		Departamento actual = listaD.get(3);
		// A second department with four profesores exercises a larger set than the one-element
		// case above.
		Set<Profesor> expected = createProfesores(4, actual);
		inicializarProfesoresDepartamentoReflex(actual, expected);
		assertProfesores(actual, expected);
	}

	/**
	 * Requires equal contents and, through the identity check, that the returned set is not the
	 * very object given as expected. In testGetProfesores2 and 3 that object is the one passed at
	 * initialization, so returning the stored set itself fails.
	 */
	private static void assertProfesores(Departamento actual, 
									     Set<Profesor> expected) {
		Set<Profesor> res = ReflexDepartamento.getProfesores(actual);
		assertEquals(expected, res);
		assertFalse("No devuelve una copia", expected == res);		
	}

	// assertAsignaturas

	@Test
	public void testGetAsignaturas1() {
		Set<Asignatura> expected = newHashSet();
		Departamento actual = d;
		assertAsignaturas(actual, expected);
	}

	@Test
	public void testGetAsignaturas2() {
		Departamento actual = listaD.get(1);
		Set<Asignatura> expected = createAsignaturas(1, actual);				
		inicializarAsignaturasDepartamentoReflex(actual, expected);
		assertAsignaturas(actual, expected);
	}

	@Test
	public void testGetAsignaturas3() {
		Departamento actual = listaD.get(3);
		Set<Asignatura> expected = createAsignaturas(4, actual);
		inicializarAsignaturasDepartamentoReflex(actual, expected);
		assertAsignaturas(actual, expected);
	}

	/**
	 * Same two rules as assertProfesores, applied to asignaturas: equal by content and not the
	 * identical set object.
	 */
	private static void assertAsignaturas(Departamento actual, 
									      Set<Asignatura> expected) {
		Set<Asignatura> res = ReflexDepartamento.getAsignaturas(actual);
		assertEquals(expected, res);
		assertFalse("No devuelve una copia", expected == res);		
	}

	// assertNuevoProfesor

	@Test
	public void testNuevoProfesor1() {
		// createProfesorOK(1) takes no department argument; if the resulting profesor has none,
		// assertNuevoProfesor skips both previous-owner checks.
		Profesor profesor = createProfesorOK(1);
		Departamento departamento = d;
		assertNuevoProfesor(departamento, profesor);
	}

	@Test
	public void testNuevoProfesor2() {
		Departamento departamento = listaD.get(1);
		inicializarProfesoresDepartamentoReflex
			(departamento, createProfesores(1, departamento));
		// Profesor 4 must lie outside the one already present, because the helper asserts it was
		// absent; the set is then expected to grow from 1 to 2.
		Profesor profesor = createProfesorOK(4);
		assertNuevoProfesor(departamento, profesor);
	}	

	@Test
	public void testNuevoProfesor3() {
		Departamento departamento = listaD.get(1);
		inicializarProfesoresDepartamentoReflex
			(departamento, createProfesores(3, departamento));
		Profesor profesor = createProfesorOK(4);
		assertNuevoProfesor(departamento, profesor);
	}	

	@Test
	public void testNuevoProfesor4() {
		Departamento departamento = listaD.get(1);
		Profesor profesor = createProfesorOK(1, departamento);
		inicializarProfesoresDepartamentoReflex
			(departamento, newHashSet(profesor));
		// Switching to d means the profesor, already listed by listaD.get(1), is added to a
		// different department. The helper then expects listaD.get(1) to drop it and its
		// departamento to equal d.
		departamento = d;
		assertNuevoProfesor(departamento, profesor);
	}	

	@Test
	public void testNuevoProfesor5() {
		Departamento departamento = listaD.get(1);
		Departamento departamentoProfesor = listaD.get(2);
		inicializarProfesoresDepartamentoReflex
			(departamento, createProfesores(1, departamento));
		Profesor profesor = createProfesorOK(4, departamentoProfesor);
		// Profesor 4 is stored in listaD.get(2) so that the helper's precondition, that the
		// previous department lists it, holds. After the call listaD.get(1) goes from 1 to 2
		// profesores and listaD.get(2) no longer lists it.
		inicializarProfesoresDepartamentoReflex
		(departamentoProfesor, newHashSet(profesor));
		assertNuevoProfesor(departamento, profesor);
	}	

	@Test
	public void testNuevoProfesor6() {
		Departamento departamento = listaD.get(1);
		Departamento departamentoProfesor = listaD.get(2);
		inicializarProfesoresDepartamentoReflex
			(departamento, createProfesores(3, departamento));
		Profesor profesor = createProfesorOK(4, departamentoProfesor);
		// Same move as testNuevoProfesor5, but into a department that already holds three, so the
		// target must go from 3 to 4.
		inicializarProfesoresDepartamentoReflex
		(departamentoProfesor, newHashSet(profesor));
		assertNuevoProfesor(departamento, profesor);
	}	

	@Test
	public void testNuevoProfesor7() {
		Departamento departamento = listaD.get(1);
		inicializarProfesoresDepartamentoReflex
			(departamento, createProfesores(3, departamento));
		Profesor profesor = createProfesorOK(1, departamento);
		// The initial value of expectedFin is overwritten after the call. The asserts require that
		// re-adding a profesor already present leaves size and content unchanged (3 before, 3
		// after), and that createProfesorOK(1, departamento) equals a member of
		// createProfesores(3, departamento).
		Set<Profesor> expectedIni = getProfesores(departamento),
					  expectedFin = expectedIni;
		nuevoProfesor(departamento, profesor);
		expectedFin = ReflexDepartamento.getProfesores(departamento);
		assertTrue(expectedIni.size() == expectedFin.size());
		assertEquals(expectedIni, expectedFin);
		assertTrue(expectedIni.contains(profesor));
		assertTrue(expectedFin.contains(profesor));
	}	

	/**
	 * Checks move semantics. Any previous department must list the profesor beforehand. After
	 * nuevoProfesor the target set grows by exactly one, the profesor is absent before and present
	 * after, its departamento points at the target, and the old department no longer lists it.
	 */
	private static void assertNuevoProfesor(Departamento departamento, 
											Profesor profesor) {
		Departamento departamentoProfesor = 
			ReflexProfesor.getDepartamento(profesor);		
		if (departamentoProfesor != null) {
			assertTrue(ReflexDepartamento.getProfesores(departamentoProfesor)
									     .contains(profesor));
		}
		// Snapshot taken before the call. If this were the same live object as the set read
		// afterwards, both sizes would match and the size+1 check would fail.
		Set<Profesor> expectedIni = getProfesores(departamento),
				 	  expectedFin;
		nuevoProfesor(departamento, profesor);
		expectedFin = ReflexDepartamento.getProfesores(departamento);
		assertTrue(expectedIni.size()+1 == expectedFin.size());
		assertFalse(expectedIni.contains(profesor));
		assertTrue(expectedFin.contains(profesor));
		assertEquals(departamento, ReflexProfesor.getDepartamento(profesor));		
		// Uses the old owner captured before the call, since the profesor's own departamento now
		// points at the target.
		if (departamentoProfesor != null) {
			assertFalse(ReflexDepartamento.getProfesores(departamentoProfesor)
									      .contains(profesor));
		}
	}
	
	// assertEliminaProfesor(...)

	@Test
	public void testEliminaProfesor1() {
		Departamento departamento = d;
		inicializarProfesoresDepartamentoReflex
			(departamento, createProfesores(3, departamento));
		Profesor profesor = createProfesorOK(2, departamento);
		assertEliminaProfesor(departamento, profesor);
	}

	@Test
	public void testEliminaProfesor2() {
		Departamento departamento = listaD.get(1);
		inicializarProfesoresDepartamentoReflex
			(departamento, createProfesores(2, departamento));
		Profesor profesor = createProfesorOK(1, departamento);
		assertEliminaProfesor(departamento, profesor);
	}

	@Test
	public void testEliminaProfesor3() {
		Departamento departamento = listaD.get(1);
		inicializarProfesoresDepartamentoReflex
			(departamento, createProfesores(1, departamento));
		// createProfesorOK(4, null) gives a profesor with no department that must not be among the
		// one created, as assertEliminaProfesorAusente asserts.
		Profesor profesor = createProfesorOK(4, null);
		assertEliminaProfesorAusente(departamento, profesor);
	}

	@Test
	public void testEliminaProfesor4() {
		Departamento departamento = d;
		inicializarProfesoresDepartamentoReflex
			(departamento, createProfesores(2, departamento));
		Profesor profesor = createProfesorOK(4, null);
		assertEliminaProfesorAusente(departamento, profesor);
	}

	/**
	 * Removal must shrink the set by exactly one (3 to 2 in testEliminaProfesor1), the profesor
	 * must have been present beforehand, and its departamento must be cleared to null.
	 */
	private static void assertEliminaProfesor(Departamento departamento, 
											  Profesor profesor) {
		Set<Profesor> expectedIni = getProfesores(departamento),
			   	      expectedFin;
		eliminaProfesor(departamento, profesor);
		expectedFin = ReflexDepartamento.getProfesores(departamento);
		assertTrue(expectedIni.size() == expectedFin.size()+1);
		assertTrue(expectedIni.contains(profesor));
		assertFalse(expectedFin.contains(profesor));
		assertNull(ReflexProfesor.getDepartamento(profesor));
	}	

	/**
	 * Removing an absent profesor must change nothing: equal sizes, equal contents, and the
	 * profesor in neither set. Its departamento is not inspected.
	 */
	private static void assertEliminaProfesorAusente(Departamento departamento,
										             Profesor profesor) {
		Set<Profesor> expectedIni = getProfesores(departamento),
				 	  expectedFin = expectedIni;
		eliminaProfesor(departamento, profesor);
		expectedFin = ReflexDepartamento.getProfesores(departamento);
		assertTrue(expectedIni.size() == expectedFin.size());
		assertEquals(expectedIni, expectedFin);
		assertFalse(expectedIni.contains(profesor));
		assertFalse(expectedFin.contains(profesor));
	}	

	// assertNuevaAsignatura

	@Test
	public void testNuevaAsignatura1() {
		Asignatura asignatura = createAsignaturaOK(1);
		Departamento departamento = d;
		assertNuevaAsignatura(departamento, asignatura);
	}

	@Test
	public void testNuevaAsignatura2() {
		Departamento departamento = listaD.get(1);
		inicializarAsignaturasDepartamentoReflex
			(departamento, createAsignaturas(1, departamento));
		// Asignatura 4 must be outside the single existing one, so the set is expected to grow
		// from 1 to 2.
		Asignatura asignatura = createAsignaturaOK(4);
		assertNuevaAsignatura(departamento, asignatura);
	}	

	@Test
	public void testNuevaAsignatura3() {
		Departamento departamento = listaD.get(1);
		inicializarAsignaturasDepartamentoReflex
			(departamento, createAsignaturas(3, departamento));
		Asignatura asignatura = createAsignaturaOK(4);
		assertNuevaAsignatura(departamento, asignatura);
	}	
	
	@Test
	public void testNuevaAsignatura4() {
		Departamento departamento = listaD.get(1);
		Asignatura asignatura = createAsignaturaOK(1, departamento);
		inicializarAsignaturasDepartamentoReflex
			(departamento, newHashSet(asignatura));
		// The asignatura is listed by listaD.get(1) but added to d, so the helper expects
		// listaD.get(1) to drop it and its departamento to become d.
		departamento = d;
		assertNuevaAsignatura(departamento, asignatura);
	}	

	@Test
	public void testNuevaAsignatura5() {
		Departamento departamento = listaD.get(1);
		Departamento departamentoAsignatura = listaD.get(2);
		inicializarAsignaturasDepartamentoReflex
			(departamento, createAsignaturas(1, departamento));
		Asignatura asignatura = createAsignaturaOK(4, departamentoAsignatura);
		// Storing the asignatura in its own department satisfies the helper's precondition before
		// it is moved into listaD.get(1).
		inicializarAsignaturasDepartamentoReflex
		(departamentoAsignatura, newHashSet(asignatura));
		assertNuevaAsignatura(departamento, asignatura);
	}	

	@Test
	public void testNuevaAsignatura6() {
		Departamento departamento = listaD.get(1);
		Departamento departamentoAsignatura = listaD.get(2);
		inicializarAsignaturasDepartamentoReflex
			(departamento, createAsignaturas(3, departamento));
		Asignatura asignatura = createAsignaturaOK(4, departamentoAsignatura);
		inicializarAsignaturasDepartamentoReflex
		(departamentoAsignatura, newHashSet(asignatura));
		assertNuevaAsignatura(departamento, asignatura);
	}	

	@Test
	public void testNuevaAsignatura7() {
		Departamento departamento = listaD.get(1);
		inicializarAsignaturasDepartamentoReflex
			(departamento, createAsignaturas(3, departamento));
		Asignatura asignatura = createAsignaturaOK(1, departamento);
		// Re-adding an asignatura already held must keep size and content unchanged, 3 before and
		// 3 after, and createAsignaturaOK(1, departamento) must equal a member of the created set.
		Set<Asignatura> expectedIni = getAsignaturas(departamento),
					    expectedFin = expectedIni;
		nuevaAsignatura(departamento, asignatura);
		expectedFin = ReflexDepartamento.getAsignaturas(departamento);
		assertTrue(expectedIni.size() == expectedFin.size());
		assertEquals(expectedIni, expectedFin);
		assertTrue(expectedIni.contains(asignatura));
		assertTrue(expectedFin.contains(asignatura));
	}	

	/**
	 * Mirror of assertNuevoProfesor for asignaturas. It grows by one, the department link moves to
	 * the target, and the previous department stops listing it.
	 */
	private static void assertNuevaAsignatura(Departamento departamento, 
											  Asignatura asignatura) {
		Departamento departamentoAsignatura = 
			ReflexAsignatura.getDepartamento(asignatura);
		if (departamentoAsignatura != null) {
			assertTrue(ReflexDepartamento.getAsignaturas(departamentoAsignatura)
									     .contains(asignatura));
		}
		Set<Asignatura> expectedIni = getAsignaturas(departamento),
				 	    expectedFin;
		nuevaAsignatura(departamento, asignatura);
		expectedFin = ReflexDepartamento.getAsignaturas(departamento);
		assertTrue(expectedIni.size()+1 == expectedFin.size());
		assertFalse(expectedIni.contains(asignatura));
		assertTrue(expectedFin.contains(asignatura));
		assertEquals(departamento, ReflexAsignatura.getDepartamento(asignatura));		
		if (departamentoAsignatura != null) {
			assertFalse(ReflexDepartamento.getAsignaturas(departamentoAsignatura)
									      .contains(asignatura));
		}
	}

	// assertEliminaAsignatura

	@Test
	public void testEliminaAsignatura1() {
		Departamento departamento = d;
		inicializarAsignaturasDepartamentoReflex
			(departamento, createAsignaturas(3, departamento));
		Asignatura asignatura = createAsignaturaOK(2, departamento);
		assertEliminaAsignatura(departamento, asignatura);
	}

	@Test
	public void testEliminaAsignatura2() {
		Departamento departamento = listaD.get(1);
		inicializarAsignaturasDepartamentoReflex
			(departamento, createAsignaturas(2, departamento));
		Asignatura asignatura = createAsignaturaOK(1, departamento);
		assertEliminaAsignatura(departamento, asignatura);
	}

	@Test
	public void testEliminaAsignatura3() {
		Departamento departamento = listaD.get(1);
		inicializarAsignaturasDepartamentoReflex
			(departamento, createAsignaturas(1, departamento));
		Asignatura asignatura = createAsignaturaOK(4, null);
		assertEliminaAsignaturaAusente(departamento, asignatura);
	}

	@Test
	public void testEliminaAsignatura4() {
		Departamento departamento = d;
		inicializarAsignaturasDepartamentoReflex
			(departamento, createAsignaturas(2, departamento));
		Asignatura asignatura = createAsignaturaOK(4, null);
		assertEliminaAsignaturaAusente(departamento, asignatura);
	}

	/**
	 * Removal must go from n to n-1 (3 to 2 in testEliminaAsignatura1), with the asignatura
	 * present before, absent after, and its departamento null.
	 */
	private static void assertEliminaAsignatura(Departamento departamento, 
												Asignatura asignatura) {
		Set<Asignatura> expectedIni = getAsignaturas(departamento),
			   	        expectedFin;
		eliminaAsignatura(departamento, asignatura);
		expectedFin = ReflexDepartamento.getAsignaturas(departamento);
		assertTrue(expectedIni.size() == expectedFin.size()+1);
		assertTrue(expectedIni.contains(asignatura));
		assertFalse(expectedFin.contains(asignatura));
		assertNull(ReflexAsignatura.getDepartamento(asignatura));
	}	

	/**
	 * Removing an asignatura that is not held must leave the set equal in size and content, with
	 * the asignatura in neither snapshot.
	 */
	private static void assertEliminaAsignaturaAusente(Departamento departamento,
										               Asignatura asignatura) {
		Set<Asignatura> expectedIni = getAsignaturas(departamento),
				 	    expectedFin = expectedIni;
		eliminaAsignatura(departamento, asignatura);
		expectedFin = ReflexDepartamento.getAsignaturas(departamento);
		assertTrue(expectedIni.size() == expectedFin.size());
		assertEquals(expectedIni, expectedFin);
		assertFalse(expectedIni.contains(asignatura));
		assertFalse(expectedFin.contains(asignatura));
	}	

	// assertBorraTutorias

	@Test
	public void testBorraTutorias1() {
		Departamento departamento = d;
		inicializarProfesoresDepartamentoReflex
			(departamento, createProfesores(1, departamento));
		// Tutorias are set after the profesores; the two tests use one and three tutorias so
		// clearing is checked for a single entry and for several.
		inicializarTutoriasProfesoresDepartamentoReflex(departamento,
				createTutorias(1));
		assertBorraTutorias(departamento);
	}

	@Test
	public void testBorraTutorias2() {
		Departamento departamento = d;
		inicializarProfesoresDepartamentoReflex
			(departamento, createProfesores(1, departamento));
		inicializarTutoriasProfesoresDepartamentoReflex
			(departamento, createTutorias(3));
		assertBorraTutorias(departamento);
	}

	/**
	 * After borraTutorias every listed profesor must have an empty tutoria collection; with no
	 * profesores the loop checks nothing and passes.
	 */
	private static void assertBorraTutorias(Departamento actual) {
		borraTutorias(actual);
		for (Profesor p : getProfesores(actual)) {
			assertTrue(ReflexProfesor.getTutorias(p).isEmpty());
		}
	}	

	// borraTutoriasCategoria

	@Test
	public void testBorraTutoriasCategoria1() {
		Departamento departamento = d;
		inicializarProfesoresDepartamentoReflex
			(departamento, createProfesores(3, departamento));
		inicializarTutoriasProfesoresDepartamentoReflex
			(departamento, createTutorias(3));
		Categoria categoria = createCategoriaOK(1);
		assertBorraTutoriasCategoria(departamento, categoria);
	}

	@Test
	public void testBorraTutoriasCategoria2() {
		Categoria categoria = Categoria.CATEDRATICO;
		Departamento departamento = d;
		Set<Profesor> profesores = createProfesores(3, departamento);		
		// A CATEDRATICO profesor is added to the three created, so that a member of the category
		// being cleared is present.
		profesores.add
			(createProfesorOK(3, categoria, departamento));
		inicializarProfesoresDepartamentoReflex
			(departamento, profesores);
		inicializarTutoriasProfesoresDepartamentoReflex
			(departamento, createTutorias(3));
		assertBorraTutoriasCategoria(departamento, categoria);
	}

	@Test
	public void testBorraTutoriasCategoria3() {
		Departamento departamento = d;
		inicializarProfesoresDepartamentoReflex
			(departamento, createProfesores(3, departamento));
		inicializarTutoriasProfesoresDepartamentoReflex
			(departamento, createTutorias(3));
		Categoria categoria = createCategoriaOK(6);
		assertBorraTutoriasCategoria(departamento, categoria);
	}

	/**
	 * Splits profesores by category. Matching ones must end with no tutorias and all others must
	 * still have some, so the setup has to give every non-matching profesor at least one tutoria.
	 */
	private static void assertBorraTutoriasCategoria(Departamento departamento,
													 Categoria categoria) {
		borraTutorias(departamento, categoria);
		for (Profesor p : ReflexDepartamento.getProfesores(departamento)) {
			if (ReflexProfesor.getCategoria(p).equals(categoria)) {
				assertTrue(ReflexProfesor.getTutorias(p).isEmpty());
			} else {
				assertFalse(ReflexProfesor.getTutorias(p).isEmpty());
			}
		}
	}

	// existeProfesorAsignado

	@Test
	public void testExisteProfesorAsignado1() {
		// A null asignatura is expected to yield false rather than throw.
		Asignatura asignatura = null;
		Boolean expected = false;
		Departamento departamento = d;
		Set<Profesor> profesores = createProfesores(3, departamento);		
		Set<Asignatura> asignaturas = 
			createAsignaturas(4, departamento);
		inicializarProfesoresDepartamentoReflex
			(departamento, profesores);
		inicializarAsignaturasDepartamentoReflex
			(departamento, asignaturas);
		inicializarAsignaturasProfesoresReflex
			(departamento, asignaturas);
		assertExisteProfesorAsignado(departamento, asignatura, expected);
	}

	@Test
	public void testExisteProfesorAsignado2() {
		// Asignatura 5 lies outside the four created and assigned, so no profesor teaches it and
		// false is expected.
		Asignatura asignatura = createAsignaturaOK(5, null);
		Boolean expected = false;
		Departamento departamento = listaD.get(1);
		Set<Profesor> profesores = createProfesores(3, departamento);		
		Set<Asignatura> asignaturas = 
			createAsignaturas(4, departamento);
		inicializarProfesoresDepartamentoReflex
			(departamento, profesores);
		inicializarAsignaturasDepartamentoReflex
			(departamento, asignaturas);
		inicializarAsignaturasProfesoresReflex
			(departamento, asignaturas);
		assertExisteProfesorAsignado(departamento, asignatura, expected);
	}

	@Test
	public void testExisteProfesorAsignado3() {
		// Asignatura 4 is the last of the four created and assigned to the profesores, so true is
		// expected.
		Asignatura asignatura = createAsignaturaOK(4, null);
		Boolean expected = true;
		Departamento departamento = d;
		Set<Profesor> profesores = createProfesores(3, departamento);		
		Set<Asignatura> asignaturas = 
			createAsignaturas(4, departamento);
		inicializarProfesoresDepartamentoReflex
			(departamento, profesores);
		inicializarAsignaturasDepartamentoReflex
			(departamento, asignaturas);
		inicializarAsignaturasProfesoresReflex
			(departamento, asignaturas);
		assertExisteProfesorAsignado(departamento, asignatura, expected);
	}

	@Test
	public void testExisteProfesorAsignado4() {
		Asignatura asignatura = createAsignaturaOK(1, null);
		Boolean expected = true;		
		Departamento departamento = listaD.get(1);
		Set<Profesor> profesores = createProfesores(3, departamento);		
		Set<Asignatura> asignaturas = 
			createAsignaturas(4, departamento);
		inicializarProfesoresDepartamentoReflex
			(departamento, profesores);
		inicializarAsignaturasDepartamentoReflex
			(departamento, asignaturas);
		inicializarAsignaturasProfesoresReflex
			(departamento, asignaturas);
		assertExisteProfesorAsignado(departamento, asignatura, expected);
	}

	@Test
	public void testExisteProfesorAsignado5() {
		// Nothing is set up on d, so no profesor can teach the asignatura and false is expected.
		Asignatura asignatura = createAsignaturaOK(1, null);
		Boolean expected = false;
		Departamento departamento = d;		
		assertExisteProfesorAsignado(departamento, asignatura, expected);
	}

	/**
	 * expected is a Boolean, so assertEquals(Object, Object) compares it by equals with the boxed
	 * result of the query.
	 */
	private static void assertExisteProfesorAsignado
		(Departamento departamento, Asignatura asignatura, 
		 Boolean expected) {
		assertEquals(expected, 
				     ReflexDepartamento.existeProfesorAsignado
				     	(departamento, asignatura));
	}

	// assertEstanTodasAsignaturasAsignadas

	@Test
	public void testEstanTodasAsignaturasAsignadas1() {
		// With nothing set up on d there is no unassigned asignatura, so the check holds with
		// nothing to test and true is expected.
		Boolean expected = true;
		Departamento departamento = d;		
		assertEstanTodasAsignaturasAsignadas(departamento, expected);
	}
	
	@Test
	public void testEstanTodasAsignaturasAsignadas2() {
		Boolean expected = false;
		Asignatura asignatura = createAsignaturaOK(5, null);
		Departamento departamento = listaD.get(1);
		Set<Profesor> profesores = createProfesores(3, departamento);
		Set<Asignatura> asignaturas = 
			createAsignaturas(4, departamento);
		// A copy of the four is extended with asignatura 5. The profesores get only the four while
		// the department holds all five, leaving 5 unassigned and the result false.
		Set<Asignatura> asignaturasTotal = newHashSet(asignaturas);
		asignaturasTotal.add(asignatura);
		inicializarProfesoresDepartamentoReflex
			(departamento, profesores);
		inicializarAsignaturasProfesoresReflex
			(departamento, asignaturas);
		inicializarAsignaturasDepartamentoReflex
			(departamento, asignaturasTotal);
		assertEstanTodasAsignaturasAsignadas(departamento, expected);
	}

	@Test
	public void testEstanTodasAsignaturasAsignadas3() {
		Boolean expected = true;
		Departamento departamento = listaD.get(1);
		Set<Profesor> profesores = createProfesores(3, departamento);
		Set<Asignatura> asignaturas = 
			createAsignaturas(4, departamento);
		inicializarProfesoresDepartamentoReflex
			(departamento, profesores);
		inicializarAsignaturasProfesoresReflex
			(departamento, asignaturas);
		// Department and profesores receive the same four asignaturas, so each one is assigned and
		// true is expected.
		inicializarAsignaturasDepartamentoReflex
			(departamento, asignaturas);
		assertEstanTodasAsignaturasAsignadas(departamento, expected);
	}

	private static void assertEstanTodasAsignaturasAsignadas
							(Departamento departamento, Boolean expected) {
		assertEquals(expected, 
				     ReflexDepartamento.estanTodasAsignaturasAsignadas
				     	(departamento));
	}

	// eliminaAsignacionProfesorado

	@Test
	public void testEliminaAsignacionProfesorado1() {
		Asignatura asignatura = null;
		// No assertion follows: the test passes as long as a null asignatura raises no exception
		// within the timeout.
		eliminaAsignacionProfesorado(d, asignatura);
	}	

	@Test
	public void testEliminaAsignacionProfesorado2() {
		// Asignatura 5 is taught by none of the profesores, so the helper's expected list stays
		// empty and every profesor must end without it.
		Asignatura asignatura = createAsignaturaOK(5, null);
		Departamento departamento = d;
		Set<Profesor> profesores = createProfesores(3, departamento);
		Set<Asignatura> asignaturas = 
			createAsignaturas(4, departamento);
		inicializarProfesoresDepartamentoReflex
			(departamento, profesores);
		inicializarAsignaturasDepartamentoReflex
			(departamento, asignaturas);
		inicializarAsignaturasProfesoresReflex
			(departamento, asignaturas);
		assertEliminaAsignacionProfesorado(d, asignatura);
	}	

	@Test
	public void testEliminaAsignacionProfesorado3() {
		// Asignatura 1 is among those given to the profesores, so at least one copy lands in the
		// helper's expected list.
		Asignatura asignatura = createAsignaturaOK(1, null);
		Departamento departamento = d;
		Set<Profesor> profesores = createProfesores(3, departamento);
		Set<Asignatura> asignaturas = 
			createAsignaturas(4, departamento);
		inicializarProfesoresDepartamentoReflex
			(departamento, profesores);
		inicializarAsignaturasDepartamentoReflex
			(departamento, asignaturas);
		inicializarAsignaturasProfesoresReflex
			(departamento, asignaturas);
		assertEliminaAsignacionProfesorado(d, asignatura);
	}	

	@Test
	public void testEliminaAsignacionProfesorado4() {
		Asignatura asignatura = createAsignaturaOK(1, null);
		Departamento departamento = d;
		Set<Profesor> profesores = createProfesores(3, departamento);
		Set<Asignatura> asignaturas = 
			createAsignaturas(4, departamento);
		inicializarProfesoresDepartamentoReflex
			(departamento, profesores);
		inicializarAsignaturasDepartamentoReflex
			(departamento, asignaturas);
		inicializarAsignaturasProfesoresReflex
			(departamento, asignaturas);
		assertEliminaAsignacionProfesorado(d, asignatura);
	}

	/**
	 * Instance method whose parameter d hides the field d; tests 2 to 4 pass the field, which is
	 * the same object as their local departamento.
	 */
	private void assertEliminaAsignacionProfesorado(Departamento d, Asignatura a) {
		// Variables finales para asegurar que no se reasignan
		final Asignatura asignatura = a;
		final Departamento departamento = d;
		// Holds copies of the profesores that teach the asignatura before the call. The copies
		// keep the pre-call dedicacion, which the live objects may lose once the call changes
		// them.
		List<Profesor> expected = Lists.newArrayList();
		for (final Profesor p : getProfesores(departamento)) {
			if (ReflexProfesor.getAsignaturas(p).contains(asignatura)) {
				expected.add(copiarProfesor(p));
			}
		}
		eliminaAsignacionProfesorado(departamento, asignatura);
		for (Profesor p : getProfesores(departamento)) {
			// contains and indexOf match by equals, so each copy must equal its live profesor for
			// the lookup to find the pre-call state.
			if (!expected.contains(p)) {
				assertFalse(ReflexProfesor.getAsignaturas(p).contains(asignatura));
			} else {
				Profesor pOriginal = expected.get(expected.indexOf(p));
				// A profesor whose recorded dedicacion to the asignatura was positive must lose
				// it, and one whose dedicacion was zero or less keeps it. Profesores that did not
				// teach it must still not teach it.
				if (ReflexProfesor.dedicacionAsignatura(pOriginal, asignatura) > 0) {
					assertFalse(ReflexProfesor.getAsignaturas(p).contains(asignatura));
				} else {
					assertTrue(ReflexProfesor.getAsignaturas(p).contains(asignatura));
				}					
			}
		}
	}	
}
