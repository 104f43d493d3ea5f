/*
 * Console program. It builds two asignaturas, only the first given a department in its
 * constructor, prints each and then prints the department's asignaturas. It then tries a third
 * asignatura with code 20A0003 and prints the message if ExcepcionAsignaturaNoValida is thrown.
 */
package fp.grados.tipos.test;

import fp.grados.excepciones.ExcepcionAsignaturaNoValida;
import fp.grados.tipos.Asignatura;
import fp.grados.tipos.AsignaturaImpl;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.DepartamentoImpl;
import fp.grados.tipos.TipoAsignatura;

/**
 * Example program: builds a few asignaturas, prints them and shows a rejected code.
 */
public class TestAsignatura {

	public static void main(String[] args) {
		Departamento d = new DepartamentoImpl("Lenguajes y Sistemas Informáticos");
		Asignatura a1 = new AsignaturaImpl("Fundamentos de Programación", "2050001", 12.0, TipoAsignatura.ANUAL, 1, d);
		// Uses the constructor without a department.
		Asignatura a2 = new AsignaturaImpl("Estructuras de Datos", "2050012", 6.0,
				TipoAsignatura.SEGUNDO_CUATRIMESTRE, 2);
		mostrar(a1);
		mostrar(a2);
		System.out.println("Asignaturas de " + d + ": " + d.getAsignaturas());
		try {
			// Only ExcepcionAsignaturaNoValida is caught; any other exception ends the program.
			new AsignaturaImpl("Cálculo", "20A0003", 6.0, TipoAsignatura.PRIMER_CUATRIMESTRE, 1);
		} catch (ExcepcionAsignaturaNoValida e) {
			System.out.println("Rechazada: " + e.getMessage());
		}
	}

	private static void mostrar(Asignatura a) {
		System.out.println(a + " [" + a.getAcronimo() + ", " + a.getCreditos() + " créditos, " + a.getTipo()
				+ ", curso " + a.getCurso() + "]");
	}
}
