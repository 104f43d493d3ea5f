/*
 * Contract for a person: reads and writes name, surnames, DNI, birth date and email, and gives a
 * derived age.
 */
package fp.grados.tipos;

import java.time.LocalDate;

public interface Persona {
	String getNombre();
	String getApellidos();
	String getDNI();
	LocalDate getFechaNacimiento();
	String getEmail();
	Integer getEdad();
	void setNombre(String nombre);
	void setApellidos(String apellidos);
	void setDNI(String dni);
	void setFechaNacimiento(LocalDate fechaNacimiento);
	void setEmail(String email);
}
