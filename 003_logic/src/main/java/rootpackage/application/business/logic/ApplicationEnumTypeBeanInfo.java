/*
 * Describes ApplicationEnumType to JavaBeans introspection as having a single property, value. The
 * class object is looked up by name on first use and cached in a static field. An
 * IntrospectionException is swallowed, so getPropertyDescriptors then returns null. A missing
 * class surfaces as a NoClassDefFoundError that wraps the ClassNotFoundException.
 */
package rootpackage.application.business.logic;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * A descriptor for the ApplicationEnumType bean.
 */
public class ApplicationEnumTypeBeanInfo extends SimpleBeanInfo {

 /**
  * {@inheritDoc}
  */
  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] descriptors = null;

    try {
      PropertyDescriptor value = new PropertyDescriptor("value",
          applicationEnumTypeClass == null ? applicationEnumTypeClass = classForName("rootpackage.application.business.logic.ApplicationEnumType") : applicationEnumTypeClass);

      descriptors = new PropertyDescriptor[] { value };
    } catch (IntrospectionException ex) {
    }
    return descriptors;
  }
	
 static Class applicationEnumTypeClass = null;
 
static Class classForName(String className)  {
  try {
    return Class.forName(className);
  } catch (ClassNotFoundException cnf) {
     throw (NoClassDefFoundError)
      new NoClassDefFoundError().initCause(cnf);
  }
}}
