/*
 * Represents a weekly tutoría as a day, a start time and a length in minutes. Both constructors
 * check them with the same rules, and the end time is always derived from start plus duration. No
 * setter changes an instance after it is built. Equality, hash and ordering use only day and start
 * time, so two slots on the same day and hour with different lengths count as the same, and a
 * TreeSet keeps only one of them.
 */
package fp.grados.tipos;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

import fp.grados.excepciones.ExcepcionTutoriaNoValida;

public class TutoriaImpl implements Tutoria {

	private static final LocalTime HORA_MINIMA = LocalTime.of(8, 30);
	private static final LocalTime HORA_MAXIMA = LocalTime.of(21, 30);
	private static final Integer DURACION_MINIMA = 30;

	private DayOfWeek diaSemana;
	private LocalTime horaComienzo;
	private Integer duracion;

	public TutoriaImpl(DayOfWeek diaSemana, LocalTime horaComienzo, LocalTime horaFin) {
		if (horaComienzo == null || horaFin == null) {
			throw new ExcepcionTutoriaNoValida("Las horas no pueden ser nulas");
		}
		// For example, 10:00 to 11:30 gives 90. An end before the start gives a negative count,
		// which checkTutoria rejects as under 30.
		Integer duracion = (int) ChronoUnit.MINUTES.between(horaComienzo, horaFin);
		checkTutoria(diaSemana, horaComienzo, duracion);
		this.diaSemana = diaSemana;
		this.horaComienzo = horaComienzo;
		this.duracion = duracion;
	}

	public TutoriaImpl(DayOfWeek diaSemana, LocalTime horaComienzo, Integer duracion) {
		checkTutoria(diaSemana, horaComienzo, duracion);
		this.diaSemana = diaSemana;
		this.horaComienzo = horaComienzo;
		this.duracion = duracion;
	}

	/** Monday to Friday, from 08:30, at least 30 minutes, ending by 21:30 (in minutes, no wrap-around). */
	private static void checkTutoria(DayOfWeek diaSemana, LocalTime horaComienzo, Integer duracion) {
		if (diaSemana == null || diaSemana == DayOfWeek.SATURDAY || diaSemana == DayOfWeek.SUNDAY) {
			throw new ExcepcionTutoriaNoValida("Día no válido: " + diaSemana);
		}
		if (horaComienzo == null || horaComienzo.isBefore(HORA_MINIMA)) {
			throw new ExcepcionTutoriaNoValida("Hora de comienzo no válida: " + horaComienzo);
		}
		if (duracion == null || duracion < DURACION_MINIMA) {
			throw new ExcepcionTutoriaNoValida("Duración no válida: " + duracion);
		}
		// Worked in minutes since midnight: 17:15 is 1035, and adding 45 gives 1080, below the
		// 1290 limit for 21:30.
		long fin = horaComienzo.toSecondOfDay() / 60 + (long) duracion;
		if (fin > HORA_MAXIMA.toSecondOfDay() / 60) {
			throw new ExcepcionTutoriaNoValida("La tutoría debe acabar antes de las " + HORA_MAXIMA);
		}
	}

	public LocalTime getHoraComienzo() {
		return horaComienzo;
	}

	public LocalTime getHoraFin() {
		// Never wraps past midnight, because the check keeps the end at or before 21:30.
		return horaComienzo.plusMinutes(duracion);
	}

	public Integer getDuracion() {
		return duracion;
	}

	public DayOfWeek getDiaSemana() {
		return diaSemana;
	}

	public boolean equals(Object o) {
		boolean res = false;
		if (o instanceof Tutoria) {
			Tutoria t = (Tutoria) o;
			// Duration is not compared, matching compareTo and hashCode.
			res = getDiaSemana().equals(t.getDiaSemana()) && getHoraComienzo().equals(t.getHoraComienzo());
		}
		return res;
	}

	public int hashCode() {
		return getDiaSemana().hashCode() + 31 * getHoraComienzo().hashCode();
	}

	public int compareTo(Tutoria t) {
		// DayOfWeek orders Monday first, so every Monday slot sorts before every Thursday slot,
		// whatever the times.
		int res = getDiaSemana().compareTo(t.getDiaSemana());
		if (res == 0) {
			res = getHoraComienzo().compareTo(t.getHoraComienzo());
		}
		return res;
	}

	public String toString() {
		return letraDia() + " " + getHoraComienzo() + "-" + getHoraFin();
	}

	private String letraDia() {
		String[] letras = { "L", "M", "X", "J", "V", "S", "D" };
		// Indexed by ordinal, which runs from 0 for Monday to 6 for Sunday, so the array must keep
		// that order.
		return letras[getDiaSemana().ordinal()];
	}
}
