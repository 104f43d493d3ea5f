/*
 * Supplies the three fixtures the generic comparable test needs, each built with the five-argument
 * factory from a single data row. Rows 2, 3 and 4 act as less, equal and greater. Their codes
 * ascend (2260004, 2260039, 2260040) and their names also ascend alphabetically, so the roles
 * agree with either field's natural order.
 */
package test.fp.grados.tipos.asignatura;

import fp.grados.tipos.Asignatura;

import lsi.us.es.helpers.TestComparable;

/**
 * Test que asegura el correcto funcionamiento
 * del método compareTo de la clase Asignatura.
 * 
 */
public class TestAsignaturaComparable extends TestComparable<Asignatura>{
	
	@Override
	public Asignatura createEqualsInstance() throws Exception {	
		// Row 3 is the reference that the less and greater instances are compared against.
		Asignatura asignatura = ReflexFactoryAsignatura.create(DataFactoryAsignatura.createNombreOK(3),DataFactoryAsignatura.createCodigoOK(3),DataFactoryAsignatura.createCreditosOK(3),DataFactoryAsignatura.createTipoAsignaturaOK(3),DataFactoryAsignatura.createCursoOK(3));
		return asignatura;
	}

	@Override
	public Asignatura createLessInstance() throws Exception {
		Asignatura asignatura = ReflexFactoryAsignatura.create(DataFactoryAsignatura.createNombreOK(2),DataFactoryAsignatura.createCodigoOK(2),DataFactoryAsignatura.createCreditosOK(2),DataFactoryAsignatura.createTipoAsignaturaOK(2),DataFactoryAsignatura.createCursoOK(2));
		return asignatura;
	}

	@Override
	public Asignatura createGreaterInstance() throws Exception {
		Asignatura asignatura = ReflexFactoryAsignatura.create(DataFactoryAsignatura.createNombreOK(4),DataFactoryAsignatura.createCodigoOK(4),DataFactoryAsignatura.createCreditosOK(4),DataFactoryAsignatura.createTipoAsignaturaOK(4),DataFactoryAsignatura.createCursoOK(4));
		return asignatura;
	}
	
}
