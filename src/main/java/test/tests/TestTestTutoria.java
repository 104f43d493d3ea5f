/*
 * Fails unless Reflexion.existeTipo finds a class named fp.grados.tipos.test.TestTutoria in the
 * project.
 */
package test.tests;

import lsi.us.es.helpers.utils.Reflexion;

import org.junit.Assert;
import org.junit.Test;

public class TestTestTutoria {

	@Test
	public void testTestTutoria1() {
		Assert.assertTrue("Clase TestTutoria. Test No hay un test", Reflexion.existeTipo("fp.grados.tipos.test.TestTutoria"));
	}
	
}
