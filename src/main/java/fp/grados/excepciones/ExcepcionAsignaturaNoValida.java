/*
 * Unchecked exception that AsignaturaImpl throws for a codigo that is not seven digits or for
 * credits that are not positive.
 */
package fp.grados.excepciones;

public class ExcepcionAsignaturaNoValida extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExcepcionAsignaturaNoValida() {
		super();
	}

	public ExcepcionAsignaturaNoValida(String msg) {
		super(msg);
	}
}
