/*
 * Reports ShortBag as the bean class. getBeanClass resolves it by name on the first call and then
 * caches it in a static field; a missing class raises NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

/**
 * BeanInfo Object for ShortBag type
 */
public class ShortBagBeanInfo extends TypedCollectionBeanInformation
{
	static Class shortBagClass =null; // lazy
	public Class getBeanClass() 
	{
	    return shortBagClass == null? 
	        (shortBagClass = classForName("com.elnetec.corbalibrary.types.ShortBag")) : shortBagClass;
	}
	
	static Class classForName(String name) {
	    try { return Class.forName(name); }
    	catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }
    
}
