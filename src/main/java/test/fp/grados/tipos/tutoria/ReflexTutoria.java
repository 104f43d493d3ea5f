package test.fp.grados.tipos.tutoria;

import java.time.DayOfWeek;
import java.time.LocalTime;

import fp.grados.tipos.Tutoria;

/**
 * Reaches the Tutoria under test through its interface; TestProfesor imports these statically.
 */
public class ReflexTutoria {

	public static LocalTime getHoraComienzo(Tutoria t) {
		return t.getHoraComienzo();
	}

	public static LocalTime getHoraFin(Tutoria t) {
		return t.getHoraFin();
	}

	public static Integer getDuracion(Tutoria t) {
		return t.getDuracion();
	}

	public static DayOfWeek getDiaSemana(Tutoria t) {
		return t.getDiaSemana();
	}
}
