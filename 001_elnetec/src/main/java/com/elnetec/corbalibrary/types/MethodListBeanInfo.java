/*
 * Bean information that reports MethodList as its bean class, looked up by name once and then
 * served from a static cache.
 */
package com.elnetec.corbalibrary.types;

/**
 * BeanInformation for MethodList.
 *
 */
public class MethodListBeanInfo extends TypedCollectionBeanInformation
{
    public Class getBeanClass()
    {
        // The first call fills methodListClass; later calls return it without another lookup.
        return methodListClass == null? 
            (methodListClass = classForName("com.elnetec.corbalibrary.types.MethodList"))
            :methodListClass;
    }
    static Class methodListClass;
    
    static Class classForName(String className)
    {
        try 
        {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException problem) 
        {
            throw new NoClassDefFoundError(problem.getMessage());
        }
    }
}
