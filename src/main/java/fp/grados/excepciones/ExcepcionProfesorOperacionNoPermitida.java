/*
 * Unchecked exception with an optional message, so a method that throws it needs no throws clause
 * either.
 */
package fp.grados.excepciones;

public class ExcepcionProfesorOperacionNoPermitida extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExcepcionProfesorOperacionNoPermitida() {
		super();
	}

	public ExcepcionProfesorOperacionNoPermitida(String msg) {
		super(msg);
	}
}
