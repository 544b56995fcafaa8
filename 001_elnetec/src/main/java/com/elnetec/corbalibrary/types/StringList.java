/*
 * Keeps String elements in an ordered list built on ListImpl and converts between the list and
 * String arrays through getTypedElements and setTypedElements. The String class object is found by
 * name on first use and cached in a static field shared by all instances. unmodifiableStringList
 * wraps an existing list in a read-only view: its overridden queries answer from the wrapped list,
 * so later changes there show through, while its overridden writes throw
 * UnsupportedOperationException.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class StringList extends ListImpl implements StringCollection 
{
	/**
	 * Zero-length prototype passed to toArray; it only tells toArray to build a String[], so one
	 * shared instance serves every list.
	 */
	private static final String[] EMPTY_ARRAY = new String[ 0 ];

	public StringList() { super(); }
	public StringList( final Collection base )
	{
		super( base );
	}

	/**
	 * Resolves String's class on the first call and stores it in stringClass, and later calls
	 * return the stored value. Threads racing on the first call may each look it up, but all store
	 * the same Class.
	 */
	public Class getElementClass() { return stringClass != null ? stringClass : (stringClass = classForName( "java.lang.String" )); }
	static Class stringClass;

	/**
	 * Returns a new, empty StringList with no link to this list's elements.
	 */
	public Many cloneEmpty()
	{
		return new StringList();
	}

	/**
	 * With a zero-length prototype the Collection.toArray contract makes a new String[] sized to
	 * the list, e.g. three strings give a String[3]; an element that is not a String makes toArray
	 * throw ArrayStoreException.
	 */
	public String[] getTypedElements()
	{
		return (String[])toArray( EMPTY_ARRAY );
	}

	/**
	 * Replaces the contents with elems in array order. clear runs first, so a null elems leaves
	 * the list empty when Arrays.asList then throws NullPointerException.
	 */
	public void setTypedElements( final String[] elems )
	{
		clear();
		addAll( Arrays.asList( elems ) );
	}

	/**
	 * Returns an unmodifiable view of the specified collection.
	 */
	static public StringList unmodifiableStringList( final StringList l ) { return new UnModifiableStringList( l ); }

	/**
	 * Javac generates this method for class literals
	 */
	static Class classForName( final String className )
	{
		// Wraps the checked ClassNotFoundException in NoClassDefFoundError so getElementClass
		// needs no throws clause; the message is kept but the original exception is not attached
		// as cause.
		try
		{
			return Class.forName( className );
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}


	private static class UnModifiableStringList extends StringList
	{
		/**
		 * The wrapped list, kept by reference, so the view reflects c's current contents.
		 */
		private StringList c;
	    public UnModifiableStringList( final StringList c ) { this.c = c; }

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
	    /**
	     * Comes from c's cloneEmpty, so the caller gets a fresh collection rather than another
	     * read-only view.
	     */
	    public Many cloneEmpty() { return c.cloneEmpty(); }
	    public Object iterate( final Object initial, final AccuExp accumulator ) { return c.iterate( initial, accumulator ); }
	    public Object[] toArray() { return c.toArray(); }
	    public Object[] toArray( final Object[] array ) { return c.toArray( array ); }
	    public String toString() { return c.toString(); }
	    public Vector getVector() { return c.getVector(); }
	    public List reject( final BooleanExp predicate ) { return c.reject( predicate ); }
	    /**
	     * The selected list is c's result returned as is, with no read-only wrapper.
	     */
	    public List select( final BooleanExp predicate ) { return c.select( predicate ); }
	    // [] Local methods with unsupported operation
	    public boolean add( final Object element ) { throw new UnsupportedOperationException(); }
	    public boolean addAll( final Collection collection ) { throw new UnsupportedOperationException(); }
	    public void clear() { throw new UnsupportedOperationException(); }
	    /**
	     * Cloning the view is refused like the writes below.
	     */
	    public Object clone() { throw new UnsupportedOperationException(); }
	    public boolean remove( final Object element ) { throw new UnsupportedOperationException(); }
	    public boolean removeAll( final Collection collection ) { throw new UnsupportedOperationException(); }
	    public boolean retainAll( final Collection collection ) { throw new UnsupportedOperationException(); }
	    // [] Overriden methods
	    public Iterator iterator() { return new SequenceImpl.UnmodifiableIterator( c.iterator() ); }
	    public List collect( final ObjectExp pExp ) { return c.collect( pExp ); }
	    public int indexOf( final Object o ) { return c.indexOf( o ); }
	    public int lastIndexOf( final Object o ) { return c.lastIndexOf( o ); }
	    /**
	     * The sublist is wrapped read-only as well, so writes through it are refused.
	     */
	    public java.util.List subList(final int fromIndex, final int toIndex) { return java.util.Collections.unmodifiableList(c.subList( fromIndex, toIndex )); }
	    public Object get( final int index ) { return c.get( index ); }
	    public String concat( final String elem ) { return c.concat( elem ); }
	    public boolean addAll( final int index, final Collection collection ) { throw new UnsupportedOperationException(); }
	    public boolean addAllBefore( final Object toReplace, final Collection newValues ) { throw new UnsupportedOperationException(); }
	    public boolean addBefore( final Object toReplace, final Object newValue ) { throw new UnsupportedOperationException(); }
	    public boolean addFirst( final Object element ) { throw new UnsupportedOperationException(); }
	    public boolean addLast( final Object element ) { throw new UnsupportedOperationException(); }
	    public boolean moveAllBefore( final Object toMove, final Collection newValues) { throw new UnsupportedOperationException(); }
	    public boolean moveBefore( final Object toMove, final Object newValue ) { throw new UnsupportedOperationException(); }
	    public Object remove( final int index ) { throw new UnsupportedOperationException(); }
	    public Object set( final int index, final Object element ) { throw new UnsupportedOperationException(); }
	    public void add( final int index, final Object element ) { throw new UnsupportedOperationException(); }
	    public void ensureCapacity( final int minCapacity ) { throw new UnsupportedOperationException(); }
	    /**
	     * Sorting reorders c in place, so both sort forms are refused.
	     */
	    public void sort() { throw new UnsupportedOperationException(); }
	    public void sort( final Comparator comparator ) { throw new UnsupportedOperationException(); }
	    public void trimToSize() { throw new UnsupportedOperationException(); }
	    /**
	     * Both list-iterator forms wrap c's list iterator the same way iterator does, passing the
	     * start index through.
	     */
	    public ListIterator listIterator() { return new SequenceImpl.UnmodifiableListIterator( c.listIterator() ); }
	    public ListIterator listIterator( final int index ) { return new SequenceImpl.UnmodifiableListIterator( c.listIterator( index ) ); }
	}
}
