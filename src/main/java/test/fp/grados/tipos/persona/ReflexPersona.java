/*
 * Static wrappers forward each getter and setter to the Persona method of the same name. They add
 * no checks, so any validation or rejection comes from the model.
 */
package test.fp.grados.tipos.persona;

import java.time.LocalDate;

import fp.grados.tipos.Persona;

/**
 * Reaches the Persona under test through its interface, so the model's own exceptions reach the
 * tests unchanged.
 */
public class ReflexPersona {

	public static String getNombre(Persona p) {
		return p.getNombre();
	}

	public static String getApellidos(Persona p) {
		return p.getApellidos();
	}

	public static String getDNI(Persona p) {
		return p.getDNI();
	}

	public static LocalDate getFechaNacimiento(Persona p) {
		return p.getFechaNacimiento();
	}

	public static String getEmail(Persona p) {
		return p.getEmail();
	}

	/**
	 * The value is read from the Persona on every call; nothing here stores it.
	 */
	public static Integer getEdad(Persona p) {
		return p.getEdad();
	}

	public static void setNombre(Persona p, String nombre) {
		p.setNombre(nombre);
	}

	public static void setApellidos(Persona p, String apellidos) {
		p.setApellidos(apellidos);
	}

	/**
	 * This keeps the upper-case DNI spelling of the model's method, unlike the other setters.
	 */
	public static void setDNI(Persona p, String dni) {
		p.setDNI(dni);
	}

	public static void setFechaNacimiento(Persona p, LocalDate fechaNacimiento) {
		p.setFechaNacimiento(fechaNacimiento);
	}

	public static void setEmail(Persona p, String email) {
		p.setEmail(email);
	}
}
