/*
 * Contract for a profesor: a persona with a categoria, a department and a sorted set of tutorías.
 * It also holds the asignaturas taught, with a dedication in credits for each one kept in a
 * parallel list and summed as the total.
 */
package fp.grados.tipos;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.List;
import java.util.SortedSet;

public interface Profesor extends Persona {
	Categoria getCategoria();
	void setCategoria(Categoria categoria);
	Departamento getDepartamento();
	void setDepartamento(Departamento departamento);
	SortedSet<Tutoria> getTutorias();
	void nuevaTutoria(LocalTime horaComienzo, Integer duracion, DayOfWeek diaSemana);
	void borraTutoria(LocalTime horaComienzo, DayOfWeek diaSemana);
	void borraTutorias();
	List<Asignatura> getAsignaturas();
	List<Double> getCreditos();
	Double getDedicacionTotal();
	Double dedicacionAsignatura(Asignatura asignatura);
	void imparteAsignatura(Asignatura asignatura, Double dedicacion);
	void eliminaAsignatura(Asignatura asignatura);
}
