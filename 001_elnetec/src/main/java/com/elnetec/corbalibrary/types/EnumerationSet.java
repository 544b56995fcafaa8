/*
 * Holds a set of elements typed as Enumeration on top of SetImpl, with typed array access and a
 * cached element class. unmodifiableEnumerationSet wraps an existing set in a subclass that
 * forwards each query to it and throws UnsupportedOperationException from each mutator it
 * overrides. Because the view holds the original set rather than a copy, later changes made
 * through the original show through.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class EnumerationSet extends SetImpl implements EnumerationCollection
{
    /**
     * Zero-length array handed to toArray: by the Collection.toArray contract a fresh
     * Enumeration[] of the right size is allocated on each call, which is what lets the cast in
     * getTypedElements hold.
     */
    private final static Enumeration[] EMPTY_ARRAY = new Enumeration[0];

    public EnumerationSet()
    {
        super();
    }

    public EnumerationSet( Collection c )
    {
        super( c );
    }

    static Class enumerationClass;

    /**
     * Loads the class by name on the first call and reuses the static field afterwards; the check
     * is unsynchronized, so racing first calls may each run the lookup before one result is kept.
     */
    public Class getElementClass()
    {
        if( enumerationClass == null )
            enumerationClass = classForName( "com.elnetec.corbalibrary.types.Enumeration" );
        return enumerationClass;
    }

    public Many cloneEmpty()
    {
        return new EnumerationSet();
    }

    public Enumeration[] getTypedElements()
    {
        return (Enumeration[])toArray( EMPTY_ARRAY );
    }

    /**
     * clear runs before addAll, so a null array makes Arrays.asList throw NullPointerException
     * after the set has already been emptied.
     */
    public void setTypedElements( Enumeration[] elems )
    {
        clear();
        addAll( Arrays.asList( elems ) );
    }
    
    public static EnumerationSet unmodifiableEnumerationSet( EnumerationSet theSequence )
	{
	    return new UnModifiableEnumerationSet( theSequence );
	}
    
    /**
     * Rethrows the checked ClassNotFoundException as NoClassDefFoundError so callers need no
     * throws clause; only the message is kept, not the original exception as cause.
     */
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
    /**
     * Methods not overridden here act on the wrapper's own inherited state, set up by the implicit
     * no-argument EnumerationSet constructor, and not on rep.
     */
    private static class UnModifiableEnumerationSet extends EnumerationSet 
	{
	    public UnModifiableEnumerationSet( EnumerationSet theSequence)
	    {
	        rep = theSequence;
	    }
	    public boolean contains( Object o )
	    {
	        return rep.contains(o);
	    }
	    public boolean containsAll( Collection c )
	    {
	        return rep.containsAll(c);
	    }
	    public boolean containsOne( Collection c )
	    {
	        return rep.containsOne( c);
	    }
	    public boolean exists( BooleanExp test  )
	    {
	        return rep.exists(test);
	    }
	    public boolean forAll( BooleanExp test  )
	    {
	        return rep.forAll(test);
	    }
	    public boolean isEmpty()
	    {
	        return rep.isEmpty();
	    }
	    public Class getElementClass()
	    {
	        return rep.getElementClass();
	    }
	    public int count( Object o  )
	    {
	        return rep.count(o);
	    }
	    public int size()
	    {
	        return rep.size();
	    }
	    /**
	     * Delegates to rep, so for a plain EnumerationSet this yields a new, modifiable, empty
	     * EnumerationSet rather than another read-only view.
	     */
	    public Many cloneEmpty()
	    {
	        return rep.cloneEmpty();
	    }
	    public Object iterate( Object initial , AccuExp exp )
	    {
	        return rep.iterate(initial, exp);
	    }
	    public Object[] toArray()
	    {
	        return rep.toArray();
	    }
	    public Object[] toArray( Object[] a )
	    {
	        return rep.toArray(a);
	    }
	    public String toString()
	    {
	        return rep.toString();
	    }
	    public Vector getVector()
	    {
	        return rep.getVector();
	    }
	    
	    public Set reject( BooleanExp test )
	    {
	        return rep.reject(test);
	    }
	    public Set select( BooleanExp test )
	    {
	        return rep.select( test );
	    }
	    public boolean add( Object o )
	    {
	        throw new UnsupportedOperationException();
	    }
	    public boolean addAll( Collection c )
	    {
	        throw new UnsupportedOperationException();
	    }
	    public void clear()
	    {
	        throw new UnsupportedOperationException();
	    }
	    public Object clone()
	    {
	        throw new UnsupportedOperationException();
	    }
	    public boolean remove( Object o )
	    {
	        throw new UnsupportedOperationException();
	    }
	    public boolean removeAll( Collection c )
	    {
	        throw new UnsupportedOperationException();
	    }
	    public boolean retainAll( Collection c )
	    {
	        throw new UnsupportedOperationException();
	    }
	    
	    public Iterator iterator()
	    {
	        return new SequenceImpl.UnmodifiableIterator( rep.iterator() );
	      }
	    
	    //convenience
	    public Bag collect( ObjectExp exp )
	    {
	        return rep.collect( exp );
	    }
	    private EnumerationSet rep;
	}
   

}
