/*
 * Wraps a file name string; toString returns it unchanged, null included.
 */
package com.elnetec.corbalibrary.types;

public class FileName
{

    public FileName( String aFileName )
    {
        fileName = aFileName;
    }
    
    public String toString ()
    {
        return fileName;
    }
    String fileName;
}
