package test.fp.grados.tipos.centro;

import com.google.common.collect.Sets;

import fp.grados.tipos.Centro;
import fp.grados.tipos.Despacho;
import fp.grados.tipos.Espacio;
import fp.grados.tipos.TipoEspacio;

import java.util.Set;

import lsi.us.es.helpers.utils.Reflexion;

import test.fp.grados.tipos.despacho.ReflexFactoryDespacho;
import test.fp.grados.tipos.espacio.DataFactoryEspacio;

/**
 * Centro data for options 1..5 (other options give null), and the espacios and despachos
 * installed in them. Every centro has at least 5 plantas and 2 sotanos, so every espacio demo
 * (plantas -2..4) fits in all of them.
 */
public class DataFactoryCentro {

	public static String createNombreOK(int opcion) {
		String nombre = null;
		switch (opcion) {
			case 1:nombre="Escuela de Ingenieria";break;
			case 2:nombre="Facultad de Matematicas";break;
			case 3:nombre="Facultad de Quimica";break;
			case 4:nombre="Facultad de Biologia";break;
			case 5:nombre="Escuela Politecnica";break;
		}
		return nombre;
	}

	public static String createDireccionOK(int opcion) {
		String direccion = null;
		switch (opcion) {
			case 1:direccion="Avenida Central 1";break;
			case 2:direccion="Calle Norte 2";break;
			case 3:direccion="Calle Sur 3";break;
			case 4:direccion="Avenida Este 4";break;
			case 5:direccion="Calle Oeste 5";break;
		}
		return direccion;
	}

	public static Integer createNumeroPlantasOK(int opcion) {
		Integer plantas = null;
		switch (opcion) {
			case 1:plantas=6;break;
			case 2:plantas=5;break;
			case 3:plantas=7;break;
			case 4:plantas=8;break;
			case 5:plantas=9;break;
		}
		return plantas;
	}

	public static Integer createNumeroSotanosOK(int opcion) {
		Integer sotanos = null;
		switch (opcion) {
			case 1:sotanos=2;break;
			case 2:sotanos=3;break;
			case 3:sotanos=4;break;
			case 4:sotanos=2;break;
			case 5:sotanos=3;break;
		}
		return sotanos;
	}

	public static Espacio createEspacio(int opcion) {
		return DataFactoryEspacio.createDemo(opcion);
	}

	public static Espacio createEspacio(int opcion, Integer planta) {
		return DataFactoryEspacio.createDemo(opcion, planta);
	}

	/**
	 * Espacio options 1..n, so createEspacios(n) holds createEspacio(n) but not createEspacio(n + 1).
	 */
	public static Set<Espacio> createEspacios(int n) {
		Set<Espacio> espacios = Sets.newHashSet();
		for (int k = 1; k <= n; k++)
			espacios.add(createEspacio(k));
		return espacios;
	}

	public static Set<Espacio> createEspacios(int n, TipoEspacio tipo) {
		Set<Espacio> espacios = Sets.newHashSet();
		for (int k = 1; k <= n; k++)
			espacios.add(DataFactoryEspacio.createDemo(k, tipo));
		return espacios;
	}

	/**
	 * Names "Espacio0".."Espacio(n-1)", tipos cycling through every TipoEspacio.
	 */
	public static Set<Espacio> createEspaciosAlternados(int n) {
		Set<Espacio> espacios = Sets.newHashSet();
		for (int i = 0; i < n; i++)
			espacios.add(DataFactoryEspacio.createDemoGenerado(i));
		return espacios;
	}

	/**
	 * Despachos without profesores, named "DESP" plus the espacio name of the same option.
	 */
	public static Set<Despacho> createDespachos(int n) {
		Set<Despacho> despachos = Sets.newHashSet();
		for (int k = 1; k <= n; k++)
			despachos.add(ReflexFactoryDespacho.create("DESP" + DataFactoryEspacio.createNombreOK(k),
					DataFactoryEspacio.createCapacidadOK(k), DataFactoryEspacio.createPlantaOK(k)));
		return despachos;
	}

	/**
	 * Option 1 lies one planta above the top one of c, option 2 one below its lowest sotano; any
	 * other option gives null.
	 */
	public static Espacio createEspacioNOK(Centro c, int opcion) {
		Espacio espacio = null;
		switch (opcion) {
			case 1:espacio=DataFactoryEspacio.createDemo(1, ReflexCentro.getNumeroPlantas(c) + 1);break;
			case 2:espacio=DataFactoryEspacio.createDemo(2, -ReflexCentro.getNumeroSotanos(c) - 1);break;
		}
		return espacio;
	}

	/**
	 * The target field is found by its type (a Set of Espacio); the given set itself is stored.
	 */
	public static void inicializarEspaciosReflex(Centro c, Set<Espacio> espacios) {
		Class<?>[] classes = new Class<?>[1];
		classes[0] = Espacio.class;
		Reflexion.asignarValorAtributoPrivadoDeTipo(c, espacios, Set.class, classes);
	}
}
