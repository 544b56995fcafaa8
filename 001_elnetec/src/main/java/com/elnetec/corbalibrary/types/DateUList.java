/*
 * Holds java.util.Date elements in the list type supplied by UListImpl, and adds typed array
 * access and a read-only view. getElementClass loads Date once and caches it in a static field.
 * getTypedElements and setTypedElements move the contents to and from a Date array.
 * unmodifiableDateUList wraps an existing list in a private subclass that forwards reads to that
 * list and throws UnsupportedOperationException from each mutator it overrides. The view keeps
 * only a reference, so changes made directly to the original list show up through it.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 *  Implementation of a List where elements are objects of type java.util.Date
 */
public class DateUList extends UListImpl implements DateCollection {
    /** The class of the elements in this collection */
    static Class dateClass; // class java.util.Date

    /**
     * Creates an empty list; the read-only view's constructor also runs through this one
     * implicitly.
     */
    public DateUList() {
    }

    /**
     * Hands c to the UListImpl constructor, which decides how the elements are taken in.
     */
    public DateUList(Collection c) {
        super(c);
    }

    /**
     * Loads java.util.Date on the first call and stores it in the static dateClass, so later calls
     * from any instance return the cached Class without another lookup. The check and the store
     * are not synchronized, so concurrent first calls may each run loadClass before one result is
     * kept.
     */
    public Class getElementClass() {
        return (dateClass == null) ? dateClass = loadClass("java.util.Date")
            : dateClass;
    }

    /**
     * @return a cloned empty many of same class
     */
    public Many cloneEmpty() {
        // Returns a new, empty DateUList that shares no elements with this one; the read-only
        // subclass overrides this to ask its wrapped list instead.
        return new DateUList();
    }

    /** The array should always be of size 0!!  */
    private static final Date[] EMPTY_ARRAY = new Date[0];

    /** Returns the elements as an array of exactly the same class as the
    *   underlying elements
    */
    public Date[] getTypedElements() {
        // Passing a zero-length Date[] makes toArray, under the Collection.toArray(Object[])
        // contract, allocate a new array of the same runtime type sized to the list, which is why
        // the cast to Date[] succeeds; three dates yield a new Date[3]. If EMPTY_ARRAY ever had
        // room, the elements would be written into that single shared static array and it would be
        // returned to every caller.
        return (Date[]) toArray(EMPTY_ARRAY);
    }

    /**
     * Replaces the contents: clear runs first, then the array elements are added in array order.
     * An empty array leaves the list empty; a null array makes Arrays.asList throw
     * NullPointerException after the list has already been cleared.
     */
    public void setTypedElements(Date[] elems) {
        clear();
        addAll(Arrays.asList(elems));
    }

    /**
     * Returns a view over l rather than a copy; a null l is accepted here but makes each later
     * forwarded call throw NullPointerException.
     */
    public static DateUList unmodifiableDateUList(DateUList l) {
        return new UnModifiableDateUList(l);
    }

    /** Convienience method for classes loading */
    static Class loadClass(String name) {
        // Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
        // getElementClass can call this without declaring or catching a checked exception; the
        // original message is kept.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Each override below either forwards to wrapped or throws UnsupportedOperationException; the
     * only field declared here is the wrapped reference.
     */
    private static class UnModifiableDateUList extends DateUList {
        private DateUList wrapped;

        public UnModifiableDateUList(DateUList wrapped) {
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
            // Forwards to the wrapped list, so the new empty collection comes from
            // wrapped.cloneEmpty and is not itself read-only.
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
            // Returns whatever Vector the wrapped list's getVector gives; no copy is made here.
            return wrapped.getVector();
        }

        @Override
        public UList reject(BooleanExp p) {
            // Results of reject and select come straight from the wrapped list and are not put
            // behind a read-only view.
            return wrapped.reject(p);
        }

        @Override
        public UList select(BooleanExp p) {
            return wrapped.select(p);
        }

        @Override
        public boolean add(Object o) {
            // This override and the ones that follow up to iterator throw
            // UnsupportedOperationException without touching wrapped, so the original list's
            // contents stay as they were.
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
            // Cloning is refused as well, so a copy cannot be made by calling clone on the view.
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
            // The wrapped list's iterator is passed to SequenceImpl.UnmodifiableIterator instead
            // of being returned as is, so callers only ever see that wrapper.
            return new SequenceImpl.UnmodifiableIterator(wrapped.iterator());
        }

        // Sequence

        @Override
        public List collect(ObjectExp exp) {
            // The collected result comes from the wrapped list without a read-only wrapper.
            return wrapped.collect(exp);
        }

        @Override
        public int indexOf(Object o) {
            // Index lookups read the wrapped list's current order, so they reflect changes made to
            // it directly.
            return wrapped.indexOf(o);
        }

        @Override
        public int lastIndexOf(Object o) {
            return wrapped.lastIndexOf(o);
        }

        // List //

        @Override
        public java.util.List subList(int fromIndex, int toIndex) {
            // The sublist is wrapped read-only as well, so writes through it are refused.
            return java.util.Collections.unmodifiableList(wrapped.subList(fromIndex, toIndex));
        }

        @Override
        public Object get(int index) {
            // Reads by index from the wrapped list; any bounds check is that list's own.
            return wrapped.get(index);
        }

        @Override
        public String concat(String glue) {
            return wrapped.concat(glue);
        }

        @Override
        public boolean addAll(int index, Collection c) {
            // The positional, reordering, sorting and capacity operations from here to trimToSize
            // all throw UnsupportedOperationException before wrapped is touched.
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAllBefore(Object thisObject, Collection c) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addBefore(Object thisObject, Object newObject) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addFirst(Object obj) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addLast(Object obj) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean moveAllBefore(Object thisObject, Collection c) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean moveBefore(Object thisObject, Object newObject) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object remove(int index) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object set(int index, Object element) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void add(int index, Object element) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void ensureCapacity(int minCapacity) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void sort() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void sort(Comparator c) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void trimToSize() {
            throw new UnsupportedOperationException();
        }

        @Override
        public ListIterator listIterator() {
            // List iterators, with or without a start index, are wrapped in
            // SequenceImpl.UnmodifiableListIterator in the same way that iterator wraps its
            // result.
            return new SequenceImpl.UnmodifiableListIterator(wrapped.listIterator());
        }

        @Override
        public ListIterator listIterator(int index) {
            // The index is passed through unchanged, so any bounds check is done by the wrapped
            // list's listIterator.
            return new SequenceImpl.UnmodifiableListIterator(wrapped.listIterator(index));
        }
    } //class UnModifiableDateUList

}
