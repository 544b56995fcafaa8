package com.elnetec.corbalibrary.types;

/**
 * Bean information for ByteSet; it supplies only the bean class.
 */
public class ByteSetBeanInfo extends TypedCollectionBeanInformation {
    // ----------------------------------------------------------------------- 
    // Public Methods 
    // ----------------------------------------------------------------------- 

    public Class getBeanClass() { 
	// Resolved by full name once and cached. The string must follow any rename or move of ByteSet.
	return byteSetClass == null ? (byteSetClass = classForName("com.elnetec.corbalibrary.types.ByteSet")) : byteSetClass;
    }

    // ----------------------------------------------------------------------- 
    // Private Methods 
    // ----------------------------------------------------------------------- 

    /*
    * PREDEFINED java.lang.Class OBJECTS
    */
    static Class byteSetClass;
	
    /*
    * Returns a java.lang.Class object for the given name. Will throw a 
    * NoClassDefFoundError, where Class.forName() would throw a checked excpeption. 
    */	
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    // An error rather than a checked exception, so getBeanClass declares none.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
