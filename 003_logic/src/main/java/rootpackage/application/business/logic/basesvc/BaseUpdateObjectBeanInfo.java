/*
 * Supplies the java.beans property list for BaseUpdateObject: thirteen named properties, all bound
 * to the class, which is looked up by name once and then cached in a static field. Each descriptor
 * is built from a name alone, so the accessor method names are derived from it. If any one
 * descriptor cannot be built, the method returns null instead of a partial list.
 */
package rootpackage.application.business.logic.basesvc;

public class BaseUpdateObjectBeanInfo extends java.beans.SimpleBeanInfo {
  /**
   * The two-argument PropertyDescriptor constructor capitalises the name to find the accessors.
   * For example, "base1" needs isBase1 or getBase1 plus setBase1, and "CRC" needs getCRC or isCRC
   * plus setCRC. A missing read or write method raises IntrospectionException.
   */
  public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
    java.beans.PropertyDescriptor[] pd = null;
    try {
      // The first element evaluates the ternary, loads the class and stores it in the static
      // field; the other twelve find it set and reuse it. Two threads arriving at once may both
      // load it, and each stores the same Class.
      pd =
          new java.beans.PropertyDescriptor[] {
            new java.beans.PropertyDescriptor("CRC", baseUpdateObjectClass == null ? (baseUpdateObjectClass = classForName("rootpackage.application.business.logic.basesvc.BaseUpdateObject")) : baseUpdateObjectClass),
            new java.beans.PropertyDescriptor("created", baseUpdateObjectClass == null ? (baseUpdateObjectClass = classForName("rootpackage.application.business.logic.basesvc.BaseUpdateObject")) : baseUpdateObjectClass),
            new java.beans.PropertyDescriptor("deleted", baseUpdateObjectClass == null ? (baseUpdateObjectClass = classForName("rootpackage.application.business.logic.basesvc.BaseUpdateObject")) : baseUpdateObjectClass),
            new java.beans.PropertyDescriptor("validating", baseUpdateObjectClass == null ? (baseUpdateObjectClass = classForName("rootpackage.application.business.logic.basesvc.BaseUpdateObject")) : baseUpdateObjectClass),
            new java.beans.PropertyDescriptor("key", baseUpdateObjectClass == null ? (baseUpdateObjectClass = classForName("rootpackage.application.business.logic.basesvc.BaseUpdateObject")) : baseUpdateObjectClass),
            new java.beans.PropertyDescriptor("base1", baseUpdateObjectClass == null ? (baseUpdateObjectClass = classForName("rootpackage.application.business.logic.basesvc.BaseUpdateObject")) : baseUpdateObjectClass),
            new java.beans.PropertyDescriptor("base1Changed", baseUpdateObjectClass == null ? (baseUpdateObjectClass = classForName("rootpackage.application.business.logic.basesvc.BaseUpdateObject")) : baseUpdateObjectClass),
            new java.beans.PropertyDescriptor("base2", baseUpdateObjectClass == null ? (baseUpdateObjectClass = classForName("rootpackage.application.business.logic.basesvc.BaseUpdateObject")) : baseUpdateObjectClass),
            new java.beans.PropertyDescriptor("base2Changed", baseUpdateObjectClass == null ? (baseUpdateObjectClass = classForName("rootpackage.application.business.logic.basesvc.BaseUpdateObject")) : baseUpdateObjectClass),
            new java.beans.PropertyDescriptor("base3", baseUpdateObjectClass == null ? (baseUpdateObjectClass = classForName("rootpackage.application.business.logic.basesvc.BaseUpdateObject")) : baseUpdateObjectClass),
            new java.beans.PropertyDescriptor("base3Changed", baseUpdateObjectClass == null ? (baseUpdateObjectClass = classForName("rootpackage.application.business.logic.basesvc.BaseUpdateObject")) : baseUpdateObjectClass),
            new java.beans.PropertyDescriptor("uniqueId", baseUpdateObjectClass == null ? (baseUpdateObjectClass = classForName("rootpackage.application.business.logic.basesvc.BaseUpdateObject")) : baseUpdateObjectClass),
            new java.beans.PropertyDescriptor("uniqueIdChanged", baseUpdateObjectClass == null ? (baseUpdateObjectClass = classForName("rootpackage.application.business.logic.basesvc.BaseUpdateObject")) : baseUpdateObjectClass)
          };
    }
    catch (java.beans.IntrospectionException e) {}
    // Still null if any descriptor failed; the Introspector then treats the bean as having no
    // explicit descriptors and falls back to reflection.
    return pd;
  }
// Bean class, resolved lazily on first use
static Class baseUpdateObjectClass;
static Class classForName(String className) {
  try {
    return Class.forName(className);
  }
  catch (ClassNotFoundException e) {
    // ClassNotFoundException is checked, so it is rethrown as the unchecked NoClassDefFoundError
    // with the original as its cause; the IntrospectionException handler above does not catch it.
    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
  }
}

}
