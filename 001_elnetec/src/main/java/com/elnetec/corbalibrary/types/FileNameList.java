/*
 * Holds a list of elements typed as FileName on top of ListImpl, with typed array access and a
 * cached element class. unmodifiableFileNameList returns a subclass that forwards queries, index
 * lookups and iteration to the wrapped list. It throws UnsupportedOperationException from each
 * mutator it overrides, including positional inserts, moves, sorts and capacity calls. Since it
 * keeps a reference to the original list rather than a copy, later changes to the original are
 * visible through it.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class FileNameList extends ListImpl implements FileNameCollection
{
    /**
     * Zero-length array given to toArray; under the Collection.toArray contract a new FileName[]
     * matching the list size is allocated, so the cast in getTypedElements succeeds.
     */
    private final static FileName[] EMPTY_ARRAY = new FileName[0];

    public FileNameList()
    {
        super();
    }

    public FileNameList( Collection c )
    {
        super( c );
    }

    static Class fileNameClass;

    /**
     * First call looks the class up by name and caches it in the static field shared by all
     * instances; without synchronization, concurrent first calls may each do the lookup.
     */
    public Class getElementClass()
    {
        if( fileNameClass == null )
            fileNameClass = classForName( "com.elnetec.corbalibrary.types.FileName" );
        return fileNameClass;
    }

    public Many cloneEmpty()
    {
        return new FileNameList();
    }

    public FileName[] getTypedElements()
    {
        return (FileName[])toArray( EMPTY_ARRAY );
    }

    /**
     * clear runs before addAll, so passing a null array empties the list and then throws
     * NullPointerException from Arrays.asList.
     */
    public void setTypedElements( FileName[] elems )
    {
        clear();
        addAll( Arrays.asList( elems ) );
    }
    
    /**
     * Returns a view of theSequence itself; null is accepted here and throws NullPointerException
     * only when the view first forwards a call.
     */
    public static FileNameList unmodifiableFileNameList( FileNameList theSequence )
	{
	    return new UnModifiableFileNameList( theSequence );
	}
    
    /**
     * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError; the message
     * carries over but the cause is dropped.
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
     * Only overridden methods reach rep; anything inherited and not overridden works on the
     * wrapper's own state from the implicit no-argument FileNameList constructor.
     */
    private static class UnModifiableFileNameList extends FileNameList 
	{
	    public UnModifiableFileNameList( FileNameList theSequence)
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
	     * Forwarded to rep, so a plain FileNameList returns a new, modifiable, empty FileNameList
	     * rather than a read-only view.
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
	    
	    /**
	     * select and reject hand back rep's result directly; this class adds no read-only wrapper
	     * to them.
	     */
	    public List reject( BooleanExp test )
	    {
	        return rep.reject(test);
	    }
	    public List select( BooleanExp test )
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
	    
	    /**
	     * rep's iterator is handed out wrapped in SequenceImpl.UnmodifiableIterator rather than
	     * directly.
	     */
	    public Iterator iterator()
	    {
	        return new SequenceImpl.UnmodifiableIterator( rep.iterator() );
	      }
	    
	    //convenience
	    public List collect( ObjectExp exp )
	    {
	        return rep.collect( exp );
	    }
	   
	    public int indexOf( Object o )
	    {
	        return rep.indexOf( o );
	    }
	    public int lastIndexOf( Object o )
	    {
	        return rep.lastIndexOf( o );
	    }
	    
	    public java.util.List subList( int from , int to )
	    {
	    	// The sublist is wrapped read-only as well, so writes through it are refused.
	    	return java.util.Collections.unmodifiableList(rep.subList( from, to ));
	    }
	    public Object get ( int i )
	    {
	    	return rep.get( i );
	    }
	    public String concat( String seperator )
	    {
	    	return rep.concat( seperator );
	    }
	    public boolean addAll( int from ,Collection c )
	    {
	    	throw new UnsupportedOperationException();
	    }
	    public boolean addAllBefore( Object o ,Collection c )
	    {
	    	throw new UnsupportedOperationException();
	    }
	    
	    public boolean addBefore( Object c1 ,Object c2 )
	    {
	    	throw new UnsupportedOperationException();
	    }
	    public boolean addFirst( Object o )
	    {
	    	throw new UnsupportedOperationException();
	    }
	    
	    public boolean addLast( Object o )
	    {
	    	throw new UnsupportedOperationException();
	    }
	    public boolean moveAllBefore( Object top ,Collection o )
	    {
	    	throw new UnsupportedOperationException();
	    }
	    
	    public boolean moveBefore( Object c1 , Object c2 )
	    {
	    	throw new UnsupportedOperationException();
	    }
	    
	    public Object remove( int i )
	    {
	    	throw new UnsupportedOperationException();
	    }
	    
	    public Object set( int i , Object o )
	    {
	    	throw new UnsupportedOperationException();
	    }
	    
	    public void add( int i , Object o )
	    {
	    	throw new UnsupportedOperationException();
	    }
	    
	    /**
	     * ensureCapacity and trimToSize are refused like the content mutators.
	     */
	    public void ensureCapacity( int i  )
	    {
	    	throw new UnsupportedOperationException();
	    }
	    public void sort()
	    {
	    	throw new UnsupportedOperationException();
	    }
	    
	    public void sort( Comparator comp )
	    {
	    	throw new UnsupportedOperationException();
	    }
	    public void trimToSize()
	    {
	    	throw new UnsupportedOperationException();
	    }
	    
	    public ListIterator listIterator()
	    {
	        return new SequenceImpl.UnmodifiableListIterator( rep.listIterator() );
	      }
	    
	    /**
	     * The index goes unchanged to rep.listIterator, whose range checks apply; the returned
	     * iterator is wrapped in SequenceImpl.UnmodifiableListIterator.
	     */
	    public ListIterator listIterator( int i )
	    {
	        return new SequenceImpl.UnmodifiableListIterator( rep.listIterator( i ) );
	      }
	    private FileNameList rep;
	}

}
