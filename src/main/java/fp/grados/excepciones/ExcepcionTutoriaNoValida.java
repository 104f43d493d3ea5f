/*
 * Unchecked exception with an optional message, so a method that throws it needs no throws clause.
 */
package fp.grados.excepciones;

public class ExcepcionTutoriaNoValida extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExcepcionTutoriaNoValida() {
		super();
	}

	public ExcepcionTutoriaNoValida(String msg) {
		super(msg);
	}
}
