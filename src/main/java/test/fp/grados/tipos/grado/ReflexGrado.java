/*
 * Static wrappers forward each call to the Grado method of the same name and return its result
 * unchanged. This includes the credit total and the departamentos and profesores the Grado
 * reports. Nothing is cached, so every call reads the Grado's current state.
 */
package test.fp.grados.tipos.grado;

import java.util.Set;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Grado;
import fp.grados.tipos.Profesor;

/**
 * Reaches the Grado under test through its interface.
 */
public class ReflexGrado {

	public static String getNombre(Grado g) {
		return g.getNombre();
	}

	public static Double getNumeroMinimoCreditosOptativas(Grado g) {
		return g.getNumeroMinimoCreditosOptativas();
	}

	public static Set<Asignatura> getAsignaturasObligatorias(Grado g) {
		return g.getAsignaturasObligatorias();
	}

	public static Set<Asignatura> getAsignaturasOptativas(Grado g) {
		return g.getAsignaturasOptativas();
	}

	public static Double getNumeroTotalCreditos(Grado g) {
		return g.getNumeroTotalCreditos();
	}

	public static Set<Departamento> getDepartamentos(Grado g) {
		return g.getDepartamentos();
	}

	public static Set<Profesor> getProfesores(Grado g) {
		return g.getProfesores();
	}
}
