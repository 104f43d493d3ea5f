/*
 * Builds Despacho fixtures on top of the Espacio data factory: demo offices with no teacher, one
 * teacher or several, sets of demo teachers numbered from 1, and reflective injection of a teacher
 * set into an office's private field. Here createDemo returns offices, so the demo spaces this
 * factory produces are all Despacho.
 */
package test.fp.grados.tipos.despacho;

import com.google.common.collect.Sets;

import fp.grados.tipos.Despacho;
import fp.grados.tipos.Espacio;
import fp.grados.tipos.Profesor;

import java.util.Set;

import lsi.us.es.helpers.utils.Reflexion;

import test.fp.grados.tipos.espacio.DataFactoryEspacio;
import test.fp.grados.tipos.profesor.DataFactoryProfesor;

public class DataFactoryDespacho extends DataFactoryEspacio {
	public static Profesor createProfesorOK (int numero) {
		return DataFactoryProfesor.createDemoProfesor(numero);
	}
	
	public static Set<Profesor> createProfesoresOK(int cantidad) {
		Set<Profesor> conjProfesores = Sets.newHashSet();
			
		// The loop runs from 0 but passes i + 1, so the teachers are numbered 1..cantidad, as in
		// the other factories.
		for (int i = 0; i < cantidad; i++) {			
			conjProfesores.add(
								DataFactoryDespacho.createProfesorOK(i + 1));
		}
		return conjProfesores;
	}
	
	// Ejemplos de despacho complejos
	public static Despacho createDemoDespacho(int numero) {
		Despacho despacho = null;
		String nombre = "DESP" + createNombreOK(numero);
		
		// Case 1 has no teachers, case 2 has teacher 1 and cases 3 and 4 have teachers 1..numero;
		// any other number returns null.
		switch(numero){
			case 1: // sin profesores creamos un despacho OTRO
				despacho = 
						ReflexFactoryDespacho.create(nombre, createCapacidadOK(numero), createPlantaOK(numero));
				break;
			case 2:
				despacho = 
						 ReflexFactoryDespacho.create(nombre, createCapacidadOK(numero), createPlantaOK(numero), createProfesorOK(1));
				break;
			case 3:
			case 4:
				despacho = 
				 ReflexFactoryDespacho.create(nombre, createCapacidadOK(numero), createPlantaOK(numero), createProfesoresOK(numero));
				break;
		}
		return despacho;
	}

	/**
	 * Each office in despachos is given the same profesores argument.
	 */
	public static void inicializarProfesoresDespachosReflex(
			Set<Despacho> despachos, Set<Profesor> profesores) {
		for(Despacho d: despachos){
			inicializarProfesoresDespachoReflex(d, profesores);
		}
	}
	
	public static void inicializarProfesoresDespachoReflex(Despacho d, Set<Profesor> profesores) {
		Class<?>[] classes = new Class<?>[1];
		classes[0] = Profesor.class;
		// The field is chosen by raw type Set with element class Profesor.
		Reflexion.asignarValorAtributoPrivadoDeTipo(d, 
													profesores, 
													Set.class, 
													classes);

	}
	
	// Los espacios de demo de esta factoria son despachos
	public static Espacio createDemo(int numero) {
		return createDemoDespacho(numero);
	}
	
}
