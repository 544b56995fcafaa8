/*
 * Supplies FloatSet as the bean class for the TypedCollectionBeanInformation base. The class is
 * looked up by name on the first request and then kept in a static field.
 */
package com.elnetec.corbalibrary.types;

/*
 * a BeanInfo utility.
 * This class is a descriptor for FloatSet
 */
public class FloatSetBeanInfo extends TypedCollectionBeanInformation 
{
    static Class floatSetClass;
    
    public Class getBeanClass()
    {
	return floatSetClass == null ? floatSetClass = classForName("com.elnetec.corbalibrary.types.FloatSet") : floatSetClass;
    }
	
    
    static Class classForName(String className) 
    {
       try 
       {
           return Class.forName(className);
       } 
       catch (ClassNotFoundException e) 
       {
           // Turns the checked exception into an unchecked Error, so getBeanClass needs no throws
           // clause.
           throw new java.lang.NoClassDefFoundError(e.getMessage());
       }
    }
}
