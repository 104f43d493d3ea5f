package test.fp.grados.tipos.expediente;

import fp.grados.tipos.Expediente;

import lsi.us.es.helpers.utils.Reflexion;

/**
 * Sample expedientes. Option 0 is empty, like a new alumno's; any other option returns null.
 */
public class DataFactoryExpediente {

	public static Expediente createExpediente(int i) {
		Expediente res = null;
		if (i == 0) {
			res = (Expediente) Reflexion.creaInstancia("fp.grados.tipos.ExpedienteImpl", new Class[] {},
					new Object[] {});
		}
		return res;
	}
}
