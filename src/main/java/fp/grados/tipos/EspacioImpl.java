package fp.grados.tipos;

import fp.grados.excepciones.ExcepcionEspacioNoValido;

public class EspacioImpl implements Espacio {

	private TipoEspacio tipo;
	private String nombre;
	private Integer capacidad;
	private final Integer planta;

	public EspacioImpl(TipoEspacio tipo, String nombre, Integer capacidad, Integer planta) {
		// The check is static and the fields are set directly: DespachoImpl overrides
		// setTipo and setCapacidad, and its own state does not exist yet at this point.
		checkCapacidad(capacidad);
		this.tipo = tipo;
		this.nombre = nombre;
		this.capacidad = capacidad;
		this.planta = planta;
	}

	private static void checkCapacidad(Integer capacidad) {
		if (capacidad == null || capacidad <= 0) {
			throw new ExcepcionEspacioNoValido("La capacidad debe ser mayor que cero: " + capacidad);
		}
	}

	public String getNombre() {
		return nombre;
	}

	public Integer getPlanta() {
		return planta;
	}

	public TipoEspacio getTipo() {
		return tipo;
	}

	public Integer getCapacidad() {
		return capacidad;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setTipo(TipoEspacio tipo) {
		this.tipo = tipo;
	}

	public void setCapacidad(Integer capacidad) {
		checkCapacidad(capacidad);
		this.capacidad = capacidad;
	}

	/**
	 * Two espacios are equal when they have the same nombre and planta.
	 */
	public boolean equals(Object o) {
		boolean res = false;
		if (o instanceof Espacio) {
			Espacio e = (Espacio) o;
			res = getNombre().equals(e.getNombre()) && getPlanta().equals(e.getPlanta());
		}
		return res;
	}

	public int hashCode() {
		return getNombre().hashCode() + 31 * getPlanta().hashCode();
	}

	/**
	 * Orders by planta, then by nombre.
	 */
	public int compareTo(Espacio e) {
		int res = getPlanta().compareTo(e.getPlanta());
		if (res == 0) {
			res = getNombre().compareTo(e.getNombre());
		}
		return res;
	}

	public String toString() {
		return getNombre() + "(planta " + getPlanta() + ")";
	}
}
