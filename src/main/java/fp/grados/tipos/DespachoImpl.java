package fp.grados.tipos;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import fp.grados.excepciones.ExcepcionDespachoNoValido;

/**
 * A despacho is an espacio of type OTRO that holds profesores, never more than its capacidad.
 */
public class DespachoImpl extends EspacioImpl implements Despacho {

	private Set<Profesor> profesores;

	public DespachoImpl(String nombre, Integer capacidad, Integer planta, Set<Profesor> profesores) {
		// super first, so an invalid capacidad is reported as an Espacio fault.
		super(TipoEspacio.OTRO, nombre, capacidad, planta);
		checkProfesores(capacidad, profesores);
		this.profesores = new HashSet<Profesor>(profesores);
	}

	public DespachoImpl(String nombre, Integer capacidad, Integer planta, Profesor profesor) {
		this(nombre, capacidad, planta, Collections.singleton(profesor));
	}

	public DespachoImpl(String nombre, Integer capacidad, Integer planta) {
		this(nombre, capacidad, planta, new HashSet<Profesor>());
	}

	private static void checkProfesores(Integer capacidad, Set<Profesor> profesores) {
		if (profesores.size() > capacidad) {
			throw new ExcepcionDespachoNoValido("Hay más profesores (" + profesores.size()
					+ ") que capacidad (" + capacidad + ")");
		}
	}

	public Set<Profesor> getProfesores() {
		return new HashSet<Profesor>(profesores);
	}

	public void setProfesores(Set<Profesor> profesores) {
		checkProfesores(getCapacidad(), profesores);
		this.profesores = new HashSet<Profesor>(profesores);
	}

	/**
	 * The tipo of a despacho is always OTRO.
	 */
	public void setTipo(TipoEspacio tipo) {
		throw new UnsupportedOperationException("No se puede cambiar el tipo de un despacho");
	}

	/**
	 * The despacho rule is checked before the Espacio one.
	 */
	public void setCapacidad(Integer capacidad) {
		if (capacidad != null && capacidad < profesores.size()) {
			throw new ExcepcionDespachoNoValido("La capacidad (" + capacidad
					+ ") es menor que el número de profesores (" + profesores.size() + ")");
		}
		super.setCapacidad(capacidad);
	}

	public String toString() {
		return super.toString() + profesores;
	}
}
