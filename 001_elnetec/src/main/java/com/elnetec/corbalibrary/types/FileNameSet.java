/*
 * Adapts SetImpl to FileName elements. getElementClass reports FileName, which it finds by
 * reflection once and caches in a static field shared by all instances. getTypedElements and
 * setTypedElements move the contents to and from a FileName array. unmodifiableFileNameSet builds
 * a read-only view that holds the given set by reference, so later changes to that set show
 * through it. The view forwards its queries to that set, and each mutator it overrides throws
 * UnsupportedOperationException.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * A set containing only elements of type  FileName  .
 * This typed set provides the same functionality as the
 * {@link SetImpl} set, but stores elements only
 * of type {@link FileName}.
 */
public class FileNameSet extends SetImpl
    implements FileNameCollection
{
    private static final FileName[] EMPTY_ARRAY = new FileName[0];
    public FileNameSet() { super(); }

    public FileNameSet(Collection base)
    {
        super(base);
    }


	/**
	 * Returns the java class of the element stored in this set.
	 */
 	public Class getElementClass()
	{
		// The first call loads the class and stores it in the static field; later calls, from any
		// instance, return that cached Class without another lookup.
		return elementClass == null
			? ( elementClass = classForName("com.elnetec.corbalibrary.types.FileName") )
			: elementClass;
	}


	/**
	 * Create a new empty set of this type.
	 */
	public Many cloneEmpty()
	{
		return new FileNameSet();
	}

    /**
     * Returns an array containing all of the elements in this collection.
     * @return an array containing the elements of this collection.
     */

    public FileName[] getTypedElements() {
        // With a zero-length argument, toArray under the Collection contract allocates a fresh
        // array of the argument's runtime type, FileName[], which lets the cast succeed; an
        // element of another type would fail there with ArrayStoreException.
        return (FileName[]) toArray(EMPTY_ARRAY);
    }

    public void setTypedElements(FileName[] elems) {
        // Clearing first means the set ends with only the array's elements; a null array fails in
        // Arrays.asList after the old contents are already gone.
        clear();
        addAll(Arrays.asList(elems));
    }
	public static FileNameSet unmodifiableFileNameSet(FileNameSet l)
		{ return new UnModifiableFileNameSet (l); }
    static Class elementClass;
	/**
	 * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError so
	 * callers need no throws clause; only the message is carried over.
	 */
	static Class classForName(String className)
    {
        try
        {
			return Class.forName(className);
        }
        catch (ClassNotFoundException cnf)
        {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
    /**
     * Read-only view: queries go to the wrapped set, changes are rejected.
     */
    private static class UnModifiableFileNameSet extends FileNameSet
    {
		/**
		 * Target of every forwarded query. The state inherited through the implicit super() call
		 * is never filled, so a base-class query without an override here does not read the
		 * delegate.
		 */
		private FileNameSet delegate;
		public UnModifiableFileNameSet(FileNameSet delegate)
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
        public com.elnetec.corbalibrary.types.Set reject(BooleanExp aBooleanExp)
    	{ return delegate.reject(aBooleanExp); }
        public com.elnetec.corbalibrary.types.Set select(BooleanExp aBooleanExp)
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
        public Bag collect(ObjectExp aObjectExp)
    	{ return delegate.collect(aObjectExp); }
	}

}
