/*
 * Builds a Grado for tests by naming GradoImpl as a string and selecting the constructor that
 * takes the nombre, the obligatorias and optativas sets, and the minimum optativa credits. Both
 * sets are looked up as plain Set because generic types are erased.
 */
package test.fp.grados.tipos.grado;

import java.util.Set;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Grado;

import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.Reflexion;

/**
 * GradoImpl is reached only by its class name.
 */
public class ReflexFactoryGrado {

	public static Grado create(String nombre, Set<Asignatura> obligatorias, Set<Asignatura> optativas,
			Double numeroMinimoCreditosOptativas) {
		String nombreClase = "fp.grados.tipos.GradoImpl";
		Class[] clases = { String.class, Set.class, Set.class, Double.class };

		Assertions.assertHasConstructor(nombreClase, clases);

		return (Grado) Reflexion.creaInstancia(nombreClase, clases,
				new Object[] { nombre, obligatorias, optativas, numeroMinimoCreditosOptativas });
	}
}
