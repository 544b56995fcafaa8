/*
 * BeanInfo for UListImpl. It gives CollectionImplBeanInformation the UListImpl class, loaded by
 * name on first use and cached in a static field.
 */
package com.elnetec.corbalibrary.types;

public class UListImplBeanInfo extends CollectionImplBeanInformation {



        public Class getBeanClass() {
	    return uListImplClass==null?
		(uListImplClass = loadClass("com.elnetec.corbalibrary.types.UListImpl")) :
		uListImplClass;
        }

        static Class uListImplClass;

        /**
         * ClassNotFoundException is rethrown as NoClassDefFoundError, so getBeanClass needs no
         * throws clause.
         */
        static Class loadClass(String className) {
	    try {
		return Class.forName(className);
            } catch (ClassNotFoundException exception) {
		throw new NoClassDefFoundError(exception.getMessage());
            }
        }

}
