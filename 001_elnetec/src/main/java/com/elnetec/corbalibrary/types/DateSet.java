/*
 * Holds Date objects in a SetImpl-based set and hands them out as a typed Date[] through
 * getTypedElements and setTypedElements. The element class is loaded by name on first use and
 * cached in a static field. unmodifiableDateSet returns a nested subclass that forwards reads to
 * the set it wraps and throws UnsupportedOperationException from each mutator it overrides. The
 * result is a live read-only view of that set.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

public class DateSet extends SetImpl implements DateCollection {

    /**
     * Shared empty template that types the array toArray returns as Date[].
     */
    private static final Date[] EMPTY_ARRAY = new Date[0];

    public DateSet () {
    }

    public DateSet (Collection base) {
        super(base);
    }

    /**
     * Filled on the first getElementClass call and shared by all DateSet instances.
     */
    static Class dateClassCache;

    public Class getElementClass() {
        if (dateClassCache==null)
            dateClassCache = loadClass("java.util.Date");
        return dateClassCache;
    }

    public Many cloneEmpty() {
        return new DateSet();
    }

    public Date[] getTypedElements() {
        return (Date[]) toArray(EMPTY_ARRAY);
    }

    /**
     * clear runs first, so a null array leaves the set empty and then throws NullPointerException.
     * A read-only view throws from clear and keeps its contents.
     */
    public void setTypedElements(Date[] elems) {
        clear();
        addAll(Arrays.asList(elems));
    }

    public static DateSet unmodifiableDateSet(DateSet l) {
        return new UnModifiableDateSet(l);
    }

    /**
     * This object's own inherited storage stays empty, because every read is delegated to target.
     */
    private static class UnModifiableDateSet extends DateSet {

        private DateSet target;

        public UnModifiableDateSet (DateSet target) {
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
         * Gives back what the target builds, normally a plain modifiable DateSet.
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
         * Returned from the target as is, without a read-only wrapper.
         */
        public Set reject(BooleanExp predicate) {
            return target.reject(predicate);
        }

        public Set select(BooleanExp predicate) {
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
         * Iteration-based removal is routed through SequenceImpl.UnmodifiableIterator, not sent
         * straight to the target.
         */
        public java.util.Iterator iterator() {
            return new SequenceImpl.UnmodifiableIterator(target.iterator());
        }

        /**
         * collect yields a Bag here, not a Set, matching the target's return type.
         */
        public Bag collect(ObjectExp mapper) {
            return target.collect(mapper);
        }

    }

    /**
     * Reports a missing class as NoClassDefFoundError, keeping only the message.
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
