/*
 * Holds one grade exactly as given, with no range check on valor. getCalificacion maps valor to a
 * Calificacion band each time it is called, and toString includes that band. Equality ignores
 * valor and mención, so two notas for the same sitting with different values count as equal.
 */
package fp.grados.tipos;

import java.util.Objects;

/**
 * A grade for one asignatura in one curso académico and convocatoria. Two notas are equal when
 * they share asignatura, curso académico and convocatoria.
 */
public class NotaImpl implements Nota {

	private Asignatura asignatura;
	private Integer cursoAcademico;
	private Convocatoria convocatoria;
	private Double valor;
	private Boolean mencionHonor;

	public NotaImpl(Asignatura asignatura, Integer cursoAcademico, Convocatoria convocatoria, Double valor,
			Boolean mencionHonor) {
		this.asignatura = asignatura;
		this.cursoAcademico = cursoAcademico;
		this.convocatoria = convocatoria;
		this.valor = valor;
		this.mencionHonor = mencionHonor;
	}

	public NotaImpl(Asignatura asignatura, Integer cursoAcademico, Convocatoria convocatoria, Double valor) {
		// Without the flag, mencionHonor is false, so a valor of 9 or more grades as
		// SOBRESALIENTE.
		this(asignatura, cursoAcademico, convocatoria, valor, Boolean.FALSE);
	}

	public Asignatura getAsignatura() {
		return asignatura;
	}

	public Integer getCursoAcademico() {
		return cursoAcademico;
	}

	public Convocatoria getConvocatoria() {
		return convocatoria;
	}

	public Double getValor() {
		return valor;
	}

	public Boolean getMencionHonor() {
		return mencionHonor;
	}

	public Calificacion getCalificacion() {
		Calificacion res;
		// Each lower bound is inclusive: 4.99 is SUSPENSO, 5.0 is APROBADO, 7.0 is NOTABLE and 9.0
		// is SOBRESALIENTE.
		if (valor < 5) {
			res = Calificacion.SUSPENSO;
		} else if (valor < 7) {
			res = Calificacion.APROBADO;
		} else if (valor < 9) {
			res = Calificacion.NOTABLE;
		} else if (mencionHonor) {
			res = Calificacion.MATRICULA_DE_HONOR;
		} else {
			res = Calificacion.SOBRESALIENTE;
		}
		return res;
	}

	public boolean equals(Object o) {
		boolean res = false;
		if (o instanceof Nota) {
			Nota n = (Nota) o;
			res = Objects.equals(getAsignatura(), n.getAsignatura())
					&& Objects.equals(getCursoAcademico(), n.getCursoAcademico())
					&& Objects.equals(getConvocatoria(), n.getConvocatoria());
		}
		return res;
	}

	public int hashCode() {
		// Hashes the same three fields as equals, which keeps HashSet and HashMap lookups
		// consistent.
		return Objects.hash(getAsignatura(), getCursoAcademico(), getConvocatoria());
	}

	public String toString() {
		return "(" + getCursoAcademico() + ", " + getConvocatoria() + ") " + getAsignatura() + ": " + getValor()
				+ " " + getCalificacion();
	}
}
