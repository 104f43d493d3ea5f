/*
 * Builds Grado test data: names and minimum optional credits keyed by opcion 1 to 5, and sets of
 * Asignatura, Departamento and Profesor sized by n, drawn from DataFactoryAsignatura and
 * DataFactoryDepartamento. Expected values such as total credits are computed from the same
 * factories that create the subjects, so a Grado built from these sets can be checked against
 * them. The sets are Guava HashSets, so items that are equal under equals collapse into one.
 */
package test.fp.grados.tipos.grado;

import com.google.common.collect.Sets;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Grado;
import fp.grados.tipos.Profesor;

import java.util.Set;

import test.fp.grados.tipos.asignatura.DataFactoryAsignatura;
import test.fp.grados.tipos.asignatura.ReflexAsignatura;
import test.fp.grados.tipos.departamento.DataFactoryDepartamento;

public class DataFactoryGrado {
	public static String createNombreOK(int opcion) {
		String nombre = null;
		switch (opcion) {
			case 1:nombre = "Grado en Ingeneria Informatica-Ingenieria de Computadores";break;
			case 2:nombre = "Grado en Ingeneria Informatica-Ingenieria del Software";break;
			case 3:nombre = "Grado en Ingeneria Informatica-Tecnologías Informaticas";break;
			case 4:nombre = "Grado en Quimica";break;
			case 5:nombre = "Grado en Matematicas";break;
		}
		return nombre;
	}

	/**
	 * Options 1 to 4 are constants. Option 5 is the credit sum of the subjects from
	 * createOptativasOK(5), so it follows whatever credits DataFactoryAsignatura assigns. Any
	 * other option gives null.
	 */
	public static Double createNumeroMinimoCredidosOptativasOK(int opcion) {
		Double creditos = null;
		switch (opcion) {
			case 1:creditos = 0.0;break;
			case 2:creditos = 1.;break;
			case 3:creditos = 2.0;break;
			case 4:creditos = 3.0;break;
			case 5:
				Set<Asignatura> optativas=createOptativasOK(opcion);
				creditos = sumarCreditos(optativas);
		}
		return creditos;
	}

	/**
	 * Empty input gives 0.0.
	 */
	private static Double sumarCreditos(Set<Asignatura> optativas) {
		Double creditos=0.0;
		for(Asignatura a:optativas)
			creditos+=a.getCreditos();
		return creditos;
	}

	public static Set<Asignatura> createOptativasOK(int n) {
		Set<Asignatura> optativas = Sets.newHashSet();
		// All n subjects receive the same second argument, n, while the first argument runs from 1
		// to n; createOptativasNOK passes k there instead.
		for (int k=1;k<=n;k++)
			optativas.add(DataFactoryAsignatura.createDemoOptativa(k,(double)n));
		return optativas;
	}
	
	public static Set<Asignatura> createObligatoriasOK(int n){
		Set<Asignatura> obligatorias = Sets.newHashSet();
		for (int k=1;k<=n;k++)
			obligatorias.add(DataFactoryAsignatura.createDemo(k));
		return obligatorias;
	}
	
	public static Set<Asignatura> createObligatoriasConProfesOK(int n) {
		Set<Asignatura> obligatorias = Sets.newHashSet();
		for (int k=1;k<=n;k++) {
			// Indices start at 2, so with n=2 the subjects come from createDemo(2) and
			// createDemo(3). Each subject's department then gets the profesores from
			// createProfesores(k, d).
			Asignatura a = DataFactoryAsignatura.createDemo(k+1);
			Departamento d=ReflexAsignatura.getDepartamento(a);
			DataFactoryDepartamento.inicializarProfesoresDepartamentoReflex(d, DataFactoryDepartamento.createProfesores(k, d));
			obligatorias.add(a);
		}
		return obligatorias;
	}

	public static Set<Asignatura> createOptativasConProfesOK(int n) {
		Set<Asignatura> optativas = Sets.newHashSet();
		for (int k=1;k<=n;k++) {
			Asignatura a = DataFactoryAsignatura.createDemoOptativa(k+1,1.0);
			Departamento d=ReflexAsignatura.getDepartamento(a);
			DataFactoryDepartamento.inicializarProfesoresDepartamentoReflex(d, DataFactoryDepartamento.createProfesores(k, d));
			optativas.add(a);
		}
		return optativas;
	}
	
	public static Set<Profesor> getProfesores(int n) {
		Set<Profesor> profesores = Sets.newHashSet();
		for (int k=1;k<=n;k++) {
			// Expected profesores are built with a null department for each k from 1 to n, the
			// same k values createDemoConProfes uses for both of its subject sets.
			profesores.addAll(DataFactoryDepartamento.createProfesores(k, null));
		}
		return profesores;
	}
	
	public static Set<Asignatura> createOptativasNOK(int n) {
		Set<Asignatura> optativas = Sets.newHashSet();
		for (int k=1;k<=n;k++)
			optativas.add(DataFactoryAsignatura.createDemoOptativa(k, (double) k));
		return optativas;
	}
	
	public static Set<Asignatura> createOptativasNOK2(int n) {
		Set<Asignatura> optativas = Sets.newHashSet();
		for (int k=1;k<=n;k++)
			optativas.add(DataFactoryAsignatura.createDemoOptativa(k, 1.0));
		// Adds one annual subject at index n+1, giving n optional subjects plus one annual
		// subject.
		optativas.add(DataFactoryAsignatura.createDemoAnual(n+1, 1.0));
		return optativas;
	}

	public static Double createNumeroMinimoCredidosOptativasNOK(int opcion) {
		Double creditos = null;
		switch (opcion) {
			case 1:creditos = -1.0;break;
			case 2:creditos = -2.0;break;
			case 3:
			case 4:
			case 5:
				Set<Asignatura> optativas=createOptativasOK(opcion);
				// Sets the minimum above the optional credits offered, e.g. opcion 3 gives the
				// credit sum of createOptativasOK(3) plus 1.5.
				creditos = sumarCreditos(optativas)+opcion*.5;
		}
		return creditos;
	}

	public static Double getNumeroTotalCreditosOK(int n) {
		Set<Asignatura> obligatorias = DataFactoryGrado.createObligatoriasOK(n);
		// Only n from 1 to 5 works. For any other n, creditos is null and the addition below
		// throws NullPointerException when it unboxes it.
		Double creditos = DataFactoryGrado.createNumeroMinimoCredidosOptativasOK(n);
		Double total = sumarCreditos(obligatorias)+creditos;
		return total;
	}

	public static Set<Departamento> getDepartamentos(int n) {
		Set<Departamento> departamentos=Sets.newHashSet();
		for (int k=1;k<=n;k++) 
			departamentos.add(DataFactoryAsignatura.createDepartamentoOK(k));
		return departamentos;
	}

	public static Grado createDemoConProfes(int opcion) {
		String nombre = DataFactoryGrado.createNombreOK(opcion);
		Double creditos = DataFactoryGrado.createNumeroMinimoCredidosOptativasOK(opcion);
		// Uses opcion as the name key, as the credit key and as the size of both subject sets.
		// Each subject's department is given its profesores through reflection.
		return ReflexFactoryGrado.create(nombre, DataFactoryGrado.createObligatoriasConProfesOK(opcion), DataFactoryGrado.createOptativasConProfesOK(opcion), creditos);
	}
}
