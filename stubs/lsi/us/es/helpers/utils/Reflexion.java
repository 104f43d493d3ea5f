// Stand-in (small working replacement) for the outside helper library lsi.us.es.helpers,
// written from the suite's calls.
package lsi.us.es.helpers.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reflection helpers that reach model types by their fully qualified names. No method throws a
 * checked exception.
 */
public final class Reflexion {

	private Reflexion() {
	}

	/**
	 * Whether a class, interface or enum with this fully qualified name can be loaded. Never
	 * throws.
	 */
	public static boolean existeTipo(String nombreCompleto) {
		return cargarClase(nombreCompleto) != null;
	}

	/**
	 * Whether the type exists, is an enum and has a constant named exactly
	 * {@code nombreConstante}. Never throws.
	 */
	public static boolean esConstanteEnum(String nombreTipo, String nombreConstante) {
		return constanteEnum(nombreTipo, nombreConstante) != null;
	}

	/**
	 * Whether the enum constant named exactly {@code nombreConstante} exists and has the
	 * zero-based ordinal {@code posicion}. Never throws.
	 */
	public static boolean estaConstanteEnumEnPosicion(String nombreTipo, String nombreConstante, int posicion) {
		Enum<?> constante = constanteEnum(nombreTipo, nombreConstante);
		return constante != null && constante.ordinal() == posicion;
	}

	/**
	 * The methods the type declares itself (static and default ones included), leaving out
	 * synthetic and bridge methods. Inherited methods are not included.
	 *
	 * @throws AssertionError if the type does not exist
	 */
	public static List<Method> metodosPropios(String nombreTipo) {
		Class<?> tipo = cargarClaseObligatoria(nombreTipo);
		List<Method> res = new ArrayList<Method>();
		for (Method m : tipo.getDeclaredMethods()) {
			if (!m.isSynthetic() && !m.isBridge()) {
				res.add(m);
			}
		}
		return res;
	}

	/**
	 * Creates an instance through the public constructor with exactly these parameter types.
	 * Arguments, null included, are passed as given. An exception thrown by the constructor is
	 * rethrown unwrapped if it is a RuntimeException or an Error, and wrapped in a
	 * RuntimeException otherwise.
	 *
	 * @throws AssertionError if the class or the constructor does not exist, or the class
	 *             cannot be instantiated
	 */
	public static Object creaInstancia(String nombreClase, Class<?>[] tiposParametros, Object[] argumentos) {
		Constructor<?> constructor = constructorPublico(nombreClase, tiposParametros);
		if (constructor == null) {
			throw new AssertionError("La clase <" + nombreClase + "> no tiene un constructor público con parámetros "
					+ nombresTipos(tiposParametros));
		}
		try {
			return constructor.newInstance(argumentos == null ? new Object[0] : argumentos);
		} catch (InvocationTargetException e) {
			Throwable causa = e.getCause();
			if (causa instanceof RuntimeException) {
				throw (RuntimeException) causa;
			}
			if (causa instanceof Error) {
				throw (Error) causa;
			}
			throw new RuntimeException(causa);
		} catch (InstantiationException e) {
			throw new AssertionError("No se puede instanciar la clase <" + nombreClase + ">", e);
		} catch (IllegalAccessException e) {
			throw new AssertionError("No se puede acceder al constructor de la clase <" + nombreClase + ">", e);
		}
	}

	/**
	 * Stores {@code valor} itself (no copy) in the non-static field of {@code objeto} whose
	 * declared type is {@code tipoAtributo} parameterised with exactly {@code tiposParametro}.
	 * The field is found by type, never by name: the runtime class is searched first, then its
	 * superclasses. If no field matches exactly, a second pass accepts a field with the same type
	 * arguments whose declared type accepts {@code valor}. If several fields match, the first in
	 * declaration order, subclass first, is used.
	 *
	 * @throws AssertionError if no field matches or the value cannot be stored
	 */
	public static void asignarValorAtributoPrivadoDeTipo(Object objeto, Object valor, Class<?> tipoAtributo,
			Class<?>[] tiposParametro) {
		if (objeto == null) {
			throw new AssertionError("No se puede asignar un atributo de tipo "
					+ describirTipo(tipoAtributo, tiposParametro) + " en un objeto null");
		}
		Class<?>[] argumentos = tiposParametro == null ? new Class<?>[0] : tiposParametro;
		Field campo = buscarCampo(objeto.getClass(), tipoAtributo, argumentos, null);
		if (campo == null) {
			campo = buscarCampo(objeto.getClass(), null, argumentos, valor);
		}
		if (campo == null) {
			throw new AssertionError("no hay atributo de tipo " + describirTipo(tipoAtributo, argumentos) + " en "
					+ objeto.getClass().getName());
		}
		try {
			campo.setAccessible(true);
			campo.set(objeto, valor);
		} catch (IllegalAccessException e) {
			throw new AssertionError("No se puede asignar el atributo <" + campo.getName() + "> de "
					+ objeto.getClass().getName(), e);
		} catch (IllegalArgumentException e) {
			throw new AssertionError("No se puede asignar el atributo <" + campo.getName() + "> de "
					+ objeto.getClass().getName(), e);
		}
	}

	// ---------------------------------------------------------------- package helpers

	/** Loads the class without initialising it; null if it cannot be loaded. */
	static Class<?> cargarClase(String nombre) {
		if (nombre == null) {
			return null;
		}
		ClassLoader cargador = Thread.currentThread().getContextClassLoader();
		if (cargador == null) {
			cargador = Reflexion.class.getClassLoader();
		}
		try {
			return Class.forName(nombre, false, cargador);
		} catch (ClassNotFoundException e) {
			return null;
		} catch (LinkageError e) {
			return null;
		}
	}

	/** The public constructor with exactly these parameter types; null if it or the class is missing. */
	static Constructor<?> constructorPublico(String nombreClase, Class<?>[] tiposParametros) {
		Class<?> clase = cargarClaseObligatoria(nombreClase);
		try {
			return clase.getConstructor(tiposParametros == null ? new Class<?>[0] : tiposParametros);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	/** Loads the class or throws an AssertionError naming it. */
	static Class<?> cargarClaseObligatoria(String nombre) {
		Class<?> clase = cargarClase(nombre);
		if (clase == null) {
			throw new AssertionError("El tipo <" + nombre + "> no está en el proyecto");
		}
		return clase;
	}

	static String nombresTipos(Class<?>[] tipos) {
		if (tipos == null) {
			return "()";
		}
		StringBuilder sb = new StringBuilder("(");
		for (int i = 0; i < tipos.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(tipos[i] == null ? "null" : tipos[i].getName());
		}
		return sb.append(")").toString();
	}

	// ---------------------------------------------------------------- private helpers

	private static Enum<?> constanteEnum(String nombreTipo, String nombreConstante) {
		Class<?> tipo = cargarClase(nombreTipo);
		if (tipo == null || !tipo.isEnum() || nombreConstante == null) {
			return null;
		}
		Object[] constantes;
		try {
			constantes = tipo.getEnumConstants();
		} catch (RuntimeException e) {
			return null;
		} catch (LinkageError e) {
			return null;
		}
		if (constantes == null) {
			return null;
		}
		for (Object c : constantes) {
			Enum<?> constante = (Enum<?>) c;
			if (constante.name().equals(nombreConstante)) {
				return constante;
			}
		}
		return null;
	}

	/**
	 * First non-static field, subclass first, with the given type arguments. If
	 * {@code tipoAtributo} is not null the raw type must be exactly it; otherwise the raw type
	 * must accept {@code valor}.
	 */
	private static Field buscarCampo(Class<?> clase, Class<?> tipoAtributo, Class<?>[] argumentos, Object valor) {
		for (Class<?> c = clase; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
					continue;
				}
				boolean tipoValido = tipoAtributo != null ? f.getType() == tipoAtributo : f.getType().isInstance(valor);
				if (tipoValido && mismosArgumentos(f.getGenericType(), argumentos)) {
					return f;
				}
			}
		}
		return null;
	}

	private static boolean mismosArgumentos(Type tipoGenerico, Class<?>[] argumentos) {
		if (!(tipoGenerico instanceof ParameterizedType)) {
			return argumentos.length == 0;
		}
		Type[] reales = ((ParameterizedType) tipoGenerico).getActualTypeArguments();
		return Arrays.equals(reales, argumentos);
	}

	private static String describirTipo(Class<?> tipo, Class<?>[] argumentos) {
		StringBuilder sb = new StringBuilder(tipo == null ? "null" : tipo.getSimpleName());
		if (argumentos != null && argumentos.length > 0) {
			sb.append("<");
			for (int i = 0; i < argumentos.length; i++) {
				if (i > 0) {
					sb.append(", ");
				}
				sb.append(argumentos[i] == null ? "null" : argumentos[i].getSimpleName());
			}
			sb.append(">");
		}
		return sb.toString();
	}
}
