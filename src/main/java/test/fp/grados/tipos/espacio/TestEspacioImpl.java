package test.fp.grados.tipos.espacio;

import com.google.common.collect.Lists;

import fp.grados.tipos.Espacio;
import fp.grados.tipos.TipoEspacio;

import org.junit.Before;

/**
 * Runs the TestEspacio checks against the implementation built by ReflexFactoryEspacio.
 */
public class TestEspacioImpl extends TestEspacio {

	@Override
	protected Espacio create(TipoEspacio tipo, String nombre, Integer capacidad, Integer planta) {
		return ReflexFactoryEspacio.create(tipo, nombre, capacidad, planta);
	}

	/**
	 * Rebuilds the fixtures before every test, since the setter tests change e. Element k of
	 * listaE uses data index k + 1.
	 */
	@Before
	public void setUp() {
		this.listaE = Lists.newArrayList();
		for (int i = 1; i <= 5; i++) {
			this.listaE.add(create(DataFactoryEspacio.createTipoEspacioOK(i), DataFactoryEspacio.createNombreOK(i),
					DataFactoryEspacio.createCapacidadOK(i), DataFactoryEspacio.createPlantaOK(i)));
		}
		this.e = this.listaE.get(0);
	}
}
