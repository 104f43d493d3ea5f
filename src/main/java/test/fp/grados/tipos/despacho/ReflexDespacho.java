package test.fp.grados.tipos.despacho;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import fp.grados.tipos.Despacho;
import fp.grados.tipos.Profesor;

import test.fp.grados.tipos.espacio.ReflexEspacio;

/**
 * The Espacio accessors are inherited from ReflexEspacio. setProfesores is not on the interface,
 * so it is invoked by reflection on the runtime class, with the model's own exception rethrown as
 * is.
 */
public class ReflexDespacho extends ReflexEspacio {

	public static Set<Profesor> getProfesores(Despacho d) {
		return d.getProfesores();
	}

	public static void setProfesores(Despacho d, Set<Profesor> profesores) {
		try {
			d.getClass().getMethod("setProfesores", Set.class).invoke(d, profesores);
		} catch (InvocationTargetException e) {
			Throwable causa = e.getCause();
			if (causa instanceof RuntimeException) {
				throw (RuntimeException) causa;
			}
			if (causa instanceof Error) {
				throw (Error) causa;
			}
			throw new RuntimeException(causa);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError("No se puede invocar setProfesores en " + d.getClass().getName(), e);
		}
	}
}
