/*
 * Reports EnumerationUList from getBeanClass, loading it by name once and caching it in a static
 * field; a missing class is rethrown as NoClassDefFoundError, so callers face no checked
 * exception.
 */
package com.elnetec.corbalibrary.types;

public class EnumerationUListBeanInfo extends TypedCollectionBeanInformation
{
    public EnumerationUListBeanInfo()
    {
        super();
    }

    static Class enumerationUListClass;

    public Class getBeanClass()
    {
        if( enumerationUListClass == null )
            enumerationUListClass = classForName( "com.elnetec.corbalibrary.types.EnumerationUList" );
        return enumerationUListClass;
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
