/*
 * Keeps a department's profesores and asignaturas in private sets and keeps both sides of each
 * link in step. Adding a member calls its setDepartamento with this department, and removing one
 * clears the link only while it still points here. The callbacks from AsignaturaImpl stop because
 * its setter ignores a repeat of the same department. Assignment queries ask each profesor which
 * asignaturas it teaches.
 */
package fp.grados.tipos;

import java.util.HashSet;
import java.util.Set;

public class DepartamentoImpl implements Departamento {

	private String nombre;
	private Set<Profesor> profesores;
	private Set<Asignatura> asignaturas;

	public DepartamentoImpl(String nombre) {
		this.nombre = nombre;
		this.profesores = new HashSet<Profesor>();
		this.asignaturas = new HashSet<Asignatura>();
	}

	public String getNombre() {
		return nombre;
	}

	public Set<Profesor> getProfesores() {
		return new HashSet<Profesor>(profesores);
	}

	public Set<Asignatura> getAsignaturas() {
		return new HashSet<Asignatura>(asignaturas);
	}

	public void nuevoProfesor(Profesor profesor) {
		profesores.add(profesor);
		// No-op when the profesor already points to this department.
		profesor.setDepartamento(this);
	}

	public void eliminaProfesor(Profesor profesor) {
		// The back-link is cleared only when the profesor was in this set and still points here,
		// so a profesor already moved to another department keeps that link.
		if (profesores.remove(profesor) && profesor.getDepartamento() == this) {
			profesor.setDepartamento(null);
		}
	}

	public void nuevaAsignatura(Asignatura asignatura) {
		// Requires an AsignaturaImpl: the departamento setter is not on the Asignatura interface,
		// so any other Asignatura throws ClassCastException here.
		asignaturas.add(asignatura);
		((AsignaturaImpl) asignatura).setDepartamento(this);
	}

	public void eliminaAsignatura(Asignatura asignatura) {
		if (asignaturas.remove(asignatura)) {
			AsignaturaImpl a = (AsignaturaImpl) asignatura;
			if (a.getDepartamento() == this) {
				a.setDepartamento(null);
			}
		}
	}

	public void borraTutorias() {
		for (Profesor p : profesores) {
			p.borraTutorias();
		}
	}

	public void borraTutorias(Categoria categoria) {
		for (Profesor p : profesores) {
			// categoria is the receiver of equals, so it must not be null.
			if (categoria.equals(p.getCategoria())) {
				p.borraTutorias();
			}
		}
	}

	public Boolean existeProfesorAsignado(Asignatura asignatura) {
		Boolean res = false;
		// A null asignatura yields false without checking any profesor.
		if (asignatura != null) {
			for (Profesor p : profesores) {
				if (p.getAsignaturas().contains(asignatura)) {
					res = true;
					break;
				}
			}
		}
		return res;
	}

	public Boolean estanTodasAsignaturasAsignadas() {
		Boolean res = true;
		for (Asignatura a : asignaturas) {
			// A department with no asignaturas yields true.
			if (!existeProfesorAsignado(a)) {
				res = false;
				break;
			}
		}
		return res;
	}

	/** Every profesor of the department with some dedication to the asignatura stops teaching it. */
	public void eliminaAsignacionProfesorado(Asignatura asignatura) {
		for (Profesor p : profesores) {
			// Only profesores with a positive dedicación are asked to drop the asignatura; the
			// others are left untouched.
			if (p.dedicacionAsignatura(asignatura) > 0) {
				p.eliminaAsignatura(asignatura);
			}
		}
	}

	public boolean equals(Object o) {
		boolean res = false;
		if (o instanceof Departamento) {
			// Equality uses the nombre alone, and hashCode uses the same field, so HashSets of
			// departments stay consistent.
			res = getNombre().equals(((Departamento) o).getNombre());
		}
		return res;
	}

	public int hashCode() {
		return getNombre().hashCode();
	}

	public String toString() {
		return getNombre();
	}
}
