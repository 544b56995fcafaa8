/*
 * Reports FileNameList from getBeanClass, loading it by name once and caching it statically; a
 * missing class is rethrown as NoClassDefFoundError, so callers see no checked exception.
 */
package com.elnetec.corbalibrary.types;

public class FileNameListBeanInfo extends TypedCollectionBeanInformation
{
    public FileNameListBeanInfo()
    {
        super();
    }

    static Class fileNameListClass;

    public Class getBeanClass()
    {
        if( fileNameListClass == null )
            fileNameListClass = classForName( "com.elnetec.corbalibrary.types.FileNameList" );
        return fileNameListClass;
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
