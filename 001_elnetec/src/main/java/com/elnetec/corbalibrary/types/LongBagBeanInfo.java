package com.elnetec.corbalibrary.types;

/**
 * @see LongBag
 */
public class LongBagBeanInfo extends TypedCollectionBeanInformation {

  static Class longBagClass;

  public Class getBeanClass() {
    // LongBag is loaded by name once, then the cached Class is reused.
    return ( longBagClass == null ) ? longBagClass = loadClass( "com.elnetec.corbalibrary.types.LongBag" ) : longBagClass;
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
     // A ClassNotFoundException becomes an unchecked NoClassDefFoundError.
     throw new NoClassDefFoundError( e.getMessage() );
   }
  }


}
