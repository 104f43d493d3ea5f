/*
 * Unchecked exception that GradoImpl throws when the optativas or the minimum of optional credits
 * break its rules.
 */
package fp.grados.excepciones;

public class ExcepcionGradoNoValido extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExcepcionGradoNoValido() {
		super();
	}

	public ExcepcionGradoNoValido(String msg) {
		super(msg);
	}
}
