/*
 * Builds Persona instances for tests through two PersonaImpl constructors that differ only in the
 * trailing email. Each names the class by string and passes the parameter list to
 * assertHasConstructor and then to creaInstancia with the matching arguments.
 */
package test.fp.grados.tipos.persona;

import java.time.LocalDate;

import fp.grados.tipos.Persona;

import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.Reflexion;

/**
 * PersonaImpl is reached only by its class name, DNI first in both constructors.
 */
public class ReflexFactoryPersona {

	public static Persona create(String dni, String nombre, String apellidos, LocalDate fechaNacimiento, String email) {
		String nombreClase = "fp.grados.tipos.PersonaImpl";
		Class[] clases = { String.class, String.class, String.class, LocalDate.class, String.class };

		Assertions.assertHasConstructor(nombreClase, clases);

		return (Persona) Reflexion.creaInstancia(nombreClase, clases,
				new Object[] { dni, nombre, apellidos, fechaNacimiento, email });
	}

	/**
	 * This four-argument form takes no email. What the Persona then reports as its email is up to
	 * PersonaImpl.
	 */
	public static Persona create(String dni, String nombre, String apellidos, LocalDate fechaNacimiento) {
		String nombreClase = "fp.grados.tipos.PersonaImpl";
		Class[] clases = { String.class, String.class, String.class, LocalDate.class };

		Assertions.assertHasConstructor(nombreClase, clases);

		return (Persona) Reflexion.creaInstancia(nombreClase, clases,
				new Object[] { dni, nombre, apellidos, fechaNacimiento });
	}
}
