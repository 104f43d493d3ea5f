/*
 * Abstract JUnit base that reads a Tutoria's start time, end time, duration and weekday through
 * ReflexTutoria and checks them against the OK values of DataFactoryTutoria. It never assigns t or
 * listaT, so a subclass must set them before the tests run. t must match data index 1, and listaT
 * must hold at least four tutorías where position k matches index k+1.
 */
package test.fp.grados.tipos.tutoria;

import fp.grados.tipos.Tutoria;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public abstract class TestTutoria {
	protected Tutoria t;
	protected List<Tutoria> listaT;

	/**
	 * Subclasses supply both ways of building a Tutoria: from a start and an end time, or from a
	 * start and a duration.
	 */
	protected abstract Tutoria create(DayOfWeek diaSemana, LocalTime horaComienzo, LocalTime horaFin);
	protected abstract Tutoria create(DayOfWeek diaSemana, LocalTime horaComienzo, Integer duracion);
	
	@Test
	public void testGetHoraComienzo1() {
		LocalTime hora = DataFactoryTutoria.createHoraComienzoOK(1);
		Assert.assertEquals(hora, ReflexTutoria.getHoraComienzo(t));
	}
	@Test
	public void testGetHoraFin1() {
		LocalTime hora = DataFactoryTutoria.createHoraFinOK(1);
		assertHoraFin(t, hora);
	}
	@Test
	public void testGetHoraFin2() {
		LocalTime hora = DataFactoryTutoria.createHoraFinOK(2);
		// Position 1 of listaT is checked against data index 2; every list-based test uses this
		// same offset of one.
		assertHoraFin(listaT.get(1), hora);
	}
	
	@Test
	public void testGetHoraFin3() {
		LocalTime hora = DataFactoryTutoria.createHoraFinOK(3);
		assertHoraFin(listaT.get(2), hora);
	}
	@Test
	public void testGetHoraFin4() {
		LocalTime hora = DataFactoryTutoria.createHoraFinOK(4);
		assertHoraFin(listaT.get(3), hora);
	}

	/**
	 * Passes the data value as the expected argument, so a failure message reports it as expected
	 * and the getter's result as actual.
	 */
	private static void assertHoraFin(Tutoria t1, LocalTime hora) {
		Assert.assertEquals(hora, ReflexTutoria.getHoraFin(t1));
	}
	@Test
	public void testGetDuracion1() {

		Integer duracion = DataFactoryTutoria.createDuracionOK(1);
		assertDuracion(t, duracion);
	}
	@Test
	public void testGetDuracion2() {

		Integer duracion = DataFactoryTutoria.createDuracionOK(2);
		assertDuracion(listaT.get(1), duracion);
	}
	@Test
	public void testGetDuracion3() {

		Integer duracion = DataFactoryTutoria.createDuracionOK(3);
		assertDuracion(listaT.get(2), duracion);
	}
	@Test
	public void testGetDuracion4() {

		Integer duracion = DataFactoryTutoria.createDuracionOK(4);
		assertDuracion(listaT.get(3), duracion);
	}
	private static void assertDuracion(Tutoria t1, Integer duracion) {
		Assert.assertEquals(duracion, ReflexTutoria.getDuracion(t1));
	}
	
	@Test
	public void testGetDiaSemana1() {
		DayOfWeek diaSemana = DataFactoryTutoria.createDiaSemanaOK(1);
		// Index 1 is checked on listaT.get(0) here, while the other index-1 tests use t, so both
		// must carry the data of index 1.
		assertDiaSemana(listaT.get(0), diaSemana);
	}
	@Test
	public void testGetDiaSemana2() {
		DayOfWeek diaSemana = DataFactoryTutoria.createDiaSemanaOK(2);
		assertDiaSemana(listaT.get(1), diaSemana);
	}
	@Test
	public void testGetDiaSemana3() {
		DayOfWeek diaSemana = DataFactoryTutoria.createDiaSemanaOK(3);
		assertDiaSemana(listaT.get(2), diaSemana);
	}
	@Test
	public void testGetDiaSemana4() {
		DayOfWeek diaSemana = DataFactoryTutoria.createDiaSemanaOK(4);
		assertDiaSemana(listaT.get(3), diaSemana);
	}
	private static void assertDiaSemana(Tutoria t1, DayOfWeek diaSemana) {
		Assert.assertEquals(diaSemana, ReflexTutoria.getDiaSemana(t1));
	}
}
