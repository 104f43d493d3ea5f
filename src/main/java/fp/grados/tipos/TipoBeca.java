/*
 * The three kinds of beca: ordinary, mobility or company.
 */
package fp.grados.tipos;

public enum TipoBeca {
	ORDINARIA, MOVILIDAD, EMPRESA
}
