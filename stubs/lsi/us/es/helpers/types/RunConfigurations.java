// Stand-in (small working replacement) for the outside helper library lsi.us.es.helpers,
// written from the suite's calls.
package lsi.us.es.helpers.types;

/**
 * Run settings shared by the tests.
 */
public final class RunConfigurations {

	/** Time limit per test, in milliseconds. */
	private static final int TIMEOUT = 10000;

	private RunConfigurations() {
	}

	/**
	 * Time limit per test, in milliseconds, for {@code new Timeout(int)}.
	 */
	public static int getTimeout() {
		return TIMEOUT;
	}
}
