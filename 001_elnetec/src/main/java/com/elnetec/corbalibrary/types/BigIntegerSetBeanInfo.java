/*
 * Reports BigIntegerSet as the bean class; the class is loaded by name on the first getBeanClass
 * call, cached in a static field, and a missing class surfaces as NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class BigIntegerSetBeanInfo extends TypedCollectionBeanInformation {
    public BigIntegerSetBeanInfo() {
        super();
    }
    public Class getBeanClass() {
        return bigIntegerSetClass == null ? (bigIntegerSetClass = loadClass("com.elnetec.corbalibrary.types.BigIntegerSet")) : bigIntegerSetClass;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class bigIntegerSetClass;
}
