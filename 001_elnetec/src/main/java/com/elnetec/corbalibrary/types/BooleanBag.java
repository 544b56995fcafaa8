/*
 * Holds Boolean values as a bag, reporting Boolean as its element class, converting to and from a
 * Boolean array, and offering a read-only view. The element class is loaded by name on first use
 * and cached in a static field shared by all instances. In the view subclass, queries such as
 * count and size read a wrapped bag, while changing methods throw UnsupportedOperationException.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class BooleanBag extends BagImpl implements BooleanCollection {
    /**
     * Sets the runtime type of toArray's result; for an empty bag this shared array may be
     * returned itself.
     */
    private static final Boolean[] EMPTY_ARRAY = new Boolean[0];

    public BooleanBag() {
        super();
    }
    public BooleanBag(Collection base) {
        super(base);
    }
    
    public Class getElementClass() {
        // Loaded once; later calls reuse the cached Class.
        return booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass;
    }
    

    public Many cloneEmpty() {
        return new BooleanBag();
    }

    public Boolean[] getTypedElements() {
        // Works because toArray fills an array of the runtime type it is given, here Boolean[].
        return (Boolean[]) toArray(EMPTY_ARRAY);
    }
    
    public void setTypedElements(Boolean[] elems) {
        // Replaces rather than merges; for a null array the bag is already cleared when
        // Arrays.asList throws NullPointerException.
        clear();
        addAll(Arrays.asList(elems));
    }
    
    public static BooleanBag unmodifiableBooleanBag(BooleanBag l) {
        // The view reads l live, so changes made to l later show through it.
        return new UnModifiableBooleanBag(l);
    }

    /**
     * Swaps the checked exception for an Error so getElementClass needs no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class booleanClass;

    private static class UnModifiableBooleanBag extends BooleanBag {
        /**
         * The overrides below read from this bag, not from the empty storage super() creates.
         */
        private BooleanBag delegate;
        public UnModifiableBooleanBag(BooleanBag delegate) {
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
        public Bag reject(BooleanExp test) {
            return delegate.reject(test);
        }
        public Bag select(BooleanExp test) {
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
            // Refused like the mutators, so the view cannot be duplicated by clone.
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
            // Hands out the delegate's iterator only inside SequenceImpl.UnmodifiableIterator.
            return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
        }

        public Bag collect(ObjectExp mapper) {
            return delegate.collect(mapper);
        }
    }
}
