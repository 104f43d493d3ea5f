/*
 * Defines JUnit checks for an Espacio supplied by a subclass: e is expected to hold the opcion 1
 * data of DataFactoryEspacio, and listaE is expected to hold the opcion 2 data at index 1. Fields
 * are read and written through ReflexEspacio, so each setter test writes a value and reads it
 * back, while the exception tests pass invalid capacities to setCapacidad. Nothing here assigns e
 * or listaE, so every test depends on a subclass setting them first.
 */
package test.fp.grados.tipos.espacio;

import fp.grados.tipos.Espacio;
import fp.grados.tipos.TipoEspacio;

import java.util.List;

import lsi.us.es.helpers.types.ExceptionalClosure;
import lsi.us.es.helpers.utils.Assertions;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public abstract class TestEspacio {
	/**
	 * Setter tests change this object, so the getter checks only hold if e is rebuilt for each
	 * test.
	 */
	protected Espacio e;
	protected List<Espacio> listaE;
	
	/**
	 * Construction hook for subclasses; no test in this class calls it.
	 */
	protected abstract Espacio create(TipoEspacio tipo, String nombre, Integer capacidad, Integer planta);

	@Test
	public void testGetNombre1() {
		assertEquals(DataFactoryEspacio.createNombreOK(1), ReflexEspacio.getNombre(e));
	}
	
	@Test
	public void testGetPlanta() {
		assertEquals(DataFactoryEspacio.createPlantaOK(1), ReflexEspacio.getPlanta(e));
	}

	@Test
	public void testGetTipo() {
		assertEquals(DataFactoryEspacio.createTipoEspacioOK(1), ReflexEspacio.getTipo(e));
	}

	@Test
	public void testGetCapacidad1() {
		Integer capacidad = DataFactoryEspacio.createCapacidadOK(1);
		checkCapacidad(e,capacidad);
	}
	
	@Test
	public void testGetCapacidad2() {
		Integer capacidad = DataFactoryEspacio.createCapacidadOK(2);
		// Index 1 must hold the opcion 2 demo, so its capacity is compared with
		// createCapacidadOK(2), which is 25.
		checkCapacidad(listaE.get(1),capacidad);
	}

	private static void checkCapacidad(Espacio e, Integer capacidad) {
		assertEquals(capacidad, ReflexEspacio.getCapacidad(e));
	}
	
	@Test
	public void testSetNombre1() {
		String nombre = DataFactoryEspacio.createNombreOK(2);
		checkSetNombre(e,nombre);
	}
	
	@Test
	public void testSetNombre2() {
		String nombre = DataFactoryEspacio.createNombreOK(3);
		checkSetNombre(e,nombre);
	}

	private static void checkSetNombre(Espacio e,String nombre) {
		// Passes only if the value the setter stores is the one the getter returns.
		ReflexEspacio.setNombre(e, nombre);
		assertEquals(nombre, ReflexEspacio.getNombre(e));
	}
	
	@Test
	public void testSetTipo1() {
		TipoEspacio tipo = DataFactoryEspacio.createTipoEspacioOK(2);
		checkSetTipo(e,tipo);
	}
	
	@Test
	public void testSetTipo2() {
		TipoEspacio tipo = DataFactoryEspacio.createTipoEspacioOK(3);
		checkSetTipo(e,tipo);
	}

	@Test
	public void testSetTipo3() {
		TipoEspacio tipo = DataFactoryEspacio.createTipoEspacioOK(4);
		checkSetTipo(e,tipo);
	}
	
	@Test
	public void testSetTipo4() {
		TipoEspacio tipo = DataFactoryEspacio.createTipoEspacioOK(5);
		checkSetTipo(e,tipo);
	}
	
	private static void checkSetTipo(Espacio e,TipoEspacio tipo) {
		ReflexEspacio.setTipo(e, tipo);
		assertEquals(tipo, ReflexEspacio.getTipo(e));
	}

	@Test
	public void testSetCapacidad1() {
		Integer capacidad = DataFactoryEspacio.createCapacidadOK(2);
		checkSetCapacidad(e,capacidad);
	}

	@Test
	public void testSetCapacidad2() {
		Integer capacidad = DataFactoryEspacio.createCapacidadOK(3);
		checkSetCapacidad(e,capacidad);
	}

	private static void checkSetCapacidad(Espacio e, Integer capacidad) {
		ReflexEspacio.setCapacidad(e, capacidad);
		assertEquals(capacidad, ReflexEspacio.getCapacidad(e));
	}
	
	@Test
	public void testSetCapacidadExcepcion1() {
		// Expects setCapacidad with capacity 0, from createCapacidadNOK(1), to raise
		// ExcepcionEspacioNoValido. The closure receives its target as an Object and casts it to
		// Espacio before calling the setter.
		Assertions.assertThrows("setCapacidad", "fp.grados.excepciones.ExcepcionEspacioNoValido", e, 
				new ExceptionalClosure() {
			
			@Override
			public final Object execute(Object input) throws Exception {
				Integer capacidad = DataFactoryEspacio.createCapacidadNOK(1);
				ReflexEspacio.setCapacidad((Espacio) input, capacidad);
				return null;
			}
		});
	}
	
	@Test
	public void testSetCapacidadExcepcion2() {
		// Same check with a capacity of -80.
		Assertions.assertThrows("setCapacidad", "fp.grados.excepciones.ExcepcionEspacioNoValido", e, 
				new ExceptionalClosure() {
			
			@Override
			public final Object execute(Object input) throws Exception {
				Integer capacidad = DataFactoryEspacio.createCapacidadNOK(2);
				ReflexEspacio.setCapacidad((Espacio) input, capacidad);
				return null;
			}
		});
	}
	
	@Test
	public void testSetCapacidadExcepcion3() {
		// Same check with -1, the first value below zero.
		Assertions.assertThrows("setCapacidad", "fp.grados.excepciones.ExcepcionEspacioNoValido", e, 
				new ExceptionalClosure() {
			
			@Override
			public final Object execute(Object input) throws Exception {
				Integer capacidad = DataFactoryEspacio.createCapacidadNOK(3);
				ReflexEspacio.setCapacidad((Espacio) input, capacidad);
				return null;
			}
		});
	}


}
