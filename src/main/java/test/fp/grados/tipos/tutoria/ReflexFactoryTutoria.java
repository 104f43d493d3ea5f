/*
 * Builds Tutoria objects by reflection: each public overload packs the parameter types and the
 * values into two parallel arrays, and the private create asserts that the named class has a
 * matching public constructor before creating the instance and casting it to the interface.
 */
package test.fp.grados.tipos.tutoria;

import java.time.DayOfWeek;
import java.time.LocalTime;

import fp.grados.tipos.Tutoria;

import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.Reflexion;

/**
 * TutoriaImpl is reached only by its class name: by start and end time, or by start and duration.
 */
public class ReflexFactoryTutoria {

	public static Tutoria create(DayOfWeek diaSemana, LocalTime horaComienzo, LocalTime horaFin) {
		return create(new Class[] { DayOfWeek.class, LocalTime.class, LocalTime.class },
				new Object[] { diaSemana, horaComienzo, horaFin });
	}

	public static Tutoria create(DayOfWeek diaSemana, LocalTime horaComienzo, Integer duracion) {
		// The duration type is given as Integer, not int, so the constructor looked up must take
		// the boxed type.
		return create(new Class[] { DayOfWeek.class, LocalTime.class, Integer.class },
				new Object[] { diaSemana, horaComienzo, duracion });
	}

	private static Tutoria create(Class[] clases, Object[] argumentos) {
		String nombreClase = "fp.grados.tipos.TutoriaImpl";

		Assertions.assertHasConstructor(nombreClase, clases);

		return (Tutoria) Reflexion.creaInstancia(nombreClase, clases, argumentos);
	}
}
