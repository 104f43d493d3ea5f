/*
 * Builds fixture data for Departamento tests: a fixed table of five demo department names, and
 * sets of subjects, teachers and tutorials numbered from 1 by delegating to the Asignatura,
 * Profesor and Tutoria data factories. The inicializar...Reflex helpers write these collections
 * straight into private fields through Reflexion rather than through the public API. The helpers
 * that fill tutorials or subject credits walk the department's current teachers, so teachers must
 * be injected first or those calls do nothing.
 */
package test.fp.grados.tipos.departamento;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Categoria;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Profesor;
import fp.grados.tipos.Tutoria;

import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import lsi.us.es.helpers.utils.Reflexion;

import test.fp.grados.tipos.asignatura.DataFactoryAsignatura;
import test.fp.grados.tipos.profesor.DataFactoryProfesor;
import test.fp.grados.tipos.tutoria.DataFactoryTutoria;

public class DataFactoryDepartamento {
	public static Departamento createDemo(int numero){
		return ReflexFactoryDepartamento.create(createNombreOK(numero));
	}
	/**
	 * Numbers 1 to 5 select a fixed name; any other number falls through the switch and leaves the
	 * initial value unchanged.
	 */
	public static String createNombreOK(int numero) {
		String nombre = "";
		switch(numero) {
		case 1: nombre = "Anatomia y Embriologia Humana"; break;
		case 2: nombre = "Bioquimica y Biologia Molecular"; break;
		case 3: nombre = "Ciencias de la Computacion e Inteligencia Artificial"; break;
		case 4: nombre = "Lenguajes y Sistemas Informaticos"; break;
		case 5: nombre = "Tecnologia Electronica"; break;
		}
		return nombre;
	}

	/**
	 * Adds createDemo(i, dpto) for i = 1..cantidad, so cantidad of zero or less gives an empty
	 * set; as a HashSet, demos that are equal collapse, and the size can be below cantidad.
	 */
	public static Set<Asignatura> createAsignaturas(int cantidad, Departamento dpto) {
		Set<Asignatura> conjAsignaturas =
				Sets.newHashSet();
			
		for (int i = 1; i <= cantidad; i++) {			
			conjAsignaturas.add(
								DataFactoryAsignatura.createDemo(i,dpto));
		}
		return conjAsignaturas;
	}
	/**
	 * The target field is picked by type, raw Set plus element class Asignatura, which is what
	 * separates it from the Set of Profesor written by inicializarProfesoresDepartamentoReflex.
	 */
	public static void inicializarAsignaturasDepartamentoReflex(Departamento d, Set<Asignatura> asignaturas) {
		Class<?>[] classes = new Class<?>[1];
		classes[0] = Asignatura.class;
		Reflexion.asignarValorAtributoPrivadoDeTipo(d, asignaturas, Set.class, classes);
	}
	public static Set<Profesor> createProfesores(int cantidad, Departamento dpto) {
		Set<Profesor> conjProfesores = Sets.newHashSet();
			
		for (int i = 1; i <= cantidad; i++) {			
			conjProfesores.add(
								DataFactoryProfesor.createDemo(i, dpto));
		}
		return conjProfesores;
	}
	/**
	 * Same loop as createProfesores but built with createDemo2, giving a second family of demo
	 * teachers for the same department.
	 */
	public static Set<Profesor> createProfesores2(int cantidad, Departamento dpto) {
		Set<Profesor> conjProfesores = Sets.newHashSet();
			
		for (int i = 1; i <= cantidad; i++) {			
			conjProfesores.add(
								DataFactoryProfesor.createDemo2(i, dpto));
		}
		return conjProfesores;
	}
	public static void inicializarProfesoresDepartamentoReflex(Departamento dpto, Set<Profesor> profesores) {
		Class<?>[] classes = new Class<?>[1];
		classes[0] = Profesor.class;
		Reflexion.asignarValorAtributoPrivadoDeTipo(dpto, profesores, Set.class, classes);
	}
	public static Profesor createProfesorOK(int numero) {
		return DataFactoryProfesor.createDemoProfesor(numero);
	}
	public static Profesor createProfesorOK(int numero,Categoria cat, Departamento d) {
		return DataFactoryProfesor.createDemo(numero, cat, d);
	}
	public static Profesor createProfesorOK(int numero, Departamento d) {
		return DataFactoryProfesor.createDemo(numero, d);
	}
	public static Asignatura createAsignaturaOK(int numero) {
		return DataFactoryAsignatura.createDemo(numero);
	}
	public static Asignatura createAsignaturaOK(int numero, Departamento d) {
		return DataFactoryAsignatura.createDemo(numero, d);
	}
	/**
	 * Each teacher gets its own new TreeSet copied from tutorias, so the teachers never share one
	 * set with each other or with the argument.
	 */
	public static void inicializarTutoriasProfesoresDepartamentoReflex(Departamento dpto, SortedSet<Tutoria> tutorias) {
		for(Profesor p: ReflexDepartamento.getProfesores(dpto))
			DataFactoryProfesor.inicializarTutoriasReflex(p, Sets.newTreeSet(tutorias));
	}
	/**
	 * A TreeSet orders by Tutoria's natural ordering and drops any tutorial that compares equal to
	 * one already added.
	 */
	public static SortedSet<Tutoria> createTutorias(int cantidad) {
		SortedSet<Tutoria> conjTutorias = Sets.newTreeSet();
			
		for (int i = 1; i <= cantidad; i++) {			
			conjTutorias.add(
								DataFactoryTutoria.createDemo(i));
		}
		return conjTutorias;
	}
	/** Inicializa todos los profesores con todas las asignaturas, con 1 credito cada una.
	 */
	public static void inicializarAsignaturasProfesoresReflex(Departamento dpto, Set<Asignatura> asignaturas) {
		inicializarAsignaturasProfesoresReflex(dpto, asignaturas, false);
	}
	/** Inicializa todos los profesores con todas las asignaturas con creditos 1, 1,...
	 * @param dejarCeroPrimera Si es cierto, se deja con credito 0 la primera asignatura; en otro caso, todas las asignaturas
	 *   se inicializan con 1 credito.
	 */
	public static void inicializarAsignaturasProfesoresReflex(Departamento dpto, Set<Asignatura> asignaturas, Boolean dejarCeroPrimera) {
		// creditos runs parallel to listaA: entry i is the credit count for the i-th subject in
		// the set's iteration order.
		List<Double> creditos = Lists.newArrayList();
		for(Asignatura a: asignaturas)
			creditos.add(new Double(1));
		
		// Si hay asignaturas y dejarCeroPrimera, la primera queda con 0 creditos.
		if((asignaturas.size()>0)&& dejarCeroPrimera)
			creditos.set(0, 0.0);
				
		// Only the position matters, since every entry is 1 except possibly index 0; with 3
		// subjects and dejarCeroPrimera true, creditos is [0.0, 1.0, 1.0], so the zero goes to
		// whichever subject the set yields first. A null dejarCeroPrimera with a non-empty set
		// fails on unboxing.
		List<Asignatura> listaA = Lists.newArrayList(asignaturas);
		
		// Every teacher gets the same subject list and credit list.
		for(Profesor prof: ReflexDepartamento.getProfesores(dpto)){
		
			DataFactoryProfesor.inicializarAsignaturasCreditosReflex(prof, listaA, creditos);
				
		}
	}
}
