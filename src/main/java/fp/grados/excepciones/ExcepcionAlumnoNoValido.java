/*
 * Unchecked exception, optionally with a message, that AlumnoImpl throws for an email outside its
 * domain.
 */
package fp.grados.excepciones;

public class ExcepcionAlumnoNoValido extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExcepcionAlumnoNoValido() {
		super();
	}

	public ExcepcionAlumnoNoValido(String msg) {
		super(msg);
	}
}
