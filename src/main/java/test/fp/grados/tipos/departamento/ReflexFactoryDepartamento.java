/*
 * Builds a Departamento for tests by naming DepartamentoImpl as a string and selecting its
 * constructor that takes a single String, the nombre.
 */
package test.fp.grados.tipos.departamento;

import fp.grados.tipos.Departamento;

import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.Reflexion;

/**
 * DepartamentoImpl is reached only by its class name.
 */
public class ReflexFactoryDepartamento {

	public static Departamento create(String nombre) {
		String nombreClase = "fp.grados.tipos.DepartamentoImpl";
		Class[] clases = { String.class };

		Assertions.assertHasConstructor(nombreClase, clases);

		return (Departamento) Reflexion.creaInstancia(nombreClase, clases, new Object[] { nombre });
	}
}
