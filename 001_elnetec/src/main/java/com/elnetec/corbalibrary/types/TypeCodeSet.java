/*
 * A set of TypeCode elements built on SetImpl. getElementClass reports TypeCode as the element
 * type, loading the class by name once and caching it in a static field. getTypedElements and
 * setTypedElements read and replace the contents as a TypeCode array, and are the accessors that
 * the BeanInfo base class exposes as the "typedElements" property. unmodifiableTypeCodeSet returns
 * a read-only view whose queries are passed to the wrapped set and whose mutators throw
 * UnsupportedOperationException.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class TypeCodeSet extends SetImpl implements TypeCodeCollection {
    /**
     * Shared zero-length array handed to toArray, so the returned array has runtime type
     * TypeCode[] and the cast in getTypedElements holds.
     */
    private static final TypeCode[] EMPTY_ARRAY = new TypeCode[0];



    /**
     * Constructs an empty TypeCodeSet.
     */
    public TypeCodeSet() {
        super();
    }

    /**
     * Constructs a TypeCodeSet with the given elements.
     */
    public TypeCodeSet( Collection base ) {
        super( base );
    }

    /**
     * On the first call the TypeCode class is loaded through loadClass and stored in the static
     * field; every later call returns the cached Class.
     */
    public Class getElementClass() {
        return typeCodeClass == null?
            (typeCodeClass = loadClass("com.elnetec.corbalibrary.types.TypeCode")) :
            typeCodeClass;
    }

    static Class typeCodeClass;

    /**
     * Returns a TypeCodeSet instead of a plain set, so code that builds results from cloneEmpty
     * keeps the element type.
     */
    public Many cloneEmpty() {
        return new TypeCodeSet();
    }

    public TypeCode[] getTypedElements() {
        return ( TypeCode[] ) toArray( EMPTY_ARRAY );
    }

    /**
     * The set is cleared before the array is added, so its contents are replaced. A null array
     * makes Arrays.asList throw after clear has already run, which leaves the set empty.
     */
    public void setTypedElements( TypeCode[] elems ) {
        clear();
        addAll( Arrays.asList( elems ) );
    }

    // Create an unmodifiable view of the given TypeCodeSet
    public static TypeCodeSet unmodifiableTypeCodeSet( TypeCodeSet l ) {
        // The view keeps a reference to l, so later changes made through l show through the view.
        return new UnModifiableTypeCodeSet( l );
    }

    /**
     * Read-only wrapper. The overridden queries read the wrapped set c, and each overridden
     * mutator throws.
     */
    private static class UnModifiableTypeCodeSet extends TypeCodeSet {
        private TypeCodeSet c;

      

        /**
         * The implicit super() call gives the wrapper its own empty TypeCodeSet storage. The
         * overridden methods ignore that storage and read c.
         */
        public UnModifiableTypeCodeSet( TypeCodeSet c ) {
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

        public Many cloneEmpty() {
            return c.cloneEmpty();
        }

        public Object iterate( Object initial , AccuExp accumulator ) {
            return c.iterate( initial , accumulator );
        }

        public Object[] toArray() { return c.toArray(); }
        public Object[] toArray( Object[] array ) { return c.toArray( array ); }
        public String toString()  { return c.toString(); }

        public Vector getVector() { return c.getVector(); }

        public Set reject( BooleanExp expression ) { return c.reject( expression ); }
        public Set select( BooleanExp expression ) { return c.select( expression ); }
        /**
         * add, addAll, clear, remove, removeAll and retainAll all throw, so no write through the
         * view reaches c.
         */
        public boolean add( Object element ) { throw new UnsupportedOperationException(); }

        public boolean addAll( Collection elements ) { throw new UnsupportedOperationException(); }

        public void clear() { throw new UnsupportedOperationException(); }

        /**
         * Cloning is refused as well, so no copy of the view can be made through clone.
         */
        public Object clone() { throw new UnsupportedOperationException(); }

        public boolean remove( Object element ) { throw new UnsupportedOperationException(); }

        public boolean removeAll( Collection elements ) { throw new UnsupportedOperationException(); }

        public boolean retainAll( Collection elements ) { throw new UnsupportedOperationException(); }

        /**
         * Callers never hold c's own iterator, whose remove would otherwise change c.
         */
        public Iterator iterator() { return new SequenceImpl.UnmodifiableIterator( c.iterator() ); }

        public Bag collect( ObjectExp expression ) { return c.collect( expression ); }

    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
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
