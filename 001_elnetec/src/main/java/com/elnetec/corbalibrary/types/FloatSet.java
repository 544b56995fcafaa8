/*
 * Adapts SetImpl to boxed Float elements. It names java.lang.Float as the element class through a
 * reflective lookup that is made once and kept in a static field, and offers the contents as a
 * typed Float array. unmodifiableFloatSet returns a view over the given set, held by reference:
 * reads and iteration go to that set, and the mutators the view overrides throw
 * UnsupportedOperationException instead.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * A set containing only elements of type  Float  .
 * This typed set provides the same functionality as the
 * {@link SetImpl} set, but stores elements only
 * of type {@link Float}.
 */
public class FloatSet extends SetImpl
    implements FloatCollection
{
    /**
     * A zero-length type token for toArray; shared because an empty array holds nothing to change.
     */
    private static final Float[] EMPTY_ARRAY = new Float[0];
    public FloatSet() { super(); }

    public FloatSet(Collection base)
    {
        super(base);
    }


	/**
	 * Returns the java class of the element stored in this set.
	 */
 	public Class getElementClass()
	{
		return elementClass == null
			? ( elementClass = classForName("java.lang.Float") )
			: elementClass;
	}


	/**
	 * Create a new empty set of this type.
	 */
	public Many cloneEmpty()
	{
		return new FloatSet();
	}

    /**
     * Returns an array containing all of the elements in this collection.
     * @return an array containing the elements of this collection.
     */

    public Float[] getTypedElements() {
        // toArray must build a new Float[] when the given one is too small, so the cast is sound;
        // with an empty set the shared EMPTY_ARRAY is returned as is.
        return (Float[]) toArray(EMPTY_ARRAY);
    }

    public void setTypedElements(Float[] elems) {
        // After clear the set holds only what addAll takes from the array; a null array leaves the
        // set empty and throws from Arrays.asList.
        clear();
        addAll(Arrays.asList(elems));
    }

	public static FloatSet unmodifiableFloatSet(FloatSet l)
		{ return new UnModifiableFloatSet (l); }
    /**
     * Static so that one lookup serves all FloatSet instances; stays null until getElementClass
     * runs.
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
            // Converts the checked lookup failure into an Error, so getElementClass declares no
            // exceptions.
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
    /**
     * Read-only view: queries go to the wrapped set, changes are rejected.
     */
    private static class UnModifiableFloatSet extends FloatSet
    {
		/**
		 * Holds the set that queries read. The view's inherited contents from the implicit super()
		 * remain empty, so a SetImpl query without an override here does not reach the delegate.
		 */
		private FloatSet delegate;
		public UnModifiableFloatSet(FloatSet delegate)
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
         * Yields a new, writable FloatSet built by the delegate, not another view.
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
