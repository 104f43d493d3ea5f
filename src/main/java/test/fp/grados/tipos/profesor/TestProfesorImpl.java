/*
 * Runs the Profesor tests against ProfesorImpl by overriding the two create hooks of TestProfesor,
 * so every instance comes from ReflexFactoryProfesor. Before each test, setUp fills the inherited
 * listaP with professors for indices 1 to 3 and sets p to the first one. Constructor tests build a
 * professor from the data factories and check every attribute through ReflexProfesor, including
 * empty collections. When a department is given, they also check that the department lists the new
 * professor. Exceptional tests wrap construction in a closure and expect ExcepcionPersonaNoValida
 * for a bad DNI or birth date, and testToString checks the text of p.
 */
package test.fp.grados.tipos.profesor;

import com.google.common.collect.Lists;

import fp.grados.tipos.Categoria;
import fp.grados.tipos.Departamento;
import fp.grados.tipos.Profesor;
import fp.grados.tipos.Tutoria;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.SortedSet;
import java.util.TreeSet;

import lsi.us.es.helpers.types.ExceptionalClosure;
import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.TestsUtils;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import test.fp.grados.tipos.asignatura.DataFactoryAsignatura;
import test.fp.grados.tipos.departamento.ReflexDepartamento;

/** Clase test de la clase ProfesorImpl **/
public class TestProfesorImpl extends TestProfesor {

	/**
	 * Both overrides pass their arguments unchanged to ReflexFactoryProfesor, and every create
	 * call in this class reaches one of them.
	 */
	@Override
	protected Profesor create(String dni, String nombre, String apellidos, LocalDate fechanacimiento, String email, Categoria categoria, Departamento departamento) {
		return ReflexFactoryProfesor.create(dni, nombre, apellidos, fechanacimiento, email, categoria, departamento);
	}
	 
	@Override
	protected Profesor create(String dni, String nombre, String apellidos, LocalDate fechanacimiento, String email, Categoria categoria) {
		return ReflexFactoryProfesor.create(dni, nombre, apellidos, fechanacimiento, email, categoria);
	}

	/**
	 * Runs before each test, so listaP and p are rebuilt and no test sees changes made by another.
	 * Index i takes category createCategoriaOK(i), so the three professors are CATEDRATICO,
	 * TITULAR and CONTRATADO_DOCTOR.
	 */
	@Before
	public void setUp() {				
		listaP = Lists.newArrayList();
		for ( int i = 1; i <= 3; i++ ) {
			String nombre = DataFactoryProfesor.createNombreOK(i);
			String apellidos = DataFactoryProfesor.createApellidosOK(i);
			String dni = DataFactoryProfesor.createDNIOK(i);
			LocalDate fechaNac = DataFactoryProfesor.createFechaNacimientoOK(i);
			String email = DataFactoryProfesor.createEmailOK(i);
			Categoria categoria = DataFactoryProfesor.createCategoriaOK(i);
			// Uses DataFactoryAsignatura's department factory rather than
			// DataFactoryProfesor.createDepartamentoOK, so the index mapping is the one that
			// factory defines.
			Departamento departamento = DataFactoryAsignatura.createDepartamentoOK(i);
			
			Profesor profesor = create(dni, nombre, apellidos, fechaNac, email, categoria,departamento);
				listaP.add(profesor);
		}
		// p is the index 1 professor, which testToString relies on when it rebuilds the expected
		// text from index 1 data.
		p = listaP.get(0);
	}
	
	/**
	 * Argument order differs from create: nombre and apellidos come before dni. Every attribute is
	 * read through ReflexProfesor.
	 */
	private static void comprobarProfesor(Profesor profesor, String nombre, String apellidos, String dni, LocalDate fechaNac, String email, Categoria categoria, Departamento departamento, SortedSet<Tutoria> tutorias) {
		Assert.assertEquals(nombre, ReflexProfesor.getNombre(profesor));
		Assert.assertEquals(apellidos, ReflexProfesor.getApellidos(profesor));
		Assert.assertEquals(dni, ReflexProfesor.getDNI(profesor));
		Assert.assertEquals(fechaNac, ReflexProfesor.getFechaNacimiento(profesor));
		Assert.assertEquals(email, ReflexProfesor.getEmail(profesor));
		Assert.assertEquals(categoria, ReflexProfesor.getCategoria(profesor));
		// A null expected department requires getDepartamento to return null.
		if ( departamento == null )
			Assert.assertNull(ReflexProfesor.getDepartamento(profesor));
		else
			Assert.assertEquals(departamento, ReflexProfesor.getDepartamento(profesor));
		// Compared with equals, so the expected empty TreeSet matches any empty set the getter
		// returns, and a filled set must hold equal elements.
		Assert.assertEquals(tutorias, ReflexProfesor.getTutorias(profesor));
		// List.equals compares elements only, so any empty list passes these two checks. A new
		// professor must start with no asignaturas and no creditos.
		Assert.assertEquals(Lists.newArrayList(), ReflexProfesor.getAsignaturas(profesor));
		Assert.assertEquals(Lists.newArrayList(), ReflexProfesor.getCreditos(profesor));
	}
	
	/*
	 * Contructor11(DNI, nombre, apellidos, fechaNacimiento, email, categoria)
	 */
	@Test
	public void testConstructor11() {
		// Index 2 selects category TITULAR and no department.
		int nDemo = 2;
		String nombre = DataFactoryProfesor.createNombreOK(nDemo);
		String apellidos = DataFactoryProfesor.createApellidosOK(nDemo);
		comprobarConstructorSinDepartamento(DataFactoryProfesor.createDNIOK(nDemo), nombre, apellidos, DataFactoryProfesor.createFechaNacimientoOK(nDemo), DataFactoryProfesor.createEmailOK(nDemo), DataFactoryProfesor.createCategoriaOK(nDemo));
	}
	
	/*
	 * Contructor12(DNI, nombre, apellidos, fechaNacimiento, email, categoria)
	 */
	@Test
	public void testConstructor12() {
		// Same data as testConstructor11, index 2 with category TITULAR.
		int nDemo = 2;
		String nombre = DataFactoryProfesor.createNombreOK(nDemo);
		String apellidos = DataFactoryProfesor.createApellidosOK(nDemo);
		comprobarConstructorSinDepartamento(DataFactoryProfesor.createDNIOK(nDemo), nombre, apellidos, DataFactoryProfesor.createFechaNacimientoOK(nDemo), DataFactoryProfesor.createEmailOK(nDemo), DataFactoryProfesor.createCategoriaOK(nDemo));
	}
	
	/*
	 * Contructor13(DNI, nombre, apellidos, fechaNacimiento, email, categoria)
	 */
	@Test
	public void testConstructor13() {
		// Index 3 selects category CONTRATADO_DOCTOR.
		int nDemo = 3;
		String nombre = DataFactoryProfesor.createNombreOK(nDemo);
		String apellidos = DataFactoryProfesor.createApellidosOK(nDemo);
		comprobarConstructorSinDepartamento(DataFactoryProfesor.createDNIOK(nDemo), nombre, apellidos, DataFactoryProfesor.createFechaNacimientoOK(nDemo), DataFactoryProfesor.createEmailOK(nDemo), DataFactoryProfesor.createCategoriaOK(nDemo));
	}
	
	/*
	 * Crea un profesor sin departamento y comprueba su estado inicial
	 */
	private void comprobarConstructorSinDepartamento(String dni, String nombre, String apellidos, LocalDate fechaNac, String email, Categoria categoria) { 
		Profesor profesor = create(dni, nombre, apellidos, fechaNac, email, categoria);
		// The expected department is null and the expected tutorias set is empty, so the
		// six-argument constructor must leave both unset.
		comprobarProfesor(profesor, nombre, apellidos, dni, fechaNac, email, categoria, null, new TreeSet<Tutoria>());
	}
	
	/*
	 * ContructorExcepcional11(DNI, nombre, apellidos, fechaNacimiento, email, categoria)
	 */
	@Test
	public void testConstructorExcepcional11() {
		// Only the DNI comes from a NOK generator, createDNINOK(1). Every other argument is valid
		// index 2 data, so the exception is expected from the DNI.
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida", new ExceptionalClosure() {
			public Object execute(Object adaptado) throws Exception {
				String nombre = DataFactoryProfesor.createNombreOK(2);
				String apellidos = DataFactoryProfesor.createApellidosOK(2);
				String dni = DataFactoryProfesor.createDNINOK(1);
				LocalDate fechaNac = DataFactoryProfesor.createFechaNacimientoOK(2);
				String email = DataFactoryProfesor.createEmailOK(2);
				Categoria categoria = DataFactoryProfesor.createCategoriaOK(2);
				return create (dni, nombre, apellidos, fechaNac, email, categoria);
			}
		});
	}
	
	/*
	 * ContructorExcepcional12(DNI, nombre, apellidos, fechaNacimiento, email, categoria)
	 */
	@Test
	public void testConstructorExcepcional12() {
		// Same setup as testConstructorExcepcional11, but the bad DNI is createDNINOK(2).
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida", new ExceptionalClosure() {
			public Object execute(Object adaptado) throws Exception {
				String nombre = DataFactoryProfesor.createNombreOK(2);
				String apellidos = DataFactoryProfesor.createApellidosOK(2);
				String dni = DataFactoryProfesor.createDNINOK(2);
				LocalDate fechaNac = DataFactoryProfesor.createFechaNacimientoOK(2);
				String email = DataFactoryProfesor.createEmailOK(2);
				Categoria categoria = DataFactoryProfesor.createCategoriaOK(2);
				return create (dni, nombre, apellidos, fechaNac, email, categoria );
			}
		});
	}
	
	/*
	 * ContructorExcepcional13(DNI, nombre, apellidos, fechaNacimiento, email, categoria)
	 */
	@Test
	public void testConstructorExcepcional13() {
		// Same setup, with the bad DNI from createDNINOK(3).
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida", new ExceptionalClosure() {
			public Object execute(Object adaptado) throws Exception {
				String nombre = DataFactoryProfesor.createNombreOK(2);
				String apellidos = DataFactoryProfesor.createApellidosOK(2);
				String dni = DataFactoryProfesor.createDNINOK(3);
				LocalDate fechaNac = DataFactoryProfesor.createFechaNacimientoOK(2);
				String email = DataFactoryProfesor.createEmailOK(2);
				Categoria categoria = DataFactoryProfesor.createCategoriaOK(2);
				return create (dni, nombre, apellidos, fechaNac, email, categoria );
			}
		});
	}
	
	/*
	 * ContructorExcepcional14(DNI, nombre, apellidos, fechaNacimiento, email, categoria)
	 */
	@Test
	public void testConstructorExcepcional14() {
		// Same setup, with the bad DNI from createDNINOK(4).
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida", new ExceptionalClosure() {
			public Object execute(Object adaptado) throws Exception {
				String nombre = DataFactoryProfesor.createNombreOK(2);
				String apellidos = DataFactoryProfesor.createApellidosOK(2);
				String dni = DataFactoryProfesor.createDNINOK(4);
				LocalDate fechaNac = DataFactoryProfesor.createFechaNacimientoOK(2);
				String email = DataFactoryProfesor.createEmailOK(2);
				Categoria categoria = DataFactoryProfesor.createCategoriaOK(2);
				return create (dni, nombre, apellidos, fechaNac, email, categoria );
			}
		});
	}
	
	/*
	 * ContructorExcepcional15(DNI, nombre, apellidos, fechaNacimiento, email, categoria)
	 */
	@Test
	public void testConstructorExcepcional15() {
		// The DNI is valid here. The birth date comes from createFechaNacimientoNOK(1), which is
		// one year after today, so the exception is expected from the date.
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida", new ExceptionalClosure() {
			public Object execute(Object adaptado) throws Exception {
				String nombre = DataFactoryProfesor.createNombreOK(2);
				String apellidos = DataFactoryProfesor.createApellidosOK(2);
				String dni = DataFactoryProfesor.createDNIOK(2);
				LocalDate fechaNac = DataFactoryProfesor.createFechaNacimientoNOK(1);
				String email = DataFactoryProfesor.createEmailOK(2);
				Categoria categoria = DataFactoryProfesor.createCategoriaOK(2);
				return create (dni, nombre, apellidos, fechaNac, email, categoria );
			}
		});
	}
	
	/*
	 * Contructor21(DNI, nombre, apellidos, fechaNacimiento, email, categoria, departamento)
	 */
	@Test
	public void testConstructor21() {
		// A null department exercises the seven-argument constructor and skips the side-effect
		// check in comprobarConstructorConDepartamento.
		int nDemo = 2;
		String nombre = DataFactoryProfesor.createNombreOK(nDemo);
		String apellidos = DataFactoryProfesor.createApellidosOK(nDemo);
		comprobarConstructorConDepartamento(DataFactoryProfesor.createDNIOK(nDemo), nombre, apellidos, DataFactoryProfesor.createFechaNacimientoOK(nDemo), DataFactoryProfesor.createEmailOK(nDemo), DataFactoryProfesor.createCategoriaOK(nDemo), null);
	}
	
	/*
	 * Contructor22(DNI, nombre, apellidos, fechaNacimiento, email, categoria, departamento)
	 */
	@Test
	public void testConstructor22() {
		int nDemo = 2;
		String nombre = DataFactoryProfesor.createNombreOK(nDemo);
		String apellidos = DataFactoryProfesor.createApellidosOK(nDemo);
		// DataFactoryProfesor.createDepartamentoOK(2) resolves to departamento demo 1.
		comprobarConstructorConDepartamento(DataFactoryProfesor.createDNIOK(nDemo), nombre, apellidos, DataFactoryProfesor.createFechaNacimientoOK(nDemo), DataFactoryProfesor.createEmailOK(nDemo), DataFactoryProfesor.createCategoriaOK(nDemo), DataFactoryProfesor.createDepartamentoOK(nDemo));
	}
	
	/*
	 * Contructor23(DNI, nombre, apellidos, fechaNacimiento, email, categoria, departamento)
	 */
	@Test
	public void testConstructor23() {
		int nDemo = 3;
		String nombre = DataFactoryProfesor.createNombreOK(nDemo);
		String apellidos = DataFactoryProfesor.createApellidosOK(nDemo);
		// Index 3 gives category CONTRATADO_DOCTOR and, through createDepartamentoOK(3),
		// departamento demo 2.
		comprobarConstructorConDepartamento(DataFactoryProfesor.createDNIOK(nDemo), nombre, apellidos, DataFactoryProfesor.createFechaNacimientoOK(nDemo), DataFactoryProfesor.createEmailOK(nDemo), DataFactoryProfesor.createCategoriaOK(nDemo), DataFactoryProfesor.createDepartamentoOK(nDemo));
	}
	
	/*
	 * Crea un profesor con departamento, comprueba su estado inicial y que el
	 * departamento lo incluye entre sus profesores
	 */
	private void comprobarConstructorConDepartamento(String dni, String nombre, String apellidos, LocalDate fechaNac, String email, Categoria categoria, Departamento departamento) { 
		Profesor profesor = create(dni, nombre, apellidos, fechaNac, email, categoria, departamento);
		// The expected tutorias set is empty, so a department given at construction must not bring
		// any tutorias with it.
		comprobarProfesor(profesor, nombre, apellidos, dni, fechaNac, email, categoria, departamento, new TreeSet<Tutoria>());
		// Side-effect check: building a professor with a department must leave that professor in
		// ReflexDepartamento.getProfesores(departamento). It is skipped when the department is
		// null.
		if ( departamento != null )
			Assert.assertTrue("Error en efecto lateral", ReflexDepartamento.getProfesores(departamento).contains(profesor));
	}
	
	/*
	 * ContructorExcepcional21(DNI, nombre, apellidos, fechaNacimiento, email, categoria, departamento)
	 */
	@Test
	public void testConstructorExcepcional21() {
		// Repeats the createDNINOK(1) case on the seven-argument constructor with a null
		// department, so that path must reject the bad DNI too.
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida", new ExceptionalClosure() {
			public Object execute(Object adaptado) throws Exception {
				String nombre = DataFactoryProfesor.createNombreOK(2);
				String apellidos = DataFactoryProfesor.createApellidosOK(2);
				String dni = DataFactoryProfesor.createDNINOK(1);
				LocalDate fechaNac = DataFactoryProfesor.createFechaNacimientoOK(2);
				String email = DataFactoryProfesor.createEmailOK(2);
				Categoria categoria = DataFactoryProfesor.createCategoriaOK(2);
				return create (dni, nombre, apellidos, fechaNac, email, categoria, null );
			}
		});
	}
	
	/*
	 * ContructorExcepcional22(DNI, nombre, apellidos, fechaNacimiento, email, categoria, departamento)
	 */
	@Test
	public void testConstructorExcepcional22() {
		// Seven-argument version of the createDNINOK(2) case.
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida", new ExceptionalClosure() {
			public Object execute(Object adaptado) throws Exception {
				String nombre = DataFactoryProfesor.createNombreOK(2);
				String apellidos = DataFactoryProfesor.createApellidosOK(2);
				String dni = DataFactoryProfesor.createDNINOK(2);
				LocalDate fechaNac = DataFactoryProfesor.createFechaNacimientoOK(2);
				String email = DataFactoryProfesor.createEmailOK(2);
				Categoria categoria = DataFactoryProfesor.createCategoriaOK(2);
				return create (dni, nombre, apellidos, fechaNac, email, categoria, null );
			}
		});
	}
	
	/*
	 * ContructorExcepcional23(DNI, nombre, apellidos, fechaNacimiento, email, categoria, departamento)
	 */
	@Test
	public void testConstructorExcepcional23() {
		// Seven-argument version of the createDNINOK(3) case.
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida", new ExceptionalClosure() {
			public Object execute(Object adaptado) throws Exception {
				String nombre = DataFactoryProfesor.createNombreOK(2);
				String apellidos = DataFactoryProfesor.createApellidosOK(2);
				String dni = DataFactoryProfesor.createDNINOK(3);
				LocalDate fechaNac = DataFactoryProfesor.createFechaNacimientoOK(2);
				String email = DataFactoryProfesor.createEmailOK(2);
				Categoria categoria = DataFactoryProfesor.createCategoriaOK(2);
				return create (dni, nombre, apellidos, fechaNac, email, categoria, null );
			}
		});
	}
	
	/*
	 * ContructorExcepcional24(DNI, nombre, apellidos, fechaNacimiento, email, categoria, departamento)
	 */
	@Test
	public void testConstructorExcepcional24() {
		// Seven-argument version of the createDNINOK(4) case.
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida", new ExceptionalClosure() {
			public Object execute(Object adaptado) throws Exception {
				String nombre = DataFactoryProfesor.createNombreOK(2);
				String apellidos = DataFactoryProfesor.createApellidosOK(2);
				String dni = DataFactoryProfesor.createDNINOK(4);
				LocalDate fechaNac = DataFactoryProfesor.createFechaNacimientoOK(2);
				String email = DataFactoryProfesor.createEmailOK(2);
				Categoria categoria = DataFactoryProfesor.createCategoriaOK(2);
				return create (dni, nombre, apellidos, fechaNac, email, categoria, null );
			}
		});
	}
	
	/*
	 * ContructorExcepcional25(DNI, nombre, apellidos, fechaNacimiento, email, categoria, departamento)
	 */
	@Test
	public void testConstructorExcepcional25() {
		// Seven-argument version of the future birth date case: the date is one year after today
		// and the DNI is valid.
		Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionPersonaNoValida", new ExceptionalClosure() {
			public Object execute(Object adaptado) throws Exception {
				String nombre = DataFactoryProfesor.createNombreOK(2);
				String apellidos = DataFactoryProfesor.createApellidosOK(2);
				String dni = DataFactoryProfesor.createDNIOK(2);
				LocalDate fechaNac = DataFactoryProfesor.createFechaNacimientoNOK(1);
				String email = DataFactoryProfesor.createEmailOK(2);
				Categoria categoria = DataFactoryProfesor.createCategoriaOK(2);
				return create (dni, nombre, apellidos, fechaNac, email, categoria, null );
			}
		});
	}
	
	
	// OBSERVADORES
	
	
	@Test
	public void testToString () {
		// hacemos el toString de un profesor
		String result = p.toString();
		// generamos el resultado esperado
		String nombre = DataFactoryProfesor.createNombreOK(1);
		// The expected values use index 1 because p is listaP.get(0), which setUp built from index
		// 1. Email and department do not appear in the expected text.
		String apellidos = DataFactoryProfesor.createApellidosOK(1);
		String dni = DataFactoryProfesor.createDNIOK(1);
		LocalDate nacimiento = DataFactoryProfesor.createFechaNacimientoOK(1);
		Categoria categoria = DataFactoryProfesor.createCategoriaOK(1);
		// Expected layout: DNI, a dash, surnames, a comma, name, a dash, then the birth date as
		// two-digit day, two-digit month and four-digit year separated by slashes, then the
		// category in parentheses.
		String esperado = dni + "-" + apellidos + "," + nombre + "-" + 
				nacimiento.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) +
				"(" + categoria + ")";
		// comprobamos que coinciden
		Assert.assertEquals(TestsUtils.normalizar(esperado), TestsUtils.normalizar(result));
	}
	
}
