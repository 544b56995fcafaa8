/*
 * Supplies AnyUList as the bean class. The class is loaded by name on the first request and cached
 * in a static field, and a missing class raises NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class AnyUListBeanInfo extends TypedCollectionBeanInformation {

	public Class getBeanClass() {
		return (anyUListClass == null) 
			? (anyUListClass = classForName("com.elnetec.corbalibrary.types.AnyUList")) 
			: anyUListClass;
	}
		
	static Class anyUListClass;
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
