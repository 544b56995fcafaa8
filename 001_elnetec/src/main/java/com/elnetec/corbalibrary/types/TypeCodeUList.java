/*
 * An ordered list of TypeCode elements without duplicates, built on UListImpl. getElementClass
 * reports TypeCode, loaded once by name and cached. getTypedElements and setTypedElements give
 * array access for the BeanInfo's "typedElements" property. unmodifiableTypeCodeUList wraps an
 * existing list. The wrapper passes reads, index lookups and iteration to the wrapped list, and
 * every add, move, remove, set, sort or capacity call throws UnsupportedOperationException.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class TypeCodeUList extends UListImpl implements TypeCodeCollection {
    /**
     * Zero-length array given to toArray, so the result's runtime type is TypeCode[] and the cast
     * in getTypedElements succeeds.
     */
    private static final TypeCode[] EMPTY_ARRAY = new TypeCode[0];



    /**
     * Constructs an empty TypeCodeUList.
     */
    public TypeCodeUList() {
        super();
    }

    /**
     * Constructs a TypeCodeUList with the given elements.
     */
    public TypeCodeUList( Collection base ) {
        super( base );
    }

    /**
     * The first call loads TypeCode through loadClass into the static field; later calls reuse it.
     */
    public Class getElementClass() {
        return typeCodeClass == null?
            (typeCodeClass = loadClass("com.elnetec.corbalibrary.types.TypeCode")) :
            typeCodeClass;
    }

    static Class typeCodeClass;

    /**
     * Returning a TypeCodeUList means select and reject in UListImpl, which start from cloneEmpty,
     * produce TypeCodeUList results.
     */
    public Many cloneEmpty() {
        return new TypeCodeUList();
    }

    public TypeCode[] getTypedElements() {
        return ( TypeCode[] ) toArray( EMPTY_ARRAY );
    }

    /**
     * The old contents are cleared first. The array's elements then go through addAll, so
     * duplicates in elems are dropped by the list's uniqueness rule. A null array throws only
     * after the list has been emptied.
     */
    public void setTypedElements( TypeCode[] elems ) {
        clear();
        addAll( Arrays.asList( elems ) );
    }

    // Create an unmodifiable view of the given TypeCodeUList
    public static TypeCodeUList unmodifiableTypeCodeUList( TypeCodeUList l ) {
        // The view holds l itself, so later changes to l are visible through it.
        return new UnModifiableTypeCodeUList( l );
    }


    /**
     * Read-only wrapper around c. Its own inherited storage comes from the implicit super() call
     * and stays empty, and the overridden methods read c instead.
     */
    private static class UnModifiableTypeCodeUList extends TypeCodeUList {
      private TypeCodeUList c;


      public UnModifiableTypeCodeUList( TypeCodeUList c ) {
        { this.c = c; }
      }

      // Delegate queries to the underlying collection; modifications are unsupported

        public boolean contains( Object element ) { return c.contains( element ); }
        public boolean containsAll( Collection elements ) { return c.containsAll( elements ); }
        public boolean containsOne( Collection elements ) { return c.containsOne( elements ); }
        public boolean exists( BooleanExp expression ) { return c.exists( expression ); }
        public boolean forAll( BooleanExp expression ) { return c.forAll( expression ); }
        public boolean isEmpty() { return c.isEmpty(); }

        public Class getElementClass() { return c.getElementClass(); }

        public int count( Object element ) { return c.count( element ); }
        public int size() { return c.size(); }

        public Many cloneEmpty() { return c.cloneEmpty(); }

        public Object iterate( Object initial , AccuExp accumulator ) {
            return c.iterate( initial , accumulator );
        }

        public Object[] toArray() { return c.toArray(); }
        public Object[] toArray( Object[] array ) { return c.toArray( array ); }
        public String toString()  { return c.toString(); }

        public Vector getVector() { return c.getVector(); }

        /**
         * select and reject return c's own results, which come from c's cloneEmpty and can
         * therefore be modified.
         */
        public UList reject( BooleanExp expression ) { return c.reject( expression ); }
        public UList select( BooleanExp expression ) { return c.select( expression ); }
        /**
         * Each mutator from here on throws UnsupportedOperationException, so no write through the
         * view reaches c.
         */
        public boolean add( Object element ) { throw new UnsupportedOperationException();
      }

    public boolean addAll( Collection elements ) { throw new UnsupportedOperationException(); }

    public void clear() { throw new UnsupportedOperationException(); }

    public Object clone() { throw new UnsupportedOperationException(); }

    public boolean remove( Object element ) { throw new UnsupportedOperationException(); }

    public boolean removeAll( Collection elements ) { throw new UnsupportedOperationException(); }

    public boolean retainAll( Collection elements ) { throw new UnsupportedOperationException(); }

    /**
     * Callers get a wrapper rather than c's iterator, whose remove would otherwise modify c.
     */
    public Iterator iterator() { return new UnmodifiableIterator( c.iterator() ); }

    public List collect( ObjectExp expression ) { return c.collect( expression ); }

    /**
     * Index queries are passed straight to c, so positions match the wrapped list.
     */
    public int indexOf( Object element ) { return c.indexOf( element ); }
    public int lastIndexOf( Object element ) { return c.lastIndexOf( element ); }
    /**
     * The sublist is wrapped read-only as well, so writes through it are refused.
     */
    public java.util.List subList( int fromIndex, int toIndex ) {
	return java.util.Collections.unmodifiableList(c.subList(fromIndex, toIndex));
    }

    /**
     * get and concat only read c, so they are delegated rather than refused.
     */
    public Object get( int index ) { return c.get( index ); }
    public String concat( String suffix) { return c.concat(suffix); }

    /**
     * The list-specific inserts, moves, set and positional remove are refused alongside the
     * collection mutators above.
     */
    public boolean addAll( int index, Collection elements ) { throw new UnsupportedOperationException(); }
    public boolean addAllBefore( Object target, Collection elements ) { throw new UnsupportedOperationException(); }
    public boolean addBefore( Object target, Object element ) { throw new UnsupportedOperationException(); }
    public boolean addFirst( Object element ) { throw new UnsupportedOperationException(); }
    public boolean addLast( Object element ) { throw new UnsupportedOperationException(); }
    public boolean moveAllBefore( Object target, Collection elements ) { throw new UnsupportedOperationException(); }
    public boolean moveBefore( Object target, Object element ) { throw new UnsupportedOperationException(); }
    public Object remove( int index ) { throw new UnsupportedOperationException(); }
    public Object set( int index, Object element ) { throw new UnsupportedOperationException(); }
    public void add( int index, Object element ) { throw new UnsupportedOperationException(); }
    /**
     * ensureCapacity and trimToSize do not change the contents, but they throw too, so no call at
     * all reaches c's storage.
     */
    public void ensureCapacity( int minCapacity ) { throw new UnsupportedOperationException(); }
    public void sort() { throw new UnsupportedOperationException(); }
    public void sort( Comparator comparator ) { throw new UnsupportedOperationException(); }
    public void trimToSize() { throw new UnsupportedOperationException(); }


    /**
     * Both list iterators wrap c's iterator, so callers never hold one whose set, add or remove
     * would write into c.
     */
    public ListIterator listIterator() { return new UnmodifiableListIterator( c.listIterator() ); }
    public ListIterator listIterator( int index ) { return new UnmodifiableListIterator( c.listIterator( index ) ); }

     
 }

    /**
     * ClassNotFoundException is converted to the unchecked NoClassDefFoundError, so
     * getElementClass needs no throws clause.
     */
    static Class loadClass(String className) {
        try {
	    return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
