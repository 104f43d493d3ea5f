/*
 * Fails unless Reflexion.existeTipo finds a class named fp.grados.tipos.test.TestBeca in the
 * project.
 */
package test.tests;

import lsi.us.es.helpers.utils.Reflexion;

import org.junit.Assert;
import org.junit.Test;

public class TestTestBeca {

	@Test
	public void testTestBeca1(){
		Assert.assertTrue("Clase TestBeca. Test No hay un test", Reflexion.existeTipo("fp.grados.tipos.test.TestBeca"));
	}
	
}
