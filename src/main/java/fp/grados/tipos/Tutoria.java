/*
 * Contract for a comparable weekly tutoría with start, end, duration and weekday.
 */
package fp.grados.tipos;

import java.time.DayOfWeek;
import java.time.LocalTime;

public interface Tutoria extends Comparable<Tutoria> {
	LocalTime getHoraComienzo();
	LocalTime getHoraFin();
	Integer getDuracion();
	DayOfWeek getDiaSemana();
}
