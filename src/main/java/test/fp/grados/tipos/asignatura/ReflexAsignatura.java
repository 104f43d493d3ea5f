/*
 * Gives asignatura tests static access to an Asignatura. Interface getters are called directly,
 * while the department getter and setter are looked up by name on the object's runtime class and
 * invoked. An unchecked exception thrown inside the invoked method reaches the test as itself, and
 * a method that cannot be found or reached fails with an AssertionError.
 */
package test.fp.grados.tipos.asignatura;

import java.lang.reflect.InvocationTargetException;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.TipoAsignatura;

/**
 * Reaches the Asignatura under test. The department accessors are not on the interface, so they
 * are invoked by reflection on the runtime class, with the model's own exception rethrown as is.
 */
public class ReflexAsignatura {

	public static String getNombre(Asignatura a) {
		return a.getNombre();
	}

	public static String getAcronimo(Asignatura a) {
		return a.getAcronimo();
	}

	public static String getCodigo(Asignatura a) {
		return a.getCodigo();
	}

	public static Double getCreditos(Asignatura a) {
		return a.getCreditos();
	}

	public static TipoAsignatura getTipo(Asignatura a) {
		return a.getTipo();
	}

	public static Integer getCurso(Asignatura a) {
		return a.getCurso();
	}

	public static Departamento getDepartamento(Asignatura a) {
		// An empty type array selects the no-argument getDepartamento.
		return (Departamento) invoca(a, "getDepartamento", new Class[] {}, new Object[] {});
	}

	public static void setDepartamento(Asignatura a, Departamento d) {
		// The lookup needs a parameter type of exactly Departamento.
		invoca(a, "setDepartamento", new Class[] { Departamento.class }, new Object[] { d });
	}

	private static Object invoca(Asignatura a, String metodo, Class<?>[] tipos, Object[] argumentos) {
		try {
			// getMethod finds only public methods, inherited ones included.
			return a.getClass().getMethod(metodo, tipos).invoke(a, argumentos);
		} catch (InvocationTargetException e) {
			// The invoked method's own exception is taken out of the reflection wrapper.
			Throwable causa = e.getCause();
			if (causa instanceof RuntimeException) {
				throw (RuntimeException) causa;
			}
			if (causa instanceof Error) {
				throw (Error) causa;
			}
			// A checked cause cannot be rethrown unchecked, so it is wrapped.
			throw new RuntimeException(causa);
		} catch (ReflectiveOperationException e) {
			// NoSuchMethodException and IllegalAccessException land here, failing the test with
			// the method and class names.
			throw new AssertionError("No se puede invocar " + metodo + " en " + a.getClass().getName(), e);
		}
	}
}
