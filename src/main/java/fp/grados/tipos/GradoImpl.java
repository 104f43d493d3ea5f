package fp.grados.tipos;

import java.util.HashSet;
import java.util.Set;

import fp.grados.excepciones.ExcepcionGradoNoValido;

public class GradoImpl implements Grado {

	private String nombre;
	private Set<Asignatura> asignaturasObligatorias;
	private Set<Asignatura> asignaturasOptativas;
	private Double numeroMinimoCreditosOptativas;

	public GradoImpl(String nombre, Set<Asignatura> asignaturasObligatorias, Set<Asignatura> asignaturasOptativas,
			Double numeroMinimoCreditosOptativas) {
		checkOptativas(asignaturasOptativas, numeroMinimoCreditosOptativas);
		this.nombre = nombre;
		this.asignaturasObligatorias = new HashSet<Asignatura>(asignaturasObligatorias);
		this.asignaturasOptativas = new HashSet<Asignatura>(asignaturasOptativas);
		this.numeroMinimoCreditosOptativas = numeroMinimoCreditosOptativas;
	}

	/**
	 * The optativas all have the same credits and none is ANUAL; the minimum of optional credits
	 * lies between 0 and the sum of their credits.
	 */
	private static void checkOptativas(Set<Asignatura> optativas, Double minimo) {
		if (minimo < 0) {
			throw new ExcepcionGradoNoValido("El mínimo de créditos optativos no puede ser negativo");
		}
		Double creditos = null;
		Double suma = 0.0;
		for (Asignatura a : optativas) {
			if (creditos == null) {
				creditos = a.getCreditos();
			} else if (!creditos.equals(a.getCreditos())) {
				throw new ExcepcionGradoNoValido("Todas las optativas deben tener los mismos créditos");
			}
			if (a.getTipo() == TipoAsignatura.ANUAL) {
				throw new ExcepcionGradoNoValido("Una optativa no puede ser anual: " + a);
			}
			suma += a.getCreditos();
		}
		if (minimo > suma) {
			throw new ExcepcionGradoNoValido("El mínimo de créditos optativos supera los de las optativas");
		}
	}

	public String getNombre() {
		return nombre;
	}

	public Set<Asignatura> getAsignaturasObligatorias() {
		return new HashSet<Asignatura>(asignaturasObligatorias);
	}

	public Set<Asignatura> getAsignaturasOptativas() {
		return new HashSet<Asignatura>(asignaturasOptativas);
	}

	public Double getNumeroMinimoCreditosOptativas() {
		return numeroMinimoCreditosOptativas;
	}

	/**
	 * Credits of the obligatorias plus the minimum of optional credits.
	 */
	public Double getNumeroTotalCreditos() {
		Double res = 0.0;
		for (Asignatura a : asignaturasObligatorias) {
			res += a.getCreditos();
		}
		return res + getNumeroMinimoCreditosOptativas();
	}

	/**
	 * The departamentos of all the asignaturas; null is kept when an asignatura has none. The
	 * departamento is not part of the Asignatura interface, hence the cast.
	 */
	public Set<Departamento> getDepartamentos() {
		Set<Departamento> res = new HashSet<Departamento>();
		for (Asignatura a : asignaturasObligatorias) {
			res.add(((AsignaturaImpl) a).getDepartamento());
		}
		for (Asignatura a : asignaturasOptativas) {
			res.add(((AsignaturaImpl) a).getDepartamento());
		}
		return res;
	}

	public Set<Profesor> getProfesores() {
		Set<Profesor> res = new HashSet<Profesor>();
		for (Departamento d : getDepartamentos()) {
			if (d != null) {
				res.addAll(d.getProfesores());
			}
		}
		return res;
	}

	public String toString() {
		return getNombre();
	}
}
