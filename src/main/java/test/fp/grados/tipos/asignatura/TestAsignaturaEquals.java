/*
 * Supplies the fixtures for the generic equality test: a base subject, one that must equal it and
 * one that must differ. The name is forwarded to the superclass test constructor.
 */
package test.fp.grados.tipos.asignatura;

import lsi.us.es.helpers.TestEquality;

public class TestAsignaturaEquals extends TestEquality{
	
	public TestAsignaturaEquals(String name) {
		super(name);
	}
	
	public Object createInstance() throws Exception {		
		return ReflexFactoryAsignatura.create(DataFactoryAsignatura.createNombreOK(2),DataFactoryAsignatura.createCodigoOK(2),DataFactoryAsignatura.createCreditosOK(2),DataFactoryAsignatura.createTipoAsignaturaOK(2),DataFactoryAsignatura.createCursoOK(2));
		}
	
	/**
	 * Keeps the base's nombre and codigo but takes credits, type and course from row 1, so
	 * equality must not depend on those three fields.
	 */
	public Object createEqualsInstance() throws Exception{
		return ReflexFactoryAsignatura.create(DataFactoryAsignatura.createNombreOK(2),DataFactoryAsignatura.createCodigoOK(2),DataFactoryAsignatura.createCreditosOK(1),DataFactoryAsignatura.createTipoAsignaturaOK(1),DataFactoryAsignatura.createCursoOK(1));
		}
	
	/**
	 * Keeps the base's name and every field except codigo, which comes from row 3, so a different
	 * code alone must make the subjects unequal.
	 */
	public Object createDistinctInstance() throws Exception{
		return ReflexFactoryAsignatura.create(DataFactoryAsignatura.createNombreOK(2),DataFactoryAsignatura.createCodigoOK(3),DataFactoryAsignatura.createCreditosOK(2),DataFactoryAsignatura.createTipoAsignaturaOK(2),DataFactoryAsignatura.createCursoOK(2));
		}
}
