// Stand-in (small working replacement) for the outside helper library lsi.us.es.helpers,
// written from the suite's calls.
package lsi.us.es.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * JUnit 4 base for checking compareTo. Subclasses supply three instances in increasing order;
 * only the sign of compareTo is checked. Every test builds fresh instances.
 *
 * @param <T> the type under test
 */
public abstract class TestComparable<T extends Comparable<? super T>> {

	/** An instance less than {@link #createEqualsInstance()}. */
	public abstract T createLessInstance() throws Exception;

	/** The middle instance; two calls give instances that compare as equal. */
	public abstract T createEqualsInstance() throws Exception;

	/** An instance greater than {@link #createEqualsInstance()}. */
	public abstract T createGreaterInstance() throws Exception;

	@Test
	public void testMenor() throws Exception {
		T menor = createLessInstance();
		T igual = createEqualsInstance();
		assertTrue("menor.compareTo(igual) debería ser negativo", menor.compareTo(igual) < 0);
		assertTrue("igual.compareTo(menor) debería ser positivo", igual.compareTo(menor) > 0);
	}

	@Test
	public void testMayor() throws Exception {
		T mayor = createGreaterInstance();
		T igual = createEqualsInstance();
		assertTrue("mayor.compareTo(igual) debería ser positivo", mayor.compareTo(igual) > 0);
		assertTrue("igual.compareTo(mayor) debería ser negativo", igual.compareTo(mayor) < 0);
	}

	@Test
	public void testIgual() throws Exception {
		T x = createEqualsInstance();
		T y = createEqualsInstance();
		assertEquals("x.compareTo(y) debería ser 0 para instancias iguales", 0, x.compareTo(y));
		assertEquals("y.compareTo(x) debería ser 0 para instancias iguales", 0, y.compareTo(x));
	}
}
