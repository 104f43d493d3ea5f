/*
 * Builds Despacho instances for tests through three DespachoImpl constructors that differ only in
 * the fourth argument: none, one Profesor, or a Set of profesores. Each overload passes its
 * parameter list to assertHasConstructor before calling creaInstancia.
 */
package test.fp.grados.tipos.despacho;

import java.util.Set;

import fp.grados.tipos.Despacho;
import fp.grados.tipos.Profesor;

import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.Reflexion;

/**
 * DespachoImpl is reached only by its class name. Every constructor takes nombre, capacidad and
 * planta in that order.
 */
public class ReflexFactoryDespacho {

	private static final String NOMBRE_CLASE = "fp.grados.tipos.DespachoImpl";

	public static Despacho create(String nombre, Integer capacidad, Integer planta) {
		Class[] clases = { String.class, Integer.class, Integer.class };
		Assertions.assertHasConstructor(NOMBRE_CLASE, clases);
		return (Despacho) Reflexion.creaInstancia(NOMBRE_CLASE, clases, new Object[] { nombre, capacidad, planta });
	}

	/**
	 * A literal null as the fourth argument makes this overload ambiguous with the Set overload at
	 * compile time, so such a call needs a cast.
	 */
	public static Despacho create(String nombre, Integer capacidad, Integer planta, Profesor profesor) {
		Class[] clases = { String.class, Integer.class, Integer.class, Profesor.class };
		Assertions.assertHasConstructor(NOMBRE_CLASE, clases);
		return (Despacho) Reflexion.creaInstancia(NOMBRE_CLASE, clases,
				new Object[] { nombre, capacidad, planta, profesor });
	}

	public static Despacho create(String nombre, Integer capacidad, Integer planta, Set<Profesor> profesores) {
		// The type here is Set.class, because reflection matches the erased parameter type, so
		// Set<Profesor> appears as plain Set.
		Class[] clases = { String.class, Integer.class, Integer.class, Set.class };
		Assertions.assertHasConstructor(NOMBRE_CLASE, clases);
		return (Despacho) Reflexion.creaInstancia(NOMBRE_CLASE, clases,
				new Object[] { nombre, capacidad, planta, profesores });
	}
}
