/*
 * Console program. It builds two espacios, prints them, changes the second one's capacidad and
 * prints it again. It then tries an espacio with capacidad 0 and prints the message if
 * ExcepcionEspacioNoValido is thrown.
 */
package fp.grados.tipos.test;

import fp.grados.excepciones.ExcepcionEspacioNoValido;
import fp.grados.tipos.Espacio;
import fp.grados.tipos.EspacioImpl;
import fp.grados.tipos.TipoEspacio;

/**
 * Example program: builds a few espacios, prints them and shows a rejected capacidad.
 */
public class TestEspacio {

	public static void main(String[] args) {
		Espacio e1 = new EspacioImpl(TipoEspacio.TEORIA, "A0.10", 90, 0);
		Espacio e2 = new EspacioImpl(TipoEspacio.LABORATORIO, "L-1.02", 30, -1);
		mostrar(e1);
		mostrar(e2);
		// Changed through the interface setter; the next mostrar shows 24.
		e2.setCapacidad(24);
		mostrar(e2);
		try {
			new EspacioImpl(TipoEspacio.SEMINARIO, "S2.05", 0, 2);
		} catch (ExcepcionEspacioNoValido e) {
			System.out.println("Rechazado: " + e.getMessage());
		}
	}

	private static void mostrar(Espacio e) {
		System.out.println(e + " " + e.getTipo() + ", capacidad " + e.getCapacidad());
	}
}
