/*
 * Supplies IntegerBag as the bean class for the TypedCollectionBeanInformation base. The class is
 * looked up by name on the first request and then kept in a static field.
 */
package com.elnetec.corbalibrary.types;

/*
 * a BeanInfo utility.
 * This class is a descriptor for IntegerBag
 */
public class IntegerBagBeanInfo extends TypedCollectionBeanInformation 
{
    static Class integerBagClass;
    
    public Class getBeanClass()
    {
	return integerBagClass == null ? integerBagClass = classForName("com.elnetec.corbalibrary.types.IntegerBag") : integerBagClass;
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
