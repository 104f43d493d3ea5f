/*
 * Supplies indexed test values for Asignatura attributes and builds demo subjects from them. Each
 * createXxxOK/NOK method maps a small index to a fixed value by switch and returns null for any
 * index it does not list. The createDemo variants take the row at one index (nombre, codigo,
 * creditos, tipo, curso) and hand it to ReflexFactoryAsignatura.create. Departments come from
 * DataFactoryDepartamento through createDepartamentoOK, shifted down by one index.
 */
package test.fp.grados.tipos.asignatura;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.TipoAsignatura;

import test.fp.grados.tipos.departamento.DataFactoryDepartamento;

public class DataFactoryAsignatura {

	public static String createNombreOK(int i){
		String nombre = null;
		switch (i){
			case 1:
				nombre = "Bioquimica Estructural";
				break;
			case 2:
				nombre = "Fisica I";
				break;
			case 3:
				nombre = "Programacion Orientada a Objetos";
				break;
			case 4:
				nombre = "Seguridad, Confidencialidad y Gestion de la Identidad";
				break;
			case 5:
				nombre = "Arquitectura de Computadores y Sistemas Operativos";
				break;	
		}
		return nombre;
	}

	public static String createAcronimoOK(int i){
		String acronimo = null;
		switch (i){
	
			case 0: // El valor 0 se acepta como válido con acrónimo nulo
				acronimo = null;
				break;
	
			case 1:
				acronimo = "BE";
				break;
			case 2:
				acronimo = "FI";
				break;
			case 3:
				acronimo = "POO";
				break;
			case 4:
				acronimo = "SCGI";
				break;
			case 5:
				acronimo = "ACSO";
				break;
			
		}
		return acronimo;
	}

	/**
	 * Valid codes all have seven digits. The invalid ones in createCodigoNOK break this by length
	 * or by a letter.
	 */
	public static String createCodigoOK(int i){
		String codigo = null;
		switch (i){
			case 1:
				codigo = "2260003";
				break;
			case 2:
				codigo = "2260004";
				break;
			case 3:
				codigo = "2260039";
				break;
			case 4:
				codigo = "2260040";
				break;
			case 5:
				codigo = "2260045";
				break;	
		}
		return codigo;
	}

	public static String createCodigoNOK(int i){
		String codigo = null;
		switch (i){
			case 1:
				codigo = "22600030000"; // Demasiado largo
				break;
			case 2:
				codigo = "22600"; // Muy corto
				break;
			case 3:
				codigo = "226A039"; // Caracter incorrecto
				break;
		}
		return codigo;
	}

	/**
	 * Indices 4 and 5 share 12.0 credits, so credit value alone does not tell those rows apart.
	 */
	public static Double createCreditosOK(int i){
		Double creditos = null;
		switch (i){
			case 1:
				creditos = 4.5;
				break;
			case 2:
				creditos = 6.0;
				break;
			case 3:
				creditos = 9.0;
				break;
			case 4:
				creditos = 12.0;
				break;
			case 5:
				creditos = 12.0;
				break;
		}
		return creditos;
	}

	public static Double createCreditosNOK(int i){
		Double creditos = null;
		switch (i){
			case 1:
				creditos = 0.0; // Lo ponemos como invalido	
				break;
			case 2:
				creditos = -1.0;
				break;
			case 3:
				creditos = -20.0;
				break;
		}
		return creditos;
	}

	/**
	 * Indices 1, 4 and 5 are ANUAL, 2 is first term and 3 is second term.
	 */
	public static TipoAsignatura createTipoAsignaturaOK(int i){
		TipoAsignatura tipo = null;
		switch (i){
			case 1:
				tipo = TipoAsignatura.ANUAL;
				break;
			case 2:
				tipo = TipoAsignatura.PRIMER_CUATRIMESTRE;
				break;
			case 3:
				tipo = TipoAsignatura.SEGUNDO_CUATRIMESTRE;
				break;
			case 4:
				tipo = TipoAsignatura.ANUAL;
				break;
			case 5:
				tipo = TipoAsignatura.ANUAL;
				break;	
		}
		return tipo;
	}

	public static Integer createCursoOK(int i){
		Integer curso = null;
		switch (i){
			case 1:
				curso = 1;
				break;
			case 2:
				curso = 2;
				break;
			case 3:
				curso = 3;
				break;
			case 4:
				curso = 4;
				break;
			case 5:
				curso = 1;
				break;
		
		}
		return curso;
	}

	/**
	 * Index 1 or below (including 0 and negatives) gives no department. Higher indices shift down
	 * by one, e.g. i=3 returns DataFactoryDepartamento.createDemo(2).
	 */
	public static Departamento createDepartamentoOK(int i){
		Departamento departamento = null;
		if (i > 1) {
			departamento = DataFactoryDepartamento.createDemo(i-1);
		}
		return departamento;
	}

	/**
	 * With this derived department, subject 1 has none and subjects 2 to 5 each get department
	 * i-1.
	 */
	public static Asignatura createDemo(int i){
		return createDemo(i,createDepartamentoOK(i));
	}
	
	public static Asignatura createDemo(int i, Departamento departamento){
		Asignatura asignatura = null;
		switch (i){
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				asignatura = ReflexFactoryAsignatura.create(createNombreOK(i),createCodigoOK(i),createCreditosOK(i),createTipoAsignaturaOK(i),createCursoOK(i),departamento);
				break;
		}
		return asignatura;
	}
	
	/**
	 * Same row as createDemo(i) except that credits come from the argument, which lets tests try
	 * valid or invalid amounts on an otherwise valid subject.
	 */
	public static Asignatura createDemo(int i,Double creditos){
		Asignatura asignatura = null;
		switch (i){
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				asignatura = ReflexFactoryAsignatura.create(createNombreOK(i),createCodigoOK(i),creditos,createTipoAsignaturaOK(i),createCursoOK(i), createDepartamentoOK(i));
				break;
		}
		return asignatura;
	}

	/**
	 * Type is chosen by parity instead of the row's own type. Even indices (2, 4) get first term
	 * and odd ones (1, 3, 5) get second term, so i=5, normally ANUAL, becomes second term.
	 */
	public static Asignatura createDemoOptativa(int i,Double creditos){
		Asignatura asignatura = null;
		switch (i){
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				TipoAsignatura tipo = (i % 2 == 0) ? TipoAsignatura.PRIMER_CUATRIMESTRE : TipoAsignatura.SEGUNDO_CUATRIMESTRE;
				asignatura = ReflexFactoryAsignatura.create(createNombreOK(i),createCodigoOK(i),creditos,tipo,createCursoOK(i), createDepartamentoOK(i));
				break;
		}
		return asignatura;
	}

	/**
	 * Forces ANUAL whatever the row says, e.g. i=2, normally first term, becomes annual.
	 */
	public static Asignatura createDemoAnual(int i,Double creditos){
		Asignatura asignatura = null;
		switch (i){
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				TipoAsignatura tipo = TipoAsignatura.ANUAL;
				asignatura = ReflexFactoryAsignatura.create(createNombreOK(i),createCodigoOK(i),creditos,tipo,createCursoOK(i), createDepartamentoOK(i));
				break;
		}
		return asignatura;
	}


}
