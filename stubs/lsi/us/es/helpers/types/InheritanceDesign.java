// Stand-in (small working replacement) for the outside helper library lsi.us.es.helpers,
// written from the suite's calls.
package lsi.us.es.helpers.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Expected shape of an implementation class, checked by
 * {@link lsi.us.es.helpers.TestClassInheritanceDesign}. Values never set stay null and their
 * check is skipped.
 */
public class InheritanceDesign {

	private String nombreInterfaz;
	private String nombreClaseImplementacion;
	private String claseExtendida;
	private Integer numPropiedadesBasicas;
	private Integer numPropiedadesDerivadas;
	private Integer numConstantes;
	private Integer numConstructores;
	private Integer numGetters;
	private Integer numSetters;
	private Boolean comparable;
	private Boolean constructorString;
	private final List<String> metodos = new ArrayList<String>();

	public String getNombreInterfaz() {
		return nombreInterfaz;
	}

	public void setNombreInterfaz(String nombreInterfaz) {
		this.nombreInterfaz = nombreInterfaz;
	}

	public String getNombreClaseImplementacion() {
		return nombreClaseImplementacion;
	}

	public void setNombreClaseImplementacion(String nombreClaseImplementacion) {
		this.nombreClaseImplementacion = nombreClaseImplementacion;
	}

	/** Fully qualified name of the expected direct superclass. */
	public String getClaseExtendida() {
		return claseExtendida;
	}

	public void setClaseExtendida(String claseExtendida) {
		this.claseExtendida = claseExtendida;
	}

	public Integer getNumPropiedadesBasicas() {
		return numPropiedadesBasicas;
	}

	public void setNumPropiedadesBasicas(int numPropiedadesBasicas) {
		this.numPropiedadesBasicas = numPropiedadesBasicas;
	}

	public Integer getNumPropiedadesDerivadas() {
		return numPropiedadesDerivadas;
	}

	public void setNumPropiedadesDerivadas(int numPropiedadesDerivadas) {
		this.numPropiedadesDerivadas = numPropiedadesDerivadas;
	}

	public Integer getNumConstantes() {
		return numConstantes;
	}

	public void setNumConstantes(int numConstantes) {
		this.numConstantes = numConstantes;
	}

	public Integer getNumConstructores() {
		return numConstructores;
	}

	public void setNumConstructores(int numConstructores) {
		this.numConstructores = numConstructores;
	}

	public Integer getNumGetters() {
		return numGetters;
	}

	public void setNumGetters(int numGetters) {
		this.numGetters = numGetters;
	}

	public Integer getNumSetters() {
		return numSetters;
	}

	public void setNumSetters(int numSetters) {
		this.numSetters = numSetters;
	}

	public Boolean getComparable() {
		return comparable;
	}

	public void setComparable(boolean comparable) {
		this.comparable = comparable;
	}

	/** Whether the class must have a public constructor taking a single String. */
	public Boolean getConstructorString() {
		return constructorString;
	}

	public void setConstructorString(boolean constructorString) {
		this.constructorString = constructorString;
	}

	/** Names of methods the class must declare itself, in the order added. */
	public List<String> getMetodos() {
		return Collections.unmodifiableList(metodos);
	}

	public void addMetodo(String nombreMetodo) {
		metodos.add(nombreMetodo);
	}
}
