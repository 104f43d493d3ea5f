/*
 * Builds Becario and Beca instances for tests without a compile-time link to their
 * implementations. Each method names the class as a string and lists the constructor's parameter
 * types in a Class array. It passes both to assertHasConstructor and then to creaInstancia,
 * together with an argument array in the same order, and casts the result to the interface.
 */
package test.fp.grados.tipos.becario;

import java.time.LocalDate;

import fp.grados.tipos.Beca;
import fp.grados.tipos.Becario;
import fp.grados.tipos.TipoBeca;

import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.Reflexion;

/**
 * BecarioImpl and BecaImpl are reached only by their class names. Becarios take the DNI first.
 */
public class ReflexFactoryBecario {

	public static Becario create(String dni, String nombre, String apellidos, LocalDate fechaNacimiento, String email,
			Beca beca, LocalDate fechaComienzo) {
		String nombreClase = "fp.grados.tipos.BecarioImpl";
		// The order of these types selects the constructor, so the Object array below must list
		// its values in the same order and count, with the Beca sixth and the start date last.
		Class[] clases = { String.class, String.class, String.class, LocalDate.class, String.class, Beca.class,
				LocalDate.class };

		Assertions.assertHasConstructor(nombreClase, clases);

		return (Becario) Reflexion.creaInstancia(nombreClase, clases,
				new Object[] { dni, nombre, apellidos, fechaNacimiento, email, beca, fechaComienzo });
	}

	/**
	 * Same as above, with the data of a new Beca instead of the Beca itself.
	 */
	public static Becario create(String dni, String nombre, String apellidos, LocalDate fechaNacimiento, String email,
			String codigo, Double cuantiaTotal, Integer duracion, TipoBeca tipo, LocalDate fechaComienzo) {
		String nombreClase = "fp.grados.tipos.BecarioImpl";
		// These are ten types: the five Persona values, then the Beca's codigo, cuantiaTotal,
		// duracion and tipo, then the start date.
		Class[] clases = { String.class, String.class, String.class, LocalDate.class, String.class, String.class,
				Double.class, Integer.class, TipoBeca.class, LocalDate.class };

		Assertions.assertHasConstructor(nombreClase, clases);

		return (Becario) Reflexion.creaInstancia(nombreClase, clases, new Object[] { dni, nombre, apellidos,
				fechaNacimiento, email, codigo, cuantiaTotal, duracion, tipo, fechaComienzo });
	}

	public static Beca createBeca(String codigo, Double cuantiaTotal, Integer duracion, TipoBeca tipo) {
		String nombreClase = "fp.grados.tipos.BecaImpl";
		// These are the same four types, in the same order, as the Beca data taken by the
		// ten-argument Becario constructor.
		Class[] clases = { String.class, Double.class, Integer.class, TipoBeca.class };

		Assertions.assertHasConstructor(nombreClase, clases);

		return (Beca) Reflexion.creaInstancia(nombreClase, clases,
				new Object[] { codigo, cuantiaTotal, duracion, tipo });
	}
}
