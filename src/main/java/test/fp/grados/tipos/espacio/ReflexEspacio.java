package test.fp.grados.tipos.espacio;

import fp.grados.tipos.Espacio;
import fp.grados.tipos.TipoEspacio;

/**
 * Reaches the Espacio under test through its interface, so the model's own exceptions reach the
 * tests unchanged.
 */
public class ReflexEspacio {

	public static String getNombre(Espacio e) {
		return e.getNombre();
	}

	public static Integer getPlanta(Espacio e) {
		return e.getPlanta();
	}

	public static TipoEspacio getTipo(Espacio e) {
		return e.getTipo();
	}

	public static Integer getCapacidad(Espacio e) {
		return e.getCapacidad();
	}

	public static void setNombre(Espacio e, String nombre) {
		e.setNombre(nombre);
	}

	public static void setTipo(Espacio e, TipoEspacio tipo) {
		e.setTipo(tipo);
	}

	public static void setCapacidad(Espacio e, Integer capacidad) {
		e.setCapacidad(capacidad);
	}
}
