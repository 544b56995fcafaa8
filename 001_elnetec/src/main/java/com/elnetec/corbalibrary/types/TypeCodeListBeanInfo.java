/*
 * Names TypeCodeList as the bean class for the inherited typed-collection bean information. It
 * loads the class with Class.forName on first request and keeps it in typeCodeListClass.
 */
package com.elnetec.corbalibrary.types;

/**
 * The BeanInfo for TypeCodeList.
 *
 */
public class TypeCodeListBeanInfo
    extends TypedCollectionBeanInformation
{
    public Class getBeanClass() {
        return (typeCodeListClass == null) ? (typeCodeListClass = loadClass("com.elnetec.corbalibrary.types.TypeCodeList")) :
                   typeCodeListClass;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class typeCodeListClass;
}
