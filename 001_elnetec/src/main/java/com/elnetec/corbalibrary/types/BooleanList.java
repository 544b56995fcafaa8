/*
 * Holds Boolean values in a list, reporting Boolean as the element class, converting to and from a
 * Boolean array, and offering a read-only view. The element class is found by name once and cached
 * in a static field for all instances. The view subclass sends reads, index lookups and derived
 * results to a wrapped list and throws UnsupportedOperationException from its overridden mutators,
 * so the inherited setTypedElements fails at its first step, clear.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class BooleanList extends ListImpl implements BooleanCollection {
    /**
     * Shared and zero-length, used only to give toArray's result the Boolean[] type.
     */
    private static final Boolean[] EMPTY_ARRAY = new Boolean[0];

    public BooleanList() {
        super();
    }
    public BooleanList(Collection base) {
        super(base);
    }
    
    public Class getElementClass() {
        // Class.forName runs only on the first call; the result is kept in booleanClass.
        return booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass;
    }
    

    public Many cloneEmpty() {
        return new BooleanList();
    }

    public Boolean[] getTypedElements() {
        // The cast holds: toArray returns an array of the type passed in, Boolean[] here.
        return (Boolean[]) toArray(EMPTY_ARRAY);
    }
    
    public void setTypedElements(Boolean[] elems) {
        // Clearing before adding makes this a replacement; with a null array the list is emptied
        // and then NullPointerException follows from Arrays.asList.
        clear();
        addAll(Arrays.asList(elems));
    }
    
    public static BooleanList unmodifiableBooleanList(BooleanList l) {
        // No copy: the view reads l on every call, so later changes to l are visible through it.
        return new UnModifiableBooleanList(l);
    }

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * One cache for all BooleanList instances, filled lazily.
     */
    static Class booleanClass;

    /**
     * super() leaves this wrapper with unused empty storage; the overrides read delegate instead.
     */
    private static class UnModifiableBooleanList extends BooleanList {
        private BooleanList delegate;
        public UnModifiableBooleanList(BooleanList delegate) {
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
         * Returned unwrapped, exactly as the delegate produces them.
         */
        public List reject(BooleanExp test) {
            return delegate.reject(test);
        }
        public List select(BooleanExp test) {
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
        /**
         * Refused too, so the view cannot be copied through clone.
         */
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
            // The delegate's iterators reach callers only inside SequenceImpl wrappers, here and
            // in both listIterator forms.
            return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
        }

        public List collect(ObjectExp mapper) {
            return delegate.collect(mapper);
        }
        /**
         * Indexes come from the delegate, so they match positions seen through get on this view.
         */
        public int indexOf(Object element) {
            return delegate.indexOf(element);
        }
        public int lastIndexOf(Object element) {
            return delegate.lastIndexOf(element);
        }
        /**
         * The sublist is wrapped read-only as well, so writes through it are refused.
         */
        public java.util.List subList(int fromIndex, int toIndex) {
            return java.util.Collections.unmodifiableList(delegate.subList(fromIndex, toIndex));
        }
        public Object get(int index) {
            return delegate.get(index);
        }
        public String concat(String suffix) {
            return delegate.concat(suffix);
        }
        public boolean addAll(int index, Collection elements) {
            throw new UnsupportedOperationException();
        }
        public boolean addAllBefore(Object target, Collection elements) {
            throw new UnsupportedOperationException();
        }
        public boolean addBefore(Object target, Object element) {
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
        /**
         * Both remove overloads are refused, by index here and by element above.
         */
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
         * Capacity changes are refused along with content changes.
         */
        public void ensureCapacity(int minCapacity) {
            throw new UnsupportedOperationException();
        }
        /**
         * Both sort overloads reorder elements and so are refused.
         */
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
            return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator());
        }
        public ListIterator listIterator(int index) {
            // Starts at index like delegate.listIterator(index) and gets the same read-only
            // wrapping.
            return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator(index));
        }
    }
}
