package test.fp.grados.tipos.centro;

import com.google.common.collect.Lists;

import fp.grados.tipos.Centro;

import org.junit.Before;

/**
 * Runs the TestCentro checks against the implementation built by ReflexFactoryCentro.
 */
public class TestCentroImpl extends TestCentro {

	@Override
	protected Centro create(String nombre, String direccion, Integer numPlantas, Integer numSotanos) {
		return ReflexFactoryCentro.create(nombre, direccion, numPlantas, numSotanos);
	}

	/**
	 * Rebuilds five empty centros before every test. Element k of listaC uses data index k + 1,
	 * and c is the first one.
	 */
	@Before
	public void setUp() {
		this.listaC = Lists.newArrayList();
		for (int i = 1; i <= 5; i++) {
			this.listaC.add(create(DataFactoryCentro.createNombreOK(i), DataFactoryCentro.createDireccionOK(i),
					DataFactoryCentro.createNumeroPlantasOK(i), DataFactoryCentro.createNumeroSotanosOK(i)));
		}
		this.c = this.listaC.get(0);
	}
}
