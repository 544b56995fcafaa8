package com.elnetec.corbalibrary.types;

/**
 * This class provides the bean information definition
 * for the ClassSet class.
 * 
 * @base class com.elnetec.corbalibrary.types.TypedCollectionBeanInformation
 */
public class ClassSetBeanInfo extends TypedCollectionBeanInformation {

   /**
    * Cached bean class, loaded on first use.
    */
   static Class classSetClass;

   /**
    * @see
    *      com.elnetec.corbalibrary.types.TypedCollectionBeanInformation#getBeanClass()
    */
   public Class getBeanClass() {
      // The bean class is looked up on the first call and cached in a static field. Later calls
      // reuse the same Class object.
      return classSetClass == null  ? classSetClass = loadClass(
         "com.elnetec.corbalibrary.types.ClassSet") : classSetClass;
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
