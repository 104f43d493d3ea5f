/*
 * The three kinds of asignatura: whole year, first term or second term.
 */
package fp.grados.tipos;

public enum TipoAsignatura {
	ANUAL, PRIMER_CUATRIMESTRE, SEGUNDO_CUATRIMESTRE
}
