package test.fp.grados.tipos.expediente;

import fp.grados.tipos.Expediente;

import lsi.us.es.helpers.utils.Reflexion;

import test.fp.grados.tipos.nota.DataFactoryNota;

/**
 * Sample expedientes. Option 0 is empty, like a new alumno's; option i from 1 to 5 holds the demo
 * notas 1 to i. Any other option returns null.
 */
public class DataFactoryExpediente {

	public static Expediente createExpediente(int i) {
		Expediente res = null;
		if (i >= 0 && i <= 5) {
			res = (Expediente) Reflexion.creaInstancia("fp.grados.tipos.ExpedienteImpl", new Class[] {},
					new Object[] {});
			for (int k = 1; k <= i; k++) {
				res.nuevaNota(DataFactoryNota.createDemo(k));
			}
		}
		return res;
	}
}
