/*
 * Holds BigInteger values in a UList, reporting BigInteger as the element class, converting to and
 * from a typed array, and offering a read-only view. The element class is looked up by name once
 * and cached in a static field for all instances. The view subclass forwards reads, positional
 * queries and derived results to a wrapped list, and throws UnsupportedOperationException from its
 * overridden mutators, so the inherited setTypedElements fails at its first step, clear.
 */
package com.elnetec.corbalibrary.types;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class BigIntegerUList extends UListImpl implements BigIntegerCollection {
    /**
     * Zero-length and shared: it only sets the runtime type of toArray's result.
     */
    private static final BigInteger[] EMPTY_ARRAY = new BigInteger[0];

    public BigIntegerUList() {
        super();
    }
    public BigIntegerUList(Collection base) {
        super(base);
    }
    
    public Class getElementClass() {
        // Class.forName runs only while the cached field is still null.
        return bigIntegerClass == null ? (bigIntegerClass = loadClass("java.math.BigInteger")) : bigIntegerClass;
    }
    

    public Many cloneEmpty() {
        return new BigIntegerUList();
    }

    public BigInteger[] getTypedElements() {
        // toArray given a BigInteger[] returns that runtime type, so the cast holds for BigInteger
        // elements; an element of another type makes toArray throw ArrayStoreException.
        return (BigInteger[]) toArray(EMPTY_ARRAY);
    }
    
    public void setTypedElements(BigInteger[] elems) {
        // clear runs before addAll, so old contents are dropped even if the later step fails, as
        // with a null array.
        clear();
        addAll(Arrays.asList(elems));
    }
    
    public static BigIntegerUList unmodifiableBigIntegerUList(BigIntegerUList l) {
        // Reads go through to l, so the view tracks later changes to it; no copy is made.
        return new UnModifiableBigIntegerUList(l);
    }

    /**
     * NoClassDefFoundError is unchecked, letting getElementClass call this without declaring
     * ClassNotFoundException.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Shared by every instance; null until first needed.
     */
    static Class bigIntegerClass;

    /**
     * Built through super(), so it carries unused empty storage of its own; reads work only
     * through the overrides that go to delegate.
     */
    private static class UnModifiableBigIntegerUList extends BigIntegerUList {
        private BigIntegerUList delegate;
        public UnModifiableBigIntegerUList(BigIntegerUList delegate) {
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
         * Returned as the delegate produced them, without a read-only wrapper.
         */
        public UList reject(BooleanExp test) {
            return delegate.reject(test);
        }
        public UList select(BooleanExp test) {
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
         * clone is refused along with the mutators, so no copy can be taken from this view that
         * way.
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
            // Iterators are handed out only inside SequenceImpl wrappers, here and in both
            // listIterator variants.
            return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
        }

        public List collect(ObjectExp mapper) {
            return delegate.collect(mapper);
        }
        /**
         * Positions are the delegate's, so an index from here can be used with get on the same
         * view.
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
         * Both remove overloads, by index and by element, are refused.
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
         * Capacity changes are refused too, even though they would not alter the elements.
         */
        public void ensureCapacity(int minCapacity) {
            throw new UnsupportedOperationException();
        }
        public void sort() {
            // Sorting reorders elements, so both sort overloads are refused.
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
            // Starts at index, as delegate.listIterator(index) does, and is wrapped the same way
            // as iterator().
            return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator(index));
        }
    }
}
