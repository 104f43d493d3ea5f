/*
 * JUnit tests for Departamento: the department is created through ReflexFactoryDepartamento, and
 * the superclass fields listaD and d are filled with the five demo departments before each test.
 * The tests check that the constructor stores the name and starts with empty teacher and subject
 * sets, and that toString yields just the name.
 */
package test.fp.grados.tipos.departamento;

import com.google.common.collect.Lists;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Profesor;

import java.util.HashSet;
import java.util.Set;

import lsi.us.es.helpers.utils.TestsUtils;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestDepartamentoImpl extends TestDepartamento {

	
	@Override
	protected Departamento create(String name) {
		return ReflexFactoryDepartamento.create(name);
	}
	@Before
	public void setUp() {
		// The list is rebuilt before every test, so one test's changes to a department never reach
		// another test.
		listaD = Lists.newArrayList();
		for (int i = 1; i <= 5; i++) {
			Departamento d = create(DataFactoryDepartamento.createNombreOK(i));
			listaD.add(d);
		}
		// d is named createNombreOK(1), which testToString1 relies on.
		this.d = listaD.get(0);
	}
		
	// ***************************************************************
	// ************************* Constructor	************************
	// ***************************************************************
	@Test
	public void testConstructor1() {
		checkConstructor(DataFactoryDepartamento.createNombreOK(1));
	}
	
	@Test
	public void testConstructor2() {
		checkConstructor(DataFactoryDepartamento.createNombreOK(2));
	}
	
	/**
	 * Set.equals compares contents, so any empty Set implementation returned by the getters
	 * passes.
	 */
	private void checkConstructor(String nombre) {		
		Departamento d =
				create(nombre);
		Set<Profesor> profesores = new HashSet<Profesor>();
		Set<Asignatura> asignaturas = new HashSet<Asignatura>();
		Assert.assertEquals(nombre, ReflexDepartamento.getNombre(d));
		Assert.assertEquals(profesores, ReflexDepartamento.getProfesores(d));
		Assert.assertEquals(asignaturas, ReflexDepartamento.getAsignaturas(d));
	}
	
	
	// ***************************************************************
	// ************************ toString	************************
	// ***************************************************************
	@Test
	public void testToString1() {
		checkToString(d, DataFactoryDepartamento.createNombreOK(1));
	}
	
	@Test
	public void testToString2() {
		checkToString(listaD.get(1), DataFactoryDepartamento.createNombreOK(2));
	}
	
	/**
	 * Both sides go through TestsUtils.normalizar, so the comparison tolerates whatever
	 * differences that helper removes.
	 */
	private static void checkToString(Departamento d, String nombre) {
		String value = TestsUtils.normalizar(d.toString());
		String expected = TestsUtils.normalizar(nombre);
		Assert.assertEquals(expected,value);
	}
}
