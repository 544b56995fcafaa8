/*
 * Reports BaseUpdateObject as the element class through getBeanClass, loading it by name on the
 * first call and keeping it in a static field; a missing class surfaces as NoClassDefFoundError.
 */
package rootpackage.application.business.logic.basesvc;

import com.elnetec.corbalibrary.types.TypedCollectionBeanInformation;

public class BaseUpdateObjectListImplBeanInfo extends TypedCollectionBeanInformation {

  public Class getBeanClass() {
    return baseUpdateObjectClass == null ? (baseUpdateObjectClass = classForName("rootpackage.application.business.logic.basesvc.BaseUpdateObject")) : baseUpdateObjectClass;
  }

// Element class, resolved lazily on first use
static Class baseUpdateObjectClass;
static Class classForName(String className) {
  try {
    return Class.forName(className);
  }
  catch (ClassNotFoundException e) {
    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
  }
}

}
