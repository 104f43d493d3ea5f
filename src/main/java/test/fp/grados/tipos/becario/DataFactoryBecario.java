package test.fp.grados.tipos.becario;

import fp.grados.tipos.Beca;
import fp.grados.tipos.TipoBeca;

import java.time.LocalDate;

import test.fp.grados.tipos.alumno.DataFactoryAlumno;

/**
 * Sample Becario data by option number, 1 to 4; any other option returns null. The persona and
 * alumno data (DNI, names, alumno emails, asignaturas) are inherited. Every start date OK is after
 * the birth date of its own option, and option 1's is after all four birth dates; the fin dates
 * are the start dates plus the duración in months.
 */
public class DataFactoryBecario extends DataFactoryAlumno {

	/**
	 * Hides the inherited option 4 (yesterday) with a fixed past date, so that
	 * createFechaComienzoOK(1) is after it; options 1 to 3 are the inherited ones.
	 */
	public static LocalDate createFechaNacimientoOK(int i) {
		LocalDate res;
		if (i == 4) {
			res = LocalDate.of(1995, 5, 5);
		} else {
			res = DataFactoryAlumno.createFechaNacimientoOK(i);
		}
		return res;
	}

	public static String createCodigoBecaOK(int i) {
		String res = null;
		if (i >= 1 && i <= 4) {
			res = "BEC000" + i;
		}
		return res;
	}

	public static Double createCuantiaTotalOK(int i) {
		Double res = null;
		switch (i) {
		case 1:
			res = 1500.0;
			break;
		case 2:
			res = 3000.0;
			break;
		case 3:
			res = 6000.0;
			break;
		case 4:
			res = 2400.0;
			break;
		}
		return res;
	}

	public static Integer createDuracionOK(int i) {
		Integer res = null;
		switch (i) {
		case 1:
			res = 10;
			break;
		case 2:
			res = 12;
			break;
		case 3:
			res = 6;
			break;
		case 4:
			res = 24;
			break;
		}
		return res;
	}

	public static TipoBeca createTipoBecaOK(int i) {
		TipoBeca res = null;
		switch (i) {
		case 1:
		case 4:
			res = TipoBeca.ORDINARIA;
			break;
		case 2:
			res = TipoBeca.MOVILIDAD;
			break;
		case 3:
			res = TipoBeca.EMPRESA;
			break;
		}
		return res;
	}

	public static Beca createBecaOK(int i) {
		Beca res = null;
		if (i >= 1 && i <= 4) {
			res = ReflexFactoryBecario.createBeca(createCodigoBecaOK(i), createCuantiaTotalOK(i), createDuracionOK(i),
					createTipoBecaOK(i));
		}
		return res;
	}

	public static LocalDate createFechaComienzoOK(int i) {
		LocalDate res = null;
		switch (i) {
		case 1:
			res = LocalDate.of(2014, 9, 1);
			break;
		case 2:
			res = LocalDate.of(2015, 10, 1);
			break;
		case 3:
			res = LocalDate.of(2016, 2, 15);
			break;
		case 4:
			res = LocalDate.of(2017, 3, 1);
			break;
		}
		return res;
	}

	/**
	 * Start dates not after the birth date of option 1 (1990-12-02); option 1 is that same day.
	 */
	public static LocalDate createFechaComienzoNOK(int i) {
		LocalDate res = null;
		switch (i) {
		case 1:
			res = LocalDate.of(1990, 12, 2);
			break;
		case 2:
			res = LocalDate.of(1990, 12, 1);
			break;
		case 3:
			res = LocalDate.of(1985, 6, 15);
			break;
		case 4:
			res = LocalDate.of(1900, 1, 1);
			break;
		}
		return res;
	}

	public static LocalDate createFechaFinOK(int i) {
		LocalDate res = null;
		switch (i) {
		case 1:
			res = LocalDate.of(2015, 7, 1);
			break;
		case 2:
			res = LocalDate.of(2016, 10, 1);
			break;
		case 3:
			res = LocalDate.of(2016, 8, 15);
			break;
		case 4:
			res = LocalDate.of(2019, 3, 1);
			break;
		}
		return res;
	}
}
