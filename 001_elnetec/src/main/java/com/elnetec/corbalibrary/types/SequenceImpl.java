/*
 * Implements an ordered sequence on ArrayList in which each insertion through addAtPosition, and
 * each set, checks the element against getElementClass. This base reports Object, so it accepts
 * anything until a subclass overrides that method. The before-insertions and moves find positions
 * with indexOf and insert through addAtPosition, while concat, iterate, collect, forAll and exists
 * each walk iterator() once. sort raises the sorting flag for its duration, and set skips the
 * check while the flag is up.
 */
package com.elnetec.corbalibrary.types;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 *  The UML Sequence implements the java.util.List interface for Designer types
 *  complemented by {@link Sequence}.
 */
abstract public class SequenceImpl extends ArrayList implements Sequence 
{
    /**
     * True only while sort runs, so that the set calls made while sorting skip the validity
     * check.
     */
    private boolean sorting;
    /**
     * Checks only the type here; add, set and the before-insertions all route through this method,
     * so overriding it changes what they accept.
     */
    protected boolean isValid(Object element) 
    { 
        return isValidType(element);
        
    }
    protected boolean isValidType(Object element) 
    { 
        Class clazz = getElementClass();
        // Any element, null included, passes when the element class is Object; otherwise
        // isInstance decides, and it rejects null. Example: with element class Short, Short 5
        // passes and Integer 5 fails.
        return clazz== (objectClass==null ? (objectClass = classForName("java.lang.Object")) : objectClass)  || clazz.isInstance(element);
    }
    
    /**
     * Cache of Object's class, shared by all sequences and filled on first use by either
     * getElementClass or isValidType.
     */
    static Class objectClass = null;

    /**
     * @return Java class of the elements of this collection
     */
    public Class getElementClass() {
        return objectClass==null ? (objectClass = classForName("java.lang.Object")) : objectClass;
    }
    
    protected boolean addAtPosition(int position, Object element)
    { 
        // An invalid element is dropped without an exception, and the false result is the only
        // sign of it.
        boolean valid = isValid(element);
        if (valid) super.add(position,element);
        return valid; 
    }
    protected boolean addWithoutCheckingValidity(int position, Object element)
    { 
        super.add(position,element);
        return true; 
    }
    protected boolean addAllWithoutCheckingValidity(int position, Collection elements)
    {
        return super.addAll(position, elements);
    }
    //methods from java.util.List
    public void add(int position, Object element) {addAtPosition(position,element);} 
    //methods from java.util.Collection
    public boolean add(Object element) {return addAtPosition(size(),element);}
    //methods from Sequence
    public boolean addFirst(Object element) {return addAtPosition(0,element);}
    public boolean addLast(Object element) {return addAtPosition(size(),element);}
    /**
     * Appends by calling the positional addAll at size(), so a subclass override of that method
     * governs both forms.
     */
    public boolean addAll(Collection elements) {return addAll(size(),elements);}
    public Object set(int position, Object element)
    {
        // Reading first means an out-of-range position throws before anything is checked. The old
        // value is returned even when the new element is rejected and the slot is left unchanged.
        Object ret = get(position);
        // while sorting, elements are only rearranged, so no validity check is needed
        if (sorting || isValid(element))
        {
            super.set(position,element);
        }
        return ret;
    }
    public String concat(String separator) 
    {
        // The separator is written before every element but the first: [a, b, c] joined with ", "
        // gives "a, b, c", and an empty sequence gives an empty result.
        String sep = "";
        StringBuffer ret = new StringBuffer();
        for (Iterator i = iterator();i.hasNext();) {
            ret.append(sep).append(i.next().toString());
            sep = separator;
        }
        return ret.toString();
    }
    public Object iterate(Object accumulator, AccuExp expression) {
        for (Iterator i = iterator();i.hasNext();) {
          // Folds left in list order; an empty sequence returns the accumulator it was given.
          accumulator = expression.accu(accumulator,i.next());
        }
        return accumulator;
    }
    public List collect(ObjectExp expression) {
        // A List collects into its cloneEmpty, dropping values that fail the clone's element type;
        // a UList into a plain ListImpl, so equal results from different elements are kept.
        List ret = this instanceof List ? (List)cloneEmpty() : new ListImpl();
        for (Iterator i = iterator();i.hasNext();) {
            ret.add(expression.get(i.next()));
        }
        return ret;
    }
    /**
     * Stops at the first failing element and returns true for an empty sequence.
     */
    public boolean forAll(BooleanExp expression) {
        for (Iterator i = iterator();i.hasNext();) {
            if (!expression.test(i.next()))
                return false;
        }
        return true;
    }
    /**
     * Stops at the first match and returns false for an empty sequence.
     */
    public boolean exists(BooleanExp expression) {
        for (Iterator i = iterator();i.hasNext();) {
            if (expression.test(i.next()))
                return true;
        }
        return false;
    }
    public boolean containsOne(final Collection coll) {
        // True when at least one element of this sequence is in coll, as tested by coll's
        // contains; false if this sequence is empty.
        return exists( new BooleanExp() {
            public boolean test(Object element) {
                return coll.contains(element);
            }
        });
    }
     /**
      * A null element counts as equal to a null argument only.
      */
     public int count(Object element) {
        int ret = 0;
        for (Iterator i= iterator();i.hasNext();) {
            if (java.util.Objects.equals(i.next(), element))
                ret++;
        }
        return ret;
    }
    public boolean addBefore(Object before, Object element) {
        // A null before means append at the end. Otherwise the first occurrence of before is used,
        // and if it is missing the method returns false with nothing added. Example: addBefore(c,
        // x) on [a, b, c] inserts at 2, giving [a, b, x, c].
        int indexBefore = before==null? size() : indexOf(before);
        return indexBefore<0? false : addAtPosition(indexBefore, element);
    }
    public boolean addAllBefore(Object before, Collection elements) {
        int indexBefore = before==null? size() : indexOf(before);
        // The whole collection is inserted at the first occurrence of before through the
        // positional addAll.
        return indexBefore<0? false : addAll(indexBefore, elements);
    }
    public boolean moveBefore(Object before, Object element) {
        int indexBefore = before==null? size() : indexOf(before);
        int index = indexOf(element);
        // Nothing moves when either object is absent, when element is before itself, or when
        // element already sits directly in front of before. Example: in [a, b, c, d],
        // moveBefore(d, a) has index 0 and indexBefore 3; after remove(0) the target shifts down
        // to 2, giving [b, c, a, d].
        if (0<=index && 0<=indexBefore && index!=indexBefore && (index+1)!=indexBefore) {
            remove(index);
            addAtPosition(index<indexBefore ? indexBefore-1 : indexBefore, element);
            return true;
        }
        return false;
    }
    public boolean moveAllBefore(Object before, Collection elements) {
        boolean changed = false;
        // Moves the elements in the collection's iteration order and reports whether at least one
        // move happened.
        for (Iterator i=elements.iterator();i.hasNext();)
            changed |= moveBefore(before, i.next());
        return changed;
    }
    public Vector getVector() {
    		return new Vector(this);
    }
    public Object[] getCollectionElements() {
        // The array's runtime component type is the element class, so a subclass for Short yields
        // a Short[] rather than an Object[].
        Object array = Array.newInstance(getElementClass(),size());
        int i = 0;
        for (Iterator it=iterator();it.hasNext();i++) {
            Array.set(array, i, it.next());
        }
        return (Object[]) array;
    }
    public void setCollectionElements(Object[] collectionElements) {
        // Clears first, and a null array leaves the sequence empty. Each element goes through add,
        // so elements that fail the type check are skipped.
        clear();
        if (collectionElements != null)
    			for (int i = 0; i < collectionElements.length; i++)
    				add(collectionElements[i]);
    }
    public void sort() {
        // A null comparator sorts by the elements' natural ordering, as List.sort defines.
        sort(null);
    }
    public void sort(Comparator comp) {
        sorting = true;
        try {
            super.sort(comp);
        } finally {
            sorting = false;
        }
    }
    /**
     * Equality and hash go through iterator(), as java.util.AbstractList's do, so that a view
     * forwarding iterator() to its list compares and hashes as that list.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof java.util.List)) return false;
        Iterator i = iterator(), j = ((java.util.List) o).iterator();
        while (i.hasNext() && j.hasNext()) {
            if (!java.util.Objects.equals(i.next(), j.next())) return false;
        }
        return !i.hasNext() && !j.hasNext();
    }
    public int hashCode() {
        // Uses the java.util.List hashCode formula, so equal lists hash alike; an empty sequence
        // hashes to 1, and [x] hashes to 31 + x.hashCode().
        int hash = 1;
        for (Iterator i = iterator(); i.hasNext();) {
            hash = 31 * hash + java.util.Objects.hashCode(i.next());
        }
        return hash;
    }
    public Many cloneDeep() throws CloneNotSupportedException {
      throw new CloneNotSupportedException("Collected elements are not Cloneable") ;
    }

	static Class classForName(String x) {
		try {
			return Class.forName(x);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}	
    public static class UnmodifiableIterator implements Iterator {
        private Iterator i;
        public UnmodifiableIterator(Iterator i) { this.i=i; }
        //methods from Iterator
        public boolean hasNext(){
            return i.hasNext();
        }
        public Object next(){
            return i.next();
        }
        public void remove(){
            throw new UnsupportedOperationException();
        }
    }
	public static class UnmodifiableListIterator extends UnmodifiableIterator implements ListIterator {
        /**
         * Held alongside the superclass's private Iterator field and typed as ListIterator, so the
         * backward and index methods can reach it.
         */
        private ListIterator i;
        public UnmodifiableListIterator(ListIterator i) { super(i); this.i=i; }
        //methods from ListIterator
        public int nextIndex(){
            return i.nextIndex();
        }
        public int previousIndex(){
            return i.previousIndex();
        }
        public boolean hasPrevious(){
            return i.hasPrevious();
        }
        public Object previous(){
            return i.previous();
        }
        public void add(Object element){
            throw new UnsupportedOperationException();
        }
        public void set(Object element){
            throw new UnsupportedOperationException();
        }
    }
	
}
