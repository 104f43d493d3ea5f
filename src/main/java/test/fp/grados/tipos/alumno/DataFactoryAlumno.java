/*
 * Test data for Alumno objects: indexed e-mail samples, helpers that put subjects and grades into
 * an Alumno or Departamento, and demo students. It inherits the other personal-data generators
 * from DataFactoryPersona. Subjects and grades go in through ReflexAlumno, ReflexNota and
 * Reflexion rather than through direct calls.
 */
package test.fp.grados.tipos.alumno;

import com.google.common.collect.Sets;

import fp.grados.tipos.Alumno;
import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Expediente;
import fp.grados.tipos.Nota;
import fp.grados.tipos.Persona;

import java.util.List;
import java.util.Set;

import lsi.us.es.helpers.utils.Reflexion;

import test.fp.grados.tipos.asignatura.DataFactoryAsignatura;
import test.fp.grados.tipos.expediente.DataFactoryExpediente;
import test.fp.grados.tipos.nota.ReflexNota;
import test.fp.grados.tipos.persona.DataFactoryPersona;

public class DataFactoryAlumno extends DataFactoryPersona{
	
	/**
	 * Indices 0 to 4 map to e-mails listed as valid, with case 0 among them. Any other index
	 * returns null.
	 */
	public static String createEmailOK(int i) {
		String email = null;

		switch (i) {
		case 0:
			email = "";
			break;

		case 1:
			email = "marichalar@alum.us.es";
			break;

		case 2:
			email = "castro@alum.us.es";
			break;

		case 3:
			email = "buendia@alum.us.es";
			break;

		case 4:
			email = "rico123@alum.us.es";
			break;
		}
		return email;
	}

	/**
	 * Only indices 1 to 4 have invalid samples. Index 0 or any other index returns null.
	 */
	public static String createEmailNOK(int i) {
		String email = null;

		switch (i) {
		case 1:
			email = "marichalar@gmail.com";
			break;

		case 2:
			email = "";
			break;

		case 3:
			email = "buendiaalum.us.es";
			break;

		case 4:
			email = "rico123@hotmail.com";
			break;
		}
		return email;
	}

	/**
	 * The alumno receives the caller's set object itself. Set.class and Asignatura.class describe
	 * the private attribute to fill.
	 */
	public static void inicializarAsignaturasAlumnoReflex(Alumno a, Set<Asignatura> asignaturas) {
		Class[] clases = { Asignatura.class };

		Reflexion.asignarValorAtributoPrivadoDeTipo(a, asignaturas, Set.class, clases);
	}

	/**
	 * Unlike the alumno variant, the department gets a new Guava HashSet built from the argument,
	 * so later changes to the caller's set do not reach the department.
	 */
	public static void inicializarAsignaturasDepartamentoReflex(Departamento d, Set<Asignatura> asignaturas) {
		Class[] clases = { Asignatura.class };

		Reflexion.asignarValorAtributoPrivadoDeTipo(d, Sets.newHashSet(asignaturas), Set.class, clases);
	}

	public static Asignatura createAsignaturaOK(int i, Departamento dpto) {
		return DataFactoryAsignatura.createDemo(i, dpto);
	}

	public static Expediente createExpedienteOK(int i) {
		return DataFactoryExpediente.createExpediente(i);
	}

	/**
	 * Enrols the student in each subject one at a time, in list order, through the enrolment
	 * method reached via ReflexAlumno.
	 */
	public static void inicializaConAsignaturas(Alumno a, List<Asignatura> asignaturas){
		for (Asignatura asignatura : asignaturas){
			ReflexAlumno.matriculaAsignatura(a, asignatura);
		}
	}
	
	/**
	 * Indices run from 1 to numero, so numero 0 or below gives an empty set. Indices above 5 make
	 * createDemo return null, which the HashSet stores once.
	 */
	public static Set<Asignatura> createAsignaturas(int numero, Departamento dpto){
		Set<Asignatura> asignaturas = Sets.newHashSet();
		
		for (int i=1; i <= numero; i++){
			asignaturas.add(DataFactoryAsignatura.createDemo(i, dpto));
		}
		
		return asignaturas;
	}
	
	/**
	 * Each Nota is split into its subject, academic year, sitting, value and honours flag. These
	 * parts are fed to evaluaAlumno, so the record is rebuilt through the evaluation method rather
	 * than by setting fields.
	 */
	public static void inicializaExpediente(Alumno a, List<Nota> notas){
		for (Nota nota : notas){
			ReflexAlumno.evaluaAlumno(a, ReflexNota.getAsignatura(nota), 
					ReflexNota.getCursoAcademico(nota), ReflexNota.getConvocatoria(nota),
					ReflexNota.getValor(nota), ReflexNota.getMencionHonor(nota));
		}
		
	}
	
	public static Persona createDemo(int i) {
		return createDemoAlumno(i);
	}


	/**
	 * Only indices 1 to 3 build a student, and every field uses the same index. For example, i=2
	 * takes DNI, name, surnames, birth date and e-mail number 2. Any other index returns null.
	 */
	public static Alumno createDemoAlumno(int i) {
		Alumno alumno = null;
		switch (i) {	
		
		case 1:
		case 2:
		case 3:
			alumno = ReflexFactoryAlumno.create(createDNIOK(i), createNombreOK(i),createApellidosOK(i), 
					createFechaNacimientoOK(i),createEmailOK(i));
			break;

		}
		return alumno;
	}
}
