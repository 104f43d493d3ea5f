/*
 * Contract for a subject that can be ordered against other asignaturas through Comparable.
 */
package fp.grados.tipos;

public interface Asignatura extends Comparable<Asignatura> {
	String getNombre();
	String getAcronimo();
	String getCodigo();
	Double getCreditos();
	TipoAsignatura getTipo();
	Integer getCurso();
}
