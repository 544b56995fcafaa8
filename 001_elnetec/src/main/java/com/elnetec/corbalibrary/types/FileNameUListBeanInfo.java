/*
 * Reports FileNameUList as the bean class: getBeanClass looks the class up by name once, keeps it
 * in the static beanClass, and turns a failed lookup into NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class FileNameUListBeanInfo extends TypedCollectionBeanInformation
{
	public FileNameUListBeanInfo() { super(); }

	public Class getBeanClass()
	{
		return beanClass == null
			? ( beanClass = classForName("com.elnetec.corbalibrary.types.FileNameUList") )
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
