package test.fp.grados.tipos.expediente;

import java.util.List;

import fp.grados.tipos.Expediente;
import fp.grados.tipos.Nota;

/**
 * Reaches the Expediente under test through its interface.
 */
public class ReflexExpediente {

	public static List<Nota> getNotas(Expediente e) {
		return e.getNotas();
	}
}
