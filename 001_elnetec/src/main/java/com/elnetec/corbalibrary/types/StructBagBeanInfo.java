/*
 * Bean description for StructBag on top of TypedCollectionBeanInformation; getBeanClass resolves
 * StructBag by name the first time and caches it in a static field for later calls.
 */
package com.elnetec.corbalibrary.types;

public class StructBagBeanInfo extends TypedCollectionBeanInformation
{
	public Class getBeanClass() { return structBagClass != null ? structBagClass : (structBagClass = classForName( "com.elnetec.corbalibrary.types.StructBag" )); }
	static Class structBagClass;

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
