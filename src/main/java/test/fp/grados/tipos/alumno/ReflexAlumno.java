/*
 * Gives the alumno tests one static entry point per Alumno operation: identity getters and
 * setters, age, enrolment, removal and evaluation. Each helper is a single direct call on the
 * interface, with no checks or conversions of its own, so a test that fails here reflects the
 * alumno's own behaviour.
 */
package test.fp.grados.tipos.alumno;

import java.time.LocalDate;
import java.util.Set;

import fp.grados.tipos.Alumno;
import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Convocatoria;
import fp.grados.tipos.Expediente;

/**
 * Reaches the Alumno under test through its interface, so the model's own exceptions reach the
 * tests unchanged.
 */
public class ReflexAlumno {

	public static String getNombre(Alumno a) {
		return a.getNombre();
	}

	public static String getApellidos(Alumno a) {
		return a.getApellidos();
	}

	public static String getDNI(Alumno a) {
		return a.getDNI();
	}

	public static LocalDate getFechaNacimiento(Alumno a) {
		return a.getFechaNacimiento();
	}

	public static String getEmail(Alumno a) {
		return a.getEmail();
	}

	public static Integer getEdad(Alumno a) {
		return a.getEdad();
	}

	/**
	 * Passes back the exact set the alumno returns, without copying it.
	 */
	public static Set<Asignatura> getAsignaturas(Alumno a) {
		return a.getAsignaturas();
	}

	/**
	 * Passes back the alumno's own expediente object.
	 */
	public static Expediente getExpediente(Alumno a) {
		return a.getExpediente();
	}

	public static Integer getCurso(Alumno a) {
		return a.getCurso();
	}

	/**
	 * Returns the alumno's Boolean result unchanged, including null if the alumno returns it.
	 */
	public static Boolean estaMatriculadoEn(Alumno a, Asignatura asignatura) {
		return a.estaMatriculadoEn(asignatura);
	}

	public static void setNombre(Alumno a, String nombre) {
		a.setNombre(nombre);
	}

	public static void setApellidos(Alumno a, String apellidos) {
		a.setApellidos(apellidos);
	}

	public static void setDNI(Alumno a, String dni) {
		// Forwarded unchanged, so an invalid DNI throws the model's own exception to the test.
		a.setDNI(dni);
	}

	public static void setFechaNacimiento(Alumno a, LocalDate fechaNacimiento) {
		// Forwarded unchanged, so any age or date check in the alumno applies as it is.
		a.setFechaNacimiento(fechaNacimiento);
	}

	public static void setEmail(Alumno a, String email) {
		a.setEmail(email);
	}

	/**
	 * Enrolment is forwarded as is; a test must enrol before evaluating if the alumno requires
	 * that order.
	 */
	public static void matriculaAsignatura(Alumno a, Asignatura asignatura) {
		a.matriculaAsignatura(asignatura);
	}

	public static void eliminaAsignatura(Alumno a, Asignatura asignatura) {
		a.eliminaAsignatura(asignatura);
	}

	public static void evaluaAlumno(Alumno a, Asignatura asignatura, Integer cursoAcademico,
			Convocatoria convocatoria, Double valor) {
		// Overload without the mención de honor argument; the alumno decides what that means.
		a.evaluaAlumno(asignatura, cursoAcademico, convocatoria, valor);
	}

	public static void evaluaAlumno(Alumno a, Asignatura asignatura, Integer cursoAcademico,
			Convocatoria convocatoria, Double valor, Boolean mencionHonor) {
		// Same call with the mención de honor flag passed through.
		a.evaluaAlumno(asignatura, cursoAcademico, convocatoria, valor, mencionHonor);
	}
}
