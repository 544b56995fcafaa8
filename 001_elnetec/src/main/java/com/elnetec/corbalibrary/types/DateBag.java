/*
 * Holds Date objects in a BagImpl-based bag, a collection in which duplicates are allowed, and
 * hands them out as a typed Date[] through getTypedElements and setTypedElements. The element
 * class is loaded by name once and cached statically. unmodifiableDateBag returns a nested
 * subclass that forwards reads to the bag it wraps and throws UnsupportedOperationException from
 * each mutator it overrides. The result is a live read-only view of that bag.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

public class DateBag extends BagImpl implements DateCollection {

    /**
     * Shared zero-length template that makes toArray produce a Date[].
     */
    private static final Date[] EMPTY_ARRAY = new Date[0];

    public DateBag () {
    }

    public DateBag (Collection base) {
        super(base);
    }

    /**
     * Loaded on the first getElementClass call and shared by all DateBag instances.
     */
    static Class dateClassCache;

    public Class getElementClass() {
        if (dateClassCache==null)
            dateClassCache = loadClass("java.util.Date");
        return dateClassCache;
    }

    public Many cloneEmpty() {
        return new DateBag();
    }

    public Date[] getTypedElements() {
        return (Date[]) toArray(EMPTY_ARRAY);
    }

    /**
     * Clears before reading elems, so a null array leaves the bag empty and throws
     * NullPointerException. On a read-only view, clear throws and the contents stay.
     */
    public void setTypedElements(Date[] elems) {
        clear();
        addAll(Arrays.asList(elems));
    }

    public static DateBag unmodifiableDateBag(DateBag l) {
        return new UnModifiableDateBag(l);
    }

    /**
     * The inherited storage of this object stays empty; every read is answered by target.
     */
    private static class UnModifiableDateBag extends DateBag {

        private DateBag target;

        public UnModifiableDateBag (DateBag target) {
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
         * Returns what the target builds, normally a plain modifiable DateBag.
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
         * The result comes from the target unwrapped, so it is not read-only.
         */
        public Bag reject(BooleanExp predicate) {
            return target.reject(predicate);
        }

        public Bag select(BooleanExp predicate) {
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
         * Removal through iteration goes through SequenceImpl.UnmodifiableIterator rather than
         * directly to the target.
         */
        public java.util.Iterator iterator() {
            return new SequenceImpl.UnmodifiableIterator(target.iterator());
        }

        public Bag collect(ObjectExp mapper) {
            return target.collect(mapper);
        }

    }

    /**
     * Changes the checked lookup failure into NoClassDefFoundError, keeping only the message.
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
