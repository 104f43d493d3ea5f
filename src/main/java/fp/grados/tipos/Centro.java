/*
 * Contract for a building with plantas and sótanos that holds espacios; despachos and profesores
 * can be queried from it, either in full or filtered by departamento.
 */
package fp.grados.tipos;

import java.util.Set;

public interface Centro {
	String getNombre();
	String getDireccion();
	Integer getNumeroPlantas();
	Integer getNumeroSotanos();
	Set<Espacio> getEspacios();
	Integer[] getConteosEspacios();
	Set<Despacho> getDespachos();
	Set<Despacho> getDespachos(Departamento departamento);
	Set<Profesor> getProfesores();
	Set<Profesor> getProfesores(Departamento departamento);
	Espacio getEspacioMayorCapacidad();
	void nuevoEspacio(Espacio espacio);
	void eliminaEspacio(Espacio espacio);
}
