/*
 * An Espacio that also reports the profesores it holds.
 */
package fp.grados.tipos;

import java.util.Set;

public interface Despacho extends Espacio {
	Set<Profesor> getProfesores();
}
