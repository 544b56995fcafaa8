package com.elnetec.corbalibrary.types;

/**
 * Bean information for BooleanSet; it names only the bean class and inherits everything else from
 * TypedCollectionBeanInformation.
 */
public class BooleanSetBeanInfo extends TypedCollectionBeanInformation {
    // ----------------------------------------------------------------------- 
    // Public Methods 
    // ----------------------------------------------------------------------- 

    public Class getBeanClass() { 
	// Resolved by name on first call and cached. A missing class surfaces as NoClassDefFoundError.
	return booleanSetClass == null ? (booleanSetClass = classForName("com.elnetec.corbalibrary.types.BooleanSet")) : booleanSetClass;
    }

    // ----------------------------------------------------------------------- 
    // Private Methods 
    // ----------------------------------------------------------------------- 

    /*
    * PREDEFINED java.lang.Class OBJECTS
    */
    static Class booleanSetClass;
	
    /*
    * Returns a java.lang.Class object for the given name. Will throw a 
    * NoClassDefFoundError, where Class.forName() would throw a checked excpeption. 
    */	
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    // Rethrown as an error so getBeanClass needs no throws clause.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
