// Stand-in (small working replacement) for the outside helper library lsi.us.es.helpers,
// written from the suite's calls.
package lsi.us.es.helpers.types;

/**
 * Creates design descriptions.
 */
public final class DesignsFactory {

	private DesignsFactory() {
	}

	/** A new, empty, mutable inheritance design. */
	public static InheritanceDesign createHD() {
		return new InheritanceDesign();
	}
}
