/*
 * Supplies TypeCodeBag as the bean class to the inherited typed-collection bean information. The
 * class is loaded by name on first request and cached in a static field.
 */
package com.elnetec.corbalibrary.types;

/**
 * The BeanInfo for TypeCodeBag.
 *
 */
public class TypeCodeBagBeanInfo
    extends TypedCollectionBeanInformation
{
    public Class getBeanClass() {
        return (typeCodeBagClass == null) ? (typeCodeBagClass = loadClass("com.elnetec.corbalibrary.types.TypeCodeBag")) :
               typeCodeBagClass;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class typeCodeBagClass;
}
