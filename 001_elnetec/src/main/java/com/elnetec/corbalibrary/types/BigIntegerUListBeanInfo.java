/*
 * Reports BigIntegerUList as the bean class; getBeanClass loads it by name once, caches it
 * statically, and reports a missing class as NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class BigIntegerUListBeanInfo extends TypedCollectionBeanInformation {
    public BigIntegerUListBeanInfo() {
        super();
    }
    public Class getBeanClass() {
        return bigIntegerUListClass == null ? (bigIntegerUListClass = loadClass("com.elnetec.corbalibrary.types.BigIntegerUList")) : bigIntegerUListClass;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class bigIntegerUListClass;
}
