/*
 * Supplies BigIntegerList as the bean class, loading it by name on first use and caching it
 * statically; its own loadClass turns a missing class into NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class BigIntegerListBeanInfo extends TypedCollectionBeanInformation {
	static Class beanClass;
	public Class getBeanClass () { 
		return beanClass == null ? (beanClass =  loadClass("com.elnetec.corbalibrary.types.BigIntegerList")) : beanClass;
	}

		static Class loadClass(String className) {
			try {
				return Class.forName(className);
			} catch ( java.lang.ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
}
