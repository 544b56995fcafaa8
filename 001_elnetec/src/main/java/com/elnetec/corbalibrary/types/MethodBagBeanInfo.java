/*
 * Bean information naming MethodBag as its bean class; the class is looked up by name on the first
 * getBeanClass call and then reused from a static field.
 */
package com.elnetec.corbalibrary.types;

/**
 * BeanInformation for MethodBag.
 *
 */
public class MethodBagBeanInfo extends TypedCollectionBeanInformation
{
    public Class getBeanClass()
    {
        return methodBagClass == null? 
            (methodBagClass = classForName("com.elnetec.corbalibrary.types.MethodBag"))
            :methodBagClass;
    }
    static Class methodBagClass;
    
    static Class classForName(String className)
    {
        try 
        {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException problem) 
        {
            // Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping only its
            // message.
            throw new NoClassDefFoundError(problem.getMessage());
        }
    }
}
