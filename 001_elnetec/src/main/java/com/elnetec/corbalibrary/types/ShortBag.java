/*
 * Restricts a BagImpl to java.lang.Short elements by overriding getElementClass, and converts
 * between the bag and a Short[] through getTypedElements and setTypedElements.
 * unmodifiableShortBag wraps an existing bag in a private subclass that forwards queries to it and
 * throws UnsupportedOperationException from add, remove, clear and the other mutators. That
 * subclass hands out iterators whose remove throws. The view shares the wrapped bag, so later
 * changes to that bag show through.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Utility type for a Bag of Short Objects.
 */
public class ShortBag extends BagImpl implements ShortCollection {
	/**
	 * Zero-length typed array passed to toArray so that the result is a Short[]; an empty bag gets
	 * this shared array back.
	 */
	private static final Short[] EMPTY_ARRAY = new Short[0];

	public ShortBag() {
	}

	public ShortBag(Collection base) {
		super(base);
	}

    static Class shortClass = null;

	/**
	 * @return Java class of the elements of this collection
	 */
    public Class getElementClass() {
        // Resolved by name once and then cached in a static field shared by all ShortBags.
        return shortClass == null ? (shortClass = classForName("java.lang.Short")) : shortClass;
    }
    
	/**
	 * @return an empty Collection with specific type of elements.
	 */
	public Many cloneEmpty() {
		// Returns a fresh ShortBag, so bags derived from this one keep Short as their element
		// class.
		return new ShortBag();
	}

	/**
	 * Get the elements as an array of Java proper types.
	 */
	public Short[] getTypedElements() {
		return (Short[]) toArray(EMPTY_ARRAY);
	}

	public void setTypedElements(Short[] elements) {
		// Clears before adding, so a null array throws from Arrays.asList only after the bag has
		// been emptied.
		clear();
		addAll(Arrays.asList(elements));
	}
	
	/**
     * @return a read only view of a ShortBag
     */
    static public ShortBag unmodifiableShortBag(ShortBag l){
        return new UnModifiableShortBag(l);
    }
    
    /**
     * Read-only view over c. The object's own storage, created empty by the implicit super(), is
     * not used by the overriding methods.
     */
    private static class UnModifiableShortBag extends ShortBag {
        private ShortBag c;

        public UnModifiableShortBag(ShortBag c) {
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
            // Returns c's empty clone without a wrapper, so the result is not read-only.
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
        public Bag reject(BooleanExp expression){
            // Select and reject results are returned as c makes them, without a read-only wrapper.
            return c.reject(expression);
        }
        public Bag select(BooleanExp expression){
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
            // The wrapped iterator's remove throws, so no element can be removed while iterating.
            return new SequenceImpl.UnmodifiableIterator(c.iterator());
         }
        //methods from Bag
        public Bag collect(ObjectExp expression){
            return c.collect(expression);
        }
    }

	/**
	 * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the lazy getter
	 * needs no throws clause.
	 */
	static Class classForName(String name) {
	    try { return Class.forName(name); }
    	catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }
    
}
