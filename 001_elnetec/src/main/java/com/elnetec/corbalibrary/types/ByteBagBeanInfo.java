package com.elnetec.corbalibrary.types;

/**
 * Bean information for ByteBag; it only names the bean class.
 */
public class ByteBagBeanInfo extends TypedCollectionBeanInformation {
    // ----------------------------------------------------------------------- 
    // Public Methods 
    // ----------------------------------------------------------------------- 

    public Class getBeanClass() { 
	// Looked up by full name once and cached. The string must follow any rename or move of
	// ByteBag.
	return byteBagClass == null ? (byteBagClass = classForName("com.elnetec.corbalibrary.types.ByteBag")) : byteBagClass;
    }

    // ----------------------------------------------------------------------- 
    // Private Methods 
    // ----------------------------------------------------------------------- 

    /*
    * PREDEFINED java.lang.Class OBJECTS
    */
    static Class byteBagClass;
	
    /*
    * Returns a java.lang.Class object for the given name. Will throw a 
    * NoClassDefFoundError, where Class.forName() would throw a checked excpeption. 
    */	
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    // Unchecked, so getBeanClass declares no exception.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
