/*
 * Adapts UListImpl to FileName elements: the element class is resolved by name once and cached in
 * a static field shared by all instances, and getTypedElements and setTypedElements give typed
 * array access. unmodifiableFileNameUList returns a read-only view that keeps the given ulist by
 * reference. The view forwards lookups, positional reads and iteration to that ulist, and throws
 * UnsupportedOperationException from each add, remove, move, set, sort and capacity method it
 * overrides.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 * A ulist containing only elements of type  FileName  .
 * This typed ulist provides the same functionality as the
 * {@link UListImpl} ulist, but stores elements only
 * of type {@link FileName}.
 */
public class FileNameUList extends UListImpl
    implements FileNameCollection
{
    /**
     * A shared zero-length prototype for toArray; being empty it cannot be changed, so one
     * instance can serve every call.
     */
    private static final FileName[] EMPTY_ARRAY = new FileName[0];

    public FileNameUList() { super(); }

    public FileNameUList(Collection base)
    {
        super(base);
    }


	/**
	 * Returns the java class of the element stored in this ulist.
	 */
 	public Class getElementClass()
	{
		return elementClass == null
			? ( elementClass = classForName("com.elnetec.corbalibrary.types.FileName") )
			: elementClass;
	}


	/**
	 * Create a new empty ulist of this type.
	 */
	public Many cloneEmpty()
	{
		return new FileNameUList();
	}

    /**
     * Returns an array containing all of the elements in this collection.
     * @return an array containing the elements of this collection.
     */

    public FileName[] getTypedElements() {
        // The zero-length argument makes toArray return a new array whose runtime type is
        // FileName[], so the cast holds; the elements keep the ulist's iteration order.
        return (FileName[]) toArray(EMPTY_ARRAY);
    }

    public void setTypedElements(FileName[] elems) {
        // Because clear runs before Arrays.asList, passing null empties the ulist and then throws
        // NullPointerException.
        clear();
        addAll(Arrays.asList(elems));
    }

	public static FileNameUList unmodifiableFileNameUList(FileNameUList l)
		{ return new UnModifiableFileNameUList(l); }
    /**
     * Null until getElementClass first runs; after that it holds the loaded Class for every
     * FileNameUList.
     */
    static Class elementClass;
	static Class classForName(String className)
    {
        try
        {
			return Class.forName(className);
        }
        catch (ClassNotFoundException cnf)
        {
            // Rethrown as an Error so that getElementClass can stay free of checked exceptions.
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
    /**
     * Read-only view: queries go to the wrapped ulist, changes are rejected.
     */
    private static class UnModifiableFileNameUList extends FileNameUList
    {
		/**
		 * The wrapped ulist. The superclass constructor still runs for this view, but the view's
		 * own contents stay empty, so any UListImpl query not overridden below ignores the
		 * delegate.
		 */
		private FileNameUList delegate;
		public UnModifiableFileNameUList(FileNameUList delegate)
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
         * Hands back a fresh, modifiable FileNameUList made by the delegate, not a read-only one.
         */
        public Many cloneEmpty()
    	{ return delegate.cloneEmpty(); }
        public Object iterate(Object aBase, AccuExp aAccuExp)
    	{ return delegate.iterate(aBase, aAccuExp); }
        public Object[] toArray()
    	{ return delegate.toArray(); }
        /**
         * The inherited getTypedElements calls this override, so the typed array it returns
         * reflects the delegate.
         */
        public Object[] toArray(Object[] anArray)
    	{ return delegate.toArray(anArray); }
        public String toString()
    	{ return delegate.toString(); }
        public Vector getVector()
    	{ return delegate.getVector(); }
        /**
         * reject, select and collect return the delegate's results as they are; this view adds no
         * read-only wrapper to them.
         */
        public com.elnetec.corbalibrary.types.UList reject(BooleanExp aBooleanExp)
    	{ return delegate.reject(aBooleanExp); }
        public com.elnetec.corbalibrary.types.UList select(BooleanExp aBooleanExp)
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
         * Reads through the returned sublist still reach the delegate's sublist, but
         * Collections.unmodifiableList makes its mutators throw UnsupportedOperationException; bad
         * bounds fail in the delegate's subList before wrapping.
         */
        public java.util.List subList(int fromIndex, int toIndex)
    	{ return java.util.Collections.unmodifiableList(delegate.subList(fromIndex, toIndex)); }
        /**
         * The argument is a position despite its name; bounds checking is left to the delegate.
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
         * Refused even though capacity changes leave the contents as they are.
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
         * Both listIterator forms wrap the delegate's iterator, starting at index when one is
         * given, in SequenceImpl.UnmodifiableListIterator.
         */
        public ListIterator listIterator()
    		{ return new SequenceImpl.UnmodifiableListIterator (delegate.listIterator()); }
        public ListIterator listIterator(int index)
    		{ return new SequenceImpl.UnmodifiableListIterator (delegate.listIterator(index)); }
	}

}
