/*
 * Gives StringBag as the bean class, looked up by name on first request and cached; a missing
 * class is rethrown as NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class StringBagBeanInfo extends TypedCollectionBeanInformation
{
	public Class getBeanClass()
	{
		return (stringBagClass == null) ? (stringBagClass = classForName("com.elnetec.corbalibrary.types.StringBag")) : stringBagClass;
	}

	static Class stringBagClass;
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
