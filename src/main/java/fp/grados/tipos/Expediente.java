/*
 * Contract for an alumno's list of notas, which grows through nuevaNota.
 */
package fp.grados.tipos;

import java.util.List;

public interface Expediente {
	List<Nota> getNotas();
	void nuevaNota(Nota nota);
}
