package test.fp.grados.tipos.nota;

import com.google.common.collect.Lists;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Convocatoria;
import fp.grados.tipos.Nota;

import org.junit.Before;

/**
 * Runs the TestNota tests on NotaImpl, reached through ReflexFactoryNota.
 */
public class TestNotaImpl extends TestNota {

	@Override
	protected Nota create(final Asignatura asignatura, final Integer cursoAcademico, final Convocatoria convocatoria,
			final Double valor, final Boolean mencionHonor) {
		return ReflexFactoryNota.create(asignatura, cursoAcademico, convocatoria, valor, mencionHonor);
	}

	@Override
	protected Nota create(final Asignatura asignatura, final Integer cursoAcademico, final Convocatoria convocatoria,
			final Double valor) {
		return ReflexFactoryNota.create(asignatura, cursoAcademico, convocatoria, valor);
	}

	/**
	 * Runs before every test: five notas from options 1 to 5 in order, each with its own mención
	 * de honor, and n as the first one.
	 */
	@Before
	public void setUp() {
		this.listaN = Lists.newArrayList();
		for (int i = 1; i <= 5; i++) {
			this.listaN.add(this.create(DataFactoryNota.createAsignaturaOK(i), DataFactoryNota.createCursoAcademicoOK(i),
					DataFactoryNota.createConvocatoriaOK(i), DataFactoryNota.createValorOK(i),
					DataFactoryNota.createMencionHonorOK(i)));
		}
		this.n = this.listaN.get(0);
	}
}
