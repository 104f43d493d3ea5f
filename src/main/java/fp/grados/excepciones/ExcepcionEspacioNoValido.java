/*
 * Unchecked exception that EspacioImpl throws for a null capacidad or one that is not positive.
 */
package fp.grados.excepciones;

public class ExcepcionEspacioNoValido extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExcepcionEspacioNoValido() {
		super();
	}

	public ExcepcionEspacioNoValido(String msg) {
		super(msg);
	}
}
