/*
 * Static wrappers forward each call to the Departamento method of the same name. They cover its
 * getters, the adding and removing of profesores and asignaturas, the tutoria clearing and the
 * assignment queries. Nothing is caught, so results and exceptions pass through unchanged.
 */
package test.fp.grados.tipos.departamento;

import java.util.Set;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Categoria;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Profesor;

/**
 * Reaches the Departamento under test through its interface. TestDepartamento imports these
 * members statically, so no name here may clash with DataFactoryDepartamento or Assert.
 */
public class ReflexDepartamento {

	public static String getNombre(Departamento d) {
		return d.getNombre();
	}

	public static Set<Profesor> getProfesores(Departamento d) {
		return d.getProfesores();
	}

	public static Set<Asignatura> getAsignaturas(Departamento d) {
		return d.getAsignaturas();
	}

	public static void nuevoProfesor(Departamento d, Profesor p) {
		d.nuevoProfesor(p);
	}

	public static void eliminaProfesor(Departamento d, Profesor p) {
		d.eliminaProfesor(p);
	}

	public static void nuevaAsignatura(Departamento d, Asignatura a) {
		d.nuevaAsignatura(a);
	}

	public static void eliminaAsignatura(Departamento d, Asignatura a) {
		d.eliminaAsignatura(a);
	}

	public static void borraTutorias(Departamento d) {
		d.borraTutorias();
	}

	/**
	 * The two borraTutorias overloads differ by arity, without or with a Categoria. Which tutorias
	 * each one clears is decided by the Departamento.
	 */
	public static void borraTutorias(Departamento d, Categoria c) {
		d.borraTutorias(c);
	}

	/**
	 * The return type is Boolean, not boolean, so a null from the model reaches the test as null
	 * instead of failing here on unboxing.
	 */
	public static Boolean existeProfesorAsignado(Departamento d, Asignatura a) {
		return d.existeProfesorAsignado(a);
	}

	public static Boolean estanTodasAsignaturasAsignadas(Departamento d) {
		return d.estanTodasAsignaturasAsignadas();
	}

	public static void eliminaAsignacionProfesorado(Departamento d, Asignatura a) {
		d.eliminaAsignacionProfesorado(a);
	}
}
