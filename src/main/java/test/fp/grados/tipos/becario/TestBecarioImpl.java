package test.fp.grados.tipos.becario;

import com.google.common.collect.Lists;

import fp.grados.tipos.Beca;
import fp.grados.tipos.Becario;
import fp.grados.tipos.TipoBeca;

import java.time.LocalDate;

import org.junit.Before;

/**
 * Runs the TestBecario tests on BecarioImpl, reached through ReflexFactoryBecario.
 */
public class TestBecarioImpl extends TestBecario {

	/**
	 * DNI first, as the BecarioImpl constructors take it.
	 */
	@Override
	protected Becario create(final String dni, final String nombre, final String apellidos,
			final LocalDate fechaNacimiento, final String email, final Beca beca, final LocalDate fechaComienzo) {
		return ReflexFactoryBecario.create(dni, nombre, apellidos, fechaNacimiento, email, beca, fechaComienzo);
	}

	/**
	 * The five values after the email are the data of a new Beca and the start date.
	 */
	@Override
	protected Becario create(final String dni, final String nombre, final String apellidos,
			final LocalDate fechaNacimiento, final String email, final String codigo, final Double cuantiaTotal,
			final Integer duracion, final TipoBeca tipo, final LocalDate fechaComienzo) {
		return ReflexFactoryBecario.create(dni, nombre, apellidos, fechaNacimiento, email, codigo, cuantiaTotal,
				duracion, tipo, fechaComienzo);
	}

	/**
	 * Runs before every test: four fresh becarios from data indices 1 to 4, odd ones built with
	 * their Beca and even ones with the Beca data, and b as the first one.
	 */
	@Before
	public void setUp() {
		this.listaB = Lists.newArrayList();
		for (int i = 1; i <= 4; i++) {
			final String dni = DataFactoryBecario.createDNIOK(i);
			final String nombre = DataFactoryBecario.createNombreOK(i);
			final String apellidos = DataFactoryBecario.createApellidosOK(i);
			final LocalDate fechaNacimiento = DataFactoryBecario.createFechaNacimientoOK(i);
			final String email = DataFactoryBecario.createEmailOK(i);
			final LocalDate fechaComienzo = DataFactoryBecario.createFechaComienzoOK(i);
			if (i % 2 == 1) {
				this.listaB.add(this.create(dni, nombre, apellidos, fechaNacimiento, email,
						DataFactoryBecario.createBecaOK(i), fechaComienzo));
			} else {
				this.listaB.add(this.create(dni, nombre, apellidos, fechaNacimiento, email,
						DataFactoryBecario.createCodigoBecaOK(i), DataFactoryBecario.createCuantiaTotalOK(i),
						DataFactoryBecario.createDuracionOK(i), DataFactoryBecario.createTipoBecaOK(i), fechaComienzo));
			}
		}
		this.b = this.listaB.get(0);
	}
}
