/*
 * Gives UListImpl the element type Double and adds a read-only view over an existing DoubleUList.
 * getTypedElements and setTypedElements convert between the list and a Double[]; the setter
 * empties the list before refilling it. unmodifiableDoubleUList wraps a list in a private subclass
 * that holds it as delegate. That subclass forwards queries, throws UnsupportedOperationException
 * from its overridden mutators, and hands out iterators and sublists wrapped. Only a reference is
 * kept, so later changes made through the original list show through the view.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 * getElementClass and cloneEmpty fix the element type, so an empty copy made through Many is again
 * a DoubleUList that reports Double.
 */
public class DoubleUList extends UListImpl implements DoubleCollection {

    public DoubleUList() {
        super();
    }

    public DoubleUList(Collection base) {
        super(base);
    }

    public Class getElementClass() {
        return Double.class;
    }

    public Many cloneEmpty() {
        return new DoubleUList();
    }

    /**
     * Only its runtime type matters to toArray. It has no slots and is never written, so one
     * shared instance serves every call.
     */
    private static final Double[] EMPTY_ARRAY = {};

    public Double[] getTypedElements() {
        // Under the Collection.toArray contract, a too-small array makes a new one of the same
        // runtime type. So 3 elements give a new Double[3] and the cast holds; a non-Double
        // element would instead raise ArrayStoreException.
        return (Double[]) toArray(EMPTY_ARRAY);
    }

    public void setTypedElements(Double[] elems) {
        // Clearing comes first, so a null elems throws NullPointerException from Arrays.asList
        // after the old contents are already gone. An empty array leaves the list empty.
        clear();
        addAll(Arrays.asList(elems));
    }

    /**
     * See Collections.unmodifiableXXX().
     *
     * Returns an unmodifiable view of the specified UL, which attempts to modify
     * the UList raise UnsupportedOperationExceptions.
     */
    public static DoubleUList unmodifiableDoubleUList(DoubleUList l) {
        // l is shared, not copied. A null l is accepted here and only fails with
        // NullPointerException on the first forwarded call.
        return new UnModifiableDoubleUList(l);
    }

    private static class UnModifiableDoubleUList extends DoubleUList {

        /**
         * Every read is served through this reference, which is why the view follows later changes
         * to the wrapped list.
         */
        private DoubleUList delegate;

        // force use of factory method
        public UnModifiableDoubleUList(DoubleUList delegate) {
            // The implicit super() gives the wrapper list state of its own from UListImpl. Any
            // method not overridden here runs that inherited code against the wrapper, not the
            // delegate.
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
            // For a plain DoubleUList delegate this is a new, empty and writable DoubleUList, not
            // a read-only view.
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

        public Vector getVector() {
            return delegate.getVector();
        }

        public UList reject(BooleanExp predicate) {
            // Like select below, the result comes from the delegate as-is and is not wrapped
            // read-only.
            return delegate.reject(predicate);
        }

        public UList select(BooleanExp predicate) {
            return delegate.select(predicate);
        }

        // modification methods

        public boolean add(Object dummy) {
            // Mutators throw before reaching delegate. setTypedElements, inherited unchanged,
            // therefore fails at its clear() call with nothing altered.
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection dummy) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            throw new UnsupportedOperationException();
        }

        public Object clone() {
            // Copying the view by clone is refused; cloneEmpty gives a writable list of the same
            // element type instead.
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
            // Handed out through SequenceImpl.UnmodifiableIterator rather than raw, as
            // listIterator does below.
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
            return delegate.get(index);
        }

        public String concat(String passedSepStr) {
            return delegate.concat(passedSepStr);
        }

        // additional Ordered methods

        public boolean addAll(int dummy, Collection dummy2) {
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
