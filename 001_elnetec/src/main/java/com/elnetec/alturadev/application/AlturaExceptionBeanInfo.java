/*
 * Describes AlturaException's bean properties through accessors: a read-only key, and values read
 * via getStringValues and written via setStringValues. Subclasses override getBeanClass to reuse
 * these descriptors.
 */
package com.elnetec.alturadev.application;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Provides pre-described beanInfo for AlturaExceptions, backed by method refs instead of field
 * refs.
 *
 */
public class AlturaExceptionBeanInfo extends SimpleBeanInfo
{
	public PropertyDescriptor[] getPropertyDescriptors()
	{

		PropertyDescriptor[] pd = null;
		try
		{
			PropertyDescriptor key      = new PropertyDescriptor("key", getBeanClass(), "getKey", null );
			PropertyDescriptor values   = new PropertyDescriptor("values", getBeanClass(), "getStringValues", "setStringValues");

			pd = new PropertyDescriptor[] { key, values };
		}
		catch (IntrospectionException e) {}
		// Stays null if a descriptor's methods are missing; null makes the Introspector fall back
		// to automatic analysis.
		return pd;
	}
	static Class beanClass;

	public Class getBeanClass()
	{
		return beanClass == null ? beanClass = loadClass("com.elnetec.alturadev.application.AlturaException") : beanClass;
	}
	/**
	 * Turns ClassNotFoundException into an unchecked error so getBeanClass needs no throws clause.
	 */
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
