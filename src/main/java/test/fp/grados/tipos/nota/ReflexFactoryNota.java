/*
 * Builds Nota instances for tests through two NotaImpl constructors, one with and one without the
 * mención de honor. Each names the class by string and matches its argument array to the Class
 * array in count and order.
 */
package test.fp.grados.tipos.nota;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Convocatoria;
import fp.grados.tipos.Nota;

import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.Reflexion;

/**
 * NotaImpl is reached only by its class name.
 */
public class ReflexFactoryNota {

	public static Nota create(Asignatura asignatura, Integer cursoAcademico, Convocatoria convocatoria, Double valor,
			Boolean mencionHonor) {
		String nombreClase = "fp.grados.tipos.NotaImpl";
		// The order is asignatura, curso, convocatoria, valor, mención, the same as the Object
		// array below.
		Class[] clases = { Asignatura.class, Integer.class, Convocatoria.class, Double.class, Boolean.class };

		Assertions.assertHasConstructor(nombreClase, clases);

		return (Nota) Reflexion.creaInstancia(nombreClase, clases,
				new Object[] { asignatura, cursoAcademico, convocatoria, valor, mencionHonor });
	}

	/**
	 * Without mención de honor, which the nota then reports as false.
	 */
	public static Nota create(Asignatura asignatura, Integer cursoAcademico, Convocatoria convocatoria, Double valor) {
		String nombreClase = "fp.grados.tipos.NotaImpl";
		// This is the same list without the trailing Boolean, so a four-argument constructor must
		// exist for this overload.
		Class[] clases = { Asignatura.class, Integer.class, Convocatoria.class, Double.class };

		Assertions.assertHasConstructor(nombreClase, clases);

		return (Nota) Reflexion.creaInstancia(nombreClase, clases,
				new Object[] { asignatura, cursoAcademico, convocatoria, valor });
	}
}
