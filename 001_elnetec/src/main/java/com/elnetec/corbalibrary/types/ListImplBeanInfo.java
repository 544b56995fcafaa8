package com.elnetec.corbalibrary.types;

/**
 * @see ListImpl
 */
public class ListImplBeanInfo extends CollectionImplBeanInformation {

  static Class listImplClass;

  public Class getBeanClass() {
    // ListImpl is loaded by name once and the result is cached in a static field.
    return ( listImplClass == null ) ? listImplClass = loadClass( "com.elnetec.corbalibrary.types.ListImpl" ) : listImplClass;
  }

  /**
   * Loads the specified class using the caller's class loader.
   *
   * @param convertedClass   a fully described name.
   */
  static Class loadClass(String convertedClass ) {
   try {
     return Class.forName( convertedClass );
   } catch ( ClassNotFoundException e ) {
     // A missing class is rethrown as NoClassDefFoundError, so callers get an unchecked error.
     throw new NoClassDefFoundError( e.getMessage() );
   }
  }


}
