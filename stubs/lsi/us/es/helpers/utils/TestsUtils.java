// Stand-in (small working replacement) for the outside helper library lsi.us.es.helpers,
// written from the suite's calls.
package lsi.us.es.helpers.utils;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Text helpers for comparing toString results.
 */
public final class TestsUtils {

	private TestsUtils() {
	}

	/**
	 * Removes diacritics and all white space and folds to lower case. Punctuation, digits and
	 * the order of characters are kept.
	 *
	 * @return the normalised text, or null if {@code s} is null
	 */
	public static String normalizar(String s) {
		if (s == null) {
			return null;
		}
		return Normalizer.normalize(s, Normalizer.Form.NFD)
				.replaceAll("\\p{M}", "")
				.replaceAll("\\s+", "")
				.toLowerCase(Locale.ROOT);
	}
}
