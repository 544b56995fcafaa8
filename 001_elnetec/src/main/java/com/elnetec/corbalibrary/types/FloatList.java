/*
 * Adapts ListImpl to boxed Float elements: the element class java.lang.Float is resolved by name
 * once and cached in a static field shared by every FloatList, and getTypedElements and
 * setTypedElements move the contents to and from a Float array. unmodifiableFloatList gives a view
 * that holds the given list by reference. The view forwards reads, searches and iteration to that
 * list, and throws UnsupportedOperationException from each insertion, removal, move, replacement,
 * sort and capacity method it overrides.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 * A list containing only elements of type  Float  .
 * This typed list provides the same functionality as the
 * {@link ListImpl} list, but stores elements only
 * of type {@link Float}.
 */
public class FloatList extends ListImpl
    implements FloatCollection
{
    /**
     * Only its runtime type matters to toArray; as it has no elements it can be shared by all
     * calls.
     */
    private static final Float[] EMPTY_ARRAY = new Float[0];

    public FloatList() { super(); }

    public FloatList(Collection base)
    {
        super(base);
    }


	/**
	 * Returns the java class of the element stored in this list.
	 */
 	public Class getElementClass()
	{
		// Caches the loaded Class in the static elementClass on the first call, so the reflective
		// lookup runs once per class, not once per list.
		return elementClass == null
			? ( elementClass = classForName("java.lang.Float") )
			: elementClass;
	}


	/**
	 * Create a new empty list of this type.
	 */
	public Many cloneEmpty()
	{
		return new FloatList();
	}

    /**
     * Returns an array containing all of the elements in this collection.
     * @return an array containing the elements of this collection.
     */

    public Float[] getTypedElements() {
        // A zero-length Float[] argument forces toArray to allocate a Float[] of the list's size,
        // so the cast holds; for an empty list the shared EMPTY_ARRAY itself comes back, as zero
        // elements fit in it.
        return (Float[]) toArray(EMPTY_ARRAY);
    }

    public void setTypedElements(Float[] elems) {
        // clear comes first so no earlier elements remain; if elems is null, the list has already
        // been emptied when Arrays.asList throws NullPointerException.
        clear();
        addAll(Arrays.asList(elems));
    }

	public static FloatList unmodifiableFloatList(FloatList l)
		{ return new UnModifiableFloatList (l); }
    static Class elementClass;
	static Class classForName(String className)
    {
        try
        {
			return Class.forName(className);
        }
        catch (ClassNotFoundException cnf)
        {
            // Only the message of the ClassNotFoundException survives; as an Error it passes
            // through callers that declare nothing.
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
    /**
     * Read-only view: queries go to the wrapped list, changes are rejected.
     */
    private static class UnModifiableFloatList extends FloatList
    {
		/**
		 * Source for every forwarded read. The implicit super() call gives this view its own
		 * ListImpl contents, which stay empty, so any query not overridden here does not consult
		 * the delegate.
		 */
		private FloatList delegate;
		public UnModifiableFloatList(FloatList delegate)
	    	{ this.delegate = delegate; }
        public boolean contains(Object anObject)
    	{ return delegate.contains(anObject); }
        public boolean containsAll(Collection aCollection)
    	{ return delegate.containsAll(aCollection); }
        public boolean containsOne(Collection aCollection)
    	{ return delegate.containsOne(aCollection); }
        public boolean exists(BooleanExp aBooleanExp)
    	{ return delegate.exists(aBooleanExp); }
        public boolean forAll(BooleanExp aBooleanExp)
    	{ return delegate.forAll(aBooleanExp); }
        public boolean isEmpty()
    	{ return delegate.isEmpty(); }
        public Class getElementClass()
    	{ return delegate.getElementClass(); }
        public int count(Object anObject)
    	{ return delegate.count(anObject); }
        public int size()
    	{ return delegate.size(); }
        /**
         * The delegate's cloneEmpty yields a new, writable FloatList rather than another view.
         */
        public Many cloneEmpty()
    	{ return delegate.cloneEmpty(); }
        public Object iterate(Object aBase, AccuExp aAccuExp)
    	{ return delegate.iterate(aBase, aAccuExp); }
        public Object[] toArray()
    	{ return delegate.toArray(); }
        public Object[] toArray(Object[] anArray)
    	{ return delegate.toArray(anArray); }
        public String toString()
    	{ return delegate.toString(); }
        public Vector getVector()
    	{ return delegate.getVector(); }
        /**
         * The lists from reject, select and collect are returned as the delegate makes them; no
         * read-only wrapper is added here.
         */
        public com.elnetec.corbalibrary.types.List reject(BooleanExp aBooleanExp)
    	{ return delegate.reject(aBooleanExp); }
        public com.elnetec.corbalibrary.types.List select(BooleanExp aBooleanExp)
    	{ return delegate.select(aBooleanExp); }
        public boolean add(Object anObject)
    		{ throw new UnsupportedOperationException(); }
        public boolean addAll(Collection aCollection)
    		{ throw new UnsupportedOperationException(); }
        public void clear()
    		{ throw new UnsupportedOperationException(); }
        public Object clone()
    		{ throw new UnsupportedOperationException(); }
        public boolean remove(Object anObject)
    		{ throw new UnsupportedOperationException(); }
        public boolean removeAll(Collection aCollection)
    		{ throw new UnsupportedOperationException(); }
        public boolean retainAll(Collection aCollection)
    		{ throw new UnsupportedOperationException(); }
        public Iterator iterator()
    		{ return new SequenceImpl.UnmodifiableIterator (delegate.iterator()); }
        public List collect(ObjectExp aObjectExp)
    	{ return delegate.collect(aObjectExp); }
        public int indexOf(Object anObject)
    	{ return delegate.indexOf(anObject); }
        public int lastIndexOf(Object anObject)
    	{ return delegate.lastIndexOf(anObject); }
        /**
         * Collections.unmodifiableList leaves the sublist readable, backed by the delegate's
         * sublist, while its mutators throw UnsupportedOperationException; out-of-range bounds are
         * rejected by the delegate's subList.
         */
        public java.util.List subList(int fromIndex, int toIndex)
    	{ return java.util.Collections.unmodifiableList(delegate.subList(fromIndex, toIndex)); }
        /**
         * The int is an index whatever its name says; the delegate checks its range.
         */
        public Object get(int anObject)
    	{ return delegate.get(anObject); }
        public String concat(String param)
    	{ return delegate.concat(param); }
        public boolean addAll(int index, Collection aCollection)
    		{ throw new UnsupportedOperationException(); }
        public boolean addAllBefore(Object refObject, Collection aCollection)
    		{ throw new UnsupportedOperationException(); }
        public boolean addBefore(Object refObject, Object atObject)
    		{ throw new UnsupportedOperationException(); }
        public boolean addFirst(Object anObject)
    		{ throw new UnsupportedOperationException(); }
        public boolean addLast(Object anObject)
    		{ throw new UnsupportedOperationException(); }
        public boolean moveAllBefore(Object refObject, Collection aCollection)
    		{ throw new UnsupportedOperationException(); }
        public boolean moveBefore(Object refObject, Object atObject)
    		{ throw new UnsupportedOperationException(); }
        public Object remove(int index)
    		{ throw new UnsupportedOperationException(); }
        public Object set(int index, Object anObject)
    		{ throw new UnsupportedOperationException(); }
        public void add(int index, Object anObject)
    		{ throw new UnsupportedOperationException(); }
        /**
         * ensureCapacity and trimToSize throw too, though neither would change the elements.
         */
        public void ensureCapacity(int minCapacity)
    		{ throw new UnsupportedOperationException(); }
        public void sort()
    		{ throw new UnsupportedOperationException(); }
        public void sort(Comparator aComparator)
    		{ throw new UnsupportedOperationException(); }
        public void trimToSize()
    		{ throw new UnsupportedOperationException(); }
        /**
         * Wrapping in SequenceImpl.UnmodifiableListIterator keeps the delegate's list iterator,
         * from the start or from index, from being handed out bare.
         */
        public ListIterator listIterator()
    		{ return new SequenceImpl.UnmodifiableListIterator (delegate.listIterator()); }
        public ListIterator listIterator(int index)
    		{ return new SequenceImpl.UnmodifiableListIterator (delegate.listIterator(index)); }
	}

}
