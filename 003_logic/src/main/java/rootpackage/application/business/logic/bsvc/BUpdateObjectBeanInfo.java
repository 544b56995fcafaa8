/*
 * Lists the JavaBeans properties exposed by BUpdateObject. Each name becomes a PropertyDescriptor
 * bound to that class. If building any descriptor fails, the method returns null, which the
 * Introspector treats as a request to fall back to its own reflection.
 */
package rootpackage.application.business.logic.bsvc;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo of BUpdateObject.
 */
public class BUpdateObjectBeanInfo extends SimpleBeanInfo {
public BUpdateObjectBeanInfo() {
}
public PropertyDescriptor [] getPropertyDescriptors() {

	PropertyDescriptor[] pd = null;
	try {
		 // The two-argument PropertyDescriptor constructor looks for an is/get and a set method
		 // for each name. One name without such a pair on BUpdateObject throws
		 // IntrospectionException and discards the whole array.
		 pd = new PropertyDescriptor[] {
		 new PropertyDescriptor("CRC", BUpdateObject.class),
		 new PropertyDescriptor("created", BUpdateObject.class),
		 new PropertyDescriptor("deleted", BUpdateObject.class),
		 new PropertyDescriptor("validating", BUpdateObject.class),
		 new PropertyDescriptor("key", BUpdateObject.class),
		 new PropertyDescriptor("b1", BUpdateObject.class),
		 new PropertyDescriptor("b1Changed", BUpdateObject.class),
		 new PropertyDescriptor("b2", BUpdateObject.class),
		 new PropertyDescriptor("b2Changed", BUpdateObject.class),
		 new PropertyDescriptor("b3", BUpdateObject.class),
		 new PropertyDescriptor("b3Changed", BUpdateObject.class),
		 new PropertyDescriptor("base1", BUpdateObject.class),
		 new PropertyDescriptor("base1Changed", BUpdateObject.class),
		 new PropertyDescriptor("base2", BUpdateObject.class),
		 new PropertyDescriptor("base2Changed", BUpdateObject.class),
		 new PropertyDescriptor("base3", BUpdateObject.class),
		 new PropertyDescriptor("base3Changed", BUpdateObject.class),
		 new PropertyDescriptor("uniqueId", BUpdateObject.class),
		 new PropertyDescriptor("uniqueIdChanged", BUpdateObject.class)
		};
	} catch (IntrospectionException e) {
	}
	return pd;

}

}
