/*
 * Keeps String elements in a SetImpl-based set and converts to and from String arrays through
 * getTypedElements and setTypedElements. The String class object is resolved on first use and
 * cached in a static field. unmodifiableStringSet returns a read-only view that forwards its
 * overridden queries to the wrapped set and throws UnsupportedOperationException from its
 * overridden writes.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class StringSet extends SetImpl implements StringCollection 
{
	/**
	 * Only sets the array type for toArray; having no slots, it can be shared by all sets.
	 */
	private static final String[] EMPTY_ARRAY = new String[ 0 ];

	public StringSet() { super(); }
	public StringSet( final Collection base )
	{
		super( base );
	}

	/**
	 * The first call resolves String by name and keeps it in stringClass; any later call returns
	 * that stored Class without another lookup.
	 */
	public Class getElementClass() { return stringClass != null ? stringClass : (stringClass = classForName( "java.lang.String" )); }
	static Class stringClass;

	public Many cloneEmpty()
	{
		return new StringSet();
	}

	public String[] getTypedElements()
	{
		// The empty String[] prototype makes toArray allocate a new String[] of size() per the
		// Collection contract, so the cast holds; a set of two strings gives a String[2].
		return (String[])toArray( EMPTY_ARRAY );
	}

	/**
	 * Empties the set before adding, so a null elems leaves it empty when Arrays.asList throws
	 * NullPointerException.
	 */
	public void setTypedElements( final String[] elems )
	{
		clear();
		addAll( Arrays.asList( elems ) );
	}

	/**
	 * Returns an unmodifiable view of the specified collection.
	 */
	static public StringSet unmodifiableStringSet( final StringSet l ) { return new UnModifiableStringSet( l ); }

	/**
	 * Javac generates this method for class literals
	 */
	static Class classForName( final String className )
	{
		// Converts ClassNotFoundException into NoClassDefFoundError, keeping only its message, so
		// the lazy getter declares no checked exception.
		try
		{
			return Class.forName( className );
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}


	private static class UnModifiableStringSet extends StringSet
	{
		/**
		 * Backing set held by reference, so its later changes are seen through the view.
		 */
		private StringSet c;
	    public UnModifiableStringSet( final StringSet c ) { this.c = c; }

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
	    public Set reject( final BooleanExp predicate ) { return c.reject( predicate ); }
	    public Set select( final BooleanExp predicate ) { return c.select( predicate ); }
	    // [] Local methods with unsupported operation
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
