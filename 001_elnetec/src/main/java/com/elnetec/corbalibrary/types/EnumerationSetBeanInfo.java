/*
 * Reports EnumerationSet from getBeanClass, resolving it by name on the first call and caching it
 * in a static field; a missing class is rethrown as NoClassDefFoundError, so no checked exception
 * reaches callers.
 */
package com.elnetec.corbalibrary.types;

public class EnumerationSetBeanInfo extends TypedCollectionBeanInformation
{
    public EnumerationSetBeanInfo()
    {
        super();
    }

    static Class enumerationSetClass;

    public Class getBeanClass()
    {
        if( enumerationSetClass == null )
            enumerationSetClass = classForName( "com.elnetec.corbalibrary.types.EnumerationSet" );
        return enumerationSetClass;
    }

    static Class classForName( String className )
    {
        try
        {
            return Class.forName( className );
        }
        catch( ClassNotFoundException exc )
        {
            throw new java.lang.NoClassDefFoundError( exc.getMessage() );
        }
    }
}
