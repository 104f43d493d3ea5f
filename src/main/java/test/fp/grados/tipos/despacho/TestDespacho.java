/*
 * Abstract JUnit base for Despacho tests: subclasses supply the three constructors and must fill d
 * and listaD, with d being the first demo office. The getters and setters are reached through
 * ReflexEspacio and ReflexDespacho, and each setter is checked by writing a value and reading it
 * back. The exception tests use Assertions.assertThrows with the expected exception class name to
 * require that setTipo is unsupported and that capacity or teacher changes breaking the office's
 * rules raise ExcepcionEspacioNoValido or ExcepcionDespachoNoValido. Each test is bound by a
 * timeout rule.
 */
package test.fp.grados.tipos.despacho;

import com.google.common.collect.Sets;

import fp.grados.tipos.Despacho;
import fp.grados.tipos.Profesor;
import fp.grados.tipos.TipoEspacio;

import java.util.List;
import java.util.Set;

import lsi.us.es.helpers.types.ExceptionalClosure;
import lsi.us.es.helpers.types.RunConfigurations;
import lsi.us.es.helpers.utils.Assertions;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import test.fp.grados.tipos.espacio.ReflexEspacio;

public abstract class TestDespacho {
	// Crear a partir de los valores Demo (primera creacion de la lista listaD)
	protected Despacho d;
	/**
	 * The tests read indexes 1 to 3, so subclasses must provide at least four offices, ordered
	 * like the demo numbers.
	 */
	protected List<Despacho> listaD;
	
	/**
	 * The per-test time limit comes from RunConfigurations, so a test that loops or blocks fails
	 * instead of hanging the run.
	 */
	@Rule public Timeout timeout = new Timeout(RunConfigurations.getTimeout());
	
	/**
	 * These three constructors match the demo cases: a teacher set, a single teacher, or no
	 * teacher.
	 */
	protected abstract Despacho create(String nombre, Integer capacidad, Integer planta, Set<Profesor> profesores);
	protected abstract Despacho create(String nombre, Integer capacidad, Integer planta, Profesor profesor);
	protected abstract Despacho create(String nombre, Integer capacidad, Integer planta);

	// ***************************************************************
	// ************************* Getters	************************
	// ***************************************************************
	@Test
	public void testGetNombre() {
		Assert.assertEquals(DataFactoryDespacho.createNombreOK(1), ReflexEspacio.getNombre(d));
	}
	@Test
	public void testGetPlanta() {
		Assert.assertEquals(DataFactoryDespacho.createPlantaOK(1), ReflexEspacio.getPlanta(d));
	}
	
	@Test
	public void testGetTipo() {
		// An office's type is expected to be fixed to OTRO, whatever it was built with.
		Assert.assertEquals(TipoEspacio.OTRO, ReflexDespacho.getTipo(d));
	}
	
	@Test
	public void testGetCapacidad1() {
		Integer capacidad = DataFactoryDespacho.createCapacidadOK(1);
		assertCapacidad(this.d, capacidad);
	}
	
	@Test
	public void testGetCapacidad2() {
		Integer capacidad = DataFactoryDespacho.createCapacidadOK(2);
		assertCapacidad(this.listaD.get(1), capacidad);
	}
	
	private static void assertCapacidad(Despacho despacho, Integer capacidad) {
		Assert.assertEquals(capacidad, ReflexDespacho.getCapacidad(despacho));
	}
	
	@Test
	public void testGetProfesores1() {
		Set<Profesor> profesores = Sets.newHashSet();
		// Injecting an empty set first pins the field, so the getter is checked against a known
		// empty value.
		DataFactoryDespacho.inicializarProfesoresDespachoReflex(this.d, profesores);
		assertProfesores(this.d, profesores);
	}
	
	@Test
	public void testGetProfesores2() {
		// listaD.get(2) is the demo office built with teachers 1..3, and the same three teachers
		// are injected again here.
		Despacho d = this.listaD.get(2);
		Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(3);
		DataFactoryDespacho.inicializarProfesoresDespachoReflex(d, profesores);
		assertProfesores(d, profesores);
	}
	
	@Test
	public void testGetProfesores3() {
		Despacho d = this.listaD.get(3);
		Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(4);
		DataFactoryDespacho.inicializarProfesoresDespachoReflex(d, profesores);
		assertProfesores(d, profesores);
	}
	
	private static void assertProfesores(Despacho despacho, Set<Profesor> profesores) {
		Set<Profesor> obtenidas = ReflexDespacho.getProfesores(despacho);
		Assert.assertEquals(profesores, obtenidas);
		// The getter must return a different object from the injected set, even though it has the
		// same contents.
		Assert.assertFalse("No devuelve una copia", profesores == obtenidas);
	}
	
	// ***************************************************************
	// ************************* Setters	************************
	// ***************************************************************
	@Test
	public void testSetNombre1() {
		String nombre = DataFactoryDespacho.createNombreOK(2);
		assertNombre(this.d, nombre);
	}
	
	@Test
	public void testSetNombre2() {
		String nombre = DataFactoryDespacho.createNombreOK(3);
		assertNombre(this.d, nombre);
	}
	
	@Test
	public void testSetTipoExcepcion1() {
		// The closure receives the target object (this.d) as input and casts it back; setting any
		// type, here EXAMEN, must raise UnsupportedOperationException.
		Assertions.assertThrows("setTipo",
				UnsupportedOperationException.class.getName(),
				this.d,
				new ExceptionalClosure() {
					
					@Override
					public final Object execute(Object input) throws Exception {
						TipoEspacio tipo = TipoEspacio.EXAMEN;
									
						ReflexDespacho.setTipo((Despacho) input, tipo);
						return null;
					}
				});	
	}
	
	private static void assertNombre(Despacho despacho, String nombre) {
		// The name is written through ReflexEspacio but read through ReflexDespacho, so the setter
		// inherited from Espacio must be seen through the office.
		ReflexEspacio.setNombre(despacho, nombre);
		Assert.assertEquals(nombre, ReflexDespacho.getNombre(despacho));
	}
	
	@Test
	public void testSetCapacidad1() {
		Integer capacidad = DataFactoryDespacho.createCapacidadOK(2);
		assertSetCapacidad(this.d, capacidad);
	}
	
	@Test
	public void testSetCapacidad2() {
		Integer capacidad = DataFactoryDespacho.createCapacidadOK(3);
		assertSetCapacidad(this.d, capacidad);
	}
	
	@Test
	public void testSetCapacidad3() {
		Despacho despacho = this.d;
		DataFactoryDespacho.inicializarProfesoresDespachoReflex(despacho, DataFactoryDespacho.createProfesoresOK(1));
		// One injected teacher and capacity 1 must be accepted, so a capacity equal to the teacher
		// count is allowed.
		assertSetCapacidad(despacho, 1);
	}
	
	@Test
	public void testSetCapacidad4() {
		Despacho despacho = this.d;
		DataFactoryDespacho.inicializarProfesoresDespachoReflex(despacho, DataFactoryDespacho.createProfesoresOK(4));
		assertSetCapacidad(despacho, 4);
	}
	
	private static void assertSetCapacidad(Despacho despacho, Integer capacidad) {
		ReflexEspacio.setCapacidad(despacho, capacidad);
		Assert.assertEquals(capacidad, ReflexEspacio.getCapacidad(despacho));
	}
	
	@Test
	public void testSetCapacidadExcepcion1() {
		// The first invalid capacity is expected to fail at the Espacio level, while invalid
		// values 2 and 3 below must fail with the office's own exception.
		Assertions.assertThrows("setCapacidad",
				"fp.grados.excepciones.ExcepcionEspacioNoValido",
				this.d,
				new ExceptionalClosure() {
					
					@Override
					public final Object execute(Object input) throws Exception {
						int numero = 1;
						Integer capacidad =
							DataFactoryDespacho.createCapacidadNOK(numero);
									
						ReflexEspacio.setCapacidad(
								(Despacho) input, capacidad);
						return null;
					}
				});
	}
	
	@Test
	public void testSetCapacidadExcepcion2() {
		Assertions.assertThrows("setCapacidad",
				"fp.grados.excepciones.ExcepcionDespachoNoValido",
				this.d,
				new ExceptionalClosure() {
					
					@Override
					public final Object execute(Object input) throws Exception {
						int numero = 2;
						Integer capacidad =
							DataFactoryDespacho.createCapacidadNOK(numero);
									
						ReflexEspacio.setCapacidad(
								(Despacho) input, capacidad);
						return null;
					}
				});
	}
	
	@Test
	public void testSetCapacidadExcepcion3() {
		Assertions.assertThrows("setCapacidad",
				"fp.grados.excepciones.ExcepcionDespachoNoValido",
				this.d,
				new ExceptionalClosure() {
					
					@Override
					public final Object execute(Object input) throws Exception {
						int numero = 3;
						Integer capacidad =
							DataFactoryDespacho.createCapacidadNOK(numero);
									
						ReflexEspacio.setCapacidad(
								(Despacho) input, capacidad);
						return null;
					}
				});
	}
	
	@Test
	public void testSetCapacidadExcepcion4() {
		// Four teachers and capacity 3 must be refused: capacity may not drop below the number of
		// teachers.
		DataFactoryDespacho.inicializarProfesoresDespachoReflex(this.d, DataFactoryDespacho.createProfesoresOK(4));
		Assertions.assertThrows("setCapacidad",
				"fp.grados.excepciones.ExcepcionDespachoNoValido",
				this.d,
				new ExceptionalClosure() {
					
					@Override
					public final Object execute(Object input) throws Exception {		
						Integer capacidad = 3;
									
						ReflexEspacio.setCapacidad(
								(Despacho) input, capacidad);
						return null;
					}
				});
	}
	
	@Test
	public void testSetCapacidadExcepcion5() {
		// Same rule with smaller numbers: two teachers and capacity 1.
		DataFactoryDespacho.inicializarProfesoresDespachoReflex(this.d, DataFactoryDespacho.createProfesoresOK(2));
		Assertions.assertThrows("setCapacidad",
				"fp.grados.excepciones.ExcepcionDespachoNoValido",
				this.d,
				new ExceptionalClosure() {
					
					@Override
					public final Object execute(Object input) throws Exception {		
						Integer capacidad = 1;
									
						ReflexEspacio.setCapacidad(
								(Despacho) input, capacidad);
						return null;
					}
				});
	}
	
	@Test
	public void testSetProfesores1() {
		Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(1);
		assertSetProfesores(this.d, profesores);
	}
	
	@Test
	public void testSetProfesores2() {
		Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(2);
		assertSetProfesores(this.d, profesores);
	}
	
	@Test
	public void testSetProfesores3() {
		Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(3);
		assertSetProfesores(this.d, profesores);
	}
	
	@Test
	public void testSetProfesores4() {
		String nombre = DataFactoryDespacho.createNombreOK(3);
		Integer capacidad = 3;
		Integer planta = DataFactoryDespacho.createPlantaOK(3);
		Despacho despacho = 
				create(nombre, capacidad, planta);
		// The office has capacity 3 and gets teachers 1..3, so filling it exactly to capacity must
		// be accepted.
		Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(capacidad);
		assertSetProfesores(despacho, profesores);
	}
	
	private static void assertSetProfesores(Despacho despacho, Set<Profesor> profesores) {
		ReflexDespacho.setProfesores(despacho, profesores);
		Assert.assertEquals(profesores, ReflexDespacho.getProfesores(despacho));		
	}
	
	@Test
	public void testSetProfesoresExcepcion1() {
		String nombre = DataFactoryDespacho.createNombreOK(1);
		Integer capacidad = DataFactoryDespacho.createCapacidadOK(5);
		Integer planta = DataFactoryDespacho.createPlantaOK(1);
		Despacho despacho = 
				ReflexFactoryDespacho.create(nombre, capacidad, planta);
		
		// An office built with createCapacidadOK(5) and no teachers must refuse a set of two
		// teachers.
		Assertions.assertThrows("setProfesores",
				"fp.grados.excepciones.ExcepcionDespachoNoValido",
				despacho,
				new ExceptionalClosure() {		
					@Override
					public final Object execute(Object input) throws Exception {
						int numero = 2;
						Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(numero);
									
						ReflexDespacho.setProfesores((Despacho)input, profesores);
						return null;
					}
				});
	}

	@Test
	public void testSetProfesoresExcepcion2() {
		String nombre = DataFactoryDespacho.createNombreOK(1);
		Integer capacidad = DataFactoryDespacho.createCapacidadOK(6);
		Integer planta = DataFactoryDespacho.createPlantaOK(1);
		Despacho despacho = 
				ReflexFactoryDespacho.create(nombre, capacidad, planta);
		
		// Likewise, with createCapacidadOK(6), a set of three teachers must be refused.
		Assertions.assertThrows("setProfesores",
				"fp.grados.excepciones.ExcepcionDespachoNoValido",
				despacho,
				new ExceptionalClosure() {		
					@Override
					public final Object execute(Object input) throws Exception {
						int numero = 3;	
						Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(numero);
									
						ReflexDespacho.setProfesores((Despacho)input, profesores);
						return null;
					}
				});
	}
}
