/*
 * Holds Class objects in a UListImpl-based list and hands them out as a typed Class[] through
 * getTypedElements and setTypedElements. The element type is loaded by name on first use and
 * cached in a static field that every instance shares. unmodifiableClassUList returns a nested
 * subclass that passes each read to the list it wraps and throws UnsupportedOperationException
 * from each mutator it overrides. That subclass is a live read-only view, so later changes made to
 * the wrapped list show through it.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.ListIterator;
import java.util.Vector;

public class ClassUList extends UListImpl implements ClassCollection {

    /**
     * Zero-length template for toArray that fixes the result's runtime type to Class[]. Being
     * empty, it is shared by all instances.
     */
    private static final Class[] EMPTY_ARRAY = new Class[0];

    public ClassUList () {
    }

    public ClassUList (Collection base) {
        super(base);
    }

    /**
     * Filled by the first getElementClass call and reused after that. Read-only views use it too,
     * because they ask their target.
     */
    static Class elementClassCache;

    public Class getElementClass() {
        if (elementClassCache==null)
            elementClassCache = loadClass("java.lang.Class");
        return elementClassCache;
    }

    public Many cloneEmpty() {
        return new ClassUList();
    }

    /**
     * The cast holds because the typed template makes toArray return a Class[] sized to the list.
     * An empty list gets the shared template itself back.
     */
    public Class[] getTypedElements() {
        return (Class[]) toArray(EMPTY_ARRAY);
    }

    /**
     * Replaces the contents in array order. clear runs before the array is read, so a null array
     * throws NullPointerException from Arrays.asList after the old contents are already gone. On a
     * read-only view, clear throws first and nothing changes.
     */
    public void setTypedElements(Class[] elems) {
        clear();
        addAll(Arrays.asList(elems));
    }

    /**
     * Wraps l without copying it, so later changes made through l are visible through the result.
     */
    public static ClassUList unmodifiableClassUList(ClassUList l) {
        return new UnModifiableClassUList(l);
    }

    /**
     * The implicit super() leaves this object's own inherited storage empty; reads go to target
     * instead.
     */
    private static class UnModifiableClassUList extends ClassUList {

        private ClassUList target;

        public UnModifiableClassUList (ClassUList target) {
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
         * Delegates, so the caller gets whatever the target builds, normally a plain modifiable
         * ClassUList rather than a read-only one.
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
         * Filtered results come back from the target as they are, without a read-only wrapper.
         */
        public UList reject(BooleanExp predicate) {
            return target.reject(predicate);
        }

        public UList select(BooleanExp predicate) {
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
         * Copies must be made another way, for example by passing the view to the
         * ClassUList(Collection) constructor.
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
         * The target's iterator is handed out only inside SequenceImpl.UnmodifiableIterator, so
         * removal during iteration goes through that wrapper and not straight to the target.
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
         * Refused like the other mutators, although it would not change the contents.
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
         * index goes to the target unchecked, so a range error comes from the target's
         * listIterator.
         */
        public ListIterator listIterator(int index) {
            return new SequenceImpl.UnmodifiableListIterator(target.listIterator(index));
        }

    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so getElementClass needs
     * no throws clause. Only the message is carried over, not the original exception as cause.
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
