/*
 * Holds Struct elements in a BagImpl-based bag, with typed array access through getTypedElements
 * and setTypedElements and a deep copy in cloneDeep. The Struct interface's class object is
 * resolved by name on first use and cached in a static field. unmodifiableStructBag returns a
 * read-only view whose overridden queries go to the wrapped bag and whose overridden writes, clone
 * and cloneDeep throw UnsupportedOperationException.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class StructBag extends BagImpl implements StructCollection 
{
	/**
	 * Zero-length prototype that makes toArray return a Struct[]; it holds nothing, so one
	 * instance is shared.
	 */
	private static final Struct[] EMPTY_ARRAY = new Struct[ 0 ];

	public StructBag() { super(); }
	public StructBag( final Collection base )
	{
		super( base );
	}

	public Class getElementClass() { return structClass != null ? structClass : (structClass = classForName( "com.elnetec.corbalibrary.types.Struct" )); }
	static Class structClass;

	public Many cloneEmpty()
	{
		return new StructBag();
	}

	public Struct[] getTypedElements()
	{
		// Per the Collection.toArray contract a new Struct[] of size() is made, e.g. two structs
		// give a Struct[2]; an element that is not a Struct makes it throw ArrayStoreException.
		return (Struct[])toArray( EMPTY_ARRAY );
	}

	public void setTypedElements( final Struct[] elems )
	{
		// Clearing first means a null elems leaves the bag empty before Arrays.asList throws
		// NullPointerException.
		clear();
		addAll( Arrays.asList( elems ) );
	}

	/**
	 * Performs a deep copy of the StructBag
	 */
	public Many cloneDeep() throws CloneNotSupportedException
	{
		// The cast holds because cloneEmpty here returns a StructBag; a subclass whose cloneEmpty
		// returned another type would fail with ClassCastException.
		final StructBag ret = (StructBag)cloneEmpty();
		final Iterator it = iterator();
		while ( it.hasNext() )
		{
			// Each element the iterator yields is cast to Struct and cloned, e.g. a bag of a and b
			// gives a new bag of a.clone() and b.clone(); a null element throws
			// NullPointerException, a non-Struct one ClassCastException.
			ret.add( ((Struct)it.next()).clone() );
		}
		return ret;
	}

	/**
	 * Returns an unmodifiable view of the specified collection.
	 */
	static public StructBag unmodifiableStructBag( final StructBag l ) { return new UnModifiableStructBag( l ); }

	/**
	 * Javac generates this method for class literals
	 */
	static Class classForName( final String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}


	private static class UnModifiableStructBag extends StructBag
	{
		/**
		 * Wrapped bag, referenced not copied, so its later changes show through the view.
		 */
		private StructBag c;
	    public UnModifiableStructBag( final StructBag c ) { this.c = c; }

	    // [] Local methods implementation
	    public boolean contains( final Object element ) { return c.contains( element ); }
	    public boolean containsAll( final Collection collection ) { return c.containsAll( collection ); }
	    public boolean containsOne( final Collection collection ) { return c.containsOne( collection ); }
	    public boolean exists( final BooleanExp predicate ) { return c.exists( predicate ); }
	   public boolean forAll( final BooleanExp predicate ) { return c.forAll( predicate ); }
	    public boolean isEmpty() { return c.isEmpty(); }
	    public Class getElementClass() { return c.getElementClass(); }
	    public int count( final Object element ) { return c.count( element ); }
	    public int size() { return c.size(); }
	    public Many cloneEmpty() { return c.cloneEmpty(); }
	    public Object iterate( final Object initial, final AccuExp accumulator ) { return c.iterate( initial, accumulator ); }
	    public Object[] toArray() { return c.toArray(); }
	    public Object[] toArray( final Object[] array ) { return c.toArray( array ); }
	    public String toString() { return c.toString(); }
	    public Vector getVector() { return c.getVector(); }
	    public Bag reject( final BooleanExp predicate ) { return c.reject( predicate ); }
	    public Bag select( final BooleanExp predicate ) { return c.select( predicate ); }
	    // [] Local methods with unsupported operation
	    public Many cloneDeep() throws CloneNotSupportedException { throw new UnsupportedOperationException(); }
	    public boolean add( final Object element ) { throw new UnsupportedOperationException(); }
	    public boolean addAll( final Collection collection ) { throw new UnsupportedOperationException(); }
	    public void clear() { throw new UnsupportedOperationException(); }
	    public Object clone() { throw new UnsupportedOperationException(); }
	    public boolean remove( final Object element ) { throw new UnsupportedOperationException(); }
	    public boolean removeAll( final Collection collection ) { throw new UnsupportedOperationException(); }
	    public boolean retainAll( final Collection collection ) { throw new UnsupportedOperationException(); }
	    // [] Overriden methods
	    public Iterator iterator() { return new SequenceImpl.UnmodifiableIterator( c.iterator() ); }
	    public Bag collect( final ObjectExp pExp ) { return c.collect( pExp ); }
	}
}
