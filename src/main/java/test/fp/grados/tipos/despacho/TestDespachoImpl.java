/*
 * Checks the Despacho type with JUnit by building instances through three create variants (no
 * professors, one professor, a set of professors) and reading their state back through
 * ReflexDespacho. Valid-data tests compare nombre, planta, tipo, capacidad and profesores against
 * the inputs. Exceptional tests wrap one construction in an ExceptionalClosure and expect a named
 * exception class. The toString tests compare a normalized lowercase rendering against the fixture
 * list that setUp rebuilds before every test.
 */
package test.fp.grados.tipos.despacho;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import fp.grados.tipos.Despacho;
import fp.grados.tipos.Espacio;
import fp.grados.tipos.Profesor;
import fp.grados.tipos.TipoEspacio;

import java.util.Set;

import lsi.us.es.helpers.types.ExceptionalClosure;
import lsi.us.es.helpers.utils.Assertions;
import lsi.us.es.helpers.utils.TestsUtils;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Each create override forwards its arguments unchanged to ReflexFactoryDespacho, so every object
 * built here goes through that factory, including those in setUp and inside the closures.
 */
public class TestDespachoImpl extends TestDespacho {
    @Override
    protected Despacho create(String nombre, Integer capacidad, Integer planta, Set<Profesor> profesores) {
        return ReflexFactoryDespacho.create(nombre, capacidad, planta, profesores);
    }

    @Override
    protected Despacho create(String nombre, Integer capacidad, Integer planta, Profesor profesor) {
        return ReflexFactoryDespacho.create(nombre, capacidad, planta, profesor);
    }

    @Override
    protected Despacho create(String nombre, Integer capacidad, Integer planta) {
        return ReflexFactoryDespacho.create(nombre, capacidad, planta);
    }

    @Before
    public void setUp() {
        // The list is rebuilt before every test, so no test sees changes made by another; listaD
        // and d are not declared here and come from TestDespacho.
        this.listaD = Lists.newArrayList();
        for (int i = 1; i <= 4; i++) {
            String nombre = DataFactoryDespacho.createNombreOK(i);
            Integer capacidad = DataFactoryDespacho.createCapacidadOK(i);
            Integer planta = DataFactoryDespacho.createPlantaOK(i);
            // Index 1 uses the constructor without professors, so listaD.get(0) holds an empty
            // professor set, which testToString1 relies on; indexes 2 to 4 use
            // createProfesoresOK(i), which testToString2 to testToString4 mirror.
            Despacho despacho = i == 1 ? create(nombre, capacidad, planta) : create(nombre, capacidad, planta, DataFactoryDespacho.createProfesoresOK(i));
            this.listaD.add(despacho);
        }
        // d is the first fixture, the one built without professors.
        this.d = this.listaD.get(0);
    }

    /**
     * Reads every field through ReflexDespacho getters and stops at the first mismatch, so a wrong
     * planta hides any later tipo or profesores error; profesores is compared with Set equality,
     * so element order does not matter.
     */
    private static void comprobarDespacho(Despacho d, TipoEspacio tipo, String nombre, Integer planta, Integer capacidad, Set<Profesor> profesores) {
        Assert.assertEquals(nombre, ReflexDespacho.getNombre(d));
        Assert.assertEquals(planta, ReflexDespacho.getPlanta(d));
        Assert.assertEquals(tipo, ReflexDespacho.getTipo(d));
        Assert.assertEquals(capacidad, ReflexDespacho.getCapacidad(d));
        Assert.assertEquals(profesores, ReflexDespacho.getProfesores(d));
    }

    @Test
    public void testConstructor11() {
        // Tests 11 to 13 take nombre, capacidad and planta from the same index, so each row of
        // valid data is checked as one consistent set.
        comprobarConstructor(DataFactoryDespacho.createNombreOK(1), DataFactoryDespacho.createCapacidadOK(1), DataFactoryDespacho.createPlantaOK(1));
    }

    @Test
    public void testConstructor12() {
        comprobarConstructor(DataFactoryDespacho.createNombreOK(2), DataFactoryDespacho.createCapacidadOK(2), DataFactoryDespacho.createPlantaOK(2));
    }

    @Test
    public void testConstructor13() {
        comprobarConstructor(DataFactoryDespacho.createNombreOK(3), DataFactoryDespacho.createCapacidadOK(3), DataFactoryDespacho.createPlantaOK(3));
    }

    private void comprobarConstructor(String nombre, Integer capacidad, Integer planta) {
        Despacho d = create(nombre, capacidad, planta);
        // A Despacho built without professors is expected to report tipo OTRO and to equal a new
        // empty HashSet for profesores.
        comprobarDespacho(d, TipoEspacio.OTRO, nombre, planta, capacidad, Sets.newHashSet());
    }

    @Test
    public void testConstructorExcepcional11() {
        // The expected exception is given as a fully qualified class name string and the closure
        // is run by Assertions.assertThrows; TestDespachoImpl.this is needed to reach the outer
        // create from inside the anonymous class.
        Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionEspacioNoValido", new ExceptionalClosure() {
            public final Object execute(Object object) throws Exception {
                // Only capacidad comes from the NOK generator while nombre and planta stay valid,
                // so the exception can be traced to the capacity alone.
                String nombre = DataFactoryDespacho.createNombreOK(1);
                Integer capacidad = DataFactoryDespacho.createCapacidadNOK(1);
                Integer planta = DataFactoryDespacho.createPlantaOK(1);
                return TestDespachoImpl.this.create(nombre, capacidad, planta);
            }
        });
    }

    @Test
    public void testConstructorExcepcional12() {
        Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionEspacioNoValido", new ExceptionalClosure() {
            public final Object execute(Object object) throws Exception {
                String nombre = DataFactoryDespacho.createNombreOK(1);
                Integer capacidad = DataFactoryDespacho.createCapacidadNOK(2);
                Integer planta = DataFactoryDespacho.createPlantaOK(1);
                return TestDespachoImpl.this.create(nombre, capacidad, planta);
            }
        });
    }

    @Test
    public void testConstructorExcepcional13() {
        Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionEspacioNoValido", new ExceptionalClosure() {
            public final Object execute(Object object) throws Exception {
                String nombre = DataFactoryDespacho.createNombreOK(1);
                Integer capacidad = DataFactoryDespacho.createCapacidadNOK(3);
                Integer planta = DataFactoryDespacho.createPlantaOK(1);
                return TestDespachoImpl.this.create(nombre, capacidad, planta);
            }
        });
    }

    @Test
    public void testConstructor21() {
        // Tests 21 to 23 reuse the index scheme of 11 to 13, adding a single professor from
        // createProfesorOK with the same index.
        comprobarConstructor(DataFactoryDespacho.createNombreOK(1), DataFactoryDespacho.createCapacidadOK(1), DataFactoryDespacho.createPlantaOK(1), DataFactoryDespacho.createProfesorOK(1));
    }

    @Test
    public void testConstructor22() {
        comprobarConstructor(DataFactoryDespacho.createNombreOK(2), DataFactoryDespacho.createCapacidadOK(2), DataFactoryDespacho.createPlantaOK(2), DataFactoryDespacho.createProfesorOK(2));
    }

    @Test
    public void testConstructor23() {
        comprobarConstructor(DataFactoryDespacho.createNombreOK(3), DataFactoryDespacho.createCapacidadOK(3), DataFactoryDespacho.createPlantaOK(3), DataFactoryDespacho.createProfesorOK(3));
    }

    @Test
    public void testConstructor24() {
        // Capacity 1 with one professor is the boundary case where the office is exactly full.
        comprobarConstructor(DataFactoryDespacho.createNombreOK(3), 1, DataFactoryDespacho.createPlantaOK(3), DataFactoryDespacho.createProfesorOK(3));
    }

    private void comprobarConstructor(String nombre, Integer capacidad, Integer planta, Profesor profesor) {
        Despacho d = create(nombre, capacidad, planta, profesor);
        // The single professor is expected back from the profesores getter as a one-element set.
        comprobarDespacho(d, TipoEspacio.OTRO, nombre, planta, capacidad, Sets.newHashSet(new Profesor[]{profesor}));
    }

    @Test
    public void testConstructorExcepcional21() {
        // The one-professor constructor must raise the same exception as the bare constructor when
        // the capacity is invalid.
        Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionEspacioNoValido", new ExceptionalClosure() {
            public final Object execute(Object object) throws Exception {
                String nombre = DataFactoryDespacho.createNombreOK(1);
                Integer capacidad = DataFactoryDespacho.createCapacidadNOK(1);
                Integer planta = DataFactoryDespacho.createPlantaOK(1);
                Profesor profesor = DataFactoryDespacho.createProfesorOK(1);
                return TestDespachoImpl.this.create(nombre, capacidad, planta, profesor);
            }
        });
    }

    @Test
    public void testConstructorExcepcional22() {
        Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionEspacioNoValido", new ExceptionalClosure() {
            public final Object execute(Object object) throws Exception {
                String nombre = DataFactoryDespacho.createNombreOK(1);
                Integer capacidad = DataFactoryDespacho.createCapacidadNOK(2);
                Integer planta = DataFactoryDespacho.createPlantaOK(1);
                Profesor profesor = DataFactoryDespacho.createProfesorOK(1);
                return TestDespachoImpl.this.create(nombre, capacidad, planta, profesor);
            }
        });
    }

    @Test
    public void testConstructorExcepcional23() {
        Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionEspacioNoValido", new ExceptionalClosure() {
            public final Object execute(Object object) throws Exception {
                String nombre = DataFactoryDespacho.createNombreOK(1);
                Integer capacidad = DataFactoryDespacho.createCapacidadNOK(3);
                Integer planta = DataFactoryDespacho.createPlantaOK(1);
                Profesor profesor = DataFactoryDespacho.createProfesorOK(1);
                return TestDespachoImpl.this.create(nombre, capacidad, planta, profesor);
            }
        });
    }

    @Test
    public void testConstructor31() {
        // Tests 31 to 33 follow the same index scheme, passing a whole professor set from
        // createProfesoresOK.
        comprobarConstructor(DataFactoryDespacho.createNombreOK(1), DataFactoryDespacho.createCapacidadOK(1), DataFactoryDespacho.createPlantaOK(1), DataFactoryDespacho.createProfesoresOK(1));
    }

    @Test
    public void testConstructor32() {
        comprobarConstructor(DataFactoryDespacho.createNombreOK(2), DataFactoryDespacho.createCapacidadOK(2), DataFactoryDespacho.createPlantaOK(2), DataFactoryDespacho.createProfesoresOK(2));
    }

    @Test
    public void testConstructor33() {
        comprobarConstructor(DataFactoryDespacho.createNombreOK(3), DataFactoryDespacho.createCapacidadOK(3), DataFactoryDespacho.createPlantaOK(3), DataFactoryDespacho.createProfesoresOK(3));
    }

    @Test
    public void testConstructor34() {
        String nombre = DataFactoryDespacho.createNombreOK(2);
        Integer planta = DataFactoryDespacho.createPlantaOK(2);
        Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(2);
        // capacidad exactamente igual al número de profesores
        comprobarConstructor(nombre, Integer.valueOf(profesores.size()), planta, profesores);
    }

    /**
     * Expects the profesores getter to equal the passed set and tipo to be OTRO.
     */
    private void comprobarConstructor(String nombre, Integer capacidad, Integer planta, Set<Profesor> profesores) {
        Despacho d = create(nombre, capacidad, planta, profesores);
        comprobarDespacho(d, TipoEspacio.OTRO, nombre, planta, capacidad, profesores);
    }

    @Test
    public void testConstructorExcepcional31() {
        Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionEspacioNoValido", new ExceptionalClosure() {
            public final Object execute(Object object) throws Exception {
                String nombre = DataFactoryDespacho.createNombreOK(1);
                Integer capacidad = DataFactoryDespacho.createCapacidadNOK(1);
                Integer planta = DataFactoryDespacho.createPlantaOK(1);
                Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(1);
                return TestDespachoImpl.this.create(nombre, capacidad, planta, profesores);
            }
        });
    }

    @Test
    public void testConstructorExcepcional32() {
        Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionEspacioNoValido", new ExceptionalClosure() {
            public final Object execute(Object object) throws Exception {
                String nombre = DataFactoryDespacho.createNombreOK(1);
                Integer capacidad = DataFactoryDespacho.createCapacidadNOK(2);
                Integer planta = DataFactoryDespacho.createPlantaOK(1);
                Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(1);
                return TestDespachoImpl.this.create(nombre, capacidad, planta, profesores);
            }
        });
    }

    @Test
    public void testConstructorExcepcional33() {
        Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionEspacioNoValido", new ExceptionalClosure() {
            public final Object execute(Object object) throws Exception {
                // Unlike 31 and 32, this case pairs the third invalid capacity with the index-2
                // name, planta and professor set.
                String nombre = DataFactoryDespacho.createNombreOK(2);
                Integer capacidad = DataFactoryDespacho.createCapacidadNOK(3);
                Integer planta = DataFactoryDespacho.createPlantaOK(2);
                Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(2);
                return TestDespachoImpl.this.create(nombre, capacidad, planta, profesores);
            }
        });
    }

    @Test
    public void testConstructorExcepcional34() {
        // The capacity here is a valid value, so the expected exception is
        // ExcepcionDespachoNoValido rather than ExcepcionEspacioNoValido; the test passes only if
        // createCapacidadOK(5) is rejected together with createProfesoresOK(3).
        Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionDespachoNoValido", new ExceptionalClosure() {
            public final Object execute(Object object) throws Exception {
                String nombre = DataFactoryDespacho.createNombreOK(1);
                Integer capacidad = DataFactoryDespacho.createCapacidadOK(5);
                Integer planta = DataFactoryDespacho.createPlantaOK(1);
                Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(3);
                return TestDespachoImpl.this.create(nombre, capacidad, planta, profesores);
            }
        });
    }

    @Test
    public void testConstructorExcepcional36() {
        Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionDespachoNoValido", new ExceptionalClosure() {
            public final Object execute(Object object) throws Exception {
                String nombre = DataFactoryDespacho.createNombreOK(3);
                // A literal capacity of 2 is paired with the fourth professor set; the test passes
                // only if the constructor rejects this pair with ExcepcionDespachoNoValido.
                Integer capacidad = 2;
                Integer planta = DataFactoryDespacho.createPlantaOK(3);
                Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(4);
                return TestDespachoImpl.this.create(nombre, capacidad, planta, profesores);
            }
        });
    }

    @Test
    public void testConstructorExcepcional35() {
        Assertions.assertThrows("Constructor", "fp.grados.excepciones.ExcepcionDespachoNoValido", new ExceptionalClosure() {
            public final Object execute(Object object) throws Exception {
                String nombre = DataFactoryDespacho.createNombreOK(2);
                // As in test 34, a valid capacity value is paired with a professor set from a
                // different index, and the expected failure is the Despacho-level exception.
                Integer capacidad = DataFactoryDespacho.createCapacidadOK(6);
                Integer planta = DataFactoryDespacho.createPlantaOK(2);
                Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(4);
                return TestDespachoImpl.this.create(nombre, capacidad, planta, profesores);
            }
        });
    }

    @Test
    public void testToString1() {
        String nombre = DataFactoryDespacho.createNombreOK(1);
        Integer planta = DataFactoryDespacho.createPlantaOK(1);
        // d was built without professors, so the expected professor part is an empty set.
        Set<Profesor> profesores = Sets.newHashSet();
        comprobarToString(this.d, nombre, planta, profesores);
    }

    @Test
    public void testToString2() {
        String nombre = DataFactoryDespacho.createNombreOK(2);
        Integer planta = DataFactoryDespacho.createPlantaOK(2);
        Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(2);
        // listaD.get(1) was built in setUp from index 2 data, so the expected values use index 2;
        // tests 3 and 4 follow the same offset of one.
        comprobarToString(this.listaD.get(1), nombre, planta, profesores);
    }

    @Test
    public void testToString3() {
        String nombre = DataFactoryDespacho.createNombreOK(3);
        Integer planta = DataFactoryDespacho.createPlantaOK(3);
        Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(3);
        comprobarToString(this.listaD.get(2), nombre, planta, profesores);
    }

    @Test
    public void testToString4() {
        String nombre = DataFactoryDespacho.createNombreOK(4);
        Integer planta = DataFactoryDespacho.createPlantaOK(4);
        Set<Profesor> profesores = DataFactoryDespacho.createProfesoresOK(4);
        comprobarToString(this.listaD.get(3), nombre, planta, profesores);
    }

    private static void comprobarToString(Espacio d, String nombre, Integer planta, Set<Profesor> profesores) {
        // Both sides are lowercased and passed through TestsUtils.normalizar, so letter case and
        // whatever normalizar alters do not affect the comparison.
        String actual = TestsUtils.normalizar(d.toString().toLowerCase());
        // The expected text is the name followed by "(planta N)" and the set's toString; for a
        // name D1 on planta 2 with no professors this is d1(planta 2)[] before normalizing.
        String esperado = TestsUtils.normalizar(String.valueOf(nombre.toLowerCase()) + "(planta " + planta + ")" + profesores.toString().toLowerCase());
        Assert.assertEquals(esperado, actual);
    }
}
