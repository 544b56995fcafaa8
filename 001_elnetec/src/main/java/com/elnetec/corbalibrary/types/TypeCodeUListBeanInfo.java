/*
 * BeanInfo for TypeCodeUList. It gives the base class the bean class to introspect for
 * "typedElements", loading the class by name once and caching it in a static field.
 */
package com.elnetec.corbalibrary.types;

public class TypeCodeUListBeanInfo extends TypedCollectionBeanInformation {



        public Class getBeanClass() {
	    return typeCodeUListClass==null?
		(typeCodeUListClass = loadClass("com.elnetec.corbalibrary.types.TypeCodeUList")) :
		typeCodeUListClass;
        }

        static Class typeCodeUListClass;

        /**
         * A missing class becomes a NoClassDefFoundError, so getBeanClass stays free of checked
         * exceptions.
         */
        static Class loadClass(String className) {
	    try {
		return Class.forName(className);
            } catch (ClassNotFoundException exception) {
		throw new NoClassDefFoundError(exception.getMessage());
            }
        }

}
