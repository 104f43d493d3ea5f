/*
 * Supplies Persona test data by option number. Each method maps an option to a fixed valid or
 * invalid value and returns null for any option it does not list. createDemo combines the valid
 * values of a single option into a Persona through ReflexFactoryPersona.
 */
package test.fp.grados.tipos.persona;

import fp.grados.tipos.Persona;

import java.time.LocalDate;

public class DataFactoryPersona {



	/**
	 * Options 1 to 4 give nine-character values, each made of eight digits and a trailing letter.
	 */
	public static String createDNIOK(int opcion) {
		String result = null;
		switch (opcion) {
		case 1:
			result = "00000001R";
			break;
		case 2:
			result = "00000002W";
			break;
		case 3:
			result = "00000003A";
			break;
		case 4:
			result = "00000004G";
			break;
		default:
			result = null;
		}
		return result;
	}

	/**
	 * Each invalid value breaks a different part of the valid pattern. Option 1 is too short,
	 * option 2 ends in a digit, option 3 has a letter among the digits, and option 4 keeps the
	 * digits of valid option 4 but ends in another letter.
	 */
	public static String createDNINOK(int opcion) {
		String result = null;
		switch (opcion) {
		case 1:
			result = "0001R";
			break;
		case 2:
			result = "000000029";
			break;
		case 3:
			result = "00000A000";
			break;
		case 4:
			result = "00000004A";
			break;
		default:
			result = null;
		}
		return result;
	}

	public static String createNombreOK(int opcion) {
		String result = null;
		switch (opcion) {
		case 1:
			result = "Gumersindo";
			break;
		case 2:
			result = "Robustiana";
			break;
		case 3:
			result = "Rogelio";
			break;
		case 4:
			result = "Visitacion";
			break;
		default:
			result = null;
		}
		return result;
	}

	public static String createApellidosOK(int opcion) {
		String result = null;
		switch (opcion) {
		case 1:
			result = "Marichalar Goicoechea";
			break;
		case 2:
			result = "Castro Marin";
			break;
		case 3:
			result = "Buendia Buenavista";
			break;
		case 4:
			result = "Rico Pobre";
			break;
		default:
			result = null;
		}
		return result;
	}

	/**
	 * Option 4 is computed from the clock as yesterday, so its value depends on the day the tests
	 * run.
	 */
	public static LocalDate createFechaNacimientoOK(int opcion) {
		LocalDate result = null;
		switch (opcion) {
		case 1:
			result = LocalDate.of(1990, 12, 2);
			break;
		case 2:
			result = LocalDate.of(1985, 1, 1);
			break;
		case 3:
			result = LocalDate.of(2000, 12, 30);
			break;
		case 4:
			result = LocalDate.now().minusDays(1);
			break;
		default:
			result = null;
		}
		return result;
	}

	/**
	 * The invalid dates are tomorrow, a year ahead and today. Today itself therefore counts as
	 * invalid, while yesterday (valid option 4) does not.
	 */
	public static LocalDate createFechaNacimientoNOK(int opcion) {
		LocalDate result = null;
		switch (opcion) {
		case 1:
			LocalDate hoy = LocalDate.now();
			result = hoy.plusDays(1);
			break;
		case 2:
			result = LocalDate.now().plusYears(1);
			break;
		case 3:
			result = LocalDate.now();
			break;
		default:
			result = null;
		}
		return result;
	}

	/**
	 * This is the only method that accepts option 0, which returns an empty string. Options 1 to 4
	 * each contain an @, including values where nothing comes before or after it.
	 */
	public static String createEmailOK(int opcion) {
		String result = null;
		switch (opcion) {
		case 0 : result = ""; break;
		case 1:
			result = "persona1@correo.example";
			break;
		case 2:
			result = "@us.es";	
			break;
		case 3:
			result = "persona3@alum.example";
			break;
		case 4:
			result = "rico123@";
			break;
		default:
			result = null;
		}
		return result;
	}

	/**
	 * None of these invalid values contains an @.
	 */
	public static String createEmailNOK(int opcion) {
		String result = null;
		switch (opcion) {
		case 1:
			result = "persona1correo.example";
			break;
		case 2:
			result = "castrous.es";
			break;
		case 3:
			result = "persona3alum.example";
			break;
		case 4:
			result = "rico123hotmail.com";
			break;
		default:
			result = null;
		}
		return result;
	}

	/**
	 * Only options 1 to 3 build a Persona. Option 4 returns null even though every valid-data
	 * method above has an option 4.
	 */
	public static Persona createDemo(int opcion) {
		Persona result = null;
		switch (opcion) {
		case 1:
		case 2:
		case 3:
			result = ReflexFactoryPersona.create(createDNIOK(opcion),
					createNombreOK(opcion),
					createApellidosOK(opcion),
					createFechaNacimientoOK(opcion),
					createEmailOK(opcion));
			break;
		default:
			result = null;
		}
		return result;
	}

}
