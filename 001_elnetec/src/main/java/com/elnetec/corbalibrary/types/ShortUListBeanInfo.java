/*
 * Reports ShortUList as the bean class for TypedCollectionBeanInformation, loading it by name on
 * first request, caching it, and raising NoClassDefFoundError if absent.
 */
package com.elnetec.corbalibrary.types;

public class ShortUListBeanInfo extends TypedCollectionBeanInformation
{
	public Class getBeanClass()
	{
		return (shortUListClass == null) ? (shortUListClass = classForName("com.elnetec.corbalibrary.types.ShortUList")) : shortUListClass;
	}

	static Class shortUListClass;
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
