/*
 * Supplies BagImpl as the bean class. The class is loaded by name on the first request and cached
 * in a static field, and a missing class raises NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class BagImplBeanInfo extends CollectionImplBeanInformation {

	public Class getBeanClass() {
		return (bagImplClass == null) 
			? (bagImplClass = classForName("com.elnetec.corbalibrary.types.BagImpl")) 
			: bagImplClass;
	}
		
	static Class bagImplClass;
	
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}


}
