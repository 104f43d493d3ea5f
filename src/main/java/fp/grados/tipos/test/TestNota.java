/*
 * Console program. It builds and prints two notas for the same asignatura, the second with an
 * extra true argument. It then enrols an alumno in fp, evaluates him there and prints the
 * expediente. Finally it evaluates him in ed, where he was never enrolled, and prints the message
 * if ExcepcionAlumnoOperacionNoPermitida is thrown.
 */
package fp.grados.tipos.test;

import java.time.LocalDate;

import fp.grados.excepciones.ExcepcionAlumnoOperacionNoPermitida;
import fp.grados.tipos.Alumno;
import fp.grados.tipos.AlumnoImpl;
import fp.grados.tipos.Asignatura;
import fp.grados.tipos.AsignaturaImpl;
import fp.grados.tipos.Convocatoria;
import fp.grados.tipos.Nota;
import fp.grados.tipos.NotaImpl;
import fp.grados.tipos.TipoAsignatura;

/**
 * Example program: builds a few notas, prints them with their calificación, and shows an alumno
 * rejected when evaluated in an asignatura he is not enrolled in.
 */
public class TestNota {

	public static void main(String[] args) {
		Asignatura fp = new AsignaturaImpl("Fundamentos de Programación", "2050001", 12.0, TipoAsignatura.ANUAL, 1);
		Asignatura ed = new AsignaturaImpl("Estructuras de Datos", "2050010", 6.0, TipoAsignatura.PRIMER_CUATRIMESTRE, 2);
		Nota n1 = new NotaImpl(fp, 2015, Convocatoria.PRIMERA, 6.25);
		// Same asignatura, a later year, the SEGUNDA convocatoria and the extra Boolean argument.
		Nota n2 = new NotaImpl(fp, 2016, Convocatoria.SEGUNDA, 9.75, true);
		System.out.println(n1);
		System.out.println(n2);
		Alumno alumno = new AlumnoImpl("12345678Z", "Ana", "García López", LocalDate.of(1995, 3, 14), "ana@alum.us.es");
		// Enrolment comes before evaluation in fp; ed is never enrolled.
		alumno.matriculaAsignatura(fp);
		alumno.evaluaAlumno(fp, 2016, Convocatoria.PRIMERA, 8.0);
		System.out.println(alumno + " tiene el expediente " + alumno.getExpediente());
		try {
			alumno.evaluaAlumno(ed, 2016, Convocatoria.PRIMERA, 4.0);
		} catch (ExcepcionAlumnoOperacionNoPermitida e) {
			System.out.println("Rechazada: " + e.getMessage());
		}
	}
}
