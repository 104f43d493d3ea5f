// Stand-in (small working replacement) for the outside helper library lsi.us.es.helpers,
// written from the suite's calls.
package lsi.us.es.helpers.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lsi.us.es.helpers.types.ExceptionalClosure;

/**
 * Assertions for exceptions and for the shape of types reached by name. Failures are
 * AssertionErrors; no method throws a checked exception.
 */
public final class Assertions {

	private Assertions() {
	}

	/**
	 * Same as {@link #assertThrows(String, String, Object, ExceptionalClosure)} with a null
	 * input.
	 */
	public static void assertThrows(String nombreMetodo, String nombreClaseExcepcion, ExceptionalClosure closure) {
		assertThrows(nombreMetodo, nombreClaseExcepcion, null, closure);
	}

	/**
	 * Runs {@code closure.execute(entrada)} and passes only if it throws an exception whose class
	 * name is exactly {@code nombreClaseExcepcion} (subclasses and superclasses do not count).
	 * InvocationTargetExceptions are unwrapped first. {@code nombreMetodo} is only a label for
	 * the failure message. An AssertionError of another class thrown by the closure is rethrown
	 * unchanged.
	 */
	public static void assertThrows(String nombreMetodo, String nombreClaseExcepcion, Object entrada,
			ExceptionalClosure closure) {
		Object resultado;
		try {
			resultado = closure.execute(entrada);
		} catch (Throwable t) {
			Throwable real = desenvolver(t);
			if (real.getClass().getName().equals(nombreClaseExcepcion)) {
				return;
			}
			if (real instanceof AssertionError) {
				throw (AssertionError) real;
			}
			throw new AssertionError("<" + nombreMetodo + "> debería lanzar " + nombreClaseExcepcion
					+ " pero lanzó " + real.getClass().getName() + ": " + real.getMessage(), real);
		}
		throw new AssertionError("<" + nombreMetodo + "> debería lanzar " + nombreClaseExcepcion
				+ " pero terminó sin excepción (devolvió " + describir(resultado) + ")");
	}

	/**
	 * Fails unless the type exists and has a public method (own or inherited) with exactly this
	 * name and these parameter types whose return type is exactly {@code tipoRetorno} (no
	 * boxing: Integer.class is not int.class).
	 */
	public static void assertExistsMethod(String nombreTipo, String nombreMetodo, Class<?>[] tiposParametros,
			Class<?> tipoRetorno) {
		Class<?> tipo = Reflexion.cargarClaseObligatoria(nombreTipo);
		Method metodo;
		try {
			metodo = tipo.getMethod(nombreMetodo, tiposParametros == null ? new Class<?>[0] : tiposParametros);
		} catch (NoSuchMethodException e) {
			throw new AssertionError("El tipo <" + nombreTipo + "> no tiene el método " + nombreMetodo
					+ Reflexion.nombresTipos(tiposParametros));
		}
		if (metodo.getReturnType() != tipoRetorno) {
			throw new AssertionError("El método " + nombreMetodo + Reflexion.nombresTipos(tiposParametros)
					+ " del tipo <" + nombreTipo + "> devuelve " + metodo.getReturnType().getName()
					+ " en lugar de " + (tipoRetorno == null ? "null" : tipoRetorno.getName()));
		}
	}

	/**
	 * Fails unless the class exists and has a public constructor with exactly these parameter
	 * types, in this order.
	 */
	public static void assertHasConstructor(String nombreClase, Class<?>[] tiposParametros) {
		if (Reflexion.constructorPublico(nombreClase, tiposParametros) == null) {
			throw new AssertionError("La clase <" + nombreClase + "> no tiene un constructor público con parámetros "
					+ Reflexion.nombresTipos(tiposParametros));
		}
	}

	private static Throwable desenvolver(Throwable t) {
		Throwable res = t;
		while (res instanceof InvocationTargetException && res.getCause() != null) {
			res = res.getCause();
		}
		return res;
	}

	private static String describir(Object o) {
		try {
			return String.valueOf(o);
		} catch (RuntimeException e) {
			return "un " + o.getClass().getName();
		}
	}
}
