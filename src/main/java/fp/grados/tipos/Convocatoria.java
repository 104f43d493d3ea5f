/*
 * Exam sittings; together with asignatura and curso académico, they identify a NotaImpl.
 */
package fp.grados.tipos;

public enum Convocatoria {
	PRIMERA, SEGUNDA, TERCERA
}
