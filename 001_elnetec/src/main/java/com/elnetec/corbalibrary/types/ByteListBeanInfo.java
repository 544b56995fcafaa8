package com.elnetec.corbalibrary.types;

/**
 * Bean information for ByteList; only the bean class is given.
 */
public class ByteListBeanInfo extends TypedCollectionBeanInformation {
    // ----------------------------------------------------------------------- 
    // Public Methods 
    // ----------------------------------------------------------------------- 

    public Class getBeanClass() { 
	// Cached after the first lookup by name. This string must match the class's full name.
	return byteListClass == null ? (byteListClass = classForName("com.elnetec.corbalibrary.types.ByteList")) : byteListClass;
    }

    // ----------------------------------------------------------------------- 
    // Private Methods 
    // ----------------------------------------------------------------------- 

    /*
    * PREDEFINED java.lang.Class OBJECTS
    */
    static Class byteListClass;
	
    /*
    * Returns a java.lang.Class object for the given name. Will throw a 
    * NoClassDefFoundError, where Class.forName() would throw a checked excpeption. 
    */	
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    // Unchecked, so no throws clause is needed on getBeanClass.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
