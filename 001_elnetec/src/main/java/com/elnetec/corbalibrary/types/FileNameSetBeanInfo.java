/*
 * Gives TypedCollectionBeanInformation the bean class FileNameSet through getBeanClass, which
 * loads it by name on first use and caches it in a static field; a failed load surfaces as
 * NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class FileNameSetBeanInfo extends TypedCollectionBeanInformation
{
	public FileNameSetBeanInfo() { super(); }

	public Class getBeanClass()
	{
		return beanClass == null
			? ( beanClass = classForName("com.elnetec.corbalibrary.types.FileNameSet") )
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
