/*
 * Contract for a scholarship whose total amount and duración can change after creation.
 */
package fp.grados.tipos;

public interface Beca {
	String getCodigo();
	Double getCuantiaTotal();
	Integer getDuracion();
	TipoBeca getTipo();
	Double getCuantiaMensual();
	void setCuantiaTotal(Double cuantiaTotal);
	void setDuracion(Integer duracion);
}
