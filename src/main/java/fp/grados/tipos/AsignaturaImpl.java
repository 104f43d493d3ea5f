/*
 * Holds a subject identified by its seven-digit codigo, which is the only field used by equals,
 * hashCode and compareTo. The link to a Departamento is two-way, and enlazaDepartamento keeps both
 * ends in step. DepartamentoImpl.nuevaAsignatura and eliminaAsignatura call back into
 * setDepartamento, and the identity check in enlazaDepartamento ends that mutual recursion.
 */
package fp.grados.tipos;

import fp.grados.excepciones.ExcepcionAsignaturaNoValida;

public class AsignaturaImpl implements Asignatura {

	private String nombre;
	private String codigo;
	private Double creditos;
	private TipoAsignatura tipo;
	private Integer curso;
	private Departamento departamento;

	public AsignaturaImpl(String nombre, String codigo, Double creditos, TipoAsignatura tipo, Integer curso) {
		// Creates the asignatura with no departamento.
		this(nombre, codigo, creditos, tipo, curso, null);
	}

	public AsignaturaImpl(String nombre, String codigo, Double creditos, TipoAsignatura tipo, Integer curso,
			Departamento departamento) {
		checkCodigo(codigo);
		checkCreditos(creditos);
		this.nombre = nombre;
		this.codigo = codigo;
		this.creditos = creditos;
		this.tipo = tipo;
		this.curso = curso;
		// Last, so that the hashCode is computable when the department stores this asignatura.
		enlazaDepartamento(departamento);
	}

	private static void checkCodigo(String codigo) {
		// The whole string must be exactly seven digits: "2050001" passes, while "205001" and
		// "20500012" fail.
		if (codigo == null || !codigo.matches("[0-9]{7}")) {
			throw new ExcepcionAsignaturaNoValida("El código debe tener 7 dígitos: " + codigo);
		}
	}

	private static void checkCreditos(Double creditos) {
		// Zero is rejected as well as negative values.
		if (creditos == null || creditos <= 0) {
			throw new ExcepcionAsignaturaNoValida("Los créditos deben ser mayores que cero: " + creditos);
		}
	}

	public String getNombre() {
		return nombre;
	}

	/** The upper-case letters of the name, in order. */
	public String getAcronimo() {
		// Lower-case letters and spaces are skipped, so "Fundamentos de Programación" gives "FP".
		String res = "";
		for (int i = 0; i < nombre.length(); i++) {
			if (Character.isUpperCase(nombre.charAt(i))) {
				res += nombre.charAt(i);
			}
		}
		return res;
	}

	public String getCodigo() {
		return codigo;
	}

	public Double getCreditos() {
		return creditos;
	}

	public TipoAsignatura getTipo() {
		return tipo;
	}

	public Integer getCurso() {
		return curso;
	}

	public Departamento getDepartamento() {
		return departamento;
	}

	/** Keeps the department's set of asignaturas in step with this link. */
	public void setDepartamento(Departamento departamento) {
		enlazaDepartamento(departamento);
	}

	private void enlazaDepartamento(Departamento nuevo) {
		// Identity, not equals: two departments with the same name are still different objects.
		if (nuevo != this.departamento) {
			// The field is set before either department is told, so their callbacks see the new
			// link: the old department's check fails and it leaves the link alone, and the new
			// department's setDepartamento call is a no-op.
			Departamento antiguo = this.departamento;
			this.departamento = nuevo;
			if (antiguo != null) {
				antiguo.eliminaAsignatura(this);
			}
			if (nuevo != null) {
				nuevo.nuevaAsignatura(this);
			}
		}
	}

	public boolean equals(Object o) {
		boolean res = false;
		if (o instanceof Asignatura) {
			// Accepts any Asignatura, not only AsignaturaImpl, and compares the codigo alone;
			// nombre, creditos and departamento are ignored.
			res = getCodigo().equals(((Asignatura) o).getCodigo());
		}
		return res;
	}

	public int hashCode() {
		return getCodigo().hashCode();
	}

	public int compareTo(Asignatura a) {
		// Between AsignaturaImpl codigos, which all have seven digits, string order equals numeric
		// order.
		return getCodigo().compareTo(a.getCodigo());
	}

	public String toString() {
		return "(" + getCodigo() + ") " + getNombre();
	}
}
