/*
 * Abstract JUnit 4 suite that checks an Alumno implementation in phases: getters and setters with
 * their validation exceptions, enrolling and removing subjects, and then course, transcript and
 * grading. Every test reads the shared fields a and listaA, which must hold ready objects before
 * each test runs. Each test drives the object under test only through ReflexAlumno, and takes its
 * expected values from DataFactoryAlumno and DataFactoryNota. Exceptional cases wrap the offending
 * calls in an ExceptionalClosure, which is handed to Assertions.assertThrows with the method name
 * and the fully qualified exception class expected. Tests that change state take a snapshot before
 * the call and compare afterwards.
 */
package test.fp.grados.tipos.alumno;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import fp.grados.tipos.Alumno;
import fp.grados.tipos.Asignatura;
import fp.grados.tipos.Convocatoria;
import fp.grados.tipos.Expediente;
import fp.grados.tipos.Nota;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Set;

import lsi.us.es.helpers.types.ExceptionalClosure;
import lsi.us.es.helpers.types.RunConfigurations;
import lsi.us.es.helpers.utils.Assertions;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import test.fp.grados.tipos.expediente.ReflexExpediente;
import test.fp.grados.tipos.nota.DataFactoryNota;
import test.fp.grados.tipos.nota.ReflexFactoryNota;
import test.fp.grados.tipos.nota.ReflexNota;

public abstract class TestAlumno
{
  /**
   * Main Alumno under test. The getter tests expect it to carry factory data number 1. The later
   * phases expect it to start with no subjects and with an expediente equal to
   * createExpedienteOK(0), because they add subjects and notes from that empty state.
   */
  protected Alumno  a  ;
  /**
   * Further Alumnos indexed from zero. The tests use only positions 1 and 2 and expect them to
   * carry factory data numbers 2 and 3, so the list needs at least three entries or get(2) throws.
   */
  protected List<Alumno> listaA ;
  
  /**
   * Applies to every test method in the class and its subclasses; JUnit fails any test that runs
   * longer than the configured value, which this constructor takes as milliseconds.
   */
  @Rule
  public Timeout timeout=new Timeout(RunConfigurations.getTimeout()) ;
  
  /**
   * Factory hook for subclasses: builds an Alumno of the concrete type under test from the five
   * identity values, so the same tests can run against different implementations.
   */
  protected abstract Alumno create(String dni,String nombre,String apellidos,LocalDate fechaNacimiento,String email) ;
  
  // ********** FASE 1 ****************
  
  // String getNombre()
  @Test
  public void testGetNombre1()
  {
    // The name is read straight after construction with no setter call, so the test checks only
    // what the constructor stored for data number 1.
    Assert.assertEquals(DataFactoryAlumno.createNombreOK(1), ReflexAlumno.getNombre(a));
  }
  
  // String getApellidos()
  @Test
  public void testGetApellidos1()
  {
    Assert.assertEquals(DataFactoryAlumno.createApellidosOK(1), ReflexAlumno.getApellidos(a));
  }
  
  // String getDNI() 
  @Test
  public void testGetDNI1()
  {
    // The DNI tests for a use data number 1. The ones for listaA use list position plus one, so
    // position 1 pairs with data 2 and position 2 with data 3.
    final String dni = DataFactoryAlumno.createDNIOK(1) ;
    assertDNI(this.a,dni) ;
  }
  
  // String getDNI() 
  @Test
  public void testGetDNI2()
  {
    final String dni = DataFactoryAlumno.createDNIOK(2) ;
    assertDNI(this.listaA.get(1),dni) ;
  }
  
  // String getDNI() 
  @Test
  public void testGetDNI3()
  {
    final String dni = DataFactoryAlumno.createDNIOK(3) ;
    assertDNI(this.listaA.get(2),dni) ;
  }
  
  /**
   * Shared by the three DNI getter tests. It keeps JUnit's expected-first argument order so a
   * failure message shows the factory value as the expected one.
   */
  private static void assertDNI(final Alumno a,final String dni)
  {
    Assert.assertEquals(dni,ReflexAlumno.getDNI(a)) ;
  }
  
  // LocalDate getFechaNacimiento()
  @Test
  public void testGetFechaNacimiento1()
  {
    // Same offset rule as the DNI tests: a pairs with data 1, and listaA positions 1 and 2 pair
    // with data 2 and 3.
    final LocalDate fechaNacimiento = DataFactoryAlumno.createFechaNacimientoOK(1) ;
    assertFechaNacimiento(this.a,fechaNacimiento) ;
  }

  // LocalDate getFechaNacimiento()
  @Test
  public void testGetFechaNacimiento2()
  {
    final LocalDate fechaNacimiento = DataFactoryAlumno.createFechaNacimientoOK(2) ;
    assertFechaNacimiento(this.listaA.get(1),fechaNacimiento) ;
  }
  
  // LocalDate getFechaNacimiento()
  @Test
  public void testGetFechaNacimiento3()
  {
    final LocalDate fechaNacimiento = DataFactoryAlumno.createFechaNacimientoOK(3) ;
    assertFechaNacimiento(this.listaA.get(2),fechaNacimiento) ;
  }
  
  /**
   * LocalDate equality compares by value, so any instance holding the same year, month and day
   * passes.
   */
  private static void assertFechaNacimiento(final Alumno a
                                           ,final LocalDate fechaNacimiento)
  {
    Assert.assertEquals(fechaNacimiento,ReflexAlumno.getFechaNacimiento(a)) ;
  }
  
  // String getEmail()
  @Test
  public void testGetEmail1()
  {
    // Email getter tests follow the same pairing of a with data 1 and listaA positions with the
    // next data number.
    final String email = DataFactoryAlumno.createEmailOK(1) ;
    assertEmail(this.a,email) ;
  }
  
  // String getEmail()
  @Test
  public void testGetEmail2()
  {
    final String email = DataFactoryAlumno.createEmailOK(2) ;
    assertEmail(this.listaA.get(1),email) ;
  }
  
  // String getEmail()
  @Test
  public void testGetEmail3()
  {
    final String email = DataFactoryAlumno.createEmailOK(3) ;
    assertEmail(this.listaA.get(2),email) ;
  }
  
  private static void assertEmail(final Alumno a,final String email)
  {
    // Compares the String returned through ReflexAlumno with the factory value by equals, not by
    // reference.
    Assert.assertEquals(email,ReflexAlumno.getEmail(a));
  }

  // Integer getEdad() 
  @Test
  public void testGetEdad1()
  {
    // The expected age is worked out here from the same birth date, not fixed as a number, so the
    // expectation keeps matching as the current date moves on.
    final LocalDate fechaNacimiento = DataFactoryAlumno.createFechaNacimientoOK(1) ;
    final Integer edad = calcularEdad(fechaNacimiento) ;
    assertEdad(this.a,edad) ;
  }
  
  @Test
  public void testGetEdad2()
  {
    // Same derivation for the second listaA-based case, pairing position 1 with birth date data 2.
    final LocalDate fechaNacimiento = DataFactoryAlumno.createFechaNacimientoOK(2) ;
    final Integer edad = calcularEdad(fechaNacimiento) ;
    assertEdad(this.listaA.get(1),edad) ;
  }
  
  @Test
  public void testGetEdad3()
  {
    final LocalDate fechaNacimiento = DataFactoryAlumno.createFechaNacimientoOK(3) ;
    final Integer edad = calcularEdad(fechaNacimiento) ;
    assertEdad(this.listaA.get(2),edad) ;
  }
  
  /**
   * Counts only whole years between the birth date and today through LocalDate.until with
   * ChronoUnit.YEARS. For example, 19 years and 364 days gives 19, and only the birthday itself
   * raises it to 20. The long result is cast to int before boxing.
   */
  private static Integer calcularEdad(final LocalDate fechaNacimiento)
  {
    final LocalDate ahora = LocalDate.now() ;
    final long anios = fechaNacimiento.until(ahora,ChronoUnit.YEARS) ;
    return (int)anios ;
  }
  
  private static void assertEdad(final Alumno a,final Integer edad)
  {
    // Both arguments are Integer, so JUnit's Object overload compares them with equals. A getEdad
    // returning an equal Integer passes even if it is a different object.
    Assert.assertEquals(edad,ReflexAlumno.getEdad(a)) ;
  }
    
  // Set<Asignatura> getAsignaturas()
  @Test
  public void testGetAsignaturas1()
  {
    // A newly built a is expected to report an empty set of subjects, so this checks the
    // constructor's initial state.
    final Set<Asignatura> asignaturas=Sets.newHashSet() ;
    assertAsignaturas(this.a,asignaturas) ;
  }
  
  @Test
  public void testGetAsignaturas2()
  {
    final Alumno a = this.listaA.get(1) ;
    // The subjects are injected with inicializarAsignaturasAlumnoReflex rather than enrolled one
    // by one. The getter is therefore checked without depending on matriculaAsignatura.
    final Set<Asignatura> asignaturas = DataFactoryAlumno.createAsignaturas(1,null) ;
    DataFactoryAlumno.inicializarAsignaturasAlumnoReflex(a,asignaturas) ;
    assertAsignaturas(a,asignaturas) ;
  }
  
  @Test
  public void testGetAsignaturas3()
  {
    final Alumno a = this.listaA.get(1) ;
    // Same injection path with a different factory argument, so the getter is checked against a
    // second, differently built set on the same listaA entry.
    final Set<Asignatura> asignaturas = DataFactoryAlumno.createAsignaturas(3,null) ;
    DataFactoryAlumno.inicializarAsignaturasAlumnoReflex(a,asignaturas) ;
    assertAsignaturas(a,asignaturas) ;
  }
  
  /**
   * Used both with a fresh empty set and with a set that was injected into the Alumno. The
   * identity check can only fail in the injected case, where the getter would otherwise hand back
   * that very object.
   */
  private static void assertAsignaturas(final Alumno a
                                       ,final Set<Asignatura> asignaturas)
  {
    final Set<Asignatura> otrasAsignaturas = ReflexAlumno.getAsignaturas(a) ;
    // Set equality through equals, so order and concrete set class do not matter, only the
    // elements.
    Assert.assertEquals(asignaturas, otrasAsignaturas) ;
    // Requires the returned set to be a different object from the one passed in; the message is
    // shown when both references are the same.
    Assert.assertFalse("No se devuelve una copia",asignaturas==otrasAsignaturas) ;
  }
  
  //void setNombre(String nombre)
  // 1º caso "normal"
  @Test
  public void testSetNombre1()
  {
    // Uses data number 2 while a was built from number 1, so the read-back can show that the
    // setter replaced the value whenever the factory gives distinct names for those numbers.
    final String nombre = DataFactoryAlumno.createNombreOK(2);
    assertSetNombre(this.a,nombre) ;
  }

  private static void assertSetNombre(final Alumno a,final String nombre)
  {
    // Sets first and then reads back through the getter. The assertion therefore checks the setter
    // and getter together, not the field directly.
    ReflexAlumno.setNombre(a,nombre);
    Assert.assertEquals(nombre, ReflexAlumno.getNombre(a));
  }
  
  // void setApellidos(String apellidos)
  // 1º caso "normal"
  @Test
  public void testSetApellidos1()
  {
    // Same pattern as the name setter: data 2 is applied over a built from data 1.
    final String apellidos = DataFactoryAlumno.createApellidosOK(2);
    assertSetApellidos(this.a, apellidos);
  }

  private static void assertSetApellidos(final Alumno a
                                        ,final String apellidos)
  {
    ReflexAlumno.setApellidos(a,apellidos);
    Assert.assertEquals(apellidos, ReflexAlumno.getApellidos(a));
  }
  
  // void setDNI(String dni)
  // 1º caso "normal"
  @Test
  public void testSetDNI1()
  {
    // Three valid DNIs, from data numbers 2, 3 and 4, are each applied to a in separate tests; any
    // one that is rejected fails its test with the exception thrown by setDNI.
    final String dni = DataFactoryAlumno.createDNIOK(2);
    setAndAssertDNI(this.a,dni);
  }
  
  // 2º caso "normal"
  @Test
  public void testSetDNI2()
  {
    final String dni = DataFactoryAlumno.createDNIOK(3);
    setAndAssertDNI(this.a,dni);
  }

  // 3º caso "normal"
  @Test
  public void testSetDNI3()
  {
    // Data number 4 is used only by setter tests; no Alumno in a or listaA is built from it.
    final String dni = DataFactoryAlumno.createDNIOK(4);
    setAndAssertDNI(this.a,dni);
  }

  private static void setAndAssertDNI(final Alumno a,final String dni)
  {
    // A valid DNI must be stored exactly as given, since the read-back is compared with equals
    // against the input string.
    ReflexAlumno.setDNI(a,dni);
    Assert.assertEquals(dni,ReflexAlumno.getDNI(a));
  }
  
  // void setDNI(String dni)
  // Excepción: DNI no válido
  // 1º caso excepcional
  @Test
  public void testSetDNIExcepcion1()
  {
    // The helper gets the method name, the fully qualified name of the expected exception, this.a
    // as input, and a closure. Invalid DNIs are expected to raise ExcepcionPersonaNoValida, not
    // the ExcepcionAlumnoNoValido used for emails.
    Assertions.assertThrows("setDNI"
                           ,"fp.grados.excepciones.ExcepcionPersonaNoValida"
                           ,this.a
                           ,new ExceptionalClosure()
    		                   {
    		                    @Override
    		                    public Object execute(final Object input) throws Exception
    		                    {
    		                      // Only the call to setDNI with this invalid value is meant to
    		                      // throw. The cast of the input back to Alumno and the null
    		                      // return only satisfy the Object-based closure signature.
    		                      final String dni=DataFactoryAlumno.createDNINOK(1) ;
    		                      final Alumno a = (Alumno)input ;
    		                      ReflexAlumno.setDNI(a,dni);
    		                      return null ;
    		                    }
    		                   }) ;
  }
  
  // void setDNI(String dni)
  // Excepción: DNI no válido
  // 2º caso excepcional
  @Test
  public void testSetDNIExcepcion2()
  {
    // Second invalid DNI, data number 2, in its own test, so each invalid case is reported on its
    // own rather than stopping at the first failure.
    Assertions.assertThrows("setDNI"
                           ,"fp.grados.excepciones.ExcepcionPersonaNoValida"
                           ,this.a
                           ,new ExceptionalClosure()
                             {
                              @Override
                              public Object execute(final Object input) throws Exception
                              {
                                final String dni=DataFactoryAlumno.createDNINOK(2) ;
                                final Alumno a = (Alumno)input ;
                                ReflexAlumno.setDNI(a,dni);
                                return null ;
                              }
                             }) ;
  }
  
  // void setDNI(String dni)
  // Excepción: DNI no válido
  // 3º caso excepcional
  @Test
  public void testSetDNIExcepcion3()
  {
    // Third invalid DNI, data number 3, with the same expected exception class and the same
    // closure shape.
    Assertions.assertThrows("setDNI"
                           ,"fp.grados.excepciones.ExcepcionPersonaNoValida"
                           ,this.a
                           ,new ExceptionalClosure()
    {
      @Override
      public Object execute(final Object input) throws Exception
      {
        final String dni=DataFactoryAlumno.createDNINOK(3) ;
        final Alumno a = (Alumno)input ;
        ReflexAlumno.setDNI(a,dni);
        return null ;
      }
    }) ;
  }

  // void setDNI(String dni)
  // Excepción: DNI no válido
  // 4º caso excepcional
  @Test
  public void testSetDNIExcepcion4()
  {
    // Fourth invalid DNI, data number 4; this is the last of the DNI validation cases.
    Assertions.assertThrows("setDNI"
                           ,"fp.grados.excepciones.ExcepcionPersonaNoValida"
                           ,this.a
                           ,new ExceptionalClosure()
    {
      @Override
      public Object execute(final Object input) throws Exception
      {
        final String dni=DataFactoryAlumno.createDNINOK(4) ;
        final Alumno a = (Alumno)input ;
        ReflexAlumno.setDNI(a,dni);
        return null ;
      }
    }) ;
  }
  
  // ***************** FASE 2 **************************** 
  
  // void setFechaNacimiento(LocalDate fechaNacimiento)
  // 1º caso, "normal"
  @Test
  public void testSetFechaNacimiento1()
  {
    // Applies birth date data 2 over a built from data 1. There is no exceptional birth-date case
    // in this suite.
    final LocalDate fechaNacimiento = DataFactoryAlumno.createFechaNacimientoOK(2) ; 
    assertSetFechaNacimiento(this.a,fechaNacimiento) ;
  }
  
  private static void assertSetFechaNacimiento(final Alumno a
                                              ,final LocalDate fecha)
  {
    // Round trip through setter and getter; LocalDate compares by value, so the getter may return
    // any equal instance.
    ReflexAlumno.setFechaNacimiento(a,fecha) ;
    Assert.assertEquals(fecha, ReflexAlumno.getFechaNacimiento(a));
  }
  
  //void setEmail(String email)
  // 1º caso "normal"
  @Test
  public void testSetEmail1()
  {
    // The normal email cases apply data numbers 3, 4 and 2 to a. Each must be accepted and read
    // back unchanged.
    final String email = DataFactoryAlumno.createEmailOK(3) ;
    setAndAssertEmail(this.a,email);
  }
  
  @Test
  public void testSetEmail2()
  {
    final String email = DataFactoryAlumno.createEmailOK(4) ;
    setAndAssertEmail(this.a,email);
  }

  @Test
  public void testSetEmail3()
  {
    // Data number 2 is the value listaA position 1 is expected to carry; here it is set on a
    // instead.
    final String email = DataFactoryAlumno.createEmailOK(2) ;
    setAndAssertEmail(this.a,email);
  }
  
  @Test
  public void testSetEmail4()
  {
    final String email = DataFactoryAlumno.createEmailOK(4) ;
    setAndAssertEmail(this.a,email);
  }
  
  /**
   * Any exception from setEmail on these valid inputs fails the calling test, since nothing here
   * catches it.
   */
  private static void setAndAssertEmail(final Alumno a
                                       ,final String email)
  {
    ReflexAlumno.setEmail(a,email) ;
    Assert.assertEquals(email,ReflexAlumno.getEmail(a));
  }
  
  // void setEmail(String email)
  // 1º caso excepcional
  // email no válido
  @Test
  public void testSetEmailExcepcion1()
  {
    // An invalid email must raise ExcepcionAlumnoNoValido, the Alumno-level exception, unlike the
    // DNI check, which expects ExcepcionPersonaNoValida.
    Assertions.assertThrows("setEmail"
                           ,"fp.grados.excepciones.ExcepcionAlumnoNoValido"
                           ,this.a
                           ,new ExceptionalClosure()
                            {
                             @Override
                             public Object execute(final Object input) throws Exception
                             {
                               // Invalid email data number 1; the cast and null return only
                               // satisfy the closure's Object signature.
                               final String email=DataFactoryAlumno.createEmailNOK(1) ;
                               final Alumno a = (Alumno)input ;
                               ReflexAlumno.setEmail(a,email);
                               return null ;
                            }
                            }) ;
  }
  
  // void setEmail(String email)
  // 2º caso excepcional
  // email no válido
  @Test
  public void testSetEmailExcepcion2()
  {
    // Second invalid email, data number 2, in its own test with the same expected exception.
    Assertions.assertThrows("setEmail"
                           ,"fp.grados.excepciones.ExcepcionAlumnoNoValido"
                           ,this.a
                           ,new ExceptionalClosure()
                            {
                              @Override
                              public Object execute(final Object input) throws Exception
                              {
                                final String email=DataFactoryAlumno.createEmailNOK(2) ;
                                final Alumno a = (Alumno)input ;
                                ReflexAlumno.setEmail(a,email);
                                return null ;
                              }
                            }) ;
  }

  // void setEmail(String email)
  // 3º caso excepcional
  // email no válido
  @Test
  public void testSetEmailExcepcion3()
  {
    // Third invalid email, data number 3.
    Assertions.assertThrows("setEmail"
                           ,"fp.grados.excepciones.ExcepcionAlumnoNoValido"
                           ,this.a
                           ,new ExceptionalClosure()
                            {
                              @Override
                              public Object execute(final Object input) throws Exception
                              {
                                final String email=DataFactoryAlumno.createEmailNOK(3) ;
                                final Alumno a = (Alumno)input ;
                                ReflexAlumno.setEmail(a,email);
                                return null ;
                              }
                            }) ;    
  }
    
  // void setEmail(String email)
  // 4º caso excepcional
  // email no válido
  @Test
  public void testSetEmailExcepcion4()
  {
    // Fourth invalid email, data number 4, the last of the email validation cases.
    Assertions.assertThrows("setEmail"
                           ,"fp.grados.excepciones.ExcepcionAlumnoNoValido"
                           ,this.a
                           ,new ExceptionalClosure()
                            {
                              @Override
                              public Object execute(final Object input) throws Exception
                              {
                                final String email=DataFactoryAlumno.createEmailNOK(4) ;
                                final Alumno a = (Alumno)input ;
                                ReflexAlumno.setEmail(a,email);
                                return null ;
                              }
                            }) ;    
  }
  
  // ********************** FASE 3 **********************
  
  // Alumno ***********************************************
  
  // Boolean estaMatriculadoEn(Asignatura asignatura)
  // 1º caso, normal
  // Sin asignaturas para el alumno
  @Test
  public void testEstaMatriculadoEn1()
  {
    // Nothing is enrolled first, so this relies on a starting with no subjects and expects false.
    Asignatura asignatura = DataFactoryAlumno.createAsignaturaOK(1,null) ;
    Boolean matriculado = false ;
    assertEstaMatriculadoEn(this.a,asignatura,matriculado);
  }
      
  // Boolean estaMatriculadoEn(Asignatura asignatura)
  // 2º caso, normal
  // Asignatura matriculada
  @Test
  public void testEstaMatriculadoEn2()
  {
    final Asignatura asignatura = DataFactoryAlumno.createAsignaturaOK(1,null) ;
    // The subject is enrolled through matriculaAsignatura, so this case also depends on enrolment
    // storing the subject so that the lookup can find it.
    ReflexAlumno.matriculaAsignatura(this.a,asignatura) ;
    Boolean matriculado = true ;
    assertEstaMatriculadoEn(this.a,asignatura,matriculado);
  }

  // Boolean estaMatriculadoEn(Asignatura asignatura)
  // 3º caso, normal
  // Sin relación
  @Test
  public void testEstaMatriculadoEn3()
  {
    // Subject 1 is enrolled but subject 2 is asked about, so a lookup that only checks whether the
    // set is non-empty would wrongly give true.
    final Asignatura asignaturaMatriculada = DataFactoryAlumno.createAsignaturaOK(1,null) ;
    final Asignatura asignatura = DataFactoryAlumno.createAsignaturaOK(2,null) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignaturaMatriculada) ;
    Boolean matriculado = false ;
    assertEstaMatriculadoEn(this.a,asignatura,matriculado);
  }

  // Boolean estaMatriculadoEn(Asignatura asignatura)
  // 4º caso, normal
  // Asignatura matriculada con otras asignaturas
  @Test
  public void testEstaMatriculadoEn4()
  {
    // Four subjects are enrolled and the last one added is looked up, so it must be found among
    // the others.
    final Asignatura asignaturaMatriculada1 = DataFactoryAlumno.createAsignaturaOK(1,null) ;
    final Asignatura asignaturaMatriculada2 = DataFactoryAlumno.createAsignaturaOK(2,null) ;
    final Asignatura asignaturaMatriculada3 = DataFactoryAlumno.createAsignaturaOK(3,null) ;
    final Asignatura asignatura = DataFactoryAlumno.createAsignaturaOK(4,null) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignaturaMatriculada1) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignaturaMatriculada2) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignaturaMatriculada3) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignatura) ;
    Boolean matriculado = true ;
    assertEstaMatriculadoEn(this.a,asignatura,matriculado);
  }
  
  // Boolean estaMatriculadoEn(Asignatura asignatura)
  // 5º caso, normal
  // Solo otras asignaturas matriculadas
  @Test
  public void testEstaMatriculadoEn5()
  {
    // Subjects 1 to 3 are enrolled and subject 4 is not, so the expected answer is false even
    // though the set is not empty.
    final Asignatura asignaturaMatriculada1 = DataFactoryAlumno.createAsignaturaOK(1,null) ;
    final Asignatura asignaturaMatriculada2 = DataFactoryAlumno.createAsignaturaOK(2,null) ;
    final Asignatura asignaturaMatriculada3 = DataFactoryAlumno.createAsignaturaOK(3,null) ;
    final Asignatura asignatura = DataFactoryAlumno.createAsignaturaOK(4,null) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignaturaMatriculada1) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignaturaMatriculada2) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignaturaMatriculada3) ;
    Boolean matriculado = false ;
    assertEstaMatriculadoEn(this.a,asignatura,matriculado);
  }
  
  private static void assertEstaMatriculadoEn(final Alumno a
                                             ,final Asignatura asignatura
                                             ,final Boolean matriculado)
  {
    // Both sides are Boolean and compared with equals, so a null result fails as well as a wrong
    // value.
    Assert.assertEquals(matriculado,ReflexAlumno.estaMatriculadoEn(a,asignatura)) ;
  }
  
  // void matriculaAsignatura(Asignatura asignatura)
  // 1º caso, normal
  // Sin asignaturas para el alumno
  @Test
  public void testMatriculaAsignatura1()
  {
    // Starting from no subjects, enrolment must take the set from size 0 to size 1 containing only
    // this subject.
    final Asignatura asignatura = DataFactoryAlumno.createAsignaturaOK(1,null) ;
    assertMatriculaAsignatura(this.a,asignatura) ;
  }
  
  // void matriculaAsignatura(Asignatura asignatura)
  // 2º caso, normal
  // Puede tener otras asignaturas
  @Test
  public void testMatriculaAsignatura2()
  {
    // Subject 2 is enrolled first. Adding subject 1 must then take the size from 1 to 2 and keep
    // subject 2, which the helper's set comparison checks.
    final Asignatura asignatura = DataFactoryAlumno.createAsignaturaOK(1,null) ;
    final Asignatura otraAsignatura = DataFactoryAlumno.createAsignaturaOK(2,null) ;
    ReflexAlumno.matriculaAsignatura(this.a,otraAsignatura) ;
    assertMatriculaAsignatura(this.a,asignatura);
  }
  
  /**
   * Takes a snapshot, enrols, and checks three things: the new subject is present, exactly one
   * element was added, and no earlier subject was lost or replaced.
   */
  private static void assertMatriculaAsignatura(final Alumno a
                                               ,final Asignatura asignatura)
  {
    // The snapshot is copied into a new HashSet before the call. The comparison therefore holds
    // whether or not getAsignaturas returns a live view of the stored set.
    final Set<Asignatura> oldSet = Sets.newHashSet(ReflexAlumno.getAsignaturas(a)) ;
    ReflexAlumno.matriculaAsignatura(a,asignatura) ;
    final Set<Asignatura> newSet = ReflexAlumno.getAsignaturas(a) ;
    Assert.assertTrue(newSet.contains(asignatura)) ;
    // Size must grow by exactly one. For example, from {subject 2} the set must reach two
    // elements, so a call that also added a stray element would fail.
    Assert.assertTrue(newSet.size()==oldSet.size()+1) ;
    oldSet.add(asignatura) ;
    // After the new subject is added to the snapshot, mutual containsAll proves equality of
    // contents. For example, {subject 2} becomes {subject 2, subject 1}, and the new set must
    // match it exactly.
    Assert.assertTrue(newSet.containsAll(oldSet)&&oldSet.containsAll(newSet)) ;
  }
  
  // matriculaAsignatura(Asignatura asignatura)
  // 1º caso, excepcional
  // Asig ya matriculada
  @Test
  public void testMatriculaAsignaturaExcepcion1()
  {
    // Enrolling a subject that is already enrolled must raise ExcepcionAlumnoOperacionNoPermitida.
    Assertions.assertThrows("matriculaAsignatura"
                           ,"fp.grados.excepciones.ExcepcionAlumnoOperacionNoPermitida"
                           ,this.a
                           ,new ExceptionalClosure()
                            {
                             @Override
                             public Object execute(final Object input) throws Exception
                             {
                               final Asignatura asignatura = DataFactoryAlumno.createAsignaturaOK(1,null) ;
                               final Alumno a = (Alumno)input ;
                               // The first call enrols the subject on an empty a; the identical
                               // second call is the one expected to be rejected.
                               ReflexAlumno.matriculaAsignatura(a,asignatura) ;
                               ReflexAlumno.matriculaAsignatura(a,asignatura);
                               return null ;
                            }
                            }) ;
  }

  // matriculaAsignatura(Asignatura asignatura)
  // 2º caso,excepcional
  // Asig ya matriculada entre otras
  @Test
  public void testMatriculaAsignaturaExcepcion2()
  {
    Assertions.assertThrows("matriculaAsignatura"
                           ,"fp.grados.excepciones.ExcepcionAlumnoOperacionNoPermitida"
                           ,this.a
                           ,new ExceptionalClosure()
                           {
                            @Override
                            public Object execute(final Object input) throws Exception
                            {
                              // The duplicate must be detected even when another subject was
                              // enrolled between the two calls, so a check against only the last
                              // enrolled subject would not pass.
                              final Asignatura asignatura = DataFactoryAlumno.createAsignaturaOK(1,null) ;
                              final Asignatura otraAsignatura = DataFactoryAlumno.createAsignaturaOK(2,null) ;
                              final Alumno a = (Alumno)input ;
                              ReflexAlumno.matriculaAsignatura(a,asignatura);
                              ReflexAlumno.matriculaAsignatura(a,otraAsignatura);
                              ReflexAlumno.matriculaAsignatura(a,asignatura);
                              return null;
                            }
                           }) ;
  }
  
  // void eliminaAsignatura(Asignatura asignatura)
  // 1º caso, normal
  // Única asignatura matriculada
  @Test
  public void testEliminaAsignatura1()
  {
    // The only enrolled subject is removed, so the set must go from size 1 to empty.
    final Asignatura asignatura = DataFactoryAlumno.createAsignaturaOK(1,null) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignatura);
    assertEliminaAsignatura(this.a,asignatura);
  }
  
  // void eliminaAsignatura(Asignatura asignatura)
  // 2º caso, normal
  // Asignatura matriculada junto a otras
  @Test
  public void testEliminaAsignatura2()
  {
    // Two subjects are enrolled and the first is removed; the second must remain, which the
    // helper's equality check confirms.
    final Asignatura asignatura = DataFactoryAlumno.createAsignaturaOK(1,null) ;
    final Asignatura otraAsignatura = DataFactoryAlumno.createAsignaturaOK(2,null) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignatura);
    ReflexAlumno.matriculaAsignatura(this.a,otraAsignatura);
    assertEliminaAsignatura(this.a,asignatura);    
  }
  
  // void eliminaAsignatura(Asignatura asignatura)
  // 3º caso, normal
  // Última de varias asignaturas matriculadas
  @Test
  public void testEliminaAsignatura3()
  {
    // Removes the last of three enrolled subjects, so subjects 1 and 2 must still be there
    // afterwards.
    final Asignatura asignatura1 = DataFactoryAlumno.createAsignaturaOK(1,null) ;
    final Asignatura asignatura2 = DataFactoryAlumno.createAsignaturaOK(2,null) ;
    final Asignatura asignatura3 = DataFactoryAlumno.createAsignaturaOK(3,null) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignatura1);
    ReflexAlumno.matriculaAsignatura(this.a,asignatura2);
    ReflexAlumno.matriculaAsignatura(this.a,asignatura3);
    assertEliminaAsignatura(this.a,asignatura3);    
  }
  
  /**
   * Mirrors assertMatriculaAsignatura: snapshot, remove, then check that the subject is gone, that
   * exactly one element left, and that the rest is unchanged.
   */
  private static void assertEliminaAsignatura(final Alumno a
                                             ,final Asignatura asignatura)
  {
    final Set<Asignatura> oldSet = Sets.newHashSet(ReflexAlumno.getAsignaturas(a)) ;
    ReflexAlumno.eliminaAsignatura(a,asignatura) ;
    final Set<Asignatura> newSet = ReflexAlumno.getAsignaturas(a) ;
    Assert.assertFalse(newSet.contains(asignatura)) ;
    // For example, from {subject 1, subject 2, subject 3} removing subject 3 must leave two
    // elements.
    Assert.assertTrue(newSet.size()==oldSet.size()-1) ;
    oldSet.remove(asignatura) ;
    // After the subject is taken out of the snapshot as well, mutual containsAll requires the
    // remaining contents to match exactly.
    Assert.assertTrue(newSet.containsAll(oldSet)&&oldSet.containsAll(newSet)) ;
  }
  
  // void eliminaAsignatura(Asignatura asignatura)
  // caso excepcional
  // Asignatura no matriculada
  @Test
  public void testEliminaAsignaturaExcepcion1()
  {
    // Removing a subject that was never enrolled must raise ExcepcionAlumnoOperacionNoPermitida;
    // here a has no subjects at all.
    Assertions.assertThrows("eliminaAsignatura"
                           ,"fp.grados.excepciones.ExcepcionAlumnoOperacionNoPermitida"
                           ,this.a
                           ,new ExceptionalClosure()
                           {
                            @Override
                            public Object execute(final Object input) throws Exception
                            {
                              // On an Alumno with no subjects, the first removal call is expected
                              // to be the one that throws.
                              final Asignatura asignatura = DataFactoryAlumno.createAsignaturaOK(1,null) ;
                              final Alumno a = (Alumno)input ;
                              ReflexAlumno.eliminaAsignatura(a,asignatura);
                              return null;
                            }
                           }) ;
  }
  
  // void eliminaAsignatura(Asignatura asignatura)
  // otro caso excepcional
  // Asignatura no matriculada
  @Test
  public void testEliminaAsignaturaExcepcion2()
  {
    Assertions.assertThrows("eliminaAsignatura"
                           ,"fp.grados.excepciones.ExcepcionAlumnoOperacionNoPermitida"
                           ,this.a
                           ,new ExceptionalClosure()
                           {
                             @Override
                             public Object execute(final Object input) throws Exception
                             {
                               // Subjects 1 to 3 are enrolled first and subject 4 never is, so
                               // removal must be rejected even when other subjects are present.
                               final Asignatura asignatura1 = DataFactoryAlumno.createAsignaturaOK(1,null) ;
                               final Asignatura asignatura2 = DataFactoryAlumno.createAsignaturaOK(2,null) ;
                               final Asignatura asignatura3 = DataFactoryAlumno.createAsignaturaOK(3,null) ;
                               final Asignatura asignatura4 = DataFactoryAlumno.createAsignaturaOK(4,null) ;
                               ReflexAlumno.matriculaAsignatura(TestAlumno.this.a,asignatura1);
                               ReflexAlumno.matriculaAsignatura(TestAlumno.this.a,asignatura2);
                               ReflexAlumno.matriculaAsignatura(TestAlumno.this.a,asignatura3);
                               final Alumno a = (Alumno)input ;
                               ReflexAlumno.eliminaAsignatura(a,asignatura4);
                               return null;
                             }
                           }) ;
  }

  // ************** FASE 5 ************************
  //getExpediente()
  // 1º caso. Alumno recien creado.
  @Test
  public void testGetExpediente1()
  {
    // A newly built Alumno must hold an expediente equal, by Expediente.equals, to the one the
    // factory builds for argument 0.
    final Expediente expediente = DataFactoryAlumno.createExpedienteOK(0) ;
    Assert.assertEquals(expediente,ReflexAlumno.getExpediente(this.a)) ;
  }
  
  //getCurso()
  // 1º caso, sin asignaturas
  @Test
  public void testGetCurso1()
  {
    // With no subjects enrolled, the course is expected to be 0.
    final Integer curso = 0 ;
    assertCurso(this.a,curso) ;
  }
  
  private static void assertCurso(final Alumno a
                                 ,final Integer curso)
  {
    // Integer against Integer is compared with equals, so a null course fails.
    Assert.assertEquals(curso,ReflexAlumno.getCurso(a)) ;
  }
  
  //getCurso()
  // 2º caso
  @Test
  public void testGetCurso2()
  {
    // Across these cases, factory subject 5 is always enrolled, and the expected course rises 1,
    // 2, 3, 4 as factory subjects 1, 2, 3 and 4 are added one at a time.
    final Integer curso = 1 ;
    final Asignatura asignatura1 = DataFactoryAlumno.createAsignaturaOK(1,null) ;
    final Asignatura asignatura2 = DataFactoryAlumno.createAsignaturaOK(5,null) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignatura1);
    ReflexAlumno.matriculaAsignatura(this.a,asignatura2);
    assertCurso(this.a,curso) ;
  }
  
  //getCurso()
  // 3º caso
  @Test
  public void testGetCurso3()
  {
    // Subjects 1, 2 and 5 are enrolled here, and the expected course is 2.
    final Integer curso = 2 ;
    final Asignatura asignatura1 = DataFactoryAlumno.createAsignaturaOK(1,null) ;
    final Asignatura asignatura2 = DataFactoryAlumno.createAsignaturaOK(2,null) ;
    final Asignatura asignatura3 = DataFactoryAlumno.createAsignaturaOK(5,null) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignatura1);
    ReflexAlumno.matriculaAsignatura(this.a,asignatura2);
    ReflexAlumno.matriculaAsignatura(this.a,asignatura3);
    assertCurso(this.a,curso) ;
  }

  //getCurso()
  // 4º caso
  @Test
  public void testGetCurso4()
  {
    // Subjects 1, 2, 3 and 5 are enrolled here, and the expected course is 3.
    final Integer curso = 3 ;
    final Asignatura asignatura1 = DataFactoryAlumno.createAsignaturaOK(1,null) ;
    final Asignatura asignatura2 = DataFactoryAlumno.createAsignaturaOK(2,null) ;
    final Asignatura asignatura3 = DataFactoryAlumno.createAsignaturaOK(3,null) ;
    final Asignatura asignatura4 = DataFactoryAlumno.createAsignaturaOK(5,null) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignatura1);
    ReflexAlumno.matriculaAsignatura(this.a,asignatura2);
    ReflexAlumno.matriculaAsignatura(this.a,asignatura3);
    ReflexAlumno.matriculaAsignatura(this.a,asignatura4);
    assertCurso(this.a,curso) ;
  }
  
  //getCurso()
  // 5º caso
  @Test
  public void testGetCurso5()
  {
    // All of factory subjects 1 to 5 are enrolled here, and the expected course is 4.
    final Integer curso = 4 ;
    final Asignatura asignatura1 = DataFactoryAlumno.createAsignaturaOK(1,null) ;
    final Asignatura asignatura2 = DataFactoryAlumno.createAsignaturaOK(2,null) ;
    final Asignatura asignatura3 = DataFactoryAlumno.createAsignaturaOK(3,null) ;
    final Asignatura asignatura4 = DataFactoryAlumno.createAsignaturaOK(4,null) ;
    final Asignatura asignatura5 = DataFactoryAlumno.createAsignaturaOK(5,null) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignatura1);
    ReflexAlumno.matriculaAsignatura(this.a,asignatura2);
    ReflexAlumno.matriculaAsignatura(this.a,asignatura3);
    ReflexAlumno.matriculaAsignatura(this.a,asignatura4);
    ReflexAlumno.matriculaAsignatura(this.a,asignatura5);
    assertCurso(this.a,curso) ;
  }
  
  // void evaluaAlumno(Asignatura asignatura
  //                  ,Integer cursoAcademico
  //                  ,Convocatoria convocatoria
  //                  ,Double valor)
  // 1º caso "normal" 
  // Añadir la primera nota en el expediente.
  @Test
  public void testEvaluaAlumno11()
  {
    // The subject and grade data come from DataFactoryNota rather than DataFactoryAlumno, and all
    // share data number 1, so they match the note the helper rebuilds.
    final Asignatura asignatura = DataFactoryNota.createAsignaturaOK(1) ;
    final Integer cursoAcademico = DataFactoryNota.createCursoAcademicoOK(1) ;
    final Convocatoria convocatoria = DataFactoryNota.createConvocatoriaOK(1) ;
    final Double valor = DataFactoryNota.createValorOK(1) ;
    // The subject is injected with inicializaConAsignaturas rather than matriculaAsignatura, so
    // grading is checked without relying on enrolment.
    DataFactoryAlumno.inicializaConAsignaturas(this.a,Lists.newArrayList(asignatura));
    assertEvaluaAlumno(this.a
                      ,asignatura
                      ,cursoAcademico
                      ,convocatoria
                      ,valor);    
  }
  
  // void evaluaAlumno(Asignatura asignatura
  //                  ,Integer cursoAcademico
  //                  ,Convocatoria convocatoria
  //                  ,Double valor)
  // 2º caso "normal" 
  // Añadir una nota nueva en el expediente.
  @Test
  public void testEvaluaAlumno12()
  {
    // Four subjects are made available and the expediente is preloaded with three demo notes.
    // Grading subject 4 with data set 4 must then add a note alongside the existing ones.
    final Asignatura asignatura1 = DataFactoryNota.createAsignaturaOK(1);
    final Asignatura asignatura2 = DataFactoryNota.createAsignaturaOK(2);
    final Asignatura asignatura3 = DataFactoryNota.createAsignaturaOK(3);
    final Asignatura asignatura4 = DataFactoryNota.createAsignaturaOK(4);
    final Integer cursoAcademico = DataFactoryNota.createCursoAcademicoOK(4);
    final Convocatoria convocatoria = DataFactoryNota.createConvocatoriaOK(4);
    final Double valor = DataFactoryNota.createValorOK(4);
    final Nota nota1 = DataFactoryNota.createDemo(1) ;
    final Nota nota2 = DataFactoryNota.createDemo(2) ;
    final Nota nota3 = DataFactoryNota.createDemo(3) ;
    DataFactoryAlumno.inicializaConAsignaturas(this.a,Lists.newArrayList(asignatura1,asignatura2,asignatura3,asignatura4));
    // The expediente is filled directly with inicializaExpediente before grading, so evaluaAlumno
    // runs against a transcript that already holds notes.
    DataFactoryAlumno.inicializaExpediente(this.a,Lists.newArrayList(nota1,nota2,nota3));
    assertEvaluaAlumno(this.a
                      ,asignatura4
                      ,cursoAcademico
                      ,convocatoria
                      ,valor);    
  }
  
  // void evaluaAlumno(Asignatura asignatura
  //                  ,Integer cursoAcademico
  //                  ,Convocatoria convocatoria
  //                  ,Double valor)
  private static void assertEvaluaAlumno(final Alumno a
                                        ,final Asignatura asignatura
                                        ,final Integer cursoAcademico
                                        ,final Convocatoria convocatoria
                                        ,final Double valor)
  {
    // Grades first and then looks for the result in the Alumno's expediente. The order matters,
    // since the expediente is read only after evaluaAlumno has returned.
    ReflexAlumno.evaluaAlumno(a,asignatura,cursoAcademico,convocatoria,valor) ;
    final Expediente expediente = ReflexAlumno.getExpediente(a) ;
    // The expected note is rebuilt with ReflexFactoryNota from the same four values, only so that
    // indexOf can locate the stored one through Nota.equals.
    final Nota nota = ReflexFactoryNota.create(asignatura,cursoAcademico,convocatoria,valor) ;
    final List<Nota> lista = ReflexExpediente.getNotas(expediente) ;
    // indexOf returns the first element equal to the expected note, or -1 if none is equal, which
    // the next assertion turns into a failure.
    final int pos = lista.indexOf(nota) ;
    Assert.assertTrue(pos>=0) ;
    final Nota otraNota = lista.get(pos) ;
    // Each field of the stored note is then checked on its own rather than relying only on equals,
    // which was used just to find the note.
    Assert.assertEquals(asignatura,ReflexNota.getAsignatura(otraNota)) ;
    Assert.assertEquals(cursoAcademico,ReflexNota.getCursoAcademico(otraNota)) ;
    Assert.assertEquals(convocatoria,ReflexNota.getConvocatoria(otraNota)) ;
    // The grade is compared as a double with a tolerance of 0.001. For example, a stored 7.0004
    // against 7.0 passes, while 7.002 fails.
    Assert.assertEquals(valor.doubleValue(),ReflexNota.getValor(otraNota).doubleValue(),0.001) ;
  }
  
  // void evaluaAlumno(Asignatura asignatura
  //                  ,Integer cursoAcademico
  //                  ,Convocatoria convocatoria
  //                  ,Double valor
  //                  ,Boolean mencionHonor)
  // 1º caso "normal" 
  // mención de honor
  // Añadir la primera nota en el expediente.
  @Test
  public void testEvaluaAlumno21()
  {
    // Unlike the four-argument case, the subject here is enrolled through matriculaAsignatura, so
    // this test also depends on enrolment working.
    final Asignatura asignatura = DataFactoryNota.createAsignaturaOK(1) ;
    final Integer cursoAcademico = DataFactoryNota.createCursoAcademicoOK(1) ;
    final Convocatoria convocatoria = DataFactoryNota.createConvocatoriaOK(1) ;
    final Double valor = DataFactoryNota.createValorOK(1) ;
    // The honours flag is drawn from the same data number as the other fields, so together they
    // match the note rebuilt in the helper.
    final Boolean mencionHonor = DataFactoryNota.createMencionHonorOK(1) ;
    ReflexAlumno.matriculaAsignatura(this.a,asignatura) ;
    assertEvaluaAlumnoMencion(this.a
                             ,asignatura
                             ,cursoAcademico
                             ,convocatoria
                             ,valor
                             ,mencionHonor);    
  }
  
  // void evaluaAlumno(Asignatura asignatura
  //                  ,Integer cursoAcademico
  //                  ,Convocatoria convocatoria
  //                  ,Double valor
  //                  ,Boolean mencionHonor)
  // 2º caso "normal" 
  // mención de honor
  // Añadir una nota nueva en el expediente.
  @Test
  public void testEvaluaAlumno22()
  {
    final Asignatura asignatura1 = DataFactoryNota.createAsignaturaOK(1);
    final Asignatura asignatura2 = DataFactoryNota.createAsignaturaOK(2);
    final Asignatura asignatura3 = DataFactoryNota.createAsignaturaOK(3);
    final Asignatura asignatura4 = DataFactoryNota.createAsignaturaOK(4);
    final Integer cursoAcademico = DataFactoryNota.createCursoAcademicoOK(4);
    final Convocatoria convocatoria = DataFactoryNota.createConvocatoriaOK(4);
    final Double valor = DataFactoryNota.createValorOK(4);
    // Data number 4 is used for every field, including the honours flag, while the three demo
    // notes fill the expediente beforehand.
    final Boolean mencionHonor = DataFactoryNota.createMencionHonorOK(4);
    final Nota nota1 = DataFactoryNota.createDemo(1) ;
    final Nota nota2 = DataFactoryNota.createDemo(2) ;
    final Nota nota3 = DataFactoryNota.createDemo(3) ;
    DataFactoryAlumno.inicializaConAsignaturas(this.a,Lists.newArrayList(asignatura1,asignatura2,asignatura3,asignatura4));
    DataFactoryAlumno.inicializaExpediente(this.a,Lists.newArrayList(nota1,nota2,nota3));
    assertEvaluaAlumnoMencion(this.a
                             ,asignatura4
                             ,cursoAcademico
                             ,convocatoria
                             ,valor
                             ,mencionHonor);    
  }
  
  // void evaluaAlumno(Asignatura asignatura
  //                  ,Integer cursoAcademico
  //                  ,Convocatoria convocatoria
  //                  ,Double valor,Boolean mencionHonor)
  
  private static void assertEvaluaAlumnoMencion(final Alumno a
                                               ,final Asignatura asignatura
                                               ,final Integer cursoAcademico
                                               ,final Convocatoria convocatoria
                                               ,final Double valor
                                               ,final Boolean mencionHonor)
  {
    // Same steps as assertEvaluaAlumno but through the five-argument overload; the expected note
    // is rebuilt with the honours flag included.
    ReflexAlumno.evaluaAlumno(a,asignatura,cursoAcademico,convocatoria,valor,mencionHonor) ;
    final Expediente expediente = ReflexAlumno.getExpediente(a) ;
    final Nota nota = ReflexFactoryNota.create(asignatura,cursoAcademico,convocatoria,valor,mencionHonor) ;
    final List<Nota> lista = ReflexExpediente.getNotas(expediente) ;
    // The stored note is located by Nota.equals against the rebuilt one; -1 means no equal note
    // was added, and the test fails.
    final int pos = lista.indexOf(nota) ;
    Assert.assertTrue(pos>=0) ;
    final Nota otraNota = lista.get(pos) ;
    Assert.assertEquals(asignatura,ReflexNota.getAsignatura(otraNota)) ;
    Assert.assertEquals(cursoAcademico,ReflexNota.getCursoAcademico(otraNota)) ;
    Assert.assertEquals(convocatoria,ReflexNota.getConvocatoria(otraNota)) ;
    Assert.assertEquals(valor.doubleValue(),ReflexNota.getValor(otraNota).doubleValue(),0.001) ;
    // The honours flag is compared as Boolean with equals, after the same field-by-field checks
    // and the 0.001 tolerance on the grade.
    Assert.assertEquals(mencionHonor,ReflexNota.getMencionHonor(otraNota)) ;
  }
  
  
  // void evaluaAlumno(Asignatura asignatura
  //                  ,Integer cursoAcademico
  //                  ,Convocatoria convocatoria
  //                  ,Double valor)
  // 1º caso "excepcional" 
  // Asignatura no matriculada
  @Test
  public void testEvaluaAlumnoExcepcion11()
  {
    // Grading a subject the Alumno is not enrolled in must raise
    // ExcepcionAlumnoOperacionNoPermitida.
    Assertions.assertThrows("evaluaAlumno"
                           ,"fp.grados.excepciones.ExcepcionAlumnoOperacionNoPermitida"
                           ,this.a
                           ,new ExceptionalClosure()
                           {
                             @Override
                             public Object execute(final Object input) throws Exception
                             {
                               // All setup runs inside the closure on the input Alumno: subjects 1
                               // to 3 are injected and three demo notes are preloaded.
                               final Alumno a = (Alumno)input ;
                               final Asignatura asignatura1 = DataFactoryNota.createAsignaturaOK(1);
                               final Asignatura asignatura2 = DataFactoryNota.createAsignaturaOK(2);
                               final Asignatura asignatura3 = DataFactoryNota.createAsignaturaOK(3);
                               final Asignatura asignatura4 = DataFactoryNota.createAsignaturaOK(4);
                               final Integer cursoAcademico = DataFactoryNota.createCursoAcademicoOK(4);
                               final Convocatoria convocatoria = DataFactoryNota.createConvocatoriaOK(4);
                               final Double valor = DataFactoryNota.createValorOK(4);
                               final Nota nota1 = DataFactoryNota.createDemo(1) ;
                               final Nota nota2 = DataFactoryNota.createDemo(2) ;
                               final Nota nota3 = DataFactoryNota.createDemo(3) ;
                               DataFactoryAlumno.inicializaConAsignaturas(a,Lists.newArrayList(asignatura1,asignatura2,asignatura3));
                               DataFactoryAlumno.inicializaExpediente(a,Lists.newArrayList(nota1,nota2,nota3));
                               // Subject 4 was never injected, so this four-argument call is the
                               // step expected to be rejected.
                               ReflexAlumno.evaluaAlumno(a,asignatura4,cursoAcademico,convocatoria,valor);
                               return null;
                             }
                           }) ;
  }
  
  // void evaluaAlumno(Asignatura asignatura
  //                  ,Integer cursoAcademico
  //                  ,Convocatoria convocatoria
  //                  ,Double valor,Boolean mencionHonor)
  // 2º caso "excepcional" 
  // Asignatura no matriculada
  @Test
  public void testEvaluaAlumnoExcepcion21()
  {
    // Same rule for the five-argument overload: grading an unenrolled subject must raise
    // ExcepcionAlumnoOperacionNoPermitida even when an honours flag is given.
    Assertions.assertThrows("evaluaAlumno"
                           ,"fp.grados.excepciones.ExcepcionAlumnoOperacionNoPermitida"
                           ,this.a
                           ,new ExceptionalClosure()
                           {
                            @Override
                            public Object execute(final Object input) throws Exception
                            {
                              // The setup mirrors the four-argument exceptional case, with
                              // subjects 1 to 3 and three demo notes, plus an honours flag from
                              // data number 4.
                              final Alumno a = (Alumno)input ;
                              final Asignatura asignatura1 = DataFactoryNota.createAsignaturaOK(1);
                              final Asignatura asignatura2 = DataFactoryNota.createAsignaturaOK(2);
                              final Asignatura asignatura3 = DataFactoryNota.createAsignaturaOK(3);
                              final Asignatura asignatura4 = DataFactoryNota.createAsignaturaOK(4);
                              final Integer cursoAcademico = DataFactoryNota.createCursoAcademicoOK(4);
                              final Convocatoria convocatoria = DataFactoryNota.createConvocatoriaOK(4);
                              final Double valor = DataFactoryNota.createValorOK(4);
                              final Boolean mencionHonor = DataFactoryNota.createMencionHonorOK(4) ;
                              final Nota nota1 = DataFactoryNota.createDemo(1) ;
                              final Nota nota2 = DataFactoryNota.createDemo(2) ;
                              final Nota nota3 = DataFactoryNota.createDemo(3) ;
                              DataFactoryAlumno.inicializaConAsignaturas(a,Lists.newArrayList(asignatura1,asignatura2,asignatura3));
                              DataFactoryAlumno.inicializaExpediente(a,Lists.newArrayList(nota1,nota2,nota3));
                              // Subject 4 is absent from the Alumno's subjects, so this call with
                              // the honours flag is the one expected to throw.
                              ReflexAlumno.evaluaAlumno(a,asignatura4,cursoAcademico,convocatoria,valor,mencionHonor);
                              return null;
                            }
                           }) ;
  }
  
}
