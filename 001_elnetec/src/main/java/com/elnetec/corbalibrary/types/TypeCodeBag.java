/*
 * Specializes BagImpl to hold TypeCodes, adding a TypeCode[] view and a clear-then-add setter for
 * bean property access. The element class is resolved by name once and cached in a static field. A
 * nested read-only wrapper forwards the queries it overrides to another TypeCodeBag and throws
 * UnsupportedOperationException from its mutators. Changes made to the wrapped bag therefore show
 * through the wrapper, but nothing can be changed by way of it.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * A Bag that is specialized for holding instances of the TypeCode class.
 * This class simply provides a strongly typed array method and support
 * for getting and setting the elements of this collection in a BeanInfo friendly form.
 *
 */
public class TypeCodeBag
    extends BagImpl
    implements TypeCodeCollection
{
    /**
     * Zero-length and never filled; it only gives toArray the runtime type that lets the cast in
     * getTypedElements succeed.
     */
    private static final TypeCode[] EMPTY_ARRAY = new TypeCode[0];

    public TypeCodeBag() {
    }

    public TypeCodeBag(Collection base) {
        super(base);
    }

    public Class getElementClass() {
        // The first call loads TypeCode through Class.forName and stores it in typeCodeClass;
        // later calls reuse that static value.
        return (typeCodeClass == null) ? (typeCodeClass = loadClass("com.elnetec.corbalibrary.types.TypeCode")) : typeCodeClass;
    }

    public Many cloneEmpty() {
        return new TypeCodeBag();
    }

    public TypeCode[] getTypedElements() {
        // The read-only wrapper does not override this method, but it still reaches the delegate's
        // elements through its overridden toArray.
        return (TypeCode[]) toArray(EMPTY_ARRAY);
    }

    public void setTypedElements(TypeCode[] elems) {
        // Runs before addAll, so if elems is null the bag is already empty when Arrays.asList
        // throws NullPointerException. On the read-only wrapper, this clear is where the call
        // throws.
        clear();

        addAll(Arrays.asList(elems));
    }

    /**
     * Helper method to return an unmodifiable version of a collection.
     * The resulting collection throws UnsupportedOperationException
     * on modification but allows iteration over its contents.
     */
    public static TypeCodeBag unmodifiableTypeCodeBag(TypeCodeBag bag) {
        // The bag is wrapped, not copied, so later changes to it are visible through the result.
        return new UnModifiableTypeCodeBag(bag);
    }

    // ==============================================================
    //  Class private to the TypeCodeBag
    // ==============================================================

    private static class UnModifiableTypeCodeBag
        extends TypeCodeBag
    {
        private TypeCodeBag delegate;

        public UnModifiableTypeCodeBag(TypeCodeBag delegate) {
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

        /**
         * Returns the delegate's own result, not a read-only wrapper.
         */
        public Many cloneEmpty() {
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
         * The results of reject, select and collect come straight from the delegate and are not
         * wrapped read-only here.
         */
        public Bag reject(BooleanExp cond) {
            return delegate.reject(cond);
        }

        public Bag select(BooleanExp cond) {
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

        public Bag collect(ObjectExp exp) {
            return delegate.collect(exp);
        }

    }

    static Class typeCodeClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
     * getElementClass needs no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
