package com.elnetec.corbalibrary.types;

/**
 * @see LongList
 */
public class LongListBeanInfo extends TypedCollectionBeanInformation {

  static Class longListClass;

  public Class getBeanClass() {
    // LongList is looked up by name once and cached in a static field.
    return ( longListClass == null ) ? longListClass = loadClass( "com.elnetec.corbalibrary.types.LongList" ) : longListClass;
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
     // A missing class is rethrown as an unchecked linkage error.
     throw new NoClassDefFoundError( e.getMessage() );
   }
  }


}
