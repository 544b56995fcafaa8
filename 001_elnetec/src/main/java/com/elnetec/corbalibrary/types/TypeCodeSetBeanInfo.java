/*
 * BeanInfo for TypeCodeSet. It supplies the bean class that the base class introspects for the
 * "typedElements" property, loading that class by name on first use and caching it.
 */
package com.elnetec.corbalibrary.types;

public class TypeCodeSetBeanInfo extends TypedCollectionBeanInformation {



        public Class getBeanClass() {
	    return typeCodeSetClass==null?
		(typeCodeSetClass = loadClass("com.elnetec.corbalibrary.types.TypeCodeSet")) :
		typeCodeSetClass;
        }

        static Class typeCodeSetClass;

        /**
         * A missing class is rethrown as NoClassDefFoundError, so getBeanClass declares no checked
         * exception.
         */
        static Class loadClass(String className) {
	    try {
		return Class.forName(className);
            } catch (ClassNotFoundException exception) {
		throw new NoClassDefFoundError(exception.getMessage());
            }
        }

}
