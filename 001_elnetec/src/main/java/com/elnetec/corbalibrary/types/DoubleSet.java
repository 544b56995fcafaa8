/*
 * Holds java.lang.Double elements in the set type supplied by SetImpl, with typed array access and
 * a read-only view. getElementClass loads Double once and caches it in a static field.
 * getTypedElements and setTypedElements move the contents to and from a Double array.
 * unmodifiableDoubleSet wraps an existing set in a private subclass that forwards queries to it
 * and throws UnsupportedOperationException from each mutator it overrides, so changes made
 * directly to the original still show through the view.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 *  Implementation of a Set where elements are objects of type java.lang.Double
 */
public class DoubleSet extends SetImpl implements DoubleCollection {
    /** The class of the elements in this collection */
    static Class doubleClass; // class java.lang.Double

    public DoubleSet() {
    }

    public DoubleSet(Collection c) {
        super(c);
    }

    /**
     * The first call loads java.lang.Double and caches it in the static doubleClass; later calls
     * from any instance reuse it. The check and the store are not synchronized, so concurrent
     * first calls may each load it.
     */
    public Class getElementClass() {
        return (doubleClass == null) ? doubleClass = loadClass("java.lang.Double")
            : doubleClass;
    }

    /**
     * @return a cloned empty many of same class
     */
    public Many cloneEmpty() {
        // Returns a new, empty DoubleSet, so the element type carries over to the new collection.
        return new DoubleSet();
    }

    /** The array should always be of size 0!!  */
    private static final Double[] EMPTY_ARRAY = new Double[0];

    /** Returns the elements as an array of exactly the same class as the
    *   underlying elements
    */
    public Double[] getTypedElements() {
        // The zero-length argument makes toArray, under the Collection.toArray(Object[]) contract,
        // allocate a new Double[] sized to the set, so the cast holds; a set of three values
        // yields a new Double[3] and the shared EMPTY_ARRAY is never filled.
        return (Double[]) toArray(EMPTY_ARRAY);
    }

    public void setTypedElements(Double[] elems) {
        clear();
        // Clears first and then adds the array's elements. An empty array leaves the set empty; a
        // null array throws NullPointerException from Arrays.asList after the clear has already
        // happened.
        addAll(Arrays.asList(elems));
    }

    public static DoubleSet unmodifiableDoubleSet(DoubleSet l) {
        // Returns a view over l rather than a copy; a null l is accepted here but makes later
        // forwarded calls throw NullPointerException.
        return new UnModifiableDoubleSet(l);
    }

    /** Convienience method for classes loading */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            // Wraps the checked exception in NoClassDefFoundError, keeping its message, so callers
            // need no throws clause.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    private static class UnModifiableDoubleSet extends DoubleSet {
        private DoubleSet wrapped;

        public UnModifiableDoubleSet(DoubleSet wrapped) {
            this.wrapped = wrapped;
        }

        /** @see java.util.Collection */
        @Override
        public boolean contains(Object o) {
            return wrapped.contains(o);
        }

        /** @see java.util.Collection */
        @Override
        public boolean containsAll(Collection c) {
            return wrapped.containsAll(c);
        }

        @Override
        public boolean containsOne(Collection c) {
            return wrapped.containsOne(c);
        }

        // Many

        @Override
        public boolean exists(BooleanExp p) {
            return wrapped.exists(p);
        }

        @Override
        public boolean forAll(BooleanExp p) {
            return wrapped.forAll(p);
        }

        @Override
        public boolean isEmpty() {
            return wrapped.isEmpty();
        }

        @Override
        public Class getElementClass() {
            return wrapped.getElementClass();
        }

        @Override
        public int count(Object o) {
            return wrapped.count(o);
        }

        @Override
        public int size() {
            return wrapped.size();
        }

        /** @return a cloned empty many of same class */
        @Override
        public Many cloneEmpty() {
            // Forwards to the wrapped set, so the new empty collection is not read-only.
            return wrapped.cloneEmpty();
        }

        @Override
        public Object iterate(Object i, AccuExp exp) {
            return wrapped.iterate(i, exp);
        }

        // Collection

        /** @see java.util.Collection */
        @Override
        public Object[] toArray() {
            return wrapped.toArray();
        }

        /** @see java.util.Collection */
        @Override
        public Object[] toArray(Object[] a) {
            return wrapped.toArray(a);
        }

        /** @return A String representation of this */
        @Override
        public String toString() {
            return wrapped.toString();
        }

        /**
         *Return the vector wrapped by this
         */
        @Override
        public Vector getVector() {
            return wrapped.getVector();
        }

        @Override
        public Set reject(BooleanExp p) {
            // reject and select return the wrapped set's results directly, without a read-only
            // wrapper.
            return wrapped.reject(p);
        }

        @Override
        public Set select(BooleanExp p) {
            return wrapped.select(p);
        }

        @Override
        public boolean add(Object o) {
            // This override and the ones that follow up to iterator throw
            // UnsupportedOperationException without touching wrapped.
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection c) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object clone() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean remove(Object o) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean removeAll(Collection c) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean retainAll(Collection c) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Iterator iterator() {
            // The set's iterator goes through the same SequenceImpl.UnmodifiableIterator wrapper
            // that the list views use, rather than being handed out directly.
            return new SequenceImpl.UnmodifiableIterator(wrapped.iterator());
        }

        // Bag

        @Override
        public Bag collect(ObjectExp exp) {
            // collect is declared to return a Bag here, not a Set, and that Bag comes from the
            // wrapped set without a read-only wrapper.
            return wrapped.collect(exp);
        }
    } //class UnModifiableDoubleSet

}
