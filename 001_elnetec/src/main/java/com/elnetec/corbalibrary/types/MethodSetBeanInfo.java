/*
 * Bean information naming MethodSet as its bean class; the class is looked up by name on the first
 * call and then kept in a static field.
 */
package com.elnetec.corbalibrary.types;

/**
 * BeanInformation for MethodSet.
 *
 */
public class MethodSetBeanInfo extends TypedCollectionBeanInformation
{
    public Class getBeanClass()
    {
        return methodSetClass == null? 
            (methodSetClass = classForName("com.elnetec.corbalibrary.types.MethodSet"))
            :methodSetClass;
    }
    static Class methodSetClass;
    
    static Class classForName(String className)
    {
        try 
        {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException problem) 
        {
            // Rethrows the checked lookup failure as NoClassDefFoundError, keeping only its
            // message.
            throw new NoClassDefFoundError(problem.getMessage());
        }
    }
}
