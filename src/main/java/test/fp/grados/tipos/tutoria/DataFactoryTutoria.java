/*
 * Supplies fixed test data for tutoring slots, looked up by a 1-based index: weekdays, their
 * one-letter codes, start and end times, and durations, each in a valid (OK) set and an invalid
 * (NOK) set. Each time table is a parallel array with its duration array, so row i of one pairs
 * with entry i of the other. createDemo builds a Tutoria from the OK values of a single index.
 */
package test.fp.grados.tipos.tutoria;

import fp.grados.tipos.Tutoria;

import java.time.DayOfWeek;
import java.time.LocalTime;

public class DataFactoryTutoria {
	
	/**
	 * Row i-1 holds the start and end for index i, and entry i-1 of duracionesOk is the number of
	 * minutes between them. For example, index 2 runs from 15:00 to 15:45, so its duration is 45.
	 */
	private static final LocalTime[][] horasOk = new LocalTime[][] {
		{ LocalTime.of(15, 30), LocalTime.of(16, 0) },
		{ LocalTime.of(15, 0), LocalTime.of(15, 45)},
		{ LocalTime.of(8, 30), LocalTime.of(9, 0) },
		{ LocalTime.of(21, 0), LocalTime.of(21, 30)}
	}; 
	private static final int[] duracionesOk = { 30, 45, 30, 30 };
	/**
	 * Maps 1 to 5 onto Monday to Friday; any other value falls through the switch and returns
	 * null.
	 */
	public static DayOfWeek createDiaSemanaOK(int i) {
		DayOfWeek diaSemana = null;
		switch (i) {
		case 1:
			diaSemana = DayOfWeek.MONDAY;
			break;
		case 2:
			diaSemana = DayOfWeek.TUESDAY;
			break;
		case 3:
			diaSemana = DayOfWeek.WEDNESDAY;
			break;
		case 4:
			diaSemana = DayOfWeek.THURSDAY;
			break;
		case 5:
			diaSemana = DayOfWeek.FRIDAY;
			break;
		}
		return diaSemana;
	}
	/**
	 * Turns the weekday for i into L, M, X, J or V. For i outside 1 to 5 the day is null, and
	 * switching on a null enum throws NullPointerException, so callers must pass 1 to 5.
	 */
	public static String createDiaSemanaStringOK(int i) {
		DayOfWeek diaSemana = DataFactoryTutoria.createDiaSemanaOK(i) ;
		Character diaS;
		switch (diaSemana) {
		case MONDAY:
			diaS = 'L';
			break;
		case TUESDAY:
			diaS = 'M';
			break;
		case WEDNESDAY:
			diaS = 'X';
			break;
		case THURSDAY:
			diaS = 'J';
			break;
		case FRIDAY:
			diaS = 'V';
			break;
		default:
			diaS = '?';
			break;
		}		
		return diaS.toString();
		
	}
	/**
	 * Only 1 (Sunday) and 2 (Saturday) are defined; any other value returns null.
	 */
	public static DayOfWeek createDiaSemanaNOK(int i) {
		DayOfWeek diaSemana = null;
		switch (i) {
		case 1:
			diaSemana = DayOfWeek.SUNDAY;
			break;
		case 2:
			diaSemana = DayOfWeek.SATURDAY;
			break;
		}
		return diaSemana;
	}
	/**
	 * Aligned with horasNok by position, with each duration equal to the minutes between that
	 * row's times. For example, 21:29 to 21:30 gives 1, and 10:30 to 10:30 gives 0.
	 */
	private static final int[] duracionesNok = { 30, 30, 15, 60, 1, 29, 0 };
	private static final LocalTime[][] horasNok = new LocalTime[][] {
	{ LocalTime.of(8, 29), LocalTime.of(8, 59) },
	{ LocalTime.of(21, 1), LocalTime.of(21, 31)  },
	{ LocalTime.of(8, 30), LocalTime.of(8, 45)},
	{ LocalTime.of(1, 0), LocalTime.of(2, 0)},
	{ LocalTime.of(21, 29), LocalTime.of(21, 30)},
	{ LocalTime.of(21, 30), LocalTime.of(21, 59)},
	{ LocalTime.of(10, 30), LocalTime.of(10, 30)}
	};

	/**
	 * The OK accessors accept 1 to 4 and the NOK ones accept 1 to 7; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static LocalTime createHoraComienzoOK(int i) {
		return horasOk[i - 1][0];
	}

	public static LocalTime createHoraFinOK(int i) {
		return horasOk[i - 1][1];
	}
	public static LocalTime createHoraComienzoNOK(int i) {
		return horasNok[i - 1][0];
	}

	public static LocalTime createHoraFinNOK(int i) {
		return horasNok[i - 1][1];
	}
	public static Integer createDuracionOK(int i) {
		return duracionesOk[i - 1];
	}
	public static Integer createDuracionNOK(int i) {
		return duracionesNok[i - 1];
	}
	
	/**
	 * Each case takes the day, start and end from the same index, so the result matches what the
	 * tests expect for that index. Any other num leaves t null.
	 */
	public static Tutoria createDemo(int num) {
		Tutoria t = null;
		switch (num) {
		case 1:
			t = ReflexFactoryTutoria.create(DataFactoryTutoria.createDiaSemanaOK(num),
					DataFactoryTutoria.createHoraComienzoOK(num),
					DataFactoryTutoria.createHoraFinOK(num));
			break;
		case 2:
			t = ReflexFactoryTutoria.create(DataFactoryTutoria.createDiaSemanaOK(num),
					DataFactoryTutoria.createHoraComienzoOK(num),
					DataFactoryTutoria.createHoraFinOK(num));
			break;
		case 3:
			t = ReflexFactoryTutoria.create(DataFactoryTutoria.createDiaSemanaOK(num),
					DataFactoryTutoria.createHoraComienzoOK(num),
					DataFactoryTutoria.createHoraFinOK(num));
			break;
		case 4:
			t = ReflexFactoryTutoria.create(DataFactoryTutoria.createDiaSemanaOK(num),
					DataFactoryTutoria.createHoraComienzoOK(num),
					DataFactoryTutoria.createHoraFinOK(num));
			break;
		}
			
			
				
		return t;
	
	}
}
