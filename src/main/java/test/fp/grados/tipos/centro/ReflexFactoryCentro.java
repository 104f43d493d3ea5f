/*
 * Builds a Centro for tests by naming CentroImpl as a string and selecting its constructor with
 * four parameter types: nombre, direccion, plantas and sotanos, in that order.
 */
package test.fp.grados.tipos.centro;

import fp.grados.tipos.Centro;

import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.Reflexion;

/**
 * CentroImpl is reached only by its class name.
 */
public class ReflexFactoryCentro {

	public static Centro create(String nombre, String direccion, Integer numeroPlantas, Integer numeroSotanos) {
		String nombreClase = "fp.grados.tipos.CentroImpl";
		Class[] clases = { String.class, String.class, Integer.class, Integer.class };

		Assertions.assertHasConstructor(nombreClase, clases);

		return (Centro) Reflexion.creaInstancia(nombreClase, clases,
				new Object[] { nombre, direccion, numeroPlantas, numeroSotanos });
	}
}
