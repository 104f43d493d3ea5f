// Stand-in (small working replacement) for the outside helper library lsi.us.es.helpers,
// written from the suite's calls.
package lsi.us.es.helpers.types;

/**
 * A piece of code that is expected to throw, run by
 * {@link lsi.us.es.helpers.utils.Assertions#assertThrows}.
 */
@FunctionalInterface
public interface ExceptionalClosure {

	/**
	 * Runs the code under test.
	 *
	 * @param entrada the object handed to assertThrows (null in its three-argument form)
	 * @return anything; the value is ignored
	 */
	Object execute(Object entrada) throws Exception;
}
