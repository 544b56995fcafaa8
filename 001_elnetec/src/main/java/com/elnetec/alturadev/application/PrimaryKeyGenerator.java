package com.elnetec.alturadev.application;

/**
 * Something that knows how to generate a unique primary key for a given instance
 */
public interface PrimaryKeyGenerator 
{
    /**
     * Returns a key for the given source object; implementations may ignore that object.
     */
    Object getUniqueKey( Object sourceObject );
}
