/*
 * Supplies bean information for AnyList: getBeanClass loads that class by name on first use,
 * caches it statically, and reports a missing class as NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

/**
 * BeanInfo object for a typed AnyList.
 */

public class AnyListBeanInfo extends TypedCollectionBeanInformation {

  public AnyListBeanInfo() {
    super();
  }

  public Class getBeanClass() {
    return anyListClass==null? (anyListClass=loadClass("com.elnetec.corbalibrary.types.AnyList")):anyListClass;
  }

  static Class loadClass(String name) {
    try {
        return Class.forName(name);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class anyListClass;
}
