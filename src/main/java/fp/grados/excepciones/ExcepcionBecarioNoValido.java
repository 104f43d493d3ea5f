/*
 * Unchecked exception that BecarioImpl throws when the start date is null or not after the birth
 * date.
 */
package fp.grados.excepciones;

public class ExcepcionBecarioNoValido extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExcepcionBecarioNoValido() {
		super();
	}

	public ExcepcionBecarioNoValido(String msg) {
		super(msg);
	}
}
