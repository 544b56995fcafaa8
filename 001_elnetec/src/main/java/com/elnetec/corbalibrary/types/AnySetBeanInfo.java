/*
 * Supplies bean information for AnySet: getBeanClass loads that class by name on first use, caches
 * it statically, and reports a missing class as NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

/**
 * BeanInfo object for a typed AnySet.
 */

public class AnySetBeanInfo extends TypedCollectionBeanInformation {

  public AnySetBeanInfo() {
    super();
  }

  public Class getBeanClass() {
    return anySetClass==null? (anySetClass=loadClass("com.elnetec.corbalibrary.types.AnySet")):anySetClass;
  }

  static Class loadClass(String name) {
    try {
        return Class.forName(name);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class anySetClass;
}
