/*
 * Supplies FloatUList as the bean class for the TypedCollectionBeanInformation base. The class is
 * resolved by name once and then cached in a static field.
 */
package com.elnetec.corbalibrary.types;

/*
 * a BeanInfo utility.
 * This class is a descriptor for FloatUList
 */
public class FloatUListBeanInfo extends TypedCollectionBeanInformation 
{
    static Class floatUListClass;
    
    public Class getBeanClass()
    {
	return floatUListClass == null ? floatUListClass = classForName("com.elnetec.corbalibrary.types.FloatUList") : floatUListClass;
    }    
    
    static Class classForName(String className) 
    {
       try 
       {
           return Class.forName(className);
       } 
       catch (ClassNotFoundException e) 
       {
           // Wraps the checked lookup failure in an unchecked Error, so getBeanClass declares no
           // exception.
           throw new java.lang.NoClassDefFoundError(e.getMessage());
       }
    }
}
