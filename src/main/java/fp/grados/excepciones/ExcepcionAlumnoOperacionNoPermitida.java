/*
 * Unchecked exception that AlumnoImpl throws when enrolling twice, or when removing or grading an
 * asignatura it is not enrolled in.
 */
package fp.grados.excepciones;

public class ExcepcionAlumnoOperacionNoPermitida extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExcepcionAlumnoOperacionNoPermitida() {
		super();
	}

	public ExcepcionAlumnoOperacionNoPermitida(String msg) {
		super(msg);
	}
}
