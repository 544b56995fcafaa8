/*
 * Names ShortList as the bean class for TypedCollectionBeanInformation, loading it by name once,
 * caching it statically, and turning a missing class into NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class ShortListBeanInfo extends TypedCollectionBeanInformation
{
	public Class getBeanClass()
	{
		return (shortListClass == null) ? (shortListClass = classForName("com.elnetec.corbalibrary.types.ShortList")) : shortListClass;
	}

	static Class shortListClass;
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
