/*
 * Declares getter and grade-category tests shared by Nota implementations, which are read through
 * ReflexNota. Subclasses supply the two create overloads, one with an honours flag and one
 * without. Subclasses must also fill n and listaN before each test, because nothing here assigns
 * them.
 */
package test.fp.grados.tipos.nota;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Calificacion;
import fp.grados.tipos.Convocatoria;
import fp.grados.tipos.Nota;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public abstract class TestNota {
	/**
	 * The calificacion tests assume this list holds notes built from DataFactoryNota options in
	 * order, so index k matches option k+1.
	 */
	protected List<Nota> listaN;
	/**
	 * Every getter test compares this note against the option 1 values.
	 */
	protected Nota n;

	protected abstract Nota create(Asignatura asignatura, Integer cursoAcademico,
			Convocatoria convocatoria, Double valor, Boolean mencionHonor);

	protected abstract Nota create(Asignatura asignatura, Integer cursoAcademico,
			Convocatoria convocatoria, Double valor);

	@Test
	public void testGetAsignatura() {
		Asignatura value = DataFactoryNota.createAsignaturaOK(1);
		Assert.assertEquals(value, ReflexNota.getAsignatura(n));
	}

	@Test
	public void testGetCursoAcademico() {
		Integer value = DataFactoryNota.createCursoAcademicoOK(1);
		Assert.assertEquals(value, ReflexNota.getCursoAcademico(n));
	}

	@Test
	public void testGetConvocatoria() {
		Convocatoria value = DataFactoryNota.createConvocatoriaOK(1);
		Assert.assertEquals(value, ReflexNota.getConvocatoria(n));
	}

	@Test
	public void testGetValor() {
		Double value = DataFactoryNota.createValorOK(1);
		Assert.assertEquals(value, ReflexNota.getValor(n));
	}

	@Test
	public void testGetMencionHonor() {
		Boolean value = DataFactoryNota.createMencionHonorOK(1);
		Assert.assertEquals(value, ReflexNota.getMencionHonor(n));
	}

	@Test
	public void testGetCalificacion1() {
		Calificacion value = DataFactoryNota.createCalificacionOK(1);
		testGetCalificacion(n, value);
	}

	@Test
	public void testGetCalificacion2() {
		Calificacion value = DataFactoryNota.createCalificacionOK(2);
		testGetCalificacion(listaN.get(1), value);
	}

	@Test
	public void testGetCalificacion3() {
		Calificacion value = DataFactoryNota.createCalificacionOK(3);
		testGetCalificacion(listaN.get(2), value);
	}

	@Test
	public void testGetCalificacion4() {
		Calificacion value = DataFactoryNota.createCalificacionOK(4);
		testGetCalificacion(listaN.get(3), value);
	}

	@Test
	public void testGetCalificacion5() {
		Calificacion value = DataFactoryNota.createCalificacionOK(5);
		testGetCalificacion(listaN.get(4), value);
	}

	public void testGetCalificacion(Nota nota, Calificacion valorEsperado) {
		Calificacion value = valorEsperado;
		Assert.assertEquals(value, ReflexNota.getCalificacion(nota));
	}

}
