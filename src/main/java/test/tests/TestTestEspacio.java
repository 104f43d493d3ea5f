/*
 * Fails unless Reflexion.existeTipo finds a class named fp.grados.tipos.test.TestEspacio in the
 * project.
 */
package test.tests;

import lsi.us.es.helpers.utils.Reflexion;

import org.junit.Assert;
import org.junit.Test;

public class TestTestEspacio {

	@Test
	public void testTestEspacio() {
		Assert.assertTrue("Clase TestEspacio. Test No hay un test", Reflexion.existeTipo("fp.grados.tipos.test.TestEspacio"));
	}
	
}
