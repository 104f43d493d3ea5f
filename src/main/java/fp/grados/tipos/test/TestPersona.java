/*
 * Console program. It builds one persona with an email and one without, and prints each with its
 * age and email. It then tries a DNI whose letter fails the check and prints the message if
 * ExcepcionPersonaNoValida is thrown.
 */
package fp.grados.tipos.test;

import java.time.LocalDate;

import fp.grados.excepciones.ExcepcionPersonaNoValida;
import fp.grados.tipos.Persona;
import fp.grados.tipos.PersonaImpl;

/**
 * Example program: builds a few personas, prints them and shows a rejected DNI.
 */
public class TestPersona {

	public static void main(String[] args) {
		Persona p1 = new PersonaImpl("12345678Z", "Ana", "García López", LocalDate.of(1995, 3, 14), "ana@us.es");
		// No email is given, so it prints as ''.
		Persona p2 = new PersonaImpl("87654321X", "Luis", "Pérez Ruiz", LocalDate.of(2001, 11, 2));
		mostrar(p1);
		mostrar(p2);
		try {
			// 12345678 % 23 selects Z, not A, so the constructor throws.
			new PersonaImpl("12345678A", "Eva", "Sanz Mora", LocalDate.of(1990, 1, 1));
		} catch (ExcepcionPersonaNoValida e) {
			System.out.println("Rechazada: " + e.getMessage());
		}
	}

	private static void mostrar(Persona p) {
		System.out.println(p + " (" + p.getEdad() + " años, email '" + p.getEmail() + "')");
	}
}
