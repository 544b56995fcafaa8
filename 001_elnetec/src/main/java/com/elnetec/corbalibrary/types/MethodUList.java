/*
 * Holds java.lang.reflect.Method objects in an ordered list built on UListImpl. getElementClass
 * narrows the element class to Method, and getTypedElements and setTypedElements move the contents
 * to and from a Method[]. unmodifiableMethodUList wraps an existing list in a private subclass
 * that sends queries such as contains, get, size and iteration to that list. Its add, remove, set,
 * clear, sort and similar mutators throw UnsupportedOperationException. The wrapper shares the
 * wrapped list and does not copy it, so later changes to that list show through the view.
 */
package com.elnetec.corbalibrary.types;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Utility type for a List of Method Objects:
 * Collection types are derived from {@link UListImpl} to provide the extensions required
 * (other than just the interface methods) on the targeted collection. 
 * 
 */
public class MethodUList extends UListImpl implements MethodCollection
{
    /**
     * Zero-length array handed to toArray so that the returned array has runtime type Method[],
     * which the cast in getTypedElements needs; since it is empty, all instances can share it.
     */
    private static final Method[] EMPTY_ARRAY = new Method[0];
    
    /**
     * Construct an empty List.
     */
    public MethodUList() {
        super();
    }

    /**
     * Construct a List from any other Collection
     */
    public MethodUList(Collection base)
    {
        super(base);
    }

    /**
     * Cache of the Method class, shared by all instances and filled on the first getElementClass
     * call.
     */
    static Class methodClass = null;

    /**
     * @return Java class of the elements of this collection
     */
    public Class getElementClass() {
        // Resolves the class by name only while the cache is null; a ClassNotFoundException
        // surfaces from classForName as NoClassDefFoundError.
        return methodClass == null ? (methodClass = classForName("java.lang.reflect.Method")) : methodClass;
    }
    
    /**
      * @return an empty UML List with specific type of elements.
      */
    public Many cloneEmpty() {
        // Returns a fresh MethodUList rather than a general list, so collections derived from this
        // one keep Method as their element class.
        return new MethodUList();
    }

     /**
      * Get the elements as an array of Java proper types.
      */
    public Method[] getTypedElements() {
        // Under the Collection.toArray contract, an empty list returns the shared EMPTY_ARRAY
        // itself; any other size gets a newly allocated Method[] of size() elements.
        return (Method[]) toArray(EMPTY_ARRAY);
    }

    public void setTypedElements(Method[] elements) {
        // Replaces the contents: clear runs first, so a null array makes Arrays.asList throw only
        // after the list has already been emptied.
        clear();
        addAll(Arrays.asList(elements));
    }
    
    /**
     * @return a read only view of a MethodUList
     */
    static public MethodUList unmodifiableMethodUList(MethodUList l){
        // The view holds a reference to l, not a copy, so changes made later through l are visible
        // through it.
        return new UnModifiableMethodUList(l);
    }
    
    /**
     * Read-only view in which the overriding query methods forward to c and the mutators throw
     * UnsupportedOperationException. Iterators are wrapped so that their remove, add and set are
     * refused as well.
     */
    private static class UnModifiableMethodUList extends MethodUList {
        private MethodUList c;

        public UnModifiableMethodUList(MethodUList c) {
            // The implicit super() gives this object its own empty storage; the overriding methods
            // work on c instead.
            this.c = c;
        }
        // methods from Many
        public boolean contains(Object element){
            return c.contains(element);
        }
        public boolean containsAll(Collection elements){
            return c.containsAll(elements);
        }
        public boolean containsOne(Collection elements){
            return c.containsOne(elements);
        }
        public boolean exists(BooleanExp expression){
            return c.exists(expression);
        }
        public boolean forAll(BooleanExp expression){
            return c.forAll(expression);
        }
        public boolean isEmpty(){
            return c.isEmpty();
        }
        public Class getElementClass(){
            return c.getElementClass();
        }
        public int count(Object element){
            return c.count(element);
        }
        public int size(){
            return c.size();
        }
        public Many cloneEmpty(){
            // Returns whatever c.cloneEmpty gives, without wrapping it read-only; for a plain
            // MethodUList that is a new modifiable MethodUList.
            return c.cloneEmpty();
        }
        public Object iterate(Object accumulator, AccuExp expression){
            return c.iterate(accumulator,expression);
        }
        public Object[] toArray(){
            return c.toArray();
        }
        public Object[] toArray(Object[] array){
            return c.toArray(array);
        }
        public String toString(){
            return c.toString();
        }
        public Vector getVector(){
            return c.getVector();
        }
        public UList reject(BooleanExp expression){
            // Select and reject results come straight from c without a read-only wrapper.
            return c.reject(expression);
        }
        public UList select(BooleanExp expression){
            return c.select(expression);
        }
        //methods from Collection
        public boolean add(Object element){
        	throw new UnsupportedOperationException();
        }
        public boolean addAll(Collection elements){
        	throw new UnsupportedOperationException();
        }
        public void clear(){
        	throw new UnsupportedOperationException();
        }
        public Object clone(){
        	// clone is refused as well, so no copy is produced.
        	throw new UnsupportedOperationException();
        }
        public boolean remove(Object element){
        	throw new UnsupportedOperationException();
        }
        public boolean removeAll(Collection elements){
        	throw new UnsupportedOperationException();
        }
        public boolean retainAll(Collection elements){
        	throw new UnsupportedOperationException();
        }
        public Iterator iterator(){
            // Wrapping c's iterator makes Iterator.remove throw, so the list cannot be changed
            // while iterating either.
            return new SequenceImpl.UnmodifiableIterator(c.iterator());
         }
        //methods from Sequence
        public List collect(ObjectExp expression){
            return c.collect(expression);
        }
        // method from java.util.List
        public int indexOf(Object element){
            return c.indexOf(element);
        }
        public int lastIndexOf(Object element){
            return c.lastIndexOf(element);
        }
        /**
         * The sublist is wrapped read-only as well, so writes through it are refused.
         */
        public java.util.List subList(int fromIndex, int toIndex){
            return java.util.Collections.unmodifiableList(c.subList(fromIndex,toIndex));
        }
        public Object get(int index){
            return c.get(index);
        }
        public String concat(String separator){
            return c.concat(separator);
        }
        public boolean addAll(int index, Collection elements){
        	throw new UnsupportedOperationException();
        }
        public boolean addAllBefore(Object before, Collection elements){
        	throw new UnsupportedOperationException();
        }
        public boolean addBefore(Object before, Object element){
        	throw new UnsupportedOperationException();
        }
        public boolean addFirst(Object element){
        	throw new UnsupportedOperationException();
        }
        public boolean addLast(Object element){
        	throw new UnsupportedOperationException();
        }
        public boolean moveAllBefore(Object before, Collection elements){
        	throw new UnsupportedOperationException();
        }
        public boolean moveBefore(Object before, Object element){
        	throw new UnsupportedOperationException();
        }
        public Object remove(int index){
        	throw new UnsupportedOperationException();
        }
        public Object set(int index, Object element){
        	throw new UnsupportedOperationException();
        }
        public void add(int index, Object element){
        	throw new UnsupportedOperationException();
        }
        public void ensureCapacity(int minCapacity){
        	// Capacity operations are refused too, although they would not change the visible
        	// contents.
        	throw new UnsupportedOperationException();
        }
        public void sort(){
        	throw new UnsupportedOperationException();
        }
        public void sort(Comparator comparator){
        	throw new UnsupportedOperationException();
        }
        public void trimToSize(){
        	throw new UnsupportedOperationException();
        }
        public ListIterator listIterator(){
            // Navigation and index queries pass through to c's list iterator, while its add, set
            // and remove throw.
            return new SequenceImpl.UnmodifiableListIterator(c.listIterator());
        }
        public ListIterator listIterator(int index) {
            return new SequenceImpl.UnmodifiableListIterator(c.listIterator(index));
        }
    }
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy
     * getters need no throws clause.
     */
    static Class classForName(String name) {
        try { return Class.forName(name); }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }
      
}
