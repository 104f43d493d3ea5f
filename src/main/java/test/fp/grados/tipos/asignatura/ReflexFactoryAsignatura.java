/*
 * Builds Asignatura instances of fp.grados.tipos.AsignaturaImpl, located by its class name through
 * Reflexion. Both overloads first assert that a constructor with the listed parameter types
 * exists, then instantiate it with the arguments. The clases array and the argument array must
 * line up position by position, or the wrong constructor or argument types result.
 */
package test.fp.grados.tipos.asignatura;

import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.TipoAsignatura;

import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.Reflexion;

public class ReflexFactoryAsignatura {
	
	public static Asignatura create(String nombre, String codigo, Double creditos, TipoAsignatura tipo, Integer curso){
		Asignatura asignatura;
		String nombreClase = "fp.grados.tipos.AsignaturaImpl";
		Class[] clases = { String.class, String.class, Double.class, TipoAsignatura.class, Integer.class};
		
		Assertions.assertHasConstructor(nombreClase,clases);
		
		asignatura = (Asignatura) Reflexion.creaInstancia(nombreClase,
				clases, new Object[] { nombre, codigo, creditos, tipo, curso});
		
		return asignatura;
	}
	
	/**
	 * Adds a trailing Departamento parameter. A null d is passed through as is, which happens when
	 * callers use createDepartamentoOK(1).
	 */
	public static Asignatura create(String nombre, String codigo, Double creditos, TipoAsignatura tipo, Integer curso, Departamento d){
		Asignatura asignatura;
		String nombreClase = "fp.grados.tipos.AsignaturaImpl";
		Class[] clases = { String.class, String.class, Double.class, TipoAsignatura.class, Integer.class, Departamento.class};
		
		Assertions.assertHasConstructor(nombreClase,clases);
		
		asignatura = (Asignatura) Reflexion.creaInstancia(nombreClase,
				clases, new Object[] { nombre, codigo, creditos, tipo, curso, d});
		
		return asignatura;
	}

}
