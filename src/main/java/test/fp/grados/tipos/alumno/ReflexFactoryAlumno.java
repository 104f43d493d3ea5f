/*
 * Creates an alumno by class name through the Reflexion helper. It first asserts that a
 * constructor taking three strings, a date and a string exists, then passes the five values in
 * that same order and casts the result to Alumno.
 */
package test.fp.grados.tipos.alumno;

import java.time.LocalDate;

import fp.grados.tipos.Alumno;

import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.Reflexion;

/**
 * AlumnoImpl is reached only by its class name, DNI first.
 */
public class ReflexFactoryAlumno {

	public static Alumno create(String dni, String nombre, String apellidos, LocalDate fechaNacimiento, String email) {
		String nombreClase = "fp.grados.tipos.AlumnoImpl";
		// The order of these types must match the argument array passed to creaInstancia.
		Class[] clases = { String.class, String.class, String.class, LocalDate.class, String.class };

		Assertions.assertHasConstructor(nombreClase, clases);

		return (Alumno) Reflexion.creaInstancia(nombreClase, clases,
				new Object[] { dni, nombre, apellidos, fechaNacimiento, email });
	}
}
