/*
 * Creates Profesor instances by reflection from the class name fp.grados.tipos.ProfesorImpl, with
 * no compile-time reference to that class. Each overload first asserts that a constructor with
 * exactly the listed parameter types exists, then invokes it with the arguments in the same order.
 * The two overloads differ only in the trailing Departamento.
 */
package test.fp.grados.tipos.profesor;

import fp.grados.tipos.Categoria;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Profesor;

import java.time.LocalDate;

import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.Reflexion;

/** Clase ReflexFactory de la clase Profesor **/
public class ReflexFactoryProfesor {
	
	public static Profesor create(String dni, String nombre, String apellidos, LocalDate fechanacimiento,
			String email, Categoria categoria) {
		String clazz = "fp.grados.tipos.ProfesorImpl";
		// The type array and the argument array must stay in the same order, because the
		// constructor is looked up by types and then called with the arguments by position.
		Class[] parameterTypes = {String.class, String.class, String.class, LocalDate.class, String.class, Categoria.class };
		Assertions.assertHasConstructor (clazz, parameterTypes);
		Profesor profesor = (Profesor)Reflexion.creaInstancia(clazz, parameterTypes, new Object[]{dni, nombre, apellidos, fechanacimiento, email, categoria});
		return profesor;
	}
	
	public static Profesor create(String dni, String nombre, String apellidos, LocalDate fechanacimiento,
			String email, Categoria categoria, Departamento departamento) {
		String clazz = "fp.grados.tipos.ProfesorImpl";
		Class[] parameterTypes = {String.class, String.class, String.class, LocalDate.class, String.class, Categoria.class, Departamento.class};
		Assertions.assertHasConstructor (clazz, parameterTypes);
		Profesor profesor = (Profesor)Reflexion.creaInstancia(clazz, parameterTypes, new Object[]{dni, nombre, apellidos, fechanacimiento, email, categoria, departamento});
		return profesor;
	}
	
}
