/*
 * Gives BagImpl the element type Enumeration and adds a read-only view over an existing
 * EnumerationBag. Typed access converts to and from Enumeration[], with the setter clearing the
 * bag before refilling it. unmodifiableEnumerationBag wraps a bag in a private subclass that
 * forwards queries to it and throws UnsupportedOperationException from its overridden mutators.
 * The bag is held by reference, so the view sees its later changes.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class EnumerationBag extends BagImpl implements EnumerationCollection {

    public EnumerationBag() {
        super();
    }

    public EnumerationBag(Collection base) {
        super(base);
    }

    public Class getElementClass() {
        return Enumeration.class;
    }

    public Many cloneEmpty() {
        return new EnumerationBag();
    }

    /**
     * This zero-length array is used only for its runtime type, so toArray builds a new
     * Enumeration[] sized to the bag. Having no slots, it can be shared.
     */
    private static final Enumeration[] EMPTY_ARRAY = {};

    public Enumeration[] getTypedElements() {
        return (Enumeration[])toArray(EMPTY_ARRAY);
    }

    public void setTypedElements(Enumeration[] elems) {
        // With a null elems, Arrays.asList throws NullPointerException after the bag has already
        // been cleared.
        clear();
        addAll(Arrays.asList(elems));
    }

    /**
     * See Collections.unmodifiableXXX().
     *
     * Returns an unmodifiable view of the specified UL, which attempts to modify
     * the UList raise UnsupportedOperationExceptions.
     */
    public static EnumerationBag unmodifiableEnumerationBag(EnumerationBag l) {
        return new UnModifiableEnumerationBag(l);
    }

    private static class UnModifiableEnumerationBag extends EnumerationBag {
    
        private EnumerationBag delegate;

        // force use of factory method
        public UnModifiableEnumerationBag(EnumerationBag delegate) {
            // Any method not overridden below runs the inherited BagImpl code against this
            // wrapper's own state from the implicit super(), not against delegate.
            this.delegate = delegate;
        }

        // delegated methods

        // Bag methods

        public boolean contains(Object element) {
            return delegate.contains(element);
        }

        public boolean containsAll(Collection collection) {
            return delegate.containsAll(collection);
        }

        public boolean containsOne(Collection collection) {
            return delegate.containsOne(collection);
        }

        public boolean exists(BooleanExp predicate) {
            return delegate.exists(predicate);
        }

        public boolean forAll(BooleanExp predicate) {
            return delegate.forAll(predicate);
        }

        public boolean isEmpty() {
            return delegate.isEmpty();
        }

        // Many methods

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
            // For a plain EnumerationBag delegate this yields a new, writable, empty bag.
            return delegate.cloneEmpty();
        }

        public Object iterate(Object init, AccuExp exp) {
            return delegate.iterate(init, exp);
        }

        // Bag methods

        public Object[] toArray() {
            return delegate.toArray();
        }

        public Object[] toArray(Object[] out) {
            return delegate.toArray(out);
        }

        public String toString() {
            return delegate.toString();
        }

        public Vector getVector() {
            return delegate.getVector();
        }

        public Bag reject(BooleanExp predicate) {
            // reject, select and collect return the delegate's results without wrapping them
            // read-only.
            return delegate.reject(predicate);
        }

        public Bag select(BooleanExp predicate) {
            return delegate.select(predicate);
        }

        // modification methods

        public boolean add(Object dummy) {
            // Mutators throw without touching delegate, so the inherited setTypedElements fails at
            // clear() and the bag stays as it was.
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection dummy) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            throw new UnsupportedOperationException();
        }

        public Object clone() {
            throw new UnsupportedOperationException();
        }

        public boolean remove(Object dummy) {
            throw new UnsupportedOperationException();
        }

        public boolean removeAll(Collection dummy) {
            throw new UnsupportedOperationException();
        }

        public boolean retainAll(Collection dummy) {
            throw new UnsupportedOperationException();
        }

        // Sequence methods

        public Iterator iterator() {
            // Iteration goes through SequenceImpl.UnmodifiableIterator rather than the delegate's
            // raw iterator.
            return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
        }

        public Bag collect(ObjectExp exp) {
            return delegate.collect(exp);
        }
    }

}
