/*
 * Static wrappers forward to the Nota getters of the same name. getCalificacion returns what the
 * Nota itself reports, and DataFactoryNota.createCalificacionOK gives its expected value for each
 * option.
 */
package test.fp.grados.tipos.nota;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Calificacion;
import fp.grados.tipos.Convocatoria;
import fp.grados.tipos.Nota;

/**
 * Reaches the Nota under test through its interface.
 */
public class ReflexNota {

	public static Asignatura getAsignatura(Nota n) {
		return n.getAsignatura();
	}

	public static Integer getCursoAcademico(Nota n) {
		return n.getCursoAcademico();
	}

	public static Convocatoria getConvocatoria(Nota n) {
		return n.getConvocatoria();
	}

	public static Double getValor(Nota n) {
		return n.getValor();
	}

	public static Boolean getMencionHonor(Nota n) {
		return n.getMencionHonor();
	}

	public static Calificacion getCalificacion(Nota n) {
		return n.getCalificacion();
	}
}
