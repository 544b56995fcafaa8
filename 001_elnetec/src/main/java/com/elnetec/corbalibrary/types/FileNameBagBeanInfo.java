/*
 * Reports FileNameBag from getBeanClass, resolving it by name on the first call and caching it
 * statically; a missing class is rethrown as NoClassDefFoundError, so no checked exception reaches
 * callers.
 */
package com.elnetec.corbalibrary.types;

public class FileNameBagBeanInfo extends TypedCollectionBeanInformation
{
    public FileNameBagBeanInfo()
    {
        super();
    }

    static Class fileNameBagClass;

    public Class getBeanClass()
    {
        if( fileNameBagClass == null )
            fileNameBagClass = classForName( "com.elnetec.corbalibrary.types.FileNameBag" );
        return fileNameBagClass;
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
