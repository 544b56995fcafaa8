package com.elnetec.corbalibrary.types;

/** This is the BeanInformation Class for the DateUList */

public class DateUListBeanInfo extends TypedCollectionBeanInformation {

    static Class dateUListClass; // class com.elnetec.corbalibrary.types.DateUList

    public Class getBeanClass(){
        // Loads the bean class by name on first call and caches it in the static field.
        return (dateUListClass == null) ? dateUListClass 
	    = loadClass("com.elnetec.corbalibrary.types.DateUList")
		:dateUListClass;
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
