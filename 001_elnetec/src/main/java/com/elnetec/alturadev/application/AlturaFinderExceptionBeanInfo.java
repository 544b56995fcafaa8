/*
 * Supplies AlturaFinderException as bean class, so the inherited key and values descriptors bind
 * to its getKey, getStringValues and setStringValues.
 */
package com.elnetec.alturadev.application;

/**
 * Provides pre-described beanInfo, backed by method refs instead of field
 * refs.
 *
 */
public class AlturaFinderExceptionBeanInfo extends AlturaExceptionBeanInfo
{
	/**
	 * Hides the parent's field, so this lazily filled cache holds only the finder class.
	 */
	static Class beanClass;

	public Class getBeanClass()
	{
		return beanClass == null ? 
			beanClass = loadClass("com.elnetec.alturadev.application.AlturaFinderException") : 
			beanClass;
	}
	
	static Class loadClass	(String className)
	{
			try
			{
				return Class.forName( className );
			}
			catch(java.lang.ClassNotFoundException e)
			{
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
	}
}
