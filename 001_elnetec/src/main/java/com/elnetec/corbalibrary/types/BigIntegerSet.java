/*
 * Holds BigInteger values as a set, reporting BigInteger as its element class, converting to and
 * from a typed BigInteger array, and offering a read-only view. The element class is loaded by
 * name on first request and cached in a static field shared by all instances. The view is a
 * subclass whose reads go to a wrapped set and whose changing methods throw
 * UnsupportedOperationException.
 */
package com.elnetec.corbalibrary.types;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class BigIntegerSet extends SetImpl implements BigIntegerCollection {
    /**
     * Only fixes the runtime type of toArray's result; an empty set may get this shared array
     * back, which is harmless as it holds nothing.
     */
    private static final BigInteger[] EMPTY_ARRAY = new BigInteger[0];

    public BigIntegerSet() {
        super();
    }
    public BigIntegerSet(Collection base) {
        super(base);
    }
    
    public Class getElementClass() {
        // The first call loads and caches the class; later calls skip the lookup.
        return bigIntegerClass == null ? (bigIntegerClass = loadClass("java.math.BigInteger")) : bigIntegerClass;
    }
    

    public Many cloneEmpty() {
        return new BigIntegerSet();
    }

    public BigInteger[] getTypedElements() {
        // The cast holds because toArray returns an array of the BigInteger[] runtime type it is
        // given.
        return (BigInteger[]) toArray(EMPTY_ARRAY);
    }
    
    public void setTypedElements(BigInteger[] elems) {
        // Clearing first makes this a full replacement, not a merge; a null array still empties
        // the set before Arrays.asList throws NullPointerException.
        clear();
        addAll(Arrays.asList(elems));
    }
    
    public static BigIntegerSet unmodifiableBigIntegerSet(BigIntegerSet l) {
        // A view, not a copy: later changes to l show through it.
        return new UnModifiableBigIntegerSet(l);
    }

    /**
     * Rethrows as NoClassDefFoundError so callers need no throws clause for the checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class bigIntegerClass;

    /**
     * super() gives the wrapper its own empty storage, which the overrides below bypass by reading
     * from delegate.
     */
    private static class UnModifiableBigIntegerSet extends BigIntegerSet {
        private BigIntegerSet delegate;
        public UnModifiableBigIntegerSet(BigIntegerSet delegate) {
            super();
            this.delegate = delegate;
        }
        public boolean contains(Object element) {
            return delegate.contains(element);
        }
        public boolean containsAll(Collection elements) {
            return delegate.containsAll(elements);
        }
        public boolean containsOne(Collection elements) {
            return delegate.containsOne(elements);
        }
        public boolean exists(BooleanExp test) {
            return delegate.exists(test);
        }
        public boolean forAll(BooleanExp test) {
            return delegate.forAll(test);
        }
        public boolean isEmpty() {
            return delegate.isEmpty();
        }

        public Class getElementClass() {
            return delegate.getElementClass();
        }
        public int count(Object element) {
            return delegate.count(element);
        }
        public int size() {
            return delegate.size();
        }

        public Many cloneEmpty() {
            return delegate.cloneEmpty();
        }
        public Object iterate(Object initial, AccuExp accu) {
            return delegate.iterate(initial, accu);
        }
        public Object[] toArray() {
            return delegate.toArray();
        }
        public Object[] toArray(Object[] array) {
            return delegate.toArray(array);
        }
        public String toString() {
            return delegate.toString();
        }
        public Vector getVector() {
            return delegate.getVector();
        }
        /**
         * Derived results come back unwrapped, exactly as the delegate returns them.
         */
        public Set reject(BooleanExp test) {
            return delegate.reject(test);
        }
        public Set select(BooleanExp test) {
            return delegate.select(test);
        }

        public boolean add(Object element) {
            throw new UnsupportedOperationException();
        }
        public boolean addAll(Collection elements) {
            throw new UnsupportedOperationException();
        }
        public void clear() {
            throw new UnsupportedOperationException();
        }
        public Object clone() {
            throw new UnsupportedOperationException();
        }
        public boolean remove(Object element) {
            throw new UnsupportedOperationException();
        }
        public boolean removeAll(Collection elements) {
            throw new UnsupportedOperationException();
        }
        public boolean retainAll(Collection elements) {
            throw new UnsupportedOperationException();
        }
        public Iterator iterator() {
            // Callers get the delegate's iterator only inside SequenceImpl.UnmodifiableIterator,
            // never directly.
            return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
        }

        public Bag collect(ObjectExp mapper) {
            return delegate.collect(mapper);
        }
    }
}
