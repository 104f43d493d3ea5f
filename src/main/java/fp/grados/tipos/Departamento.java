/*
 * Contract for a department that holds profesores and asignaturas, can clear tutorías, checks that
 * each asignatura has a profesor, and withdraws profesores from an asignatura.
 */
package fp.grados.tipos;

import java.util.Set;

public interface Departamento {
	String getNombre();
	Set<Profesor> getProfesores();
	Set<Asignatura> getAsignaturas();
	void nuevoProfesor(Profesor profesor);
	void eliminaProfesor(Profesor profesor);
	void nuevaAsignatura(Asignatura asignatura);
	void eliminaAsignatura(Asignatura asignatura);
	void borraTutorias();
	void borraTutorias(Categoria categoria);
	Boolean existeProfesorAsignado(Asignatura asignatura);
	Boolean estanTodasAsignaturasAsignadas();
	void eliminaAsignacionProfesorado(Asignatura asignatura);
}
