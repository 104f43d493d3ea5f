// Stand-in (small working replacement) for the outside helper library lsi.us.es.helpers,
// written from the suite's calls.
package lsi.us.es.helpers;

import junit.framework.TestCase;

/**
 * JUnit 3 base for checking equals and hashCode. Subclasses keep the {@code (String name)}
 * constructor and supply an instance, an equal one and a distinct one. Every test builds fresh
 * instances.
 */
public abstract class TestEquality extends TestCase {

	public TestEquality(String name) {
		super(name);
	}

	/** A valid instance. */
	public abstract Object createInstance() throws Exception;

	/** An instance equal to {@link #createInstance()}. */
	public abstract Object createEqualsInstance() throws Exception;

	/** An instance not equal to {@link #createInstance()}. */
	public abstract Object createDistinctInstance() throws Exception;

	public void testReflexiva() throws Exception {
		Object x = createInstance();
		assertTrue("x.equals(x) debería ser cierto", x.equals(x));
	}

	public void testIgualdad() throws Exception {
		Object x = createInstance();
		Object y = createEqualsInstance();
		assertTrue("x.equals(y) debería ser cierto para la instancia igual", x.equals(y));
	}

	public void testSimetrica() throws Exception {
		Object x = createInstance();
		Object y = createEqualsInstance();
		assertTrue("y.equals(x) debería ser cierto para la instancia igual", y.equals(x));
	}

	public void testHashCode() throws Exception {
		Object x = createInstance();
		Object y = createEqualsInstance();
		assertEquals("Objetos iguales deben tener el mismo hashCode", x.hashCode(), y.hashCode());
	}

	public void testDistintos() throws Exception {
		Object x = createInstance();
		Object z = createDistinctInstance();
		assertFalse("x.equals(z) debería ser falso para la instancia distinta", x.equals(z));
		assertFalse("z.equals(x) debería ser falso para la instancia distinta", z.equals(x));
	}

	public void testDistintoDeNull() throws Exception {
		Object x = createInstance();
		assertFalse("x.equals(null) debería ser falso", x.equals(null));
	}
}
