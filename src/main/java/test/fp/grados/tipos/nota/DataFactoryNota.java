/*
 * Supplies Nota test data by option number. Each create...OK method switches on its option and
 * leaves its result null outside 1..5. createDemo assembles one Nota from the five values of a
 * single option through ReflexFactoryNota.
 */
package test.fp.grados.tipos.nota;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Calificacion;
import fp.grados.tipos.Convocatoria;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Nota;

import test.fp.grados.tipos.asignatura.DataFactoryAsignatura;

/**
 * Sample Nota data by option number, 1 to 5; any other option returns null. Option i uses
 * asignatura i, and only option 4 has mención de honor. createCalificacionOK(i) is the calificación
 * of the nota built from option i.
 */
public class DataFactoryNota {

	public static Asignatura createAsignaturaOK(int i) {
		// The cast fixes which createDemo overload receives the null, so the asignatura is built
		// with no departamento.
		return DataFactoryAsignatura.createDemo(i, (Departamento) null);
	}

	public static Integer createCursoAcademicoOK(int i) {
		Integer res = null;
		// The fall-through cases give options 1 and 2 the year 2014 and options 3 and 4 the year
		// 2015.
		switch (i) {
		case 1:
		case 2:
			res = 2014;
			break;
		case 3:
		case 4:
			res = 2015;
			break;
		case 5:
			res = 2016;
			break;
		}
		return res;
	}

	public static Convocatoria createConvocatoriaOK(int i) {
		Convocatoria res = null;
		switch (i) {
		case 1:
		case 4:
			res = Convocatoria.PRIMERA;
			break;
		case 2:
		case 5:
			res = Convocatoria.SEGUNDA;
			break;
		case 3:
			res = Convocatoria.TERCERA;
			break;
		}
		return res;
	}

	public static Double createValorOK(int i) {
		Double res = null;
		switch (i) {
		case 1:
			res = 3.5;
			break;
		case 2:
			res = 5.5;
			break;
		case 3:
			res = 7.5;
			break;
		case 4:
			res = 9.5;
			break;
		case 5:
			res = 10.0;
			break;
		}
		return res;
	}

	public static Boolean createMencionHonorOK(int i) {
		Boolean res = null;
		if (i >= 1 && i <= 5) {
			res = i == 4;
		}
		return res;
	}

	/**
	 * These values pair with createValorOK and createMencionHonorOK: 3.5 gives SUSPENSO, 5.5
	 * APROBADO and 7.5 NOTABLE. 9.5 with mención gives MATRICULA_DE_HONOR, and 10.0 without it
	 * gives SOBRESALIENTE.
	 */
	public static Calificacion createCalificacionOK(int i) {
		Calificacion res = null;
		switch (i) {
		case 1:
			res = Calificacion.SUSPENSO;
			break;
		case 2:
			res = Calificacion.APROBADO;
			break;
		case 3:
			res = Calificacion.NOTABLE;
			break;
		case 4:
			res = Calificacion.MATRICULA_DE_HONOR;
			break;
		case 5:
			res = Calificacion.SOBRESALIENTE;
			break;
		}
		return res;
	}

	public static Nota createDemo(int i) {
		Nota res = null;
		// The range check keeps other options from reaching ReflexFactoryNota with all-null
		// arguments.
		if (i >= 1 && i <= 5) {
			res = ReflexFactoryNota.create(createAsignaturaOK(i), createCursoAcademicoOK(i), createConvocatoriaOK(i),
					createValorOK(i), createMencionHonorOK(i));
		}
		return res;
	}
}
