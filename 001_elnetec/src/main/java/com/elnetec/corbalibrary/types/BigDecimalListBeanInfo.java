/*
 * Supplies BigDecimalList as the bean class. The class is loaded by name on the first request and
 * cached in a static field, and a missing class raises NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class BigDecimalListBeanInfo extends TypedCollectionBeanInformation {

	public Class getBeanClass() {
		return (bigDecimalListClass == null) 
			? (bigDecimalListClass = classForName("com.elnetec.corbalibrary.types.BigDecimalList")) 
			: bigDecimalListClass;
	}
		
	static Class bigDecimalListClass;
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
