/*
 * Checks the subject (Asignatura) type by building instances through ReflexFactoryAsignatura and
 * reading their state back through ReflexAsignatura and ReflexDepartamento. Input values come from
 * DataFactoryAsignatura, which is indexed by small integers, so the same index gives one matching
 * set of valid values. setUp runs before every test: it refills the inherited listaA with five
 * subjects and points a at the first one, and the toString tests depend on that order. Constructor
 * tests exercise the five-argument form (no department) and the six-argument form (with a
 * department, plus the side effect on that department). Each exceptional test swaps exactly one
 * valid value for an invalid code or credits variant and runs the creation inside an
 * ExceptionalClosure handed to Assertions.assertThrows.
 */
package test.fp.grados.tipos.asignatura;

import com.google.common.collect.Lists;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.TipoAsignatura;

import lsi.us.es.helpers.types.ExceptionalClosure;
import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.TestsUtils;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import test.fp.grados.tipos.departamento.ReflexDepartamento;

/**
 * Runs the shared Asignatura tests against instances built by reflection. listaA and a are
 * not declared here, so they are inherited from TestAsignatura.
 */
public class TestAsignaturaImpl extends TestAsignatura {

	/**
	 * Overrides the creation hook of TestAsignatura so that five-argument subjects are built
	 * through ReflexFactoryAsignatura; no department is passed on this path.
	 */
	@Override
	protected Asignatura create(final String nombre, final String codigo, final Double creditos,
			final TipoAsignatura tipo, final Integer curso) {
		return ReflexFactoryAsignatura.create(nombre, codigo, creditos, tipo, curso);
	}

	protected Asignatura create(final String nombre, final String codigo, final Double creditos,
			final TipoAsignatura tipo, final Integer curso, final Departamento departamento) {
		return ReflexFactoryAsignatura.create(nombre, codigo, creditos, tipo, curso, departamento);
	}

	/**
	 * Rebuilds listaA from scratch before each test, so changes one test makes to the list or its
	 * subjects never reach the next test.
	 */
	@Before
	public void setUp() {
		listaA = Lists.newArrayList();

		// The same index i feeds every field, so element k-1 is built entirely from data set k;
		// for example, listaA.get(1) comes from index 2, which testToString2 relies on.
		for (int i = 1; i <= 5; i++) {
			final Asignatura asignatura = create(DataFactoryAsignatura.createNombreOK(i),
					DataFactoryAsignatura.createCodigoOK(i), DataFactoryAsignatura.createCreditosOK(i),
					DataFactoryAsignatura.createTipoAsignaturaOK(i), DataFactoryAsignatura.createCursoOK(i),
					DataFactoryAsignatura.createDepartamentoOK(i));

			listaA.add(asignatura);
		}

		// a is data set 1 with its department, which is the subject that testToString1 expects to
		// render.
		a = listaA.get(0);
	}

	/**
	 * Verifica una asignatura con los datos pasados como parámetros.
	 */
	private static void verificarAsignatura(final Asignatura asignatura, final String nombre, final String codigo,
			final Double creditos, final TipoAsignatura tipo, final Integer curso,
			final Departamento departamento) {

		// Every field is read through ReflexAsignatura and compared with equals, so credits must
		// equal the boxed Double that was passed in, not merely be close to it.
		Assert.assertEquals(nombre, ReflexAsignatura.getNombre(asignatura));
		Assert.assertEquals(codigo, ReflexAsignatura.getCodigo(asignatura));
		Assert.assertEquals(creditos, ReflexAsignatura.getCreditos(asignatura));
		Assert.assertEquals(tipo, ReflexAsignatura.getTipo(asignatura));
		Assert.assertEquals(curso, ReflexAsignatura.getCurso(asignatura));

		// Si el departamento es nulo comprobamos que no tiene
		if (departamento == null) {
			// Five-argument tests pass null here, so this branch asserts that the subject ends up
			// with no department at all.
			Assert.assertNull(ReflexAsignatura.getDepartamento(asignatura));
		} else {
			Assert.assertEquals(departamento, ReflexAsignatura.getDepartamento(asignatura));
		}
	}

	/**
	 * Verificar un constructor de la clase all caso correcto.
	 */
	@Test
	public void testConstructor1() {

		// Every field comes from data set 2, so the expected values match the arguments used to
		// build the subject.
		final String nombre = DataFactoryAsignatura.createNombreOK(2);
		final String codigo = DataFactoryAsignatura.createCodigoOK(2);
		final Double creditos = DataFactoryAsignatura.createCreditosOK(2);
		final TipoAsignatura tipo = DataFactoryAsignatura.createTipoAsignaturaOK(2);
		final Integer curso = DataFactoryAsignatura.createCursoOK(2);

		final Asignatura asignatura = create(nombre, codigo, creditos, tipo, curso);
		// Passing null as the expected department makes this test require that the five-argument
		// constructor leaves the department unset.
		verificarAsignatura(asignatura, nombre, codigo, creditos, tipo, curso, null);
	}

	/**
	 * Verificar un constructor de la clase caso excepcional.
	 */
	@Test
	public void testConstructorExcepcional11() {
		// The expected exception is named by its fully qualified class name as a string, and
		// creation happens inside the closure's execute, so it runs under Assertions.assertThrows
		// rather than directly in the test body.
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionAsignaturaNoValida",
				new ExceptionalClosure() {
					@Override
					public final Object execute(final Object input) throws Exception {
						final String nombre = DataFactoryAsignatura.createNombreOK(2);
						// Only the code is taken from an invalid variant (1); every other field
						// keeps the valid data set 2, so this case isolates the code validation.
						final String codigo = DataFactoryAsignatura.createCodigoNOK(1);
						final Double creditos = DataFactoryAsignatura.createCreditosOK(2);
						final TipoAsignatura tipo = DataFactoryAsignatura.createTipoAsignaturaOK(2);
						final Integer curso = DataFactoryAsignatura.createCursoOK(2);

						// The created object is returned so the closure has a result if
						// construction does not throw.
						final Asignatura result = create(nombre, codigo, creditos, tipo, curso);
						return result;
					}
				});
	}

	/**
	 * Verificar un constructor de la clase caso excepcional.
	 */
	@Test
	public void testConstructorExcepcional12() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionAsignaturaNoValida",
				new ExceptionalClosure() {
					@Override
					public final Object execute(final Object input) throws Exception {
						final String nombre = DataFactoryAsignatura.createNombreOK(2);
						// The same shape as the previous test with invalid code variant 2, so each
						// invalid code form is checked on its own.
						final String codigo = DataFactoryAsignatura.createCodigoNOK(2);
						final Double creditos = DataFactoryAsignatura.createCreditosOK(2);
						final TipoAsignatura tipo = DataFactoryAsignatura.createTipoAsignaturaOK(2);
						final Integer curso = DataFactoryAsignatura.createCursoOK(2);

						final Asignatura result = create(nombre, codigo, creditos, tipo, curso);
						return result;
					}
				});
	}

	/**
	 * Verificar un constructor de la clase caso excepcional.
	 */
	@Test
	public void testConstructorExcepcional13() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionAsignaturaNoValida",
				new ExceptionalClosure() {
					@Override
					public final Object execute(final Object input) throws Exception {
						final String nombre = DataFactoryAsignatura.createNombreOK(2);
						// Invalid code variant 3; nombre, creditos, tipo and curso stay valid.
						final String codigo = DataFactoryAsignatura.createCodigoNOK(3);
						final Double creditos = DataFactoryAsignatura.createCreditosOK(2);
						final TipoAsignatura tipo = DataFactoryAsignatura.createTipoAsignaturaOK(2);
						final Integer curso = DataFactoryAsignatura.createCursoOK(2);

						final Asignatura result = create(nombre, codigo, creditos, tipo, curso);
						return result;
					}
				});
	}

	/**
	 * Verificar un constructor de la clase caso excepcional.
	 */
	@Test
	public void testConstructorExcepcional14() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionAsignaturaNoValida",
				new ExceptionalClosure() {
					@Override
					public final Object execute(final Object input) throws Exception {
						final String nombre = DataFactoryAsignatura.createNombreOK(2);
						final String codigo = DataFactoryAsignatura.createCodigoOK(2);
						// The code is valid here and the credits come from invalid variant 1, so
						// this case isolates the credits validation.
						final Double creditos = DataFactoryAsignatura.createCreditosNOK(1);
						final TipoAsignatura tipo = DataFactoryAsignatura.createTipoAsignaturaOK(2);
						final Integer curso = DataFactoryAsignatura.createCursoOK(2);

						final Asignatura result = create(nombre, codigo, creditos, tipo, curso);
						return result;
					}
				});
	}

	/**
	 * Verificar un constructor de la clase caso excepcional.
	 */
	@Test
	public void testConstructorExcepcional15() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionAsignaturaNoValida",
				new ExceptionalClosure() {
					@Override
					public final Object execute(final Object input) throws Exception {
						final String nombre = DataFactoryAsignatura.createNombreOK(2);
						final String codigo = DataFactoryAsignatura.createCodigoOK(2);
						// Invalid credits variant 2 with all other fields valid.
						final Double creditos = DataFactoryAsignatura.createCreditosNOK(2);
						final TipoAsignatura tipo = DataFactoryAsignatura.createTipoAsignaturaOK(2);
						final Integer curso = DataFactoryAsignatura.createCursoOK(2);

						final Asignatura result = create(nombre, codigo, creditos, tipo, curso);
						return result;
					}
				});
	}

	/**
	 * Verificar un constructor de la clase caso excepcional.
	 */
	@Test
	public void testConstructorExcepcional16() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionAsignaturaNoValida",
				new ExceptionalClosure() {
					@Override
					public final Object execute(final Object input) throws Exception {
						final String nombre = DataFactoryAsignatura.createNombreOK(2);
						final String codigo = DataFactoryAsignatura.createCodigoOK(2);
						// Invalid credits variant 3 with all other fields valid.
						final Double creditos = DataFactoryAsignatura.createCreditosNOK(3);
						final TipoAsignatura tipo = DataFactoryAsignatura.createTipoAsignaturaOK(2);
						final Integer curso = DataFactoryAsignatura.createCursoOK(2);

						final Asignatura result = create(nombre, codigo, creditos, tipo, curso);
						return result;
					}
				});
	}

	/**
	 * Uses data set 1 for every field, including a department, so both the stored fields and the
	 * department's side effect are checked.
	 */
	@Test
	public void testConstructor21() {
		verificarAsignaturaDepartamento(DataFactoryAsignatura.createNombreOK(1), DataFactoryAsignatura.createCodigoOK(1),
				DataFactoryAsignatura.createCreditosOK(1), DataFactoryAsignatura.createTipoAsignaturaOK(1),
				DataFactoryAsignatura.createCursoOK(1), DataFactoryAsignatura.createDepartamentoOK(1));
	}

	/**
	 * The same check with data set 2.
	 */
	@Test
	public void testConstructor22() {
		verificarAsignaturaDepartamento(DataFactoryAsignatura.createNombreOK(2), DataFactoryAsignatura.createCodigoOK(2),
				DataFactoryAsignatura.createCreditosOK(2), DataFactoryAsignatura.createTipoAsignaturaOK(2),
				DataFactoryAsignatura.createCursoOK(2), DataFactoryAsignatura.createDepartamentoOK(2));
	}

	/**
	 * The same check with data set 3.
	 */
	@Test
	public void testConstructor23() {
		verificarAsignaturaDepartamento(DataFactoryAsignatura.createNombreOK(3), DataFactoryAsignatura.createCodigoOK(3),
				DataFactoryAsignatura.createCreditosOK(3), DataFactoryAsignatura.createTipoAsignaturaOK(3),
				DataFactoryAsignatura.createCursoOK(3), DataFactoryAsignatura.createDepartamentoOK(3));
	}

	/* ********************************************************************************************* */
	/* ********************** Análisis funcional ********************************************** */
	/* ********************************************************************************************** */

	/**
	 * Crea una asignatura con departamento, la verifica y comprueba que el departamento la contiene.
	 */
	private void verificarAsignaturaDepartamento(final String nombre, final String codigo, final Double creditos,
			final TipoAsignatura tipo, final Integer curso, final Departamento departamento) {

		// Goes through the six-argument overload, which passes the department on to
		// ReflexFactoryAsignatura.
		final Asignatura asignatura = create(nombre, codigo, creditos, tipo, curso, departamento);

		// Field checks come first; the department-list check below only makes sense once the
		// subject has been built with the expected values.
		verificarAsignatura(asignatura, nombre, codigo, creditos, tipo, curso, departamento);

		// With a null department there is no collection to inspect, so only the field checks
		// apply.
		if (departamento != null) {
			// Building a subject with a department must also register it in that department's
			// asignaturas; contains depends on the subject's equals.
			Assert.assertTrue("Error en efecto lateral",
					ReflexDepartamento.getAsignaturas(departamento).contains(asignatura));
		}
	}

	/**
	 * Verificar un constructor de la clase caso excepcional.
	 */
	@Test
	public void testConstructorExcepcional21() {
		// Repeats the invalid-code cases through the six-argument constructor with a null
		// department, so validation must still fail when no department is given.
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionAsignaturaNoValida",
				new ExceptionalClosure() {
					@Override
					public final Object execute(final Object input) throws Exception {
						final String nombre = DataFactoryAsignatura.createNombreOK(2);
						// Invalid code variant 1; all other fields come from valid data set 2.
						final String codigo = DataFactoryAsignatura.createCodigoNOK(1);
						final Double creditos = DataFactoryAsignatura.createCreditosOK(2);
						final TipoAsignatura tipo = DataFactoryAsignatura.createTipoAsignaturaOK(2);
						final Integer curso = DataFactoryAsignatura.createCursoOK(2);

						// A null department is passed explicitly, so the failure cannot come from
						// department handling.
						final Asignatura asignatura = create(nombre, codigo, creditos, tipo, curso, null);
						return asignatura;
					}
				});
	}

	/**
	 * Verificar un constructor de la clase caso excepcional.
	 */
	@Test
	public void testConstructorExcepcional22() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionAsignaturaNoValida",
				new ExceptionalClosure() {
					@Override
					public final Object execute(final Object input) throws Exception {
						final String nombre = DataFactoryAsignatura.createNombreOK(2);
						// Invalid code variant 2 through the department constructor.
						final String codigo = DataFactoryAsignatura.createCodigoNOK(2);
						final Double creditos = DataFactoryAsignatura.createCreditosOK(2);
						final TipoAsignatura tipo = DataFactoryAsignatura.createTipoAsignaturaOK(2);
						final Integer curso = DataFactoryAsignatura.createCursoOK(2);

						final Asignatura asignatura = create(nombre, codigo, creditos, tipo, curso, null);
						return asignatura;
					}
				});
	}

	/**
	 * Verificar un constructor de la clase caso excepcional.
	 */
	@Test
	public void testConstructorExcepcional23() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionAsignaturaNoValida",
				new ExceptionalClosure() {
					@Override
					public final Object execute(final Object input) throws Exception {
						final String nombre = DataFactoryAsignatura.createNombreOK(2);
						// Invalid code variant 3 through the department constructor.
						final String codigo = DataFactoryAsignatura.createCodigoNOK(3);
						final Double creditos = DataFactoryAsignatura.createCreditosOK(2);
						final TipoAsignatura tipo = DataFactoryAsignatura.createTipoAsignaturaOK(2);
						final Integer curso = DataFactoryAsignatura.createCursoOK(2);

						final Asignatura asignatura = create(nombre, codigo, creditos, tipo, curso, null);
						return asignatura;
					}
				});
	}

	/**
	 * Verificar un constructor de la clase caso excepcional.
	 */
	@Test
	public void testConstructorExcepcional24() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionAsignaturaNoValida",
				new ExceptionalClosure() {
					@Override
					public final Object execute(final Object input) throws Exception {
						final String nombre = DataFactoryAsignatura.createNombreOK(2);
						final String codigo = DataFactoryAsignatura.createCodigoOK(2);
						// The code is valid and the credits use invalid variant 1, now with the
						// six-argument constructor.
						final Double creditos = DataFactoryAsignatura.createCreditosNOK(1);
						final TipoAsignatura tipo = DataFactoryAsignatura.createTipoAsignaturaOK(2);
						final Integer curso = DataFactoryAsignatura.createCursoOK(2);

						final Asignatura asignatura = create(nombre, codigo, creditos, tipo, curso, null);
						return asignatura;
					}
				});
	}

	/**
	 * Verificar un constructor de la clase caso excepcional.
	 */
	@Test
	public void testConstructorExcepcional25() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionAsignaturaNoValida",
				new ExceptionalClosure() {
					@Override
					public final Object execute(final Object input) throws Exception {
						final String nombre = DataFactoryAsignatura.createNombreOK(2);
						final String codigo = DataFactoryAsignatura.createCodigoOK(2);
						// Invalid credits variant 2 through the department constructor.
						final Double creditos = DataFactoryAsignatura.createCreditosNOK(2);
						final TipoAsignatura tipo = DataFactoryAsignatura.createTipoAsignaturaOK(2);
						final Integer curso = DataFactoryAsignatura.createCursoOK(2);

						final Asignatura asignatura = create(nombre, codigo, creditos, tipo, curso, null);
						return asignatura;
					}
				});
	}

	/**
	 * Verificar un constructor de la clase caso excepcional.
	 */
	@Test
	public void testConstructorExcepcional26() {
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionAsignaturaNoValida",
				new ExceptionalClosure() {
					@Override
					public final Object execute(final Object input) throws Exception {
						final String nombre = DataFactoryAsignatura.createNombreOK(2);
						final String codigo = DataFactoryAsignatura.createCodigoOK(2);
						// Invalid credits variant 3 through the department constructor.
						final Double creditos = DataFactoryAsignatura.createCreditosNOK(3);
						final TipoAsignatura tipo = DataFactoryAsignatura.createTipoAsignaturaOK(2);
						final Integer curso = DataFactoryAsignatura.createCursoOK(2);

						final Asignatura asignatura = create(nombre, codigo, creditos, tipo, curso, null);
						return asignatura;
					}
				});
	}

	/* ********************************************************************************************* */
	/* ********************** Otros ************************************************************* */
	/* ********************************************************************************************** */

	@Test
	public void testToString1() {
		// a was built by setUp from index 1, so the expected code and name use index 1 as well.
		verificarToString(a, DataFactoryAsignatura.createCodigoOK(1),
				DataFactoryAsignatura.createNombreOK(1));
	}

	@Test
	public void testToString2() {
		// The second list element was created with i = 2 in setUp, which is why index 2 is used
		// here rather than 1.
		verificarToString(listaA.get(1), DataFactoryAsignatura.createCodigoOK(2),
				DataFactoryAsignatura.createNombreOK(2));
	}

	/**
	 * The parameter order is the subject, then code, then name, which differs from the name-first
	 * order of the constructors; callers must pass codigo before nombre.
	 */
	private static void verificarToString(final Asignatura asignatura, final String codigo, final String nombre) {
		// The expected text is the code in parentheses, a space, then the name; for code X and
		// name Y this gives "(X) Y".
		final String esperado = "(" + codigo + ") " + nombre;
		// Both sides go through TestsUtils.normalizar, so any difference that normalizar removes
		// does not fail the comparison.
		final String obtenido = TestsUtils.normalizar(asignatura.toString());
		// The expected value goes first, as JUnit's assertEquals requires for its failure message
		// to read correctly.
		Assert.assertEquals(TestsUtils.normalizar(esperado), obtenido);
	}
}
