/*
 * Bean description for StringList based on TypedCollectionBeanInformation; getBeanClass looks the
 * StringList class up by name on first use and caches it in a static field for later calls.
 */
package com.elnetec.corbalibrary.types;

public class StringListBeanInfo extends TypedCollectionBeanInformation
{
	public Class getBeanClass() { return stringListClass != null ? stringListClass : (stringListClass = classForName( "com.elnetec.corbalibrary.types.StringList" )); }
	static Class stringListClass;

	/**
	 * Javac generates this method for class literals
	 */
	static Class classForName( final String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
}
