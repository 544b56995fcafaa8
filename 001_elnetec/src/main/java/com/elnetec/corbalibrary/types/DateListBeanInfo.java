/*
 * Names DateList as the bean class described here, loaded by its qualified name once and cached.
 * If the string no longer matches the class, getBeanClass throws NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class DateListBeanInfo extends TypedCollectionBeanInformation {

    static Class dateListClassCache;

    public Class getBeanClass() {
        if (dateListClassCache==null)
            dateListClassCache = loadClass("com.elnetec.corbalibrary.types.DateList");
        return dateListClassCache;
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
