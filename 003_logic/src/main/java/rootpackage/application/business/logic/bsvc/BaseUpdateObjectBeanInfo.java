/*
 * Describes the JavaBeans properties of BaseUpdateObject explicitly for introspection, naming
 * thirteen properties, several of which are value properties paired with a matching Changed
 * property.
 */
package rootpackage.application.business.logic.bsvc;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class BaseUpdateObjectBeanInfo extends SimpleBeanInfo {

    //-------------------------------------------------------------------------
    // Instance operations
    //-------------------------------------------------------------------------

    public PropertyDescriptor[] getPropertyDescriptors(){
        
        PropertyDescriptor[] pd = null;
        
        try {
            // Each two-argument PropertyDescriptor derives its accessors from the capitalized
            // name. For example, "base1" needs getBase1 (or isBase1) and setBase1 on
            // BaseUpdateObject, and a missing accessor throws IntrospectionException.
            pd = new PropertyDescriptor[] {
                new PropertyDescriptor("CRC",BaseUpdateObject.class),
                new PropertyDescriptor("created",BaseUpdateObject.class),
                new PropertyDescriptor("deleted",BaseUpdateObject.class),
                new PropertyDescriptor("validating",BaseUpdateObject.class),
                new PropertyDescriptor("key",BaseUpdateObject.class),
                new PropertyDescriptor("base1",BaseUpdateObject.class),
                new PropertyDescriptor("base1Changed",BaseUpdateObject.class),
                new PropertyDescriptor("base2",BaseUpdateObject.class),
                new PropertyDescriptor("base2Changed",BaseUpdateObject.class),
                new PropertyDescriptor("base3",BaseUpdateObject.class),
                new PropertyDescriptor("base3Changed",BaseUpdateObject.class),
                new PropertyDescriptor("uniqueId",BaseUpdateObject.class),
                new PropertyDescriptor("uniqueIdChanged",BaseUpdateObject.class),
            };
        } catch (IntrospectionException e) {}
        // If any descriptor fails, the exception is dropped and null is returned, which the
        // Introspector treats as no explicit property information.
        return pd;
    }

}
