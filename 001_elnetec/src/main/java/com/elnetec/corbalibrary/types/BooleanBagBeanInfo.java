/*
 * Reports BooleanBag as the bean class, loaded by name on the first getBeanClass call and then
 * cached in a static field.
 */
package com.elnetec.corbalibrary.types;

public class BooleanBagBeanInfo extends TypedCollectionBeanInformation {
    public BooleanBagBeanInfo() {
        super();
    }
    public Class getBeanClass() {
        return booleanBagClass == null ? (booleanBagClass = loadClass("com.elnetec.corbalibrary.types.BooleanBag")) : booleanBagClass;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class booleanBagClass;
}
