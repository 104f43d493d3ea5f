/*
 * Unchecked exception that CentroImpl throws when a new espacio's planta lies outside the
 * building's floors.
 */
package fp.grados.excepciones;

public class ExcepcionCentroOperacionNoPermitida extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExcepcionCentroOperacionNoPermitida() {
		super();
	}

	public ExcepcionCentroOperacionNoPermitida(String msg) {
		super(msg);
	}
}
