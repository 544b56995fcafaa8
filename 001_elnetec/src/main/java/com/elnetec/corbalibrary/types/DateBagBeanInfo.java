/*
 * Names DateBag as the described bean class, loaded by qualified name on first call and cached. A
 * stale name string makes getBeanClass throw NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class DateBagBeanInfo extends TypedCollectionBeanInformation {

    static Class dateBagClassCache;

    public Class getBeanClass() {
        if (dateBagClassCache==null)
            dateBagClassCache = loadClass("com.elnetec.corbalibrary.types.DateBag");
        return dateBagClassCache;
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
