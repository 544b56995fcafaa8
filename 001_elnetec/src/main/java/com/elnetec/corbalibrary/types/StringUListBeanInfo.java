/*
 * Bean description for StringUList extending TypedCollectionBeanInformation; getBeanClass loads
 * the StringUList class by name once, caches it statically and returns the cached value on each
 * later call.
 */
package com.elnetec.corbalibrary.types;

public class StringUListBeanInfo extends TypedCollectionBeanInformation
{
	public Class getBeanClass() { return stringUListClass != null ? stringUListClass : (stringUListClass = classForName( "com.elnetec.corbalibrary.types.StringUList" )); }
	static Class stringUListClass;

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
