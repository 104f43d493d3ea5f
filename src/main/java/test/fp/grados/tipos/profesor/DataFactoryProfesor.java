/*
 * Builds Profesor test fixtures from small integer indices, reusing the inherited Persona data
 * generators and the asignatura, departamento and tutoria factories. Every professor is created
 * through ReflexFactoryProfesor. The demo builders map an index to a DNI, name, surnames, birth
 * date, email and category, and return null for indices outside 1 to 4. Other helpers fill a
 * professor's private subject, credit and tutorial collections by reflection, and copiarProfesor
 * combines construction with those helpers to duplicate a professor.
 */
package test.fp.grados.tipos.profesor;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Categoria;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Persona;
import fp.grados.tipos.Profesor;
import fp.grados.tipos.Tutoria;

import java.time.LocalDate;
import java.util.List;
import java.util.SortedSet;

import lsi.us.es.helpers.utils.Reflexion;

import test.fp.grados.tipos.asignatura.DataFactoryAsignatura;
import test.fp.grados.tipos.departamento.DataFactoryDepartamento;
import test.fp.grados.tipos.persona.DataFactoryPersona;
import test.fp.grados.tipos.tutoria.DataFactoryTutoria;

/** Clase DataFactory de la clase Profesor **/
public class DataFactoryProfesor extends DataFactoryPersona {
	/**
	 * Goes through createDemo(indice, createCategoriaOK(indice), null), so index 2 gives a TITULAR
	 * professor with no department and index 5 gives null.
	 */
	public static Profesor createDemoProfesor (int indice) {
		Profesor p = createDemo(indice, null);
		return p;
	}
	
	/**
	 * Widens createDemoProfesor to Persona. Callers typed on Persona get a Profesor with no
	 * department.
	 */
	public static Persona createDemo(int indice){
		return createDemoProfesor(indice);
	}
		
	/**
	 * Takes the department from DataFactoryAsignatura rather than this class's
	 * createDepartamentoOK, and goes through createDemo2, so the name gets a trailing "2".
	 */
	public static Profesor createProfesorAyudante() {
		Departamento d = DataFactoryAsignatura.createDepartamentoOK(3);
		Profesor p = createDemo2(2, Categoria.AYUDANTE, d);		
		return p;		
	}
	
	public static Profesor createDemo (int indice, Departamento d) {		
		Profesor p = createDemo(indice, createCategoriaOK(indice), d);
		return p;
	}
	
	public static Profesor createDemo2 (int indice, Departamento d) {
		Profesor p = createDemo2 (indice, createCategoriaOK(indice), d);
		return p;
	}
	
	/**
	 * Same as createDemo except that the index is appended to the name: index 3 gives
	 * createNombreOK(3) followed by "3". Any index other than 1 to 4 returns null.
	 */
	public static Profesor createDemo2 (int indice, Categoria categoria, Departamento d) {
		Profesor p = null;
		switch (indice) {
			case 1: case 2: case 3: case 4:
				p = ReflexFactoryProfesor.create(
						createDNIOK(indice),
						createNombreOK(indice) + indice,
						createApellidosOK(indice),
						createFechaNacimientoOK(indice),
						createEmailOK(indice),
						categoria,
						d);
				break;
		}		
		return p;
	}

	
	/**
	 * Only indices 1 to 4 build a professor, and any other index returns null. The category and
	 * department are passed to the constructor unchanged, including null.
	 */
	public static Profesor createDemo (int indice, Categoria categoria, Departamento d) {
		Profesor p = null;
		switch (indice) {
			case 1: case 2: case 3: case 4:
				p = ReflexFactoryProfesor.create(
						createDNIOK(indice),
						createNombreOK(indice),
						createApellidosOK(indice),
						createFechaNacimientoOK(indice),
						createEmailOK(indice),
						categoria,
						d);
				break;
		}		
		return p;
	}
	
	public static Asignatura createAsignatura (int indice, Departamento departamento) {
		Asignatura a = DataFactoryAsignatura.createDemo(indice, departamento);
		return a;
	}
	
	/**
	 * Maps indices 1 to 6 onto the six listed categories in order. Any other index, including 0,
	 * returns null.
	 */
	public static Categoria createCategoriaOK (int indice) {
		Categoria categoria = null;
		switch (indice) {
			case 1:  categoria = Categoria.CATEDRATICO; break;
			case 2:  categoria = Categoria.TITULAR; break;
			case 3:  categoria = Categoria.CONTRATADO_DOCTOR; break;
			case 4:  categoria = Categoria.AYUDANTE_DOCTOR; break;
			case 5:  categoria = Categoria.AYUDANTE; break;
			case 6:  categoria = Categoria.INTERINO; break;
		}
		return categoria;
	}

	
	public static Tutoria createTutoriaOK(int indice) {
		Tutoria tutoria = DataFactoryTutoria.createDemo(indice);
		return tutoria;
	}
	
	/**
	 * Requests tutoria demos 1 to cantidad, so cantidad 3 asks for 1, 2 and 3. A cantidad of 0 or
	 * less gives an empty set, and tutorias that are equal under the set's ordering are kept once.
	 */
	public static SortedSet<Tutoria> createTutoriasOK(int cantidad) {
		SortedSet<Tutoria> tutorias = Sets.newTreeSet();
		for ( int indice = 0; indice < cantidad; indice++ ) {
			Tutoria t = DataFactoryTutoria.createDemo(indice + 1);
			tutorias.add(t);
		}
		return tutorias;
	}

	/**
	 * Even indices give a date indice years in the past and odd ones give a date in the future.
	 * For example, index 1 gives one year from today and index 2 gives two years ago.
	 */
	public static LocalDate createFechaNacimientoNOK(int indice) {
		LocalDate f=null;
		if ( indice%2 == 0 )
			f = LocalDate.now().minusYears(indice);
		else
			f = LocalDate.now().plusYears(indice);
		return f;
	}
	
	/**
	 * Hides the inherited static method of the same name, so the demo builders here get the
	 * Persona date moved 18 years earlier.
	 */
	public static LocalDate createFechaNacimientoOK(int indice) {
		return DataFactoryPersona.createFechaNacimientoOK(indice).minusYears(18);
	}


	/**
	 * Index 1 and below give null, and higher indices shift down by one: index 2 gives
	 * departamento demo 1 and index 3 gives demo 2.
	 */
	public static Departamento createDepartamentoOK(int indice) {
		Departamento d = null;
		if ( indice > 1 )
			d = DataFactoryDepartamento.createDemo(indice-1);
		return d;
	}


	public static Asignatura createAsignaturaOK(int indice, Departamento d) {
		Asignatura a = DataFactoryAsignatura.createDemo(indice, d);
		return a;
	}
	
	/**
	 * Pairs the two lists by position. creditos needs at least asignaturas.size() elements,
	 * otherwise List.get throws IndexOutOfBoundsException, and any extra credits are ignored.
	 */
	public static void inicializarAsignaturasCreditos(Profesor profesor, List<Asignatura> asignaturas, List<Double> creditos) {
		for ( int i = 0; i < asignaturas.size(); i++ ) {
			ReflexProfesor.imparteAsignatura(profesor, asignaturas.get(i), creditos.get(i));	
		}
	}
	
	public static void inicializarAsignaturasCreditosReflex(Profesor profesor, List<Asignatura> asignaturas, List<Double> creditos) {
		Class[] parametrosAsignaturas = {Asignatura.class};
		Class[] parametrosCreditos = {Double.class};
		// Both calls pass List.class and differ only in the element class array. Each list is
		// first copied into a new ArrayList.
		Reflexion.asignarValorAtributoPrivadoDeTipo(profesor, Lists.newArrayList(asignaturas), List.class, parametrosAsignaturas);
		Reflexion.asignarValorAtributoPrivadoDeTipo(profesor, Lists.newArrayList(creditos), List.class, parametrosCreditos);	
	}
	
	public static void inicializarTutoriasReflex(Profesor profesor, SortedSet<Tutoria> tutorias) {
		Class[] parametros = {Tutoria.class};
		// The set instance is handed over without being copied.
		Reflexion.asignarValorAtributoPrivadoDeTipo(profesor, tutorias, SortedSet.class, parametros);
	}

	public static Profesor copiarProfesor(Profesor p) {
		// Builds the new instance first, then sets its collections from p's asignaturas, creditos
		// and tutorias. The two lists are copied, but the tutorias set is passed as
		// p.getTutorias() returns it.
		Profesor profesor = ReflexFactoryProfesor.create(p.getDNI(), p.getNombre(), p.getApellidos(), p.getFechaNacimiento(), p.getEmail(), p.getCategoria(), p.getDepartamento());
		inicializarAsignaturasCreditosReflex(profesor, p.getAsignaturas(), p.getCreditos());
		inicializarTutoriasReflex(profesor, p.getTutorias());
		return profesor;
	}
	
}
