/*
 * Supplies AlturaCreateException as bean class, so the inherited key and values property
 * descriptors are built against that class.
 */
package com.elnetec.alturadev.application;

/**
 * Provides pre-described beanInfo, backed by method refs instead of field
 * refs.
 *
 */
public class AlturaCreateExceptionBeanInfo extends AlturaExceptionBeanInfo 
{
	/**
	 * Hides the parent's field, so each BeanInfo caches its own class.
	 */
	static Class beanClass;

	public Class getBeanClass()
	{
		return beanClass == null ? beanClass = loadClass("com.elnetec.alturadev.application.AlturaCreateException") : beanClass;
	}
	static Class loadClass(String className)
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
