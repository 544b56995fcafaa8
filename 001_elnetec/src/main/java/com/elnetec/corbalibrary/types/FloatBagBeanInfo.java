/*
 * Names FloatBag as the bean class for TypedCollectionBeanInformation, resolving it by reflection
 * on the first getBeanClass call and reusing the cached Class afterwards; a lookup failure becomes
 * NoClassDefFoundError.
 */
package com.elnetec.corbalibrary.types;

public class FloatBagBeanInfo extends TypedCollectionBeanInformation
{
	public FloatBagBeanInfo() { super(); }

	public Class getBeanClass()
	{
		return beanClass == null
			? ( beanClass = classForName("com.elnetec.corbalibrary.types.FloatBag") )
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
