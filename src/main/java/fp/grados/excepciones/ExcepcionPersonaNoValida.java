/*
 * Unchecked exception with an optional message, so a method that throws it needs no throws clause.
 */
package fp.grados.excepciones;

public class ExcepcionPersonaNoValida extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExcepcionPersonaNoValida() {
		super();
	}

	public ExcepcionPersonaNoValida(String msg) {
		super(msg);
	}
}
