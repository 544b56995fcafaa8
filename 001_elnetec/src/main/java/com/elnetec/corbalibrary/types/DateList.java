/*
 * Holds Date objects in a ListImpl-based ordered list and hands them out as a typed Date[] through
 * getTypedElements and setTypedElements. java.util.Date is loaded once by name and cached in a
 * static field that all instances share. unmodifiableDateList returns a nested subclass that
 * forwards queries, including index lookups, to the list it wraps. It throws
 * UnsupportedOperationException from each add, move, remove, set and sort method it overrides, and
 * wraps iterators and sublists so they cannot change the target either. Because nothing is copied,
 * the view reflects later changes made to the wrapped list.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.ListIterator;
import java.util.Vector;

public class DateList extends ListImpl implements DateCollection {

    /**
     * Zero-length template that makes toArray return a Date[]; being empty, it is shared by every
     * instance.
     */
    private static final Date[] EMPTY_ARRAY = new Date[0];

    public DateList () {
    }

    public DateList (Collection base) {
        super(base);
    }

    /**
     * Set by the first getElementClass call and reused afterwards. Read-only views reach it
     * through their target.
     */
    static Class dateClassCache;

    public Class getElementClass() {
        if (dateClassCache==null)
            dateClassCache = loadClass("java.util.Date");
        return dateClassCache;
    }

    public Many cloneEmpty() {
        return new DateList();
    }

    /**
     * The typed template makes toArray allocate a Date[] of the list's size, so the cast holds. An
     * empty list returns the shared template.
     */
    public Date[] getTypedElements() {
        return (Date[]) toArray(EMPTY_ARRAY);
    }

    /**
     * Replaces everything in array order. Because clear comes first, a null array throws
     * NullPointerException from Arrays.asList with the list already emptied. On a read-only view,
     * clear throws before anything changes.
     */
    public void setTypedElements(Date[] elems) {
        clear();
        addAll(Arrays.asList(elems));
    }

    /**
     * Wraps l without copying it; changes made through l later remain visible.
     */
    public static DateList unmodifiableDateList(DateList l) {
        return new UnModifiableDateList(l);
    }

    /**
     * The implicit super() gives this object an empty storage of its own that stays unused, since
     * reads go to target.
     */
    private static class UnModifiableDateList extends DateList {

        private DateList target;

        public UnModifiableDateList (DateList target) {
            this.target = target;
        }

        public boolean contains(java.lang.Object element) {
            return target.contains(element);
        }

        public boolean containsAll(Collection elements) {
            return target.containsAll(elements);
        }

        public boolean containsOne(Collection elements) {
            return target.containsOne(elements);
        }

        public boolean exists(BooleanExp predicate) {
            return target.exists(predicate);
        }

        public boolean forAll(BooleanExp predicate) {
            return target.forAll(predicate);
        }

        public boolean isEmpty() {
            return target.isEmpty();
        }

        public Class getElementClass() {
            return target.getElementClass();
        }

        public int count(java.lang.Object element) {
            return target.count(element);
        }

        public int size() {
            return target.size();
        }

        /**
         * The caller receives what the target builds, normally a plain modifiable DateList, not a
         * read-only one.
         */
        public Many cloneEmpty() {
            return target.cloneEmpty();
        }

        public java.lang.Object iterate(Object initial, AccuExp accumulator) {
            return target.iterate(initial, accumulator);
        }

        public Object[] toArray() {
            return target.toArray();
        }

        public Object[] toArray(Object[] array) {
            return target.toArray(array);
        }

        public String toString() {
            return target.toString();
        }

        public Vector getVector() {
            return target.getVector();
        }

        /**
         * Filtered lists are returned as the target produces them, without a read-only wrapper.
         */
        public List reject(BooleanExp predicate) {
            return target.reject(predicate);
        }

        public List select(BooleanExp predicate) {
            return target.select(predicate);
        }

        public boolean add(java.lang.Object element) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection elements) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            throw new UnsupportedOperationException();
        }

        /**
         * Cloning is refused, so a copy has to come from the DateList(Collection) constructor or
         * similar.
         */
        public java.lang.Object clone() {
            throw new UnsupportedOperationException();
        }

        public boolean remove(java.lang.Object element) {
            throw new UnsupportedOperationException();
        }

        public boolean removeAll(Collection elements) {
            throw new UnsupportedOperationException();
        }

        public boolean retainAll(Collection elements) {
            throw new UnsupportedOperationException();
        }

        /**
         * The target's iterator is handed out inside SequenceImpl.UnmodifiableIterator, so removal
         * by iteration does not reach the target directly.
         */
        public java.util.Iterator iterator() {
            return new SequenceImpl.UnmodifiableIterator(target.iterator());
        }

        public List collect(ObjectExp mapper) {
            return target.collect(mapper);
        }

        public int indexOf(java.lang.Object element) {
            return target.indexOf(element);
        }

        public int lastIndexOf(java.lang.Object element) {
            return target.lastIndexOf(element);
        }

        /**
         * The sublist is wrapped read-only as well, so writes through it are refused.
         */
        public java.util.List subList(int fromIndex, int toIndex) {
            return java.util.Collections.unmodifiableList(target.subList(fromIndex,toIndex));
        }

        public Object get(int index) {
            return target.get(index);
        }

        public String concat(String suffix) {
            return target.concat(suffix);
        }

        public boolean addAll(int index, Collection elements) {
            throw new UnsupportedOperationException();
        }

        /**
         * Throws before its arguments are used, so the parameter named target here never touches
         * the field of the same name.
         */
        public boolean addAllBefore(Object target, Collection elements) {
            throw new UnsupportedOperationException();
        }

        public boolean addBefore(Object existing, Object element) {
            throw new UnsupportedOperationException();
        }

        public boolean addFirst(Object element) {
            throw new UnsupportedOperationException();
        }

        public boolean addLast(Object element) {
            throw new UnsupportedOperationException();
        }

        public boolean moveAllBefore(Object target, Collection elements) {
            throw new UnsupportedOperationException();
        }

        public boolean moveBefore(Object target, Object element) {
            throw new UnsupportedOperationException();
        }

        public Object remove(int index) {
            throw new UnsupportedOperationException();
        }

        public Object set(int index, Object element) {
            throw new UnsupportedOperationException();
        }

        public void add(int index, Object element) {
            throw new UnsupportedOperationException();
        }

        /**
         * Refused as well, even though it would not change the contents.
         */
        public void ensureCapacity(int minCapacity) {
            throw new UnsupportedOperationException();
        }

        public void sort() {
            throw new UnsupportedOperationException();
        }

        public void sort(Comparator comparator) {
            throw new UnsupportedOperationException();
        }

        public void trimToSize() {
            throw new UnsupportedOperationException();
        }

        public ListIterator listIterator() {
            return new SequenceImpl.UnmodifiableListIterator(target.listIterator());
        }

        /**
         * index is passed on unchecked, so range errors come from the target's listIterator.
         */
        public ListIterator listIterator(int index) {
            return new SequenceImpl.UnmodifiableListIterator(target.listIterator(index));
        }

    }

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError so getElementClass needs no
     * throws clause. Only the message survives.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
