/*
 * Adapts BagImpl to boxed Float elements: getElementClass reports java.lang.Float, looked up once
 * by name and kept in a static field, and the typed accessors convert between the bag and a Float
 * array. unmodifiableFloatBag wraps a bag by reference in a view whose queries read that bag and
 * whose overridden mutators all throw UnsupportedOperationException, so the view tracks later
 * changes made through the original.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * A bag containing only elements of type  Float  .
 * This typed bag provides the same functionality as the
 * {@link BagImpl} bag, but stores elements only
 * of type {@link Float}.
 */
public class FloatBag extends BagImpl
    implements FloatCollection
{
    private static final Float[] EMPTY_ARRAY = new Float[0];

    public FloatBag() { super(); }

    public FloatBag(Collection base)
    {
        super(base);
    }


	/**
	 * Returns the java class of the element stored in this bag.
	 */
 	public Class getElementClass()
	{
		// Lazy lookup: the first call fills the static cache, and every later call on any FloatBag
		// reuses it.
		return elementClass == null
			? ( elementClass = classForName("java.lang.Float") )
			: elementClass;
	}


	/**
	 * Create a new empty bag of this type.
	 */
	public Many cloneEmpty()
	{
		return new FloatBag();
	}

    /**
     * Returns an array containing all of the elements in this collection.
     * @return an array containing the elements of this collection.
     */

    public Float[] getTypedElements() {
        // toArray sees a zero-length Float[] and so allocates a new array of that exact type,
        // which is why the cast holds; an empty bag returns the shared EMPTY_ARRAY itself, since
        // zero elements fit in it.
        return (Float[]) toArray(EMPTY_ARRAY);
    }

    public void setTypedElements(Float[] elems) {
        // Old contents go before the new ones are added, leaving the bag with exactly the array's
        // elements; with a null array the bag is left empty and NullPointerException follows.
        clear();
        addAll(Arrays.asList(elems));
    }

	public static FloatBag unmodifiableFloatBag(FloatBag l)
		{ return new UnModifiableFloatBag (l); }
    static Class elementClass;
	static Class classForName(String className)
    {
        try
        {
			return Class.forName(className);
        }
        catch (ClassNotFoundException cnf)
        {
            // Wraps the failure in NoClassDefFoundError, keeping only its message.
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
    /**
     * Read-only view: queries go to the wrapped bag, changes are rejected.
     */
    private static class UnModifiableFloatBag extends FloatBag
    {
		/**
		 * Reference to the wrapped bag. This view's own inherited contents, set up by the implicit
		 * super(), stay empty, so base methods left without an override do not see the delegate.
		 */
		private FloatBag delegate;
		public UnModifiableFloatBag(FloatBag delegate)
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
        public com.elnetec.corbalibrary.types.Bag reject(BooleanExp aBooleanExp)
    	{ return delegate.reject(aBooleanExp); }
        public com.elnetec.corbalibrary.types.Bag select(BooleanExp aBooleanExp)
    	{ return delegate.select(aBooleanExp); }
        /**
         * This and the following overridden mutators throw before touching the delegate; the
         * inherited setTypedElements fails too, at its first call to clear.
         */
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
