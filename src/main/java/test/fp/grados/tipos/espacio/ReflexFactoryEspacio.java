/*
 * Builds an Espacio for tests by naming EspacioImpl as a string. The constructor is picked by its
 * parameter types: TipoEspacio first, then nombre, capacidad and planta.
 */
package test.fp.grados.tipos.espacio;

import fp.grados.tipos.Espacio;
import fp.grados.tipos.TipoEspacio;

import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.Reflexion;

/**
 * EspacioImpl is reached only by its class name.
 */
public class ReflexFactoryEspacio {

	public static Espacio create(TipoEspacio tipo, String nombre, Integer capacidad, Integer planta) {
		String nombreClase = "fp.grados.tipos.EspacioImpl";
		Class[] clases = { TipoEspacio.class, String.class, Integer.class, Integer.class };

		Assertions.assertHasConstructor(nombreClase, clases);

		return (Espacio) Reflexion.creaInstancia(nombreClase, clases, new Object[] { tipo, nombre, capacidad, planta });
	}
}
