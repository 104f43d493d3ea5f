/*
 * Static one-line wrappers forward each call to the Centro method of the same name and return its
 * result without checks or conversions, so tests and DataFactoryCentro reach the model through one
 * place.
 */
package test.fp.grados.tipos.centro;

import java.util.Set;

import fp.grados.tipos.Centro;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Despacho;
import fp.grados.tipos.Espacio;
import fp.grados.tipos.Profesor;

/**
 * Reaches the Centro under test through its interface, so the model's own exceptions reach the
 * tests unchanged.
 */
public class ReflexCentro {

	public static String getNombre(Centro c) {
		return c.getNombre();
	}

	public static String getDireccion(Centro c) {
		return c.getDireccion();
	}

	/**
	 * DataFactoryCentro.createEspacioNOK adds 1 to this value to place an espacio one planta too
	 * high: a centro with 6 plantas yields planta 7. For sotanos it negates and subtracts 1, so 2
	 * sotanos yields planta -3.
	 */
	public static Integer getNumeroPlantas(Centro c) {
		return c.getNumeroPlantas();
	}

	public static Integer getNumeroSotanos(Centro c) {
		return c.getNumeroSotanos();
	}

	public static Set<Espacio> getEspacios(Centro c) {
		return c.getEspacios();
	}

	public static Integer[] getConteosEspacios(Centro c) {
		return c.getConteosEspacios();
	}

	public static Set<Despacho> getDespachos(Centro c) {
		return c.getDespachos();
	}

	public static Set<Despacho> getDespachos(Centro c, Departamento d) {
		return c.getDespachos(d);
	}

	public static Set<Profesor> getProfesores(Centro c) {
		return c.getProfesores();
	}

	public static Set<Profesor> getProfesores(Centro c, Departamento d) {
		return c.getProfesores(d);
	}

	public static Espacio getEspacioMayorCapacidad(Centro c) {
		return c.getEspacioMayorCapacidad();
	}

	public static void nuevoEspacio(Centro c, Espacio e) {
		c.nuevoEspacio(e);
	}

	public static void eliminaEspacio(Centro c, Espacio e) {
		c.eliminaEspacio(e);
	}
}
