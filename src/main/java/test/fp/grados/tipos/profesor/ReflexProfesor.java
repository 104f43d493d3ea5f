/*
 * Static wrappers forward each call to the Profesor method of the same name. They cover the
 * personal getters and setters, the categoria and departamento, the tutoria operations and the
 * asignatura assignments. Nothing is caught or converted, so results and exceptions pass straight
 * to the caller.
 */
package test.fp.grados.tipos.profesor;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;
import java.util.SortedSet;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Categoria;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Profesor;
import fp.grados.tipos.Tutoria;

/**
 * Reaches the Profesor under test through its interface, so the model's own exceptions reach the
 * tests unchanged.
 */
public class ReflexProfesor {

	public static String getNombre(Profesor p) {
		return p.getNombre();
	}

	public static String getApellidos(Profesor p) {
		return p.getApellidos();
	}

	public static String getDNI(Profesor p) {
		return p.getDNI();
	}

	public static LocalDate getFechaNacimiento(Profesor p) {
		return p.getFechaNacimiento();
	}

	public static String getEmail(Profesor p) {
		return p.getEmail();
	}

	public static Integer getEdad(Profesor p) {
		return p.getEdad();
	}

	public static Categoria getCategoria(Profesor p) {
		return p.getCategoria();
	}

	/**
	 * The result is a SortedSet, so the tutorias come back in the order the model's set defines.
	 */
	public static SortedSet<Tutoria> getTutorias(Profesor p) {
		return p.getTutorias();
	}

	public static Departamento getDepartamento(Profesor p) {
		return p.getDepartamento();
	}

	/**
	 * Both getAsignaturas and getCreditos return Lists, so the order and any repeats from the
	 * Profesor are kept as returned.
	 */
	public static List<Asignatura> getAsignaturas(Profesor p) {
		return p.getAsignaturas();
	}

	public static List<Double> getCreditos(Profesor p) {
		return p.getCreditos();
	}

	public static Double getDedicacionTotal(Profesor p) {
		return p.getDedicacionTotal();
	}

	public static Double dedicacionAsignatura(Profesor p, Asignatura a) {
		return p.dedicacionAsignatura(a);
	}

	public static void setNombre(Profesor p, String nombre) {
		p.setNombre(nombre);
	}

	public static void setApellidos(Profesor p, String apellidos) {
		p.setApellidos(apellidos);
	}

	public static void setDNI(Profesor p, String dni) {
		p.setDNI(dni);
	}

	public static void setFechaNacimiento(Profesor p, LocalDate fechaNacimiento) {
		p.setFechaNacimiento(fechaNacimiento);
	}

	public static void setEmail(Profesor p, String email) {
		p.setEmail(email);
	}

	public static void setCategoria(Profesor p, Categoria categoria) {
		p.setCategoria(categoria);
	}

	public static void setDepartamento(Profesor p, Departamento departamento) {
		p.setDepartamento(departamento);
	}

	/**
	 * A tutoria is added from a start time, a duration and a weekday. borraTutoria below
	 * identifies it by start time and weekday only.
	 */
	public static void nuevaTutoria(Profesor p, LocalTime horaComienzo, Integer duracion, DayOfWeek diaSemana) {
		p.nuevaTutoria(horaComienzo, duracion, diaSemana);
	}

	public static void borraTutoria(Profesor p, LocalTime horaComienzo, DayOfWeek diaSemana) {
		p.borraTutoria(horaComienzo, diaSemana);
	}

	public static void borraTutorias(Profesor p) {
		p.borraTutorias();
	}

	/**
	 * The Asignatura and the Double dedicación are passed on as given. eliminaAsignatura below
	 * takes only the Asignatura.
	 */
	public static void imparteAsignatura(Profesor p, Asignatura a, Double dedicacion) {
		p.imparteAsignatura(a, dedicacion);
	}

	public static void eliminaAsignatura(Profesor p, Asignatura a) {
		p.eliminaAsignatura(a);
	}
}
