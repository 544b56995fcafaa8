/*
 * Supplies BigDecimalBag as the bean class. The class is loaded by name on the first request and
 * cached in a static field, and a missing class raises NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class BigDecimalBagBeanInfo extends TypedCollectionBeanInformation {

	public Class getBeanClass() {
		return (bigDecimalBagClass == null) 
			? (bigDecimalBagClass = classForName("com.elnetec.corbalibrary.types.BigDecimalBag")) 
			: bigDecimalBagClass;
	}
		
	static Class bigDecimalBagClass;
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
