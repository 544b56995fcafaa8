package com.elnetec.corbalibrary.types;

/**
 * @see LongSet
 */
public class LongSetBeanInfo extends TypedCollectionBeanInformation {

  static Class longSetClass;

  public Class getBeanClass() {
    // LongSet is loaded by name once, then the cached Class is reused.
    return ( longSetClass == null ) ? longSetClass = loadClass( "com.elnetec.corbalibrary.types.LongSet" ) : longSetClass;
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
     // ClassNotFoundException is turned into an unchecked NoClassDefFoundError.
     throw new NoClassDefFoundError( e.getMessage() );
   }
  }


}
