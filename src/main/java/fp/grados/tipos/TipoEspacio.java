/*
 * Kinds of espacio: theory, laboratory, seminar, exam room or other.
 */
package fp.grados.tipos;

public enum TipoEspacio {
	TEORIA, LABORATORIO, SEMINARIO, EXAMEN, OTRO
}
