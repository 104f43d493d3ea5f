/*
 * Console program. It builds one tutoría from start and end times and another from a start time
 * and minutes, and prints each with its length. It then tries a Saturday slot and prints the
 * message if ExcepcionTutoriaNoValida is thrown.
 */
package fp.grados.tipos.test;

import java.time.DayOfWeek;
import java.time.LocalTime;

import fp.grados.excepciones.ExcepcionTutoriaNoValida;
import fp.grados.tipos.Tutoria;
import fp.grados.tipos.TutoriaImpl;

/**
 * Example program: builds a few tutorías, prints them and shows a rejected day.
 */
public class TestTutoria {

	public static void main(String[] args) {
		// 10:00 to 11:30 gives a duration of 90 minutes.
		Tutoria t1 = new TutoriaImpl(DayOfWeek.MONDAY, LocalTime.of(10, 0), LocalTime.of(11, 30));
		// 17:15 plus 45 minutes ends at 18:00, printed as J 17:15-18:00.
		Tutoria t2 = new TutoriaImpl(DayOfWeek.THURSDAY, LocalTime.of(17, 15), 45);
		mostrar(t1);
		mostrar(t2);
		try {
			new TutoriaImpl(DayOfWeek.SATURDAY, LocalTime.of(10, 0), 60);
		} catch (ExcepcionTutoriaNoValida e) {
			System.out.println("Rechazada: " + e.getMessage());
		}
	}

	private static void mostrar(Tutoria t) {
		System.out.println(t + " (" + t.getDuracion() + " minutos)");
	}
}
