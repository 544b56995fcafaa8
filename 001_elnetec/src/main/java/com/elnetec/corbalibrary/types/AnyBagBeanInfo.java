/*
 * Supplies bean information for AnyBag: getBeanClass loads that class by name on first use, caches
 * it statically, and reports a missing class as NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

/**
 * BeanInfo object for a typed AnyBag.
 */

public class AnyBagBeanInfo extends TypedCollectionBeanInformation {

  public AnyBagBeanInfo() {
    super();
  }

  public Class getBeanClass() {
    return anyBagClass==null? (anyBagClass=loadClass("com.elnetec.corbalibrary.types.AnyBag")):anyBagClass;
  }

  static Class loadClass(String name) {
    try {
        return Class.forName(name);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class anyBagClass;
}
