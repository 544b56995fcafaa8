package com.elnetec.corbalibrary.types;

/**
 * This class provides the bean information definition
 * for the ClassBag class.
 * 
 * @base class com.elnetec.corbalibrary.types.TypedCollectionBeanInformation
 */
public class ClassBagBeanInfo extends TypedCollectionBeanInformation {

   /**
    * Cached bean class, loaded on first use.
    */
   static Class classBagClass;

   /**
    * @see
    *      com.elnetec.corbalibrary.types.TypedCollectionBeanInformation#getBeanClass()
    */
   public Class getBeanClass() {
      return classBagClass == null  ? classBagClass = loadClass(
         "com.elnetec.corbalibrary.types.ClassBag") : classBagClass;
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
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
