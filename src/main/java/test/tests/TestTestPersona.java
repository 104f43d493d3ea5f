/*
 * Fails unless Reflexion.existeTipo finds a class named fp.grados.tipos.test.TestPersona in the
 * project.
 */
package test.tests;

import lsi.us.es.helpers.utils.Reflexion;

import org.junit.Assert;
import org.junit.Test;

public class TestTestPersona {

	@Test
	public void testTestPersona1() {
		Assert.assertTrue("Clase TestPersona. Test No hay un test", Reflexion.existeTipo("fp.grados.tipos.test.TestPersona"));
	}
	
}
