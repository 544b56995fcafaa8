/*
 * Reports BooleanList as the bean class; getBeanClass loads it by name once, keeps it in a static
 * field, and turns a missing class into NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class BooleanListBeanInfo extends TypedCollectionBeanInformation {
    public BooleanListBeanInfo() {
        super();
    }
    public Class getBeanClass() {
        return booleanListClass == null ? (booleanListClass = loadClass("com.elnetec.corbalibrary.types.BooleanList")) : booleanListClass;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class booleanListClass;
}
