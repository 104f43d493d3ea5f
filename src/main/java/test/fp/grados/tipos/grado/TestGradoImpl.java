/*
 * Tests a Grado implementation that is built through ReflexFactoryGrado and read back through the
 * ReflexGrado accessors. Before each test, setUp builds five degrees from DataFactoryGrado options
 * 1 to 5 into the inherited listaG and g fields, and the toString tests read those objects. The
 * constructor tests pass valid factory data and check each stored value. They also check that the
 * stored subject sets are copies. The remaining constructor tests check that invalid optional
 * subjects or an invalid minimum of optional credits make construction throw
 * ExcepcionGradoNoValido.
 */
package test.fp.grados.tipos.grado;

import com.google.common.collect.Lists;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Grado;

import java.util.Set;

import lsi.us.es.helpers.types.ExceptionalClosure;
import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.TestsUtils;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import test.fp.grados.tipos.asignatura.DataFactoryAsignatura;

public class TestGradoImpl extends TestGrado {

	/**
	 * The argument order here is name, compulsory set, optional set, minimum credits.
	 * checkConstructor takes the minimum credits second, so its call to create reorders them.
	 */
	@Override
	protected Grado create(String nombre, Set<Asignatura> obligatorias, Set<Asignatura> optativas,
			Double minimocreditosoptativas) {

		return ReflexFactoryGrado.create(nombre, obligatorias, optativas, minimocreditosoptativas);
	}

	/**
	 * Runs before every test, so each test gets fresh degrees. listaG index k holds the degree
	 * built from option k+1: for example, listaG.get(2) comes from option 3. g is the option 1
	 * degree.
	 */
	@Before
	public void setUp() {
		listaG = Lists.newArrayList();
		for (int i = 1; i <= 5; i++) {
			String s = DataFactoryGrado.createNombreOK(i);
			Double h = DataFactoryGrado.createNumeroMinimoCredidosOptativasOK(i);
			Grado g = create(s, DataFactoryGrado.createObligatoriasOK(i), DataFactoryGrado.createOptativasOK(i), h);
			listaG.add(g);
		}
		g = listaG.get(0);
	}

	@Test
	public void testConstructor1() {
		checkConstructor(DataFactoryGrado.createNombreOK(1),
				DataFactoryGrado.createNumeroMinimoCredidosOptativasOK(1),
				DataFactoryGrado.createObligatoriasOK(1), 
				DataFactoryGrado.createOptativasOK(1));
	}

	@Test
	public void testConstructor1Copias() {
		String nombre = DataFactoryGrado.createNombreOK(1);
		Double numero = DataFactoryGrado.createNumeroMinimoCredidosOptativasOK(1);
		Set<Asignatura> obligatorias = DataFactoryGrado.createObligatoriasOK(1);
		Set<Asignatura> optativas = DataFactoryGrado.createOptativasOK(1);
		String esperadoNombre = nombre;
		Set<Asignatura> esperadoObligatorias = obligatorias;
		Double esperadoNumeroMinimoOptativas = numero;
		Set<Asignatura> esperadoOptativas = optativas;
		
		Grado result = create(nombre, obligatorias, optativas, numero);
		// The stored sets stay unchanged after the caller's sets are mutated only if the
		// constructor copied them.
		optativas.add(DataFactoryAsignatura.createDemoOptativa(3, 1.0));
		obligatorias.add(DataFactoryAsignatura.createDemo(3));

		Assert.assertEquals(esperadoNombre, ReflexGrado.getNombre(result));
		Assert.assertEquals(esperadoNumeroMinimoOptativas,
				ReflexGrado.getNumeroMinimoCreditosOptativas(result));
		// esperadoObligatorias is the same reference as obligatorias, so it now includes the added
		// subject. Inequality therefore shows that the degree holds its own set rather than the
		// caller's.
		Assert.assertNotEquals("No se guarda una copia de obligatorias",
						esperadoObligatorias,
						ReflexGrado.getAsignaturasObligatorias(result));
		Assert.assertNotEquals("No se guarda una copia de optativas", 
						esperadoOptativas,
						ReflexGrado.getAsignaturasOptativas(result));
	}

	@Test
	public void testConstructor2() {
		checkConstructor(DataFactoryGrado.createNombreOK(2),
				DataFactoryGrado.createNumeroMinimoCredidosOptativasOK(2),
				DataFactoryGrado.createObligatoriasOK(2), 
				DataFactoryGrado.createOptativasOK(2));
	}

	/**
	 * Uses option 5 rather than 3; option 5 is the last of the five valid data sets.
	 */
	@Test
	public void testConstructor3() {
		checkConstructor(DataFactoryGrado.createNombreOK(5),
				DataFactoryGrado.createNumeroMinimoCredidosOptativasOK(5),
				DataFactoryGrado.createObligatoriasOK(5), 
				DataFactoryGrado.createOptativasOK(5));
	}

	/**
	 * Compares each constructor argument with the value read back using equals, so for the two
	 * sets it checks content, not identity.
	 */
	private void checkConstructor(String nombre, Double valor, Set<Asignatura> obligatorias,
			Set<Asignatura> optativas) {
		Grado result = create(nombre, obligatorias, optativas, valor);

		Assert.assertEquals(nombre, ReflexGrado.getNombre(result));
		Assert.assertEquals(valor, ReflexGrado.getNumeroMinimoCreditosOptativas(result));
		Assert.assertEquals(obligatorias, ReflexGrado.getAsignaturasObligatorias(result));
		Assert.assertEquals(optativas, ReflexGrado.getAsignaturasOptativas(result));
	}

	/**
	 * Each exceptional test changes exactly one argument to invalid factory data and keeps the
	 * others valid, so the expected ExcepcionGradoNoValido can only come from that argument. Here
	 * it is the optional set from createOptativasNOK for option 5.
	 */
	@Test
	public void testConstructorExcepcional11() {
		// The expected exception is named by its fully qualified class name string rather than by
		// a class literal.
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionGradoNoValido",
				new ExceptionalClosure() {
					public final Object execute(Object input) throws Exception {
						String nombre = DataFactoryGrado.createNombreOK(5);
						Double valor = DataFactoryGrado.createNumeroMinimoCredidosOptativasOK(5);
						Set<Asignatura> obligatorias = DataFactoryGrado.createObligatoriasOK(5);
						Set<Asignatura> optativas = DataFactoryGrado.createOptativasNOK(5);

						return create(nombre, obligatorias, optativas, valor);
					}
				});
	}

	@Test
	public void testConstructorExcepcional12() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionGradoNoValido",
				new ExceptionalClosure() {
					public final Object execute(Object input) throws Exception {
						String nombre = DataFactoryGrado.createNombreOK(2);
						Double valor = DataFactoryGrado.createNumeroMinimoCredidosOptativasOK(2);
						Set<Asignatura> obligatorias = DataFactoryGrado.createObligatoriasOK(2);
						Set<Asignatura> optativas = DataFactoryGrado.createOptativasNOK(2);

						return create(nombre, obligatorias, optativas, valor);
					}
				});
	}

	@Test
	public void testConstructorExcepcional13() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionGradoNoValido",
				new ExceptionalClosure() {
					public final Object execute(Object input) throws Exception {
						String nombre = DataFactoryGrado.createNombreOK(3);
						Double valor = DataFactoryGrado.createNumeroMinimoCredidosOptativasOK(3);
						Set<Asignatura> obligatorias = DataFactoryGrado.createObligatoriasOK(3);
						// Uses the second invalid optional-set variant, createOptativasNOK2,
						// instead of createOptativasNOK.
						Set<Asignatura> optativas = DataFactoryGrado.createOptativasNOK2(3);

						return create(nombre, obligatorias, optativas, valor);
					}
				});
	}
	
	/**
	 * Tests 14 to 17 keep both sets valid and vary only the minimum optional credits, across
	 * options 1 to 4.
	 */
	@Test
	public void testConstructorExcepcional14() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionGradoNoValido",
				new ExceptionalClosure() {
					public final Object execute(Object input) throws Exception {
						String nombre = DataFactoryGrado.createNombreOK(1);
						Double valor = DataFactoryGrado.createNumeroMinimoCredidosOptativasNOK(1);
						Set<Asignatura> obligatorias = DataFactoryGrado.createObligatoriasOK(1);
						Set<Asignatura> optativas = DataFactoryGrado.createOptativasOK(1);

						return create(nombre, obligatorias, optativas, valor);
					}
				});
	}
	@Test
	public void testConstructorExcepcional15() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionGradoNoValido",
				new ExceptionalClosure() {
					public final Object execute(Object input) throws Exception {
						String nombre = DataFactoryGrado.createNombreOK(2);
						Double valor = DataFactoryGrado.createNumeroMinimoCredidosOptativasNOK(2);
						Set<Asignatura> obligatorias = DataFactoryGrado.createObligatoriasOK(2);
						Set<Asignatura> optativas = DataFactoryGrado.createOptativasOK(2);

						return create(nombre, obligatorias, optativas, valor);
					}
				});
	}
	@Test
	public void testConstructorExcepcional16() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionGradoNoValido",
				new ExceptionalClosure() {
					public final Object execute(Object input) throws Exception {
						String nombre = DataFactoryGrado.createNombreOK(3);
						Double valor = DataFactoryGrado.createNumeroMinimoCredidosOptativasNOK(3);
						Set<Asignatura> obligatorias = DataFactoryGrado.createObligatoriasOK(3);
						Set<Asignatura> optativas = DataFactoryGrado.createOptativasOK(3);

						return create(nombre, obligatorias, optativas, valor);
					}
				});
	}
	
	@Test
	public void testConstructorExcepcional17() {
		Assertions.assertThrows("Constructor",
				"fp.grados.excepciones.ExcepcionGradoNoValido",
				new ExceptionalClosure() {
					public final Object execute(Object input) throws Exception {
						String nombre = DataFactoryGrado.createNombreOK(4);
						Double valor = DataFactoryGrado.createNumeroMinimoCredidosOptativasNOK(4);
						Set<Asignatura> obligatorias = DataFactoryGrado.createObligatoriasOK(4);
						Set<Asignatura> optativas = DataFactoryGrado.createOptativasOK(4);

						return create(nombre, obligatorias, optativas, valor);
					}
				});
	}

	/**
	 * g is listaG.get(0), which was built from option 1, so the expected text is the option 1
	 * name.
	 */
	@Test
	public void testToString1() {
		Grado expected = g;
		checkToString(expected, DataFactoryGrado.createNombreOK(1));
	}

	@Test
	public void testToString2() {
		Grado expected = listaG.get(1);
		checkToString(expected, DataFactoryGrado.createNombreOK(2));
	}

	@Test
	public void testToString3() {
		Grado expected = listaG.get(2);
		checkToString(expected, DataFactoryGrado.createNombreOK(3));
	}

	private static void checkToString(Grado expected, String nombre) {
		// Both sides go through TestsUtils.normalizar before comparison, so toString is expected
		// to yield just the degree's name, up to whatever that normalisation changes.
		String actual = TestsUtils.normalizar(expected.toString());
		String esperado = TestsUtils.normalizar(nombre.toString());
		Assert.assertEquals(esperado, actual);
	}
}
