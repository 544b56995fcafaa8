/*
 * Supplies ShortSet as the bean class, resolved by name on first request and cached; a failed
 * lookup is rethrown as NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class ShortSetBeanInfo extends TypedCollectionBeanInformation
{
	public Class getBeanClass()
	{
		return (shortSetClass == null) ? (shortSetClass = classForName("com.elnetec.corbalibrary.types.ShortSet")) : shortSetClass;
	}

	static Class shortSetClass;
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
