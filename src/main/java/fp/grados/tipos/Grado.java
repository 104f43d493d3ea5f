/*
 * Contract for a degree made of obligatory and optional asignaturas, which can report credit
 * totals, departments and profesores.
 */
package fp.grados.tipos;

import java.util.Set;

public interface Grado {
	String getNombre();
	Set<Asignatura> getAsignaturasObligatorias();
	Set<Asignatura> getAsignaturasOptativas();
	Double getNumeroMinimoCreditosOptativas();
	Double getNumeroTotalCreditos();
	Set<Departamento> getDepartamentos();
	Set<Profesor> getProfesores();
}
