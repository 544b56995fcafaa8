package com.elnetec.corbalibrary.types;

/** This is the BeanInformation Class for the DoubleSet */

public class DoubleSetBeanInfo extends TypedCollectionBeanInformation {

    static Class doubleSetClass; // class com.elnetec.corbalibrary.types.DoubleSet

    public Class getBeanClass(){
        // Loads the bean class by name on first call and caches it in the static field.
        return (doubleSetClass == null) ? doubleSetClass 
	    = loadClass("com.elnetec.corbalibrary.types.DoubleSet")
		:doubleSetClass;
    }

    /** Convienience method for classes loading */
    static Class loadClass(String name) {
        try {
           // A missing class is rethrown as NoClassDefFoundError.
           return Class.forName(name);
        } catch(ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
   
}
