/*
 * Supplies IntegerSet as the bean class for the TypedCollectionBeanInformation base. The class is
 * looked up by name on the first request and then kept in a static field.
 */
package com.elnetec.corbalibrary.types;

/*
 * a BeanInfo utility.
 * This class is a descriptor for IntegerSet
 */
public class IntegerSetBeanInfo extends TypedCollectionBeanInformation 
{
    static Class integerSetClass;
    
    public Class getBeanClass()
    {
	return integerSetClass == null ? integerSetClass = classForName("com.elnetec.corbalibrary.types.IntegerSet") : integerSetClass;
    }    
    
    static Class classForName(String className) 
    {
       try 
       {
           return Class.forName(className);
       } 
       catch (ClassNotFoundException e) 
       {
           // Rethrows the failure as an unchecked Error, so getBeanClass needs no throws clause.
           throw new java.lang.NoClassDefFoundError(e.getMessage());
       }
    }
}
