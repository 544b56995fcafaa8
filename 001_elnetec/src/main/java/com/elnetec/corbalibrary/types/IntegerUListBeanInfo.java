package com.elnetec.corbalibrary.types;

/**
 * @see IntegerUList
 */
public class IntegerUListBeanInfo extends TypedCollectionBeanInformation {

  static Class integerUListClass;

  public Class getBeanClass() {
    // The bean class is found by name once and cached; a race only loads the same Class twice.
    return ( integerUListClass == null ) ? integerUListClass = loadClass( "com.elnetec.corbalibrary.types.IntegerUList" ) : integerUListClass;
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
     // Failing to find the class is reported as an unchecked linkage error.
     throw new NoClassDefFoundError( e.getMessage() );
   }
  }


}
