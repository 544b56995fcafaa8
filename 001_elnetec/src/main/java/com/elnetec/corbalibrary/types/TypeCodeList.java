/*
 * Specializes ListImpl to hold TypeCodes, adding a TypeCode[] view and a clear-then-add setter for
 * bean access. The element class is loaded by name once and cached statically. A nested read-only
 * wrapper forwards reads, including positional get, indexOf and subList, to another TypeCodeList.
 * It throws UnsupportedOperationException from each mutator it overrides, including positional
 * inserts, moves, sorting and capacity changes.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 * A List that is specialized for holding instances of the TypeCode class. This class simply provides a strongly typed array method and support
 * for getting and setting the elements of this collection in a BeanInfo friendly form.
 *
 */
public class TypeCodeList
    extends ListImpl
    implements TypeCodeCollection
{
    /**
     * Zero-length and never written; it fixes the runtime type of toArray's result so that the
     * TypeCode[] cast holds.
     */
    private static final TypeCode[] EMPTY_ARRAY = new TypeCode[0];

    public TypeCodeList() {
    }

    public TypeCodeList(Collection base) {
        super(base);
    }

    public Class getElementClass() {
        // Caches into this class's own static typeCodeClass, which is separate from the bag's
        // field of the same name.
        return (typeCodeClass == null) ? (typeCodeClass = loadClass("com.elnetec.corbalibrary.types.TypeCode")) : typeCodeClass;
    }

    public Many cloneEmpty() {
        return new TypeCodeList();
    }

    public TypeCode[] getTypedElements() {
        // The read-only wrapper inherits this method unchanged and still returns the delegate's
        // elements, because toArray is overridden there.
        return (TypeCode[]) toArray(EMPTY_ARRAY);
    }

    public void setTypedElements(TypeCode[] elems) {
        // Clearing first means a null elems leaves the list empty when Arrays.asList throws
        // NullPointerException. On the read-only wrapper, clear itself throws.
        clear();

        addAll(Arrays.asList(elems));
    }

    /**
     * Helper method to return an unmodifiable version of a collection. The resulting collection throws UnsupportedOperationException
     * on modification but allows iteration over its contents.
     */
    public static TypeCodeList unmodifiableTypeCodeList(TypeCodeList list) {
        // Wraps without copying, so elements later added to list appear through the result.
        return new UnModifiableTypeCodeList(list);
    }

    // ==============================================================
    //  Class private to the TypeCodeList
    // ==============================================================

    private static class UnModifiableTypeCodeList
        extends TypeCodeList
    {
        private TypeCodeList delegate;

        public UnModifiableTypeCodeList(TypeCodeList delegate) {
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

        public boolean exists(BooleanExp predicate) {
            return delegate.exists(predicate);
        }

        public boolean forAll(BooleanExp predicate) {
            return delegate.forAll(predicate);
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
            // Returns the delegate's fresh empty list, which is not read-only.
            return delegate.cloneEmpty();
        }

        public Object iterate(Object initial, AccuExp accumulator) {
            return delegate.iterate(initial, accumulator);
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
         * reject, select and collect return the delegate's results unwrapped, so those lists are
         * not made read-only by this class.
         */
        public List reject(BooleanExp cond) {
            return delegate.reject(cond);
        }

        public List select(BooleanExp cond) {
            return delegate.select(cond);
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
            return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
        }

        public List collect(ObjectExp exp) {
            return delegate.collect(exp);
        }

        /**
         * indexOf, lastIndexOf and get forward unchanged, so positions match the delegate's
         * current order.
         */
        public int indexOf(Object element) {
            return delegate.indexOf(element);
        }

        public int lastIndexOf(Object element) {
            return delegate.lastIndexOf(element);
        }

        public java.util.List subList(int fromIndex, int toIndex) {
            // The sublist is wrapped read-only as well, so writes through it are refused.
            return java.util.Collections.unmodifiableList(delegate.subList(fromIndex, toIndex));
        }

        public Object get(int index) {
            return delegate.get(index);
        }

        /**
         * concat only reads, so it forwards rather than throwing.
         */
        public String concat(String str) {
            return delegate.concat(str);
        }

        /**
         * The positional and reference-based inserts and moves below all throw, as do set and the
         * indexed remove, so no write path by position remains.
         */
        public boolean addAll(int index, Collection elements) {
            throw new UnsupportedOperationException();
        }

        public boolean addAllBefore(Object listref, Collection elements) {
            throw new UnsupportedOperationException();
        }

        public boolean addBefore(Object listref, Object element) {
            throw new UnsupportedOperationException();
        }

        public boolean addFirst(Object element) {
            throw new UnsupportedOperationException();
        }

        public boolean addLast(Object element) {
            throw new UnsupportedOperationException();
        }

        public boolean moveAllBefore(Object listref, Collection elements) {
            throw new UnsupportedOperationException();
        }

        public boolean moveBefore(Object listref, Object element) {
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
         * Capacity and ordering calls throw too, so sort cannot reorder the delegate through the
         * wrapper.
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

        /**
         * Both list iterators are wrapped in SequenceImpl.UnmodifiableListIterator, as iterator()
         * is; the indexed form starts where the delegate's would.
         */
        public ListIterator listIterator() {
            return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator());
        }

        public ListIterator listIterator(int index) {
            return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator(index));
        }
    }

    /**
     * Static cache filled lazily by getElementClass and null until its first call.
     */
    static Class typeCodeClass;

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError so callers need not handle a
     * checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
