/*
 * Console program. It builds two becas and prints each one's total amount, months and monthly
 * amount. It then builds a becario holding the first beca and prints the beca with its start and
 * end dates. Finally it tries a second becario whose start date comes before his birth date,
 * printing the message if ExcepcionBecarioNoValido is thrown.
 */
package fp.grados.tipos.test;

import java.time.LocalDate;

import fp.grados.excepciones.ExcepcionBecarioNoValido;
import fp.grados.tipos.Beca;
import fp.grados.tipos.BecaImpl;
import fp.grados.tipos.Becario;
import fp.grados.tipos.BecarioImpl;
import fp.grados.tipos.TipoBeca;

/**
 * Example program: builds a few becas and a becario, prints them and shows a rejected start date.
 */
public class TestBeca {

	public static void main(String[] args) {
		// Arguments in order: code, total amount, months and tipo.
		Beca b1 = new BecaImpl("MOV0001", 4800.0, 12, TipoBeca.MOVILIDAD);
		Beca b2 = new BecaImpl("EMP0002", 1800.0, 6, TipoBeca.EMPRESA);
		mostrar(b1);
		mostrar(b2);
		Becario becario = new BecarioImpl("12345678Z", "Ana", "García López", LocalDate.of(1995, 3, 14),
				"ana@alum.us.es", b1, LocalDate.of(2016, 9, 1));
		System.out.println(becario + " tiene la beca " + becario.getBeca() + " desde " + becario.getFechaComienzo()
				+ " hasta " + becario.getFechaFin());
		try {
			new BecarioImpl("87654321X", "Luis", "Pérez Ruiz", LocalDate.of(2001, 11, 2), "luis@alum.us.es", b2,
					LocalDate.of(2000, 1, 1));
		} catch (ExcepcionBecarioNoValido e) {
			System.out.println("Rechazado: " + e.getMessage());
		}
	}

	private static void mostrar(Beca b) {
		System.out.println(b + " " + b.getCuantiaTotal() + " euros en " + b.getDuracion() + " meses ("
				+ b.getCuantiaMensual() + " al mes)");
	}
}
