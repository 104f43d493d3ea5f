/*
 * Contract for a room on a planta that can be compared with other espacios; planta has no setter.
 */
package fp.grados.tipos;

public interface Espacio extends Comparable<Espacio> {
	String getNombre();
	Integer getPlanta();
	TipoEspacio getTipo();
	Integer getCapacidad();
	void setNombre(String nombre);
	void setTipo(TipoEspacio tipo);
	void setCapacidad(Integer capacidad);
}
