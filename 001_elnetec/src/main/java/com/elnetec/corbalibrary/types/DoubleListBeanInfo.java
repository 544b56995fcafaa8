package com.elnetec.corbalibrary.types;

/** This is the BeanInformation Class for the DoubleList */

public class DoubleListBeanInfo extends TypedCollectionBeanInformation {

    static Class doubleListClass; // class com.elnetec.corbalibrary.types.DoubleList

    public Class getBeanClass(){
        // Loads the bean class by name on first call and caches it in the static field.
        return (doubleListClass == null) ? doubleListClass 
	    = loadClass("com.elnetec.corbalibrary.types.DoubleList")
		:doubleListClass;
    }

    /** Convienience method for classes loading */
    static Class loadClass(String name) {
        try {
           // A missing class is rethrown as NoClassDefFoundError instead of a checked exception.
           return Class.forName(name);
        } catch(ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
   
}
