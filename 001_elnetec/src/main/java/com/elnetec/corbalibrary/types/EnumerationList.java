/*
 * Gives ListImpl the element type Enumeration and adds a read-only view over an existing
 * EnumerationList. getTypedElements copies the list out as an Enumeration[], and setTypedElements
 * empties it and refills it in array order. unmodifiableEnumerationList wraps a list in a private
 * subclass that holds it as delegate. That subclass forwards queries and positional reads, throws
 * UnsupportedOperationException from its overridden mutators, and hands out iterators, list
 * iterators and sublists wrapped. The list is held by reference, so changes made through it later
 * are visible in the view.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 * getElementClass reports the Enumeration interface, not any concrete enumeration class.
 */
public class EnumerationList extends ListImpl implements EnumerationCollection {

    public EnumerationList() {
        super();
    }

    public EnumerationList(Collection base) {
        super(base);
    }

    public Class getElementClass() {
        return Enumeration.class;
    }

    public Many cloneEmpty() {
        return new EnumerationList();
    }

    /**
     * Passing this zero-length array makes toArray allocate a new Enumeration[] of the list's
     * size, for example Enumeration[4] for 4 elements. That is what lets the cast below succeed.
     */
    private static final Enumeration[] EMPTY_ARRAY = {};

    public Enumeration[] getTypedElements() {
        return (Enumeration[])toArray(EMPTY_ARRAY);
    }

    public void setTypedElements(Enumeration[] elems) {
        // Because clear runs first, a null elems leaves the list empty when Arrays.asList then
        // throws NullPointerException.
        clear();
        addAll(Arrays.asList(elems));
    }

    /**
     * See Collections.unmodifiableXXX().
     *
     * Returns an unmodifiable view of the specified UL, which attempts to modify
     * the UList raise UnsupportedOperationExceptions.
     */
    public static EnumerationList unmodifiableEnumerationList(EnumerationList l) {
        // No copy is made and null is not rejected here. A null l surfaces as NullPointerException
        // on the first forwarded call.
        return new UnModifiableEnumerationList(l);
    }
    
    private static class UnModifiableEnumerationList extends EnumerationList {

        /**
         * This is the sole source of content for the view; the forwarded methods never consult the
         * wrapper's own inherited state from ListImpl.
         */
        private EnumerationList delegate;

        // force use of factory method
        public UnModifiableEnumerationList(EnumerationList delegate) {
            // Methods not overridden in this class run ListImpl code against the wrapper itself
            // rather than delegate. A new read method must therefore be forwarded here to see the
            // wrapped list.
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
            // For a plain EnumerationList delegate this is a new, writable, empty list, not
            // another read-only view.
            return delegate.cloneEmpty();
        }

        public Object iterate(Object init, AccuExp exp) {
            return delegate.iterate(init, exp);
        }

        // UList methods

        public Object[] toArray() {
            return delegate.toArray();
        }

        public Object[] toArray(Object[] out) {
            return delegate.toArray(out);
        }

        public String toString() {
            return delegate.toString();
        }

        /**
         * The delegate's Vector is a copy, so writes to it do not reach the underlying list.
         */
        public Vector getVector() {
            return delegate.getVector();
        }

        public List reject(BooleanExp predicate) {
            // reject, select and collect pass through the delegate's result without wrapping it
            // read-only.
            return delegate.reject(predicate);
        }

        public List select(BooleanExp predicate) {
            return delegate.select(predicate);
        }

        // modification methods

        public boolean add(Object dummy) {
            // Each mutator throws before reaching delegate, so the inherited setTypedElements
            // fails at clear() with the list unchanged.
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection dummy) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            throw new UnsupportedOperationException();
        }

        public Object clone() {
            // clone is refused as well, leaving cloneEmpty as the way to get a writable list of
            // this type.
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
            // Like listIterator below, the iterator is wrapped in a SequenceImpl class rather than
            // handed out raw.
            return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
        }

        public List collect(ObjectExp exp) {
            return delegate.collect(exp);
        }

        // List methods

        public int indexOf(Object element) {
            return delegate.indexOf(element);
        }

        public int lastIndexOf(Object element) {
            return delegate.lastIndexOf(element);
        }

        /**
         * The sublist is wrapped read-only as well, so writes through it are refused.
         */
        public java.util.List subList(int i, int i1) {
            return java.util.Collections.unmodifiableList(delegate.subList(i, i1));
        }

        public Object get(int index) {
            // Index checking is left to the delegate, as in subList and listIterator(int).
            return delegate.get(index);
        }

        public String concat(String passedSepStr) {
            return delegate.concat(passedSepStr);
        }

        // additional Ordered methods

        public boolean addAll(int dummy, Collection dummy2) {
            // Positional and relative inserts and moves are refused like the plain mutators above.
            throw new UnsupportedOperationException();
        }

        public boolean addAllBefore(Object dummy, Collection dummy2) {
            throw new UnsupportedOperationException();
        }

        public boolean addBefore(Object dummy, Object dummy2) {
            throw new UnsupportedOperationException();
        }

        public boolean addFirst(Object dummy) {
            throw new UnsupportedOperationException();
        }

        public boolean addLast(Object dummy) {
            throw new UnsupportedOperationException();
        }

        public boolean moveAllBefore(Object dummy, Collection dummy2) {
            throw new UnsupportedOperationException();
        }

        public boolean moveBefore(Object dummy, Object dummy2) {
            throw new UnsupportedOperationException();
        }

        // additional List methods

        public Object remove(int dummy) {
            throw new UnsupportedOperationException();
        }

        public Object set(int dummy, Object dummy2) {
            throw new UnsupportedOperationException();
        }

        public void add(int dummy, Object dummy2) {
            throw new UnsupportedOperationException();
        }

        // additional UList methods

        public void ensureCapacity(int dummy) {
            throw new UnsupportedOperationException();
        }

        public void sort() {
            throw new UnsupportedOperationException();
        }

        public void sort(Comparator dummy) {
            throw new UnsupportedOperationException();
        }

        public void trimToSize() {
            throw new UnsupportedOperationException();
        }

        public ListIterator listIterator() {
            return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator());
        }

        public ListIterator listIterator(int index) {
            return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator(index));
        }
    }

}
