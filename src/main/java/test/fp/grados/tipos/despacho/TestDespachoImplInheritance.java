/*
 * Describes the expected shape of DespachoImpl for the inherited TestClassInheritanceDesign
 * checks: it implements Despacho, extends EspacioImpl and is comparable, and it has the stated
 * counts of properties, constructors, getters and setters.
 */
package test.fp.grados.tipos.despacho;

import lsi.us.es.helpers.TestClassInheritanceDesign;
import lsi.us.es.helpers.types.DesignsFactory;
import lsi.us.es.helpers.types.InheritanceDesign;

public class TestDespachoImplInheritance extends TestClassInheritanceDesign {
    @Override
    protected InheritanceDesign create() {
        InheritanceDesign d = DesignsFactory.createHD();
        d.setNombreInterfaz("fp.grados.tipos.Despacho");
        d.setNombreClaseImplementacion("fp.grados.tipos.DespachoImpl");
        d.setNumPropiedadesBasicas(1);
        d.setNumPropiedadesDerivadas(0);
        d.setNumConstantes(0);
        // Three constructors, matching the three create variants used in TestDespachoImpl.
        d.setNumConstructores(3);
        d.setNumGetters(1);
        d.setNumSetters(0);
        d.setComparable(true);
        d.setConstructorString(false);
        d.setClaseExtendida("fp.grados.tipos.EspacioImpl");
        d.addMetodo("setTipo");
        d.addMetodo("setCapacidad");
        d.addMetodo("toString");
        return d;
    }
}
