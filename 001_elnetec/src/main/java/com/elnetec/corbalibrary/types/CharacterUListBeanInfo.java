package com.elnetec.corbalibrary.types;

/**
 * This class provides the bean information definition
 * for the CharacterUList class.
 * 
 * @base class com.elnetec.corbalibrary.types.TypedCollectionBeanInformation
 */
public class CharacterUListBeanInfo extends TypedCollectionBeanInformation {

   /**
    * Cached bean class, loaded on first use.
    */
   static Class characterUListClass;

   /**
    * @see
    *      com.elnetec.corbalibrary.types.TypedCollectionBeanInformation#getBeanClass()
    */
   public Class getBeanClass() {
      // The bean class is looked up on the first call and cached in a static field. Repeated
      // lookups return the same Class object.
      return characterUListClass == null  ? characterUListClass = loadClass(
         "com.elnetec.corbalibrary.types.CharacterUList") : characterUListClass;
   }

   /**
    * Helper method to get a class from its name.
    * @param className Name of class to be loaded.
    * @return Class loaded.
    * @throws NoClassDefFoundError if the class cannot be found.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
         // The checked exception becomes an Error, so getBeanClass declares nothing. Only the
         // message is kept.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
