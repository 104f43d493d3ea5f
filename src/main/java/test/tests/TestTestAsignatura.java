/*
 * Fails unless Reflexion.existeTipo finds a class named fp.grados.tipos.test.TestAsignatura in the
 * project.
 */
package test.tests;

import lsi.us.es.helpers.utils.Reflexion;

import org.junit.Assert;
import org.junit.Test;

public class TestTestAsignatura {


	@Test
	public void testTestAsignatura() {
		Assert.assertTrue("Clase TestAsignatura. Test No hay un test", Reflexion.existeTipo("fp.grados.tipos.test.TestAsignatura"));
		
	}
	
}
