/*
 * Static forwarding helpers for becario tests. Each method makes one direct call on the Becario
 * interface, covering persona data, the beca and its dates, and enrolment in asignaturas. No
 * helper adds checks, so every result or exception is the becario's own.
 */
package test.fp.grados.tipos.becario;

import java.time.LocalDate;
import java.util.Set;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Beca;
import fp.grados.tipos.Becario;

/**
 * Reaches the Becario under test through its interface, so the model's own exceptions reach the
 * tests unchanged.
 */
public class ReflexBecario {

	public static String getNombre(Becario b) {
		return b.getNombre();
	}

	public static String getApellidos(Becario b) {
		return b.getApellidos();
	}

	public static String getDNI(Becario b) {
		return b.getDNI();
	}

	public static LocalDate getFechaNacimiento(Becario b) {
		return b.getFechaNacimiento();
	}

	public static String getEmail(Becario b) {
		return b.getEmail();
	}

	public static Integer getEdad(Becario b) {
		return b.getEdad();
	}

	public static Set<Asignatura> getAsignaturas(Becario b) {
		// Passes back the exact set the becario returns, without copying it.
		return b.getAsignaturas();
	}

	public static Beca getBeca(Becario b) {
		// Passes back the becario's own Beca object.
		return b.getBeca();
	}

	public static LocalDate getFechaComienzo(Becario b) {
		return b.getFechaComienzo();
	}

	public static LocalDate getFechaFin(Becario b) {
		// The end date is only read here; no helper sets it directly.
		return b.getFechaFin();
	}

	public static void setNombre(Becario b, String nombre) {
		b.setNombre(nombre);
	}

	public static void setApellidos(Becario b, String apellidos) {
		b.setApellidos(apellidos);
	}

	public static void setDNI(Becario b, String dni) {
		// Forwarded unchanged, so an invalid DNI throws the model's own exception to the test.
		b.setDNI(dni);
	}

	public static void setFechaNacimiento(Becario b, LocalDate fechaNacimiento) {
		b.setFechaNacimiento(fechaNacimiento);
	}

	public static void setEmail(Becario b, String email) {
		b.setEmail(email);
	}

	public static void setFechaComienzo(Becario b, LocalDate fechaComienzo) {
		// Forwarded unchanged, so a start date the becario rejects throws its own exception to the
		// test.
		b.setFechaComienzo(fechaComienzo);
	}

	public static Boolean estaMatriculadoEn(Becario b, Asignatura asignatura) {
		// Returns the becario's Boolean result unchanged.
		return b.estaMatriculadoEn(asignatura);
	}

	public static void matriculaAsignatura(Becario b, Asignatura asignatura) {
		// Enrolment is forwarded as is, with no check that the asignatura is new.
		b.matriculaAsignatura(asignatura);
	}

	public static void eliminaAsignatura(Becario b, Asignatura asignatura) {
		// Removal is forwarded as is; whether removing an asignatura not enrolled throws is left
		// to the becario.
		b.eliminaAsignatura(asignatura);
	}
}
