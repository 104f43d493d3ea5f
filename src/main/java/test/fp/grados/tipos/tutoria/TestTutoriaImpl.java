/*
 * JUnit tests for a Tutoria implementation. They check that a tutoria built from a day, a start
 * time and either an end time or a duration in minutes stores those values. They check that
 * invalid inputs make construction throw ExcepcionTutoriaNoValida, and that toString yields the
 * day followed by "start-end". DataFactoryTutoria supplies numbered valid (OK) and invalid (NOK)
 * inputs. The two create overrides build objects through ReflexFactoryTutoria, and fields are read
 * back through ReflexTutoria rather than through Tutoria methods. setUp rebuilds the shared listaT
 * and t fields before every test, so a test that changes them cannot affect another.
 */
package test.fp.grados.tipos.tutoria;

import com.google.common.collect.Lists;

import fp.grados.tipos.Tutoria;

import java.time.DayOfWeek;
import java.time.LocalTime;

import lsi.us.es.helpers.types.ExceptionalClosure;
import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.TestsUtils;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Supplies the concrete creation hooks and fixture for the inherited TestTutoria; listaT and t are
 * declared there, so this class only fills them.
 */
public class TestTutoriaImpl extends TestTutoria {

	/**
	 * Builds a tutoria from an explicit end time by delegating to the reflective factory, so these
	 * tests never name the implementing class directly.
	 */
	@Override
	protected Tutoria create(DayOfWeek dia, LocalTime horainicio, LocalTime horafin) {
		return ReflexFactoryTutoria.create(dia, horainicio, horafin);
	}

	/**
	 * Builds a tutoria from a start time plus a duration in minutes; the expected end time for
	 * this form is computed in checkCreateDuracion.
	 */
	@Override
	protected Tutoria create(DayOfWeek dia, LocalTime horainicio, Integer duracion) {
		return ReflexFactoryTutoria.create(dia, horainicio, duracion);
	}

	/**
	 * Runs before each test method, so every test starts from a freshly built list of five
	 * tutorias and a fresh t.
	 */
	@Before
	public void setUp() {
		// The list is replaced rather than cleared, so objects created by an earlier test are
		// never reused.
		this.listaT = Lists.newArrayList();

		// Indexes 1 to 4 pair the OK day, start and end of the same number, so listaT.get(i) holds
		// data set i + 1; the toString tests depend on this mapping.
		for (int num = 1; num <= 4; num++) {
			LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(num);
			LocalTime horaFin = DataFactoryTutoria.createHoraFinOK(num);
			Tutoria tutoria = this.create(DataFactoryTutoria.createDiaSemanaOK(num), horaComienzo,
					horaFin);
			this.listaT.add(tutoria);
		}

		// The fifth element reuses the times of data set 1 with the day of set 5, so testToString5
		// expects day 5 with the times of set 1 at list index 4.
		LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(1);
		LocalTime horaFin = DataFactoryTutoria.createHoraFinOK(1);
		Tutoria tutoria = this.create(DataFactoryTutoria.createDiaSemanaOK(5), horaComienzo,
				horaFin);
		this.listaT.add(tutoria);

		// t is the first fixture, built from day, start and end of data set 1.
		t = this.listaT.get(0);
	}

	/**
	 * Reads the three stored values through ReflexTutoria rather than through getters on Tutoria,
	 * so a failure here points at the stored fields and not at accessor naming.
	 */
	private static void checkTutoria(Tutoria t, LocalTime horaComienzo, LocalTime horaFin,
			DayOfWeek dia) {
		Assert.assertEquals(horaComienzo, ReflexTutoria.getHoraComienzo(t));
		Assert.assertEquals(horaFin, ReflexTutoria.getHoraFin(t));
		Assert.assertEquals(dia, ReflexTutoria.getDiaSemana(t));
	}

	// ------------------------------------------------------------
	// Constructores
	// ------------------------------------------------------------
	@Test
	public void testConstructor11() {
		// Each testConstructor1n uses the OK day, start and end of the same index n, from 1 to 4,
		// and expects them back unchanged.
		LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(1);
		LocalTime horaFin = DataFactoryTutoria.createHoraFinOK(1);
		checkCreate(DataFactoryTutoria.createDiaSemanaOK(1), horaComienzo, horaFin);
	}

	@Test
	public void testConstructor12() {
		LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(2);
		LocalTime horaFin = DataFactoryTutoria.createHoraFinOK(2);
		checkCreate(DataFactoryTutoria.createDiaSemanaOK(2), horaComienzo, horaFin);
	}

	@Test
	public void testConstructor13() {
		LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(3);
		LocalTime horaFin = DataFactoryTutoria.createHoraFinOK(3);
		checkCreate(DataFactoryTutoria.createDiaSemanaOK(3), horaComienzo, horaFin);
	}

	@Test
	public void testConstructor14() {
		LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(4);
		LocalTime horaFin = DataFactoryTutoria.createHoraFinOK(4);
		checkCreate(DataFactoryTutoria.createDiaSemanaOK(4), horaComienzo, horaFin);
	}

	/**
	 * Shared by the four end-time constructor tests: it creates the object and checks that the
	 * same three values come back out.
	 */
	private void checkCreate(DayOfWeek dia, LocalTime horaComienzo, LocalTime horaFin) {
		checkTutoria(this.create(dia, horaComienzo, horaFin), horaComienzo, horaFin, dia);
	}

	// ------------------------------------------------------------
	// Constructores Excepcionales
	// ------------------------------------------------------------
	@Test
	public void testConstructorExcepcional11() {
		// The expected exception is named by its fully qualified class name as text, so renaming
		// or moving ExcepcionTutoriaNoValida requires changing this string in every exceptional
		// test.
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					// The input argument is ignored; the closure only builds the tutoria inside
					// the assertion so that the exception is raised there.
					@Override
					public final Object execute(Object input) throws Exception {
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(2);
						LocalTime horaFin = DataFactoryTutoria.createHoraFinOK(2);
						// Only the day is invalid here; the times are the valid set 2, so the
						// exception can come only from the day check.
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaNOK(1);
						return create(dia, horaComienzo, horaFin);
					}
				});
	}

	@Test
	public void testConstructorExcepcional12() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(2);
						LocalTime horaFin = DataFactoryTutoria.createHoraFinOK(2);
						// Same as the previous test with the second invalid day.
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaNOK(2);
						return create(dia, horaComienzo, horaFin);
					}
				});
	}

	@Test
	public void testConstructorExcepcional13() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						// From this test through testConstructorExcepcional19 the day is the valid
						// day 1 and the start and end both come from the invalid set of the same
						// index, 1 to 7.
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoNOK(1);
						LocalTime horaFin = DataFactoryTutoria.createHoraFinNOK(1);
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaOK(1);
						return create(dia, horaComienzo, horaFin);
					}
				});
	}

	@Test
	public void testConstructorExcepcional14() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoNOK(2);
						LocalTime horaFin = DataFactoryTutoria.createHoraFinNOK(2);
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaOK(1);
						return create(dia, horaComienzo, horaFin);
					}
				});
	}

	@Test
	public void testConstructorExcepcional15() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoNOK(3);
						LocalTime horaFin = DataFactoryTutoria.createHoraFinNOK(3);
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaOK(1);
						return create(dia, horaComienzo, horaFin);
					}
				});
	}

	@Test
	public void testConstructorExcepcional16() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						// Invalid time set 4 with a valid day.
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoNOK(4);
						LocalTime horaFin = DataFactoryTutoria.createHoraFinNOK(4);
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaOK(1);
						return create(dia, horaComienzo, horaFin);
					}
				});
	}

	@Test
	public void testConstructorExcepcional17() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoNOK(5);
						LocalTime horaFin = DataFactoryTutoria.createHoraFinNOK(5);
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaOK(1);
						return create(dia, horaComienzo, horaFin);
					}
				});
	}

	@Test
	public void testConstructorExcepcional18() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						// Invalid time set 6 with a valid day.
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoNOK(6);
						LocalTime horaFin = DataFactoryTutoria.createHoraFinNOK(6);
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaOK(1);
						return create(dia, horaComienzo, horaFin);
					}
				});
	}

	@Test
	public void testConstructorExcepcional19() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						// Last invalid time set, 7, with a valid day.
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoNOK(7);
						LocalTime horaFin = DataFactoryTutoria.createHoraFinNOK(7);
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaOK(1);
						return create(dia, horaComienzo, horaFin);
					}
				});
	}

	// ------------------------------------------------------------
	// Constructores con duración
	// ------------------------------------------------------------
	@Test
	public void testConstructor21() {
		// Duration tests pair the OK start and OK duration of the same index n, from 1 to 4, with
		// the OK day n.
		LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(1);
		Integer duracion = DataFactoryTutoria.createDuracionOK(1);
		checkCreateDuracion(DataFactoryTutoria.createDiaSemanaOK(1), horaComienzo, duracion);
	}

	@Test
	public void testConstructor22() {
		LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(2);
		Integer duracion = DataFactoryTutoria.createDuracionOK(2);
		checkCreateDuracion(DataFactoryTutoria.createDiaSemanaOK(2), horaComienzo, duracion);
	}

	@Test
	public void testConstructor23() {
		LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(3);
		Integer duracion = DataFactoryTutoria.createDuracionOK(3);
		checkCreateDuracion(DataFactoryTutoria.createDiaSemanaOK(3), horaComienzo, duracion);
	}

	@Test
	public void testConstructor24() {
		LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(4);
		Integer duracion = DataFactoryTutoria.createDuracionOK(4);
		checkCreateDuracion(DataFactoryTutoria.createDiaSemanaOK(4), horaComienzo, duracion);
	}

	/**
	 * The expected end is derived rather than read from the data factory: for example a 10:00
	 * start with a duration of 90 gives 11:30. This checks that the duration constructor stores an
	 * end time and not the raw minutes.
	 */
	private void checkCreateDuracion(DayOfWeek dia, LocalTime horaComienzo, Integer duracion) {
		// LocalTime.plusMinutes wraps past midnight, so a start of 23:30 with duration 60 would
		// give an expected end of 00:30.
		checkTutoria(this.create(dia, horaComienzo, duracion), horaComienzo,
				horaComienzo.plusMinutes(duracion), dia);
	}

	// ------------------------------------------------------------
	// Constructores con duración excepcionales
	// ------------------------------------------------------------
	@Test
	public void testConstructorExcepcional21() {
		// The duration form of the invalid-day check: the valid start and duration of set 2 with
		// invalid day 1.
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(2);
						Integer duracion = DataFactoryTutoria.createDuracionOK(2);
						// Only the day is invalid, so the failure must come from day validation in
						// the duration constructor too.
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaNOK(1);
						return create(dia, horaComienzo, duracion);
					}
				});
	}

	@Test
	public void testConstructorExcepcional22() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(2);
						Integer duracion = DataFactoryTutoria.createDuracionOK(2);
						// Second invalid day with an otherwise valid set 2.
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaNOK(2);
						return create(dia, horaComienzo, duracion);
					}
				});
	}

	@Test
	public void testConstructorExcepcional23() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						// From this test through testConstructorExcepcional29 the day is the valid
						// day 1, while start and duration both come from the invalid set of the
						// same index, 1 to 7.
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoNOK(1);
						Integer duracion = DataFactoryTutoria.createDuracionNOK(1);
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaOK(1);
						return create(dia, horaComienzo, duracion);
					}
				});
	}

	@Test
	public void testConstructorExcepcional24() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoNOK(2);
						// Invalid start and duration set 2.
						Integer duracion = DataFactoryTutoria.createDuracionNOK(2);
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaOK(1);
						return create(dia, horaComienzo, duracion);
					}
				});
	}

	@Test
	public void testConstructorExcepcional25() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoNOK(3);
						// Invalid start and duration set 3.
						Integer duracion = DataFactoryTutoria.createDuracionNOK(3);
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaOK(1);
						return create(dia, horaComienzo, duracion);
					}
				});
	}

	@Test
	public void testConstructorExcepcional26() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoNOK(4);
						// Invalid start and duration set 4.
						Integer duracion = DataFactoryTutoria.createDuracionNOK(4);
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaOK(1);
						return create(dia, horaComienzo, duracion);
					}
				});
	}

	@Test
	public void testConstructorExcepcional27() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoNOK(5);
						// Invalid start and duration set 5.
						Integer duracion = DataFactoryTutoria.createDuracionNOK(5);
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaOK(1);
						return create(dia, horaComienzo, duracion);
					}
				});
	}

	@Test
	public void testConstructorExcepcional28() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoNOK(6);
						// Invalid start and duration set 6.
						Integer duracion = DataFactoryTutoria.createDuracionNOK(6);
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaOK(1);
						return create(dia, horaComienzo, duracion);
					}
				});
	}

	@Test
	public void testConstructorExcepcional29() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionTutoriaNoValida", new ExceptionalClosure() {
					@Override
					public final Object execute(Object input) throws Exception {
						LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoNOK(7);
						// Invalid start and duration set 7.
						Integer duracion = DataFactoryTutoria.createDuracionNOK(7);
						DayOfWeek dia = DataFactoryTutoria.createDiaSemanaOK(1);
						return create(dia, horaComienzo, duracion);
					}
				});
	}

	// ------------------------------------------------------------
	// toString
	// ------------------------------------------------------------
	@Test
	public void testToString1() {
		// The day is taken as the text form supplied by the data factory, not from
		// DayOfWeek.toString, so the expected day wording is whatever that factory defines.
		String diaString = DataFactoryTutoria.createDiaSemanaStringOK(1);
		LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(1);
		LocalTime horaFin = DataFactoryTutoria.createHoraFinOK(1);
		// listaT index 0 was built from data set 1 in setUp.
		checkToString(this.listaT.get(0), diaString, horaComienzo, horaFin);
	}

	@Test
	public void testToString2() {
		String diaString = DataFactoryTutoria.createDiaSemanaStringOK(2);
		LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(2);
		LocalTime horaFin = DataFactoryTutoria.createHoraFinOK(2);
		// listaT index 1 holds data set 2.
		checkToString(this.listaT.get(1), diaString, horaComienzo, horaFin);
	}

	@Test
	public void testToString3() {
		String diaString = DataFactoryTutoria.createDiaSemanaStringOK(3);
		LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(3);
		LocalTime horaFin = DataFactoryTutoria.createHoraFinOK(3);
		// listaT index 2 holds data set 3.
		checkToString(this.listaT.get(2), diaString, horaComienzo, horaFin);
	}

	@Test
	public void testToString4() {
		String diaString = DataFactoryTutoria.createDiaSemanaStringOK(4);
		LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(4);
		LocalTime horaFin = DataFactoryTutoria.createHoraFinOK(4);
		// listaT index 3 holds data set 4.
		checkToString(this.listaT.get(3), diaString, horaComienzo, horaFin);
	}

	@Test
	public void testToString5() {
		String diaString = DataFactoryTutoria.createDiaSemanaStringOK(5);
		// The times are those of set 1, not set 5, because the fifth fixture in setUp combines day
		// 5 with the times of set 1.
		LocalTime horaComienzo = DataFactoryTutoria.createHoraComienzoOK(1);
		LocalTime horaFin = DataFactoryTutoria.createHoraFinOK(1);
		// Index 4 is the fifth fixture added after the loop in setUp.
		checkToString(this.listaT.get(4), diaString, horaComienzo, horaFin);
	}

	/**
	 * Compares the tutoria's text with "day start-end", where the times use LocalTime.toString.
	 * For example, a 09:00 to 10:30 tutoria gives "<day text> 09:00-10:30", with a single space
	 * after the day and a hyphen with no spaces between the times.
	 */
	private static void checkToString(Tutoria tutoria, String diaString, LocalTime horaComienzo,
			LocalTime horaFin) {
		String esperada, actual;

		// Only the actual text is lowercased before normalizing, so differences in the letter case
		// of the implementation's output do not matter. The expected text is passed to normalizar
		// as built.
		actual = TestsUtils.normalizar(tutoria.toString().toLowerCase());
		// String concatenation calls LocalTime.toString, which drops seconds when they are zero,
		// so 09:00 appears as "09:00" and not "09:00:00".
		esperada = TestsUtils
				.normalizar(diaString + " " + horaComienzo + "-" + horaFin);

		// Both sides go through the same normalizar call, so the comparison is made on normalized
		// forms and not on the raw strings.
		Assert.assertEquals(esperada, actual);
	}
}
