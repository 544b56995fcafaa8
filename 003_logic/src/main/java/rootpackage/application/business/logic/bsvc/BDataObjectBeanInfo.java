/*
 * Lists nine java.beans properties of BDataObject: its own b1 to b3 alongside key, base1 to base3
 * and uniqueId. The class is resolved by name on first use and cached statically. If any
 * descriptor cannot be built, the method returns null.
 */
package rootpackage.application.business.logic.bsvc;

public class BDataObjectBeanInfo extends java.beans.SimpleBeanInfo {
  public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
    java.beans.PropertyDescriptor[] pd = null;
    try {
      // Only CRC is given explicit accessor names, so it maps to getOriginalCRC and
      // setOriginalCRC. The other eight use derived names such as getB1 and setB1, and each needs
      // both methods present or IntrospectionException is thrown.
      pd =
          new java.beans.PropertyDescriptor[] {
            new java.beans.PropertyDescriptor("CRC", bDataObjectClass == null ? (bDataObjectClass = classForName("rootpackage.application.business.logic.bsvc.BDataObject")) : bDataObjectClass, "getOriginalCRC", "setOriginalCRC"),
            new java.beans.PropertyDescriptor("key", bDataObjectClass == null ? (bDataObjectClass = classForName("rootpackage.application.business.logic.bsvc.BDataObject")) : bDataObjectClass),
            new java.beans.PropertyDescriptor("b1", bDataObjectClass == null ? (bDataObjectClass = classForName("rootpackage.application.business.logic.bsvc.BDataObject")) : bDataObjectClass),
            new java.beans.PropertyDescriptor("b2", bDataObjectClass == null ? (bDataObjectClass = classForName("rootpackage.application.business.logic.bsvc.BDataObject")) : bDataObjectClass),
            new java.beans.PropertyDescriptor("b3", bDataObjectClass == null ? (bDataObjectClass = classForName("rootpackage.application.business.logic.bsvc.BDataObject")) : bDataObjectClass),
            new java.beans.PropertyDescriptor("base1", bDataObjectClass == null ? (bDataObjectClass = classForName("rootpackage.application.business.logic.bsvc.BDataObject")) : bDataObjectClass),
            new java.beans.PropertyDescriptor("base2", bDataObjectClass == null ? (bDataObjectClass = classForName("rootpackage.application.business.logic.bsvc.BDataObject")) : bDataObjectClass),
            new java.beans.PropertyDescriptor("base3", bDataObjectClass == null ? (bDataObjectClass = classForName("rootpackage.application.business.logic.bsvc.BDataObject")) : bDataObjectClass),
            new java.beans.PropertyDescriptor("uniqueId", bDataObjectClass == null ? (bDataObjectClass = classForName("rootpackage.application.business.logic.bsvc.BDataObject")) : bDataObjectClass)
          };
    }
    catch (java.beans.IntrospectionException e) {}
    // Null here means no explicit descriptors, and the Introspector falls back to reflection for
    // the bean.
    return pd;
  }
// Bean class, resolved lazily on first use
static Class bDataObjectClass;
static Class classForName(String className) {
  try {
    return Class.forName(className);
  }
  catch (ClassNotFoundException e) {
    // A missing class escapes as NoClassDefFoundError, carrying the ClassNotFoundException as its
    // cause, not as an IntrospectionException.
    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
  }
}

}
