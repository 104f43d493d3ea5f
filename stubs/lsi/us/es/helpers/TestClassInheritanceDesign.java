// Stand-in (small working replacement) for the outside helper library lsi.us.es.helpers,
// written from the suite's calls.
package lsi.us.es.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import lsi.us.es.helpers.types.InheritanceDesign;

/**
 * JUnit 4 base that checks an implementation class against the design returned by
 * {@link #create()}: one test per design value. A value the design leaves unset is skipped.
 */
public abstract class TestClassInheritanceDesign {

	private InheritanceDesign diseno;

	/** The expected design. */
	protected abstract InheritanceDesign create();

	@Before
	public void preparaDiseno() {
		diseno = create();
		assertNotNull("create() devolvió un diseño null", diseno);
	}

	@Test
	public void testInterfaz() {
		assumeTrue(diseno.getNombreInterfaz() != null);
		Class<?> i = interfaz();
		assertTrue("<" + i.getName() + "> debería ser una interfaz", i.isInterface());
		if (diseno.getNombreClaseImplementacion() != null) {
			Class<?> c = clase();
			assertTrue("La clase <" + c.getName() + "> debería implementar <" + i.getName() + ">",
					i.isAssignableFrom(c));
		}
	}

	@Test
	public void testClaseImplementacion() {
		Class<?> c = clase();
		assertTrue("<" + c.getName() + "> debería ser una clase concreta",
				!c.isInterface() && !Modifier.isAbstract(c.getModifiers()));
	}

	@Test
	public void testClaseExtendida() {
		assumeTrue(diseno.getClaseExtendida() != null);
		Class<?> c = clase();
		Class<?> padre = c.getSuperclass();
		assertEquals("Superclase directa de <" + c.getName() + ">", diseno.getClaseExtendida(),
				padre == null ? null : padre.getName());
	}

	@Test
	public void testMetodosRedefinidos() {
		Class<?> c = clase();
		List<String> faltan = new ArrayList<String>();
		for (String nombre : diseno.getMetodos()) {
			if (!declaraMetodo(c, nombre)) {
				faltan.add(nombre);
			}
		}
		assertTrue("La clase <" + c.getName() + "> debería declarar los métodos " + faltan, faltan.isEmpty());
	}

	@Test
	public void testNumConstructores() {
		assumeTrue(diseno.getNumConstructores() != null);
		Class<?> c = clase();
		assertEquals("Número de constructores públicos de <" + c.getName() + ">",
				diseno.getNumConstructores().intValue(), c.getConstructors().length);
	}

	@Test
	public void testNumPropiedadesBasicas() {
		assumeTrue(diseno.getNumPropiedadesBasicas() != null);
		Class<?> c = clase();
		int n = 0;
		for (Field f : c.getDeclaredFields()) {
			if (!f.isSynthetic() && !Modifier.isStatic(f.getModifiers())) {
				n++;
			}
		}
		assertEquals("Número de atributos propios (no static) de <" + c.getName() + ">",
				diseno.getNumPropiedadesBasicas().intValue(), n);
	}

	@Test
	public void testNumConstantes() {
		assumeTrue(diseno.getNumConstantes() != null);
		Class<?> c = clase();
		int n = 0;
		for (Field f : c.getDeclaredFields()) {
			int mod = f.getModifiers();
			if (!f.isSynthetic() && Modifier.isStatic(mod) && Modifier.isFinal(mod)) {
				n++;
			}
		}
		assertEquals("Número de constantes (static final) de <" + c.getName() + ">",
				diseno.getNumConstantes().intValue(), n);
	}

	@Test
	public void testComparable() {
		assumeTrue(diseno.getComparable() != null);
		Class<?> c = clase();
		assertEquals("¿<" + c.getName() + "> es Comparable?", diseno.getComparable().booleanValue(),
				Comparable.class.isAssignableFrom(c));
	}

	@Test
	public void testConstructorString() {
		assumeTrue(diseno.getConstructorString() != null);
		Class<?> c = clase();
		boolean tiene;
		try {
			c.getConstructor(String.class);
			tiene = true;
		} catch (NoSuchMethodException e) {
			tiene = false;
		}
		assertEquals("¿<" + c.getName() + "> tiene un constructor público (String)?",
				diseno.getConstructorString().booleanValue(), tiene);
	}

	@Test
	public void testNumGetters() {
		assumeTrue(diseno.getNumGetters() != null);
		Class<?> i = interfaz();
		assertEquals("Número de getters declarados en <" + i.getName() + ">",
				diseno.getNumGetters().intValue(), getters(i).size());
	}

	@Test
	public void testNumSetters() {
		assumeTrue(diseno.getNumSetters() != null);
		Class<?> i = interfaz();
		int n = 0;
		for (Method m : metodosPropios(i)) {
			if (esSetter(m)) {
				n++;
			}
		}
		assertEquals("Número de setters declarados en <" + i.getName() + ">",
				diseno.getNumSetters().intValue(), n);
	}

	/**
	 * Derived properties: getters of the interface with no field of the same name (ignoring
	 * case) anywhere in the implementation class's hierarchy.
	 */
	@Test
	public void testNumPropiedadesDerivadas() {
		assumeTrue(diseno.getNumPropiedadesDerivadas() != null);
		Class<?> i = interfaz();
		Class<?> c = clase();
		int n = 0;
		for (Method m : getters(i)) {
			if (!tieneAtributo(c, nombrePropiedad(m))) {
				n++;
			}
		}
		assertEquals("Número de propiedades derivadas de <" + i.getName() + "> en <" + c.getName() + ">",
				diseno.getNumPropiedadesDerivadas().intValue(), n);
	}

	// ---------------------------------------------------------------- helpers

	private Class<?> clase() {
		return cargar(diseno.getNombreClaseImplementacion());
	}

	private Class<?> interfaz() {
		return cargar(diseno.getNombreInterfaz());
	}

	private static Class<?> cargar(String nombre) {
		assertNotNull("El diseño no indica el nombre del tipo", nombre);
		ClassLoader cargador = Thread.currentThread().getContextClassLoader();
		if (cargador == null) {
			cargador = TestClassInheritanceDesign.class.getClassLoader();
		}
		try {
			return Class.forName(nombre, false, cargador);
		} catch (ClassNotFoundException e) {
			throw new AssertionError("El tipo <" + nombre + "> no está en el proyecto");
		} catch (LinkageError e) {
			throw new AssertionError("El tipo <" + nombre + "> no se puede cargar: " + e);
		}
	}

	private static boolean declaraMetodo(Class<?> c, String nombre) {
		for (Method m : c.getDeclaredMethods()) {
			if (!m.isSynthetic() && !m.isBridge() && m.getName().equals(nombre)) {
				return true;
			}
		}
		return false;
	}

	/** Own declared instance methods, leaving out synthetic and bridge methods. */
	private static List<Method> metodosPropios(Class<?> tipo) {
		List<Method> res = new ArrayList<Method>();
		for (Method m : tipo.getDeclaredMethods()) {
			if (!m.isSynthetic() && !m.isBridge() && !Modifier.isStatic(m.getModifiers())) {
				res.add(m);
			}
		}
		return res;
	}

	private static List<Method> getters(Class<?> tipo) {
		List<Method> res = new ArrayList<Method>();
		for (Method m : metodosPropios(tipo)) {
			if (esGetter(m)) {
				res.add(m);
			}
		}
		return res;
	}

	private static boolean esGetter(Method m) {
		String n = m.getName();
		boolean prefijo = (n.startsWith("get") && n.length() > 3) || (n.startsWith("is") && n.length() > 2);
		return prefijo && m.getParameterTypes().length == 0 && m.getReturnType() != void.class;
	}

	private static boolean esSetter(Method m) {
		String n = m.getName();
		return n.startsWith("set") && n.length() > 3 && m.getParameterTypes().length == 1;
	}

	private static String nombrePropiedad(Method getter) {
		String n = getter.getName();
		return n.startsWith("get") ? n.substring(3) : n.substring(2);
	}

	private static boolean tieneAtributo(Class<?> c, String propiedad) {
		for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
			for (Field f : k.getDeclaredFields()) {
				if (!f.isSynthetic() && !Modifier.isStatic(f.getModifiers())
						&& f.getName().equalsIgnoreCase(propiedad)) {
					return true;
				}
			}
		}
		return false;
	}
}
