package com.elnetec.corbalibrary.types;

/**
 * Bean information for BooleanUList; only the bean class is supplied here.
 */
public class BooleanUListBeanInfo extends TypedCollectionBeanInformation {
    // ----------------------------------------------------------------------- 
    // Public Methods 
    // ----------------------------------------------------------------------- 

    public Class getBeanClass() { 
	// The class is found by its full name once and then cached. Renaming or moving BooleanUList
	// requires this string to change as well.
	return booleanUListClass == null ? (booleanUListClass = classForName("com.elnetec.corbalibrary.types.BooleanUList")) : booleanUListClass;
    }

    // ----------------------------------------------------------------------- 
    // Private Methods 
    // ----------------------------------------------------------------------- 

    /*
    * PREDEFINED java.lang.Class OBJECTS
    */
    static Class booleanUListClass;
	
    /*
    * Returns a java.lang.Class object for the given name. Will throw a 
    * NoClassDefFoundError, where Class.forName() would throw a checked excpeption. 
    */	
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    // An unchecked error, so callers of getBeanClass need not catch anything.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
