/*
 * Names DateSet as the bean class for this BeanInfo, loaded by qualified name once and cached. A
 * mismatched name makes getBeanClass throw NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class DateSetBeanInfo extends TypedCollectionBeanInformation {

    static Class dateSetClassCache;

    public Class getBeanClass() {
        if (dateSetClassCache==null)
            dateSetClassCache = loadClass("com.elnetec.corbalibrary.types.DateSet");
        return dateSetClassCache;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
