/*
 * Bean information that names LongUList as its bean class, looking that class up by name on the
 * first request and caching it in a static field.
 */
package com.elnetec.corbalibrary.types;

/**
 * BeanInformation for LongUList.
 *
 */
public class LongUListBeanInfo extends TypedCollectionBeanInformation
{
    public Class getBeanClass()
    {
        return longUListClass == null? 
            (longUListClass = classForName("com.elnetec.corbalibrary.types.LongUList"))
            :longUListClass;
    }
    static Class longUListClass;
    
    static Class classForName(String className)
    {
        try 
        {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException problem) 
        {
            // Converts the checked lookup failure into an Error so that getBeanClass needs no
            // throws clause.
            throw new NoClassDefFoundError(problem.getMessage());
        }
    }
}
