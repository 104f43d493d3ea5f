package test.fp.grados.tipos.alumno;

import com.google.common.collect.Lists;

import fp.grados.tipos.Alumno;

import java.time.LocalDate;

import org.junit.Before;

/**
 * Runs the TestAlumno tests on AlumnoImpl, reached through ReflexFactoryAlumno.
 */
public class TestAlumnoImpl extends TestAlumno {

	/**
	 * DNI first, as the AlumnoImpl constructor takes it.
	 */
	@Override
	protected Alumno create(final String dni, final String nombre, final String apellidos,
			final LocalDate fechaNacimiento, final String email) {
		return ReflexFactoryAlumno.create(dni, nombre, apellidos, fechaNacimiento, email);
	}

	/**
	 * Runs before every test: three fresh alumnos from data indices 1 to 3, with the alumno emails,
	 * and a as the first one.
	 */
	@Before
	public void setUp() {
		this.listaA = Lists.newArrayList();
		for (int i = 1; i <= 3; i++) {
			this.listaA.add(this.create(DataFactoryAlumno.createDNIOK(i), DataFactoryAlumno.createNombreOK(i),
					DataFactoryAlumno.createApellidosOK(i), DataFactoryAlumno.createFechaNacimientoOK(i),
					DataFactoryAlumno.createEmailOK(i)));
		}
		this.a = this.listaA.get(0);
	}
}
