/*
 * Extends a persona with a categoria, an optional two-way department link, a sorted set of
 * tutorías and the teaching assignments. The asignaturas and creditos lists are parallel:
 * creditos[i] is the dedication for asignaturas[i]. The sum of creditos is capped by the
 * categoria, at 6 for AYUDANTE and 32 otherwise, and both imparteAsignatura and setCategoria
 * enforce that cap. Getters return new collections, so callers cannot change the internal state
 * through them.
 */
package fp.grados.tipos;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import fp.grados.excepciones.ExcepcionProfesorNoValido;
import fp.grados.excepciones.ExcepcionProfesorOperacionNoPermitida;

public class ProfesorImpl extends PersonaImpl implements Profesor {

	/**
	 * Minimum age in whole years, checked in the constructor and in setFechaNacimiento.
	 */
	private static final Integer EDAD_MINIMA = 18;
	private static final Double DEDICACION_MAXIMA_AYUDANTE = 6.0;
	private static final Double DEDICACION_MAXIMA = 32.0;

	private Categoria categoria;
	private Departamento departamento;
	private SortedSet<Tutoria> tutorias;
	private List<Asignatura> asignaturas;
	private List<Double> creditos;

	public ProfesorImpl(String dni, String nombre, String apellidos, LocalDate fechaNacimiento, String email,
			Categoria categoria) {
		// Builds the profesor with no department, so the department link stays null.
		this(dni, nombre, apellidos, fechaNacimiento, email, categoria, null);
	}

	public ProfesorImpl(String dni, String nombre, String apellidos, LocalDate fechaNacimiento, String email,
			Categoria categoria, Departamento departamento) {
		super(dni, nombre, apellidos, fechaNacimiento, email);
		// This runs after the superclass checks, so in the constructor a null or future birth date
		// fails there first with ExcepcionPersonaNoValida. The categoria itself is not checked.
		checkEdad(fechaNacimiento);
		this.categoria = categoria;
		this.tutorias = new TreeSet<Tutoria>();
		this.asignaturas = new ArrayList<Asignatura>();
		this.creditos = new ArrayList<Double>();
		// Last, so that the profesor is fully built when the department stores it.
		enlazaDepartamento(departamento);
	}

	private static void checkEdad(LocalDate fechaNacimiento) {
		// Null is let through here and left to the persona check. Someone one day short of 18
		// counts as 17 and is rejected.
		if (fechaNacimiento != null && fechaNacimiento.until(LocalDate.now(), ChronoUnit.YEARS) < EDAD_MINIMA) {
			throw new ExcepcionProfesorNoValido("Un profesor debe tener al menos " + EDAD_MINIMA + " años");
		}
	}

	/** The age is checked first, so a future date gives ExcepcionProfesorNoValido. */
	public void setFechaNacimiento(LocalDate fechaNacimiento) {
		checkEdad(fechaNacimiento);
		super.setFechaNacimiento(fechaNacimiento);
	}

	public Categoria getCategoria() {
		return categoria;
	}

	public void setCategoria(Categoria categoria) {
		// Checked against the new categoria's maximum. For example, a profesor with 10 credits
		// cannot become AYUDANTE, because 10 > 6.
		if (getDedicacionTotal() > dedicacionMaxima(categoria)) {
			throw new ExcepcionProfesorOperacionNoPermitida(
					"La dedicación actual supera el máximo de la categoría " + categoria);
		}
		this.categoria = categoria;
	}

	private static Double dedicacionMaxima(Categoria categoria) {
		// Any categoria other than AYUDANTE, including null, gets the general maximum of 32.
		Double res = DEDICACION_MAXIMA;
		if (categoria == Categoria.AYUDANTE) {
			res = DEDICACION_MAXIMA_AYUDANTE;
		}
		return res;
	}

	public Departamento getDepartamento() {
		return departamento;
	}

	/** Keeps the department's set of profesores in step with this link. */
	public void setDepartamento(Departamento departamento) {
		enlazaDepartamento(departamento);
	}

	private void enlazaDepartamento(Departamento nuevo) {
		// Identity, not equals: two departments with the same name are still different objects.
		if (nuevo != this.departamento) {
			Departamento antiguo = this.departamento;
			// The field changes before the departments are notified. If either department calls
			// setDepartamento(nuevo) back, nuevo already equals the stored value, so that call
			// does nothing.
			this.departamento = nuevo;
			if (antiguo != null) {
				antiguo.eliminaProfesor(this);
			}
			if (nuevo != null) {
				nuevo.nuevoProfesor(this);
			}
		}
	}

	public SortedSet<Tutoria> getTutorias() {
		// Returns a new set, so adding to it or removing from it does not affect this profesor.
		return new TreeSet<Tutoria>(tutorias);
	}

	public void nuevaTutoria(LocalTime horaComienzo, Integer duracion, DayOfWeek diaSemana) {
		// The TreeSet orders by compareTo, which uses day and then start time. A tutoría with the
		// same day and start as an existing one is not added, and the existing one keeps its
		// duration.
		tutorias.add(new TutoriaImpl(diaSemana, horaComienzo, duracion));
	}

	public void borraTutoria(LocalTime horaComienzo, DayOfWeek diaSemana) {
		// Removes through the iterator so the set is never changed while it is being walked.
		// Duration is ignored, and at most one entry can match because the set keeps day and start
		// unique.
		Iterator<Tutoria> it = tutorias.iterator();
		while (it.hasNext()) {
			Tutoria t = it.next();
			if (t.getDiaSemana() == diaSemana && t.getHoraComienzo().equals(horaComienzo)) {
				it.remove();
			}
		}
	}

	public void borraTutorias() {
		tutorias.clear();
	}

	public List<Asignatura> getAsignaturas() {
		return new ArrayList<Asignatura>(asignaturas);
	}

	public List<Double> getCreditos() {
		return new ArrayList<Double>(creditos);
	}

	public Double getDedicacionTotal() {
		// Sum of all dedications; 0.0 when no asignatura is taught.
		Double res = 0.0;
		for (Double c : creditos) {
			res += c;
		}
		return res;
	}

	public Double dedicacionAsignatura(Asignatura asignatura) {
		Double res = 0.0;
		int i = asignaturas.indexOf(asignatura);
		// Gives 0.0 for null or for an asignatura not taught; the size check keeps get within the
		// creditos list.
		if (asignatura != null && i >= 0 && i < creditos.size()) {
			res = creditos.get(i);
		}
		return res;
	}

	/**
	 * The asignatura must belong to this profesor's department, the dedication must be positive and
	 * not above its credits, and the new total must not exceed the maximum of the categoria. An
	 * asignatura already taught gets its dedication replaced.
	 */
	public void imparteAsignatura(Asignatura asignatura, Double dedicacion) {
		checkImparteAsignatura(asignatura, dedicacion);
		// An existing entry is replaced in place, so both lists keep matching positions.
		int i = asignaturas.indexOf(asignatura);
		if (i >= 0) {
			creditos.set(i, dedicacion);
		} else {
			asignaturas.add(asignatura);
			creditos.add(dedicacion);
		}
	}

	private void checkImparteAsignatura(Asignatura asignatura, Double dedicacion) {
		if (asignatura == null || dedicacion == null) {
			throw new ExcepcionProfesorOperacionNoPermitida("Asignatura y dedicación son obligatorias");
		}
		// The department is read through AsignaturaImpl, so an Asignatura of any other class
		// throws ClassCastException.
		Departamento d = ((AsignaturaImpl) asignatura).getDepartamento();
		// A profesor with no department cannot teach anything, since d must be non-null and equal
		// to that department.
		if (d == null || !d.equals(getDepartamento())) {
			throw new ExcepcionProfesorOperacionNoPermitida(
					"La asignatura no pertenece al departamento del profesor");
		}
		// For an asignatura worth 6 credits, 6.0 passes, while 0.0 and 6.5 fail.
		if (dedicacion <= 0 || dedicacion > asignatura.getCreditos()) {
			throw new ExcepcionProfesorOperacionNoPermitida(
					"La dedicación debe ser positiva y no superar los créditos de la asignatura");
		}
		// The asignatura's current dedication is subtracted so a replacement is not counted twice.
		// With 30 of 32 taught and 4 of them here, setting 6 gives 30 - 4 + 6 = 32, which passes.
		if (getDedicacionTotal() - dedicacionAsignatura(asignatura) + dedicacion > dedicacionMaxima(getCategoria())) {
			throw new ExcepcionProfesorOperacionNoPermitida(
					"Se supera la dedicación máxima de la categoría " + getCategoria());
		}
	}

	public void eliminaAsignatura(Asignatura asignatura) {
		// Removes from both lists at the same index; an asignatura not taught is ignored.
		int i = asignaturas.indexOf(asignatura);
		if (i >= 0) {
			asignaturas.remove(i);
			if (i < creditos.size()) {
				creditos.remove(i);
			}
		}
	}

	public String toString() {
		// Appends the categoria in brackets, for example ...-14/03/1995(AYUDANTE).
		return super.toString() + "(" + getCategoria() + ")";
	}
}
