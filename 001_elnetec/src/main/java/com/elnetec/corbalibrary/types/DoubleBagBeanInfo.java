package com.elnetec.corbalibrary.types;

/** This is the BeanInformation Class for the DoubleBag */

public class DoubleBagBeanInfo extends TypedCollectionBeanInformation {

    static Class doubleBagClass; // class com.elnetec.corbalibrary.types.DoubleBag

    public Class getBeanClass(){
        // Loads the bean class by name on first call and caches it in the static field.
        return (doubleBagClass == null) ? doubleBagClass 
	    = loadClass("com.elnetec.corbalibrary.types.DoubleBag")
		:doubleBagClass;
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
