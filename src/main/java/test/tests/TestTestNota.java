/*
 * Fails unless Reflexion.existeTipo finds a class named fp.grados.tipos.test.TestNota in the
 * project.
 */
package test.tests;

import lsi.us.es.helpers.utils.Reflexion;

import org.junit.Assert;
import org.junit.Test;

public class TestTestNota {

	@Test
	public void testTestNota1() {

		Assert.assertTrue("Clase TestNota. Test No hay un test",  Reflexion.existeTipo("fp.grados.tipos.test.TestNota"));

	}
	
}
