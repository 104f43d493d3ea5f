/*
 * Holds a person's identity data and checks the DNI, birth date and email, both in the constructor
 * and in the matching setters, throwing ExcepcionPersonaNoValida on bad input. Name and surnames
 * are stored without any check. Equality and hash use only DNI, name and surnames, so two personas
 * that differ only in email or birth date are equal.
 */
package fp.grados.tipos;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import fp.grados.excepciones.ExcepcionPersonaNoValida;

public class PersonaImpl implements Persona {

	/**
	 * Letters are indexed by the eight-digit DNI number modulo 23, so each position 0 to 22 gives
	 * the expected final letter.
	 */
	private static final String LETRAS_DNI = "TRWAGMYFPDXBNJZSQVHLCKE";

	private String dni;
	private String nombre;
	private String apellidos;
	private LocalDate fechaNacimiento;
	private String email;

	public PersonaImpl(String dni, String nombre, String apellidos, LocalDate fechaNacimiento, String email) {
		// The checks are static so that subclasses overriding the setters do not run here.
		checkDNI(dni);
		checkFechaNacimiento(fechaNacimiento);
		checkEmail(email);
		this.dni = dni;
		this.nombre = nombre;
		this.apellidos = apellidos;
		this.fechaNacimiento = fechaNacimiento;
		this.email = email;
	}

	public PersonaImpl(String dni, String nombre, String apellidos, LocalDate fechaNacimiento) {
		// A missing email is stored as the empty string, which checkEmail accepts.
		this(dni, nombre, apellidos, fechaNacimiento, "");
	}

	private static void checkDNI(String dni) {
		// The regex runs first, so parseInt and charAt only see eight digits and a letter. For
		// example, 12345678 % 23 = 14 selects Z, so 12345678Z passes and 12345678A fails.
		if (dni == null || !dni.matches("[0-9]{8}[A-Z]")
				|| LETRAS_DNI.charAt(Integer.parseInt(dni.substring(0, 8)) % 23) != dni.charAt(8)) {
			throw new ExcepcionPersonaNoValida("DNI no válido: " + dni);
		}
	}

	private static void checkFechaNacimiento(LocalDate fechaNacimiento) {
		// The date must be strictly before today, so today's date is rejected.
		if (fechaNacimiento == null || !fechaNacimiento.isBefore(LocalDate.now())) {
			throw new ExcepcionPersonaNoValida("La fecha de nacimiento debe ser anterior a hoy");
		}
	}

	private static void checkEmail(String email) {
		// Accepts the empty string or any string containing @; null always throws.
		if (email == null || !(email.isEmpty() || email.contains("@"))) {
			throw new ExcepcionPersonaNoValida("Email no válido: " + email);
		}
	}

	public String getNombre() {
		return nombre;
	}

	public String getApellidos() {
		return apellidos;
	}

	public String getDNI() {
		return dni;
	}

	public LocalDate getFechaNacimiento() {
		return fechaNacimiento;
	}

	public String getEmail() {
		return email;
	}

	public Integer getEdad() {
		// Counts only whole years, so the day before a birthday still gives the previous age.
		return (int) fechaNacimiento.until(LocalDate.now(), ChronoUnit.YEARS);
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setApellidos(String apellidos) {
		this.apellidos = apellidos;
	}

	public void setDNI(String dni) {
		checkDNI(dni);
		this.dni = dni;
	}

	public void setFechaNacimiento(LocalDate fechaNacimiento) {
		checkFechaNacimiento(fechaNacimiento);
		this.fechaNacimiento = fechaNacimiento;
	}

	public void setEmail(String email) {
		checkEmail(email);
		this.email = email;
	}

	public boolean equals(Object o) {
		boolean res = false;
		if (o instanceof Persona) {
			Persona p = (Persona) o;
			res = getDNI().equals(p.getDNI()) && getNombre().equals(p.getNombre())
					&& getApellidos().equals(p.getApellidos());
		}
		return res;
	}

	public int hashCode() {
		// Uses the same three fields that equals compares, so equal personas get equal hashes.
		return getDNI().hashCode() + 31 * getNombre().hashCode() + 31 * 31 * getApellidos().hashCode();
	}

	public String toString() {
		return getDNI() + "-" + getApellidos() + "," + getNombre() + "-"
				+ getFechaNacimiento().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
	}
}
