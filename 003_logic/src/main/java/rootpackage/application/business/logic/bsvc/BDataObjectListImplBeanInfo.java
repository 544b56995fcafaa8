/*
 * Tells the typed collection bean base that its elements are BDataObject, loading that class by
 * name on the first getBeanClass call and caching it statically.
 */
package rootpackage.application.business.logic.bsvc;

import com.elnetec.corbalibrary.types.TypedCollectionBeanInformation;

public class BDataObjectListImplBeanInfo extends TypedCollectionBeanInformation {

  public Class getBeanClass() {
    return bDataObjectClass == null ? (bDataObjectClass = classForName("rootpackage.application.business.logic.bsvc.BDataObject")) : bDataObjectClass;
  }

// Element class, resolved lazily on first use
static Class bDataObjectClass;
static Class classForName(String className) {
  try {
    return Class.forName(className);
  }
  catch (ClassNotFoundException e) {
    // A missing class is reported as NoClassDefFoundError with the original exception as its
    // cause.
    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
  }
}

}
