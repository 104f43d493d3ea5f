/*
 * Grade bands, which NotaImpl.getCalificacion picks from a nota's valor.
 */
package fp.grados.tipos;

public enum Calificacion {
	SUSPENSO, APROBADO, NOTABLE, SOBRESALIENTE, MATRICULA_DE_HONOR
}
