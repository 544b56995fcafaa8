package com.elnetec.corbalibrary.types.utils;

import com.elnetec.corbalibrary.types.BooleanExp;

import java.util.Collection;

/**
 * Boolean expression that will return <code>true</code> if an
 * object is contained in the given collection.
 */
public class InCollectionExp implements BooleanExp
{
    /** Collection object */
    private Collection collection;

    /**
     * Constructor. Stores collection for use in <code>test(Object)</code>.
     * 
     * @param collection the collection
     */
    public InCollectionExp(Collection collection)
    {
        this.collection = collection;
    }

    /**
     * True if given object is in the collection
     */
    public boolean test(Object obj)
    {
        // Containment uses the collection's own equality rules on the adapted value, not on obj
        // itself.
        return collection.contains(adaptor(obj));
    }

    /**
     * Allows subclasses to adapt the object to be in the proper format for
     * the collection.
     */
    protected Object adaptor(Object obj)
    {
        // Identity by default; subclasses override to map obj into the element type held by the
        // collection.
        return obj;
    }
}
