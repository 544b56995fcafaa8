/*
 * Reports SetImpl as the bean class. getBeanClass resolves it by name on the first call and caches
 * it in a static field; a missing class raises NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

/**
 * BeanInfo Object for SetImpl type
 */
public class SetImplBeanInfo extends CollectionImplBeanInformation
{
	static Class setImplClass = null; // lazy
	public Class getBeanClass() 
	{
	    return setImplClass == null? 
	        (setImplClass = classForName("com.elnetec.corbalibrary.types.SetImpl")) : setImplClass;
	}
	
	static Class classForName(String name) {
	    try { return Class.forName(name); }
    	catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }
    
}
