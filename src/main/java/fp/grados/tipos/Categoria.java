/*
 * Profesor categories; DepartamentoImpl.borraTutorias can filter profesores by one of them.
 */
package fp.grados.tipos;

public enum Categoria {
	CATEDRATICO, TITULAR, CONTRATADO_DOCTOR, AYUDANTE_DOCTOR, AYUDANTE, INTERINO
}
