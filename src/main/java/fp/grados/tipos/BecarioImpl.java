package fp.grados.tipos;

import java.time.LocalDate;

import fp.grados.excepciones.ExcepcionBecarioNoValido;

/**
 * An Alumno holding a Beca from a start date after his birth date. Its email cannot change.
 */
public class BecarioImpl extends AlumnoImpl implements Becario {

	private Beca beca;
	private LocalDate fechaComienzo;

	public BecarioImpl(String dni, String nombre, String apellidos, LocalDate fechaNacimiento, String email, Beca beca,
			LocalDate fechaComienzo) {
		super(dni, nombre, apellidos, fechaNacimiento, email);
		checkFechaComienzo(fechaComienzo, fechaNacimiento);
		this.beca = beca;
		this.fechaComienzo = fechaComienzo;
	}

	public BecarioImpl(String dni, String nombre, String apellidos, LocalDate fechaNacimiento, String email,
			String codigo, Double cuantiaTotal, Integer duracion, TipoBeca tipo, LocalDate fechaComienzo) {
		this(dni, nombre, apellidos, fechaNacimiento, email, new BecaImpl(codigo, cuantiaTotal, duracion, tipo),
				fechaComienzo);
	}

	private static void checkFechaComienzo(LocalDate fechaComienzo, LocalDate fechaNacimiento) {
		if (fechaComienzo == null || !fechaComienzo.isAfter(fechaNacimiento)) {
			throw new ExcepcionBecarioNoValido("La fecha de comienzo debe ser posterior a la de nacimiento: "
					+ fechaComienzo);
		}
	}

	public Beca getBeca() {
		return beca;
	}

	public LocalDate getFechaComienzo() {
		return fechaComienzo;
	}

	/** The start date plus the duración of the beca in months. */
	public LocalDate getFechaFin() {
		return getFechaComienzo().plusMonths(getBeca().getDuracion());
	}

	public void setFechaComienzo(LocalDate fechaComienzo) {
		checkFechaComienzo(fechaComienzo, getFechaNacimiento());
		this.fechaComienzo = fechaComienzo;
	}

	/** The email of a becario cannot be changed. */
	public void setEmail(String email) {
		throw new UnsupportedOperationException("El email de un becario no se puede cambiar");
	}
}
