/*
 * Reports MethodUList as the bean class. getBeanClass resolves it by name on the first call and
 * caches it in a static field; a missing class surfaces as NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

/**
 * BeanInfo Object for MethodUList type
 */
public class MethodUListBeanInfo extends TypedCollectionBeanInformation
{
	static Class methodUListClass =null; //lazy
	public Class getBeanClass() 
	{
	    return methodUListClass == null? 
	        (methodUListClass = classForName("com.elnetec.corbalibrary.types.MethodUList")):methodUListClass;
	}
	
	static Class classForName(String name) {
	    try { return Class.forName(name); }
    	catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }
    
}
