/*
 * Keeps an alumno's enrolled asignaturas in a private set and its notas in an ExpedienteImpl
 * created along with the object. Enrolment gates the other operations: matriculaAsignatura must
 * come before evaluaAlumno or eliminaAsignatura for the same asignatura, and each of those throws
 * ExcepcionAlumnoOperacionNoPermitida otherwise. One static helper checks the email both in the
 * constructor and in setEmail.
 */
package fp.grados.tipos;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import fp.grados.excepciones.ExcepcionAlumnoNoValido;
import fp.grados.excepciones.ExcepcionAlumnoOperacionNoPermitida;

/**
 * A Persona enrolled in asignaturas, with an expediente of notas. Its email must end with
 * "@alum.us.es".
 */
public class AlumnoImpl extends PersonaImpl implements Alumno {

	private static final String DOMINIO_ALUMNO = "@alum.us.es";

	private Set<Asignatura> asignaturas;
	private Expediente expediente;

	public AlumnoImpl(String dni, String nombre, String apellidos, LocalDate fechaNacimiento, String email) {
		// The email is checked statically: setEmail may be overridden (BecarioImpl always throws).
		super(dni, nombre, apellidos, fechaNacimiento, checkEmailAlumno(email));
		this.asignaturas = new HashSet<Asignatura>();
		this.expediente = new ExpedienteImpl();
	}

	/**
	 * Returns the email unchanged so that it can be used inline in the super call; a null email is
	 * rejected before endsWith is called on it.
	 */
	private static String checkEmailAlumno(String email) {
		if (email == null || !email.endsWith(DOMINIO_ALUMNO)) {
			throw new ExcepcionAlumnoNoValido("El email de un alumno debe acabar en " + DOMINIO_ALUMNO + ": " + email);
		}
		return email;
	}

	public void setEmail(String email) {
		checkEmailAlumno(email);
		super.setEmail(email);
	}

	public Set<Asignatura> getAsignaturas() {
		// Returns a copy, so callers cannot add or remove asignaturas without passing the
		// enrolment checks.
		return new HashSet<Asignatura>(asignaturas);
	}

	public Expediente getExpediente() {
		return expediente;
	}

	/** The highest curso among the enrolled asignaturas, or 0 when there are none. */
	public Integer getCurso() {
		Integer res = 0;
		for (Asignatura a : asignaturas) {
			if (a.getCurso() > res) {
				res = a.getCurso();
			}
		}
		return res;
	}

	public Boolean estaMatriculadoEn(Asignatura asignatura) {
		return asignaturas.contains(asignatura);
	}

	public void matriculaAsignatura(Asignatura asignatura) {
		// Duplicates are refused rather than ignored; with AsignaturaImpl, equality follows the
		// codigo, so a different object with the same codigo also counts as enrolled.
		if (estaMatriculadoEn(asignatura)) {
			throw new ExcepcionAlumnoOperacionNoPermitida("El alumno ya está matriculado en " + asignatura);
		}
		asignaturas.add(asignatura);
	}

	public void eliminaAsignatura(Asignatura asignatura) {
		if (!estaMatriculadoEn(asignatura)) {
			throw new ExcepcionAlumnoOperacionNoPermitida("El alumno no está matriculado en " + asignatura);
		}
		asignaturas.remove(asignatura);
	}

	public void evaluaAlumno(Asignatura asignatura, Integer cursoAcademico, Convocatoria convocatoria, Double valor) {
		// Delegates with mencionHonor false, so a valor of 9 or more grades as SOBRESALIENTE.
		evaluaAlumno(asignatura, cursoAcademico, convocatoria, valor, Boolean.FALSE);
	}

	public void evaluaAlumno(Asignatura asignatura, Integer cursoAcademico, Convocatoria convocatoria, Double valor,
			Boolean mencionHonor) {
		if (!estaMatriculadoEn(asignatura)) {
			throw new ExcepcionAlumnoOperacionNoPermitida("El alumno no está matriculado en " + asignatura);
		}
		// The nota is appended even when one for the same asignatura, curso académico and
		// convocatoria already exists; the expediente's list keeps both.
		expediente.nuevaNota(new NotaImpl(asignatura, cursoAcademico, convocatoria, valor, mencionHonor));
	}
}
