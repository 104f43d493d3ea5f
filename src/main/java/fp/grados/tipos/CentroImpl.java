/*
 * Stores a centro's espacios in a set and answers its despacho, profesor, count and capacity
 * queries from that set. Despachos are the espacios that implement Despacho, and profesores are
 * those listed in those despachos. nuevoEspacio is the only place where a planta is checked
 * against the building's floors. Queries return fresh sets, so changes to them do not reach the
 * centro.
 */
package fp.grados.tipos;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import fp.grados.excepciones.ExcepcionCentroOperacionNoPermitida;

public class CentroImpl implements Centro {

	private String nombre;
	private String direccion;
	private Integer numeroPlantas;
	private Integer numeroSotanos;
	private Set<Espacio> espacios;

	public CentroImpl(String nombre, String direccion, Integer numeroPlantas, Integer numeroSotanos) {
		this.nombre = nombre;
		this.direccion = direccion;
		this.numeroPlantas = numeroPlantas;
		this.numeroSotanos = numeroSotanos;
		this.espacios = new HashSet<Espacio>();
	}

	public String getNombre() {
		return nombre;
	}

	public String getDireccion() {
		return direccion;
	}

	public Integer getNumeroPlantas() {
		return numeroPlantas;
	}

	public Integer getNumeroSotanos() {
		return numeroSotanos;
	}

	public Set<Espacio> getEspacios() {
		return new HashSet<Espacio>(espacios);
	}

	/**
	 * Slot i holds the number of espacios whose tipo has ordinal i.
	 */
	public Integer[] getConteosEspacios() {
		Integer[] res = new Integer[TipoEspacio.values().length];
		// An Integer array starts filled with nulls; the fill to 0 is needed before the increment
		// below, which would fail when unboxing a null.
		Arrays.fill(res, 0);
		for (Espacio e : espacios) {
			// Example: three OTRO espacios give 3 at OTRO.ordinal() and 0 in every other slot.
			res[e.getTipo().ordinal()]++;
		}
		return res;
	}

	public Set<Despacho> getDespachos() {
		Set<Despacho> res = new HashSet<Despacho>();
		for (Espacio e : espacios) {
			if (e instanceof Despacho) {
				res.add((Despacho) e);
			}
		}
		return res;
	}

	/**
	 * The despachos with at least one profesor of the departamento.
	 */
	public Set<Despacho> getDespachos(Departamento departamento) {
		Set<Despacho> res = new HashSet<Despacho>();
		for (Despacho d : getDespachos()) {
			for (Profesor p : d.getProfesores()) {
				// departamento is the receiver of equals, so a null argument throws; a profesor
				// with no departamento simply does not match.
				if (departamento.equals(p.getDepartamento())) {
					res.add(d);
					// One match is enough to include the despacho, so its remaining profesores are
					// not checked.
					break;
				}
			}
		}
		return res;
	}

	public Set<Profesor> getProfesores() {
		Set<Profesor> res = new HashSet<Profesor>();
		for (Despacho d : getDespachos()) {
			// The result is a set, so a profesor listed in more than one despacho is merged into
			// one entry.
			res.addAll(d.getProfesores());
		}
		return res;
	}

	public Set<Profesor> getProfesores(Departamento departamento) {
		Set<Profesor> res = new HashSet<Profesor>();
		for (Profesor p : getProfesores()) {
			if (departamento.equals(p.getDepartamento())) {
				res.add(p);
			}
		}
		return res;
	}

	/**
	 * Null when the centro has no espacios.
	 */
	public Espacio getEspacioMayorCapacidad() {
		Espacio res = null;
		for (Espacio e : espacios) {
			// The comparison is strict, so on a tie the espacio met first wins, and HashSet
			// iteration order is not fixed.
			if (res == null || e.getCapacidad() > res.getCapacidad()) {
				res = e;
			}
		}
		return res;
	}

	/**
	 * The planta must lie between -numeroSotanos and numeroPlantas - 1 (floor 0 is the ground
	 * floor).
	 */
	public void nuevoEspacio(Espacio espacio) {
		// Example: with 4 plantas and 2 sótanos, plantas -2 to 3 are allowed, while 4 or -3 is
		// refused.
		if (espacio.getPlanta() < -getNumeroSotanos() || espacio.getPlanta() > getNumeroPlantas() - 1) {
			throw new ExcepcionCentroOperacionNoPermitida("La planta " + espacio.getPlanta()
					+ " no existe en el centro " + getNombre());
		}
		espacios.add(espacio);
	}

	public void eliminaEspacio(Espacio espacio) {
		// Removing an espacio that is not present does nothing and raises no error.
		espacios.remove(espacio);
	}
}
