/*
 * Supplies FloatList as the bean class; getBeanClass resolves it by name once, caches it
 * statically for later calls, and reports a missing class as NoClassDefFoundError instead of a
 * checked exception.
 */
package com.elnetec.corbalibrary.types;

public class FloatListBeanInfo extends TypedCollectionBeanInformation
{
	public FloatListBeanInfo() { super(); }

	public Class getBeanClass()
	{
		return beanClass == null
			? ( beanClass = classForName("com.elnetec.corbalibrary.types.FloatList") )
			: beanClass;
	}

	static Class beanClass;
	static Class classForName(String className)
    {
        try
        {
			return Class.forName(className);
        }
        catch (ClassNotFoundException cnf)
        {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
}
