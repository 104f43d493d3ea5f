package fp.grados.tipos;

import java.util.ArrayList;
import java.util.List;

/**
 * The notas of one alumno, in the order they were added. Two expedientes are equal when their
 * lists of notas are equal.
 */
public class ExpedienteImpl implements Expediente {

	private List<Nota> notas;

	public ExpedienteImpl() {
		notas = new ArrayList<Nota>();
	}

	public List<Nota> getNotas() {
		return new ArrayList<Nota>(notas);
	}

	public void nuevaNota(Nota nota) {
		notas.add(nota);
	}

	public boolean equals(Object o) {
		boolean res = false;
		if (o instanceof Expediente) {
			res = getNotas().equals(((Expediente) o).getNotas());
		}
		return res;
	}

	public int hashCode() {
		return getNotas().hashCode();
	}

	public String toString() {
		return getNotas().toString();
	}
}
