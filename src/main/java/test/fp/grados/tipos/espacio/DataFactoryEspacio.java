/*
 * Supplies fixed Espacio test data by option number: each create...OK or NOK method maps an opcion
 * to one value through a switch and returns null for any option it does not list. The createDemo
 * overloads combine the values of one opcion, 1 to 5, into an Espacio through
 * ReflexFactoryEspacio, optionally replacing the tipo or the planta, so a test can predict every
 * field of a demo object from that same opcion.
 */
package test.fp.grados.tipos.espacio;

import fp.grados.tipos.Espacio;
import fp.grados.tipos.TipoEspacio;

public class DataFactoryEspacio {
	public static TipoEspacio createTipoEspacioOK(int opcion) {
		TipoEspacio tipo = null;
		switch (opcion) {
			case 1:tipo=TipoEspacio.TEORIA;break;
			case 2:tipo=TipoEspacio.LABORATORIO;break;
			case 3:tipo=TipoEspacio.SEMINARIO;break;
			case 4:tipo=TipoEspacio.EXAMEN;break;
			case 5:tipo=TipoEspacio.OTRO;break;
		}
		return tipo;
	}

	public static String createNombreOK(int opcion) {
		String nombre = null;
		switch (opcion) {
			case 1:nombre="B1.19";break;
			case 2:nombre="F1.30";break;
			case 3:nombre="SEM.1.1";break;
			case 4:nombre="X.1";break;
			case 5:nombre="BIBLIOTECA";break;
		}
		return nombre;
	}

	public static Integer createCapacidadOK(int opcion) {
		Integer capacidad = null;
		switch (opcion) {
			case 1:capacidad=80;break;
			case 2:capacidad=25;break;
			case 3:capacidad=10;break;
			case 4:capacidad=200;break;
			case 5:capacidad=1;break;
			// Option 6 has a capacity but no tipo, nombre or planta, and every createDemo overload
			// returns null for it.
			case 6:capacidad=2;
		}
		return capacidad;
	}
	
	public static Integer createCapacidadNOK(int opcion) {
		Integer capacidad = null;
		switch (opcion) {
			// All three values are zero or negative; TestEspacio expects setCapacidad to throw
			// ExcepcionEspacioNoValido for each of them.
			case 1:capacidad=0;break;
			case 2:capacidad=-80;break;
			case 3:capacidad=-1;
		}
		return capacidad;
	}
	
	public static Integer createPlantaOK(int opcion) {
		Integer planta = null;
		switch (opcion) {
			case 1:planta=-1;break;
			case 2:planta=0;break;
			case 3:planta=1;break;
			case 4:planta=4;break;
			case 5:planta=-2;
		}
		return planta;
	}
	
	public static Espacio createDemo(int opcion) {
		return createDemo(opcion,createTipoEspacioOK(opcion));
	}
	
	public static Espacio createDemo(int opcion,TipoEspacio tipo) {
		Espacio espacio = null;
		switch (opcion) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:espacio=ReflexFactoryEspacio.create(tipo,createNombreOK(opcion), createCapacidadOK(opcion), createPlantaOK(opcion));break;
		}
		return espacio;
	}
	
	public static Espacio createDemo(int opcion,Integer planta) {
		Espacio espacio = null;
		switch (opcion) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:espacio=ReflexFactoryEspacio.create(createTipoEspacioOK(opcion),createNombreOK(opcion), createCapacidadOK(opcion), planta);break;
		}
		return espacio;
	}

	public static Espacio createDemoGenerado(int n) {
		// Cycles n through options 1 to 5, e.g. n=7 gives 7%5+1=3, and only the name carries n
		// itself, as "Espacio7". A negative n can give an option of 0 or less, for which the
		// helpers return null.
		int opcion = n % 5 + 1;
		return ReflexFactoryEspacio.create(createTipoEspacioOK(opcion),"Espacio"+n, createCapacidadOK(opcion), createPlantaOK(opcion));
	}
	
}
