/*
 * Contract for a Persona that enrolls in asignaturas and keeps an expediente of notas;
 * evaluaAlumno comes in two forms, one of which takes an explicit mencionHonor flag.
 */
package fp.grados.tipos;

import java.util.Set;

public interface Alumno extends Persona {
	Set<Asignatura> getAsignaturas();
	Expediente getExpediente();
	Integer getCurso();
	Boolean estaMatriculadoEn(Asignatura asignatura);
	void matriculaAsignatura(Asignatura asignatura);
	void eliminaAsignatura(Asignatura asignatura);
	void evaluaAlumno(Asignatura asignatura, Integer cursoAcademico, Convocatoria convocatoria, Double valor);
	void evaluaAlumno(Asignatura asignatura, Integer cursoAcademico, Convocatoria convocatoria, Double valor,
			Boolean mencionHonor);
}
