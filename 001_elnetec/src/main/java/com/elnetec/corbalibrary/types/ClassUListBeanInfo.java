/*
 * Names ClassUList as the bean class this BeanInfo describes. It loads that class by qualified
 * name once and caches it; if the string stops matching the class, getBeanClass throws
 * NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class ClassUListBeanInfo extends TypedCollectionBeanInformation {

    static Class beanClassCache;

    public Class getBeanClass() {
        if (beanClassCache==null)
            beanClassCache = loadClass("com.elnetec.corbalibrary.types.ClassUList");
        return beanClassCache;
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
