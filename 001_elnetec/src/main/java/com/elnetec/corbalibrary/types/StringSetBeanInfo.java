/*
 * Describes StringSet as a bean via TypedCollectionBeanInformation; getBeanClass finds the
 * StringSet class by name on first call and keeps it in a static field afterwards.
 */
package com.elnetec.corbalibrary.types;

public class StringSetBeanInfo extends TypedCollectionBeanInformation
{
	public Class getBeanClass() { return stringSetClass != null ? stringSetClass : (stringSetClass = classForName( "com.elnetec.corbalibrary.types.StringSet" )); }
	static Class stringSetClass;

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
