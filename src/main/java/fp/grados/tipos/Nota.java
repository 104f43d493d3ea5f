/*
 * Contract for one grade: asignatura, curso, convocatoria, valor, mención and calificación.
 */
package fp.grados.tipos;

public interface Nota {
	Asignatura getAsignatura();
	Integer getCursoAcademico();
	Convocatoria getConvocatoria();
	Double getValor();
	Boolean getMencionHonor();
	Calificacion getCalificacion();
}
