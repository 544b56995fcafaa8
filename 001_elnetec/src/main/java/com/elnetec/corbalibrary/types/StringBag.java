/*
 * Holds String elements on top of BagImpl, reporting java.lang.String as the element class and
 * converting to and from String[]. unmodifiableStringBag wraps an existing StringBag in a private
 * subclass: overridden queries go to the wrapped bag, and each overridden mutator, clone included,
 * throws UnsupportedOperationException. Because the wrapper is a StringBag, inherited
 * setTypedElements runs on it and stops at the overridden clear(). The String class is resolved by
 * name once and cached statically.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class StringBag extends BagImpl implements StringCollection
{
    private final static String[] EMPTY_ARRAY = new String[0];

	/**
	 * Constructor for StringBag.
	 */
	public StringBag()
	{
		super();
	}
	
	/**
	 * Constructor for StringBag.
	 */
	public StringBag(Collection base)
	{
		super(base);
	}

	/**
	 * @see com.elnetec.corbalibrary.types.Many#getElementClass()
	 */
	public Class getElementClass()
	{
		return (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass;
	}

	/**
	 * @see com.elnetec.corbalibrary.types.Many#cloneEmpty()
	 */
	public Many cloneEmpty()
	{
		return new StringBag();
	}

	public String[] getTypedElements()
	{
		// Passing the empty String[] makes a contract-following toArray allocate a String[] sized
		// to the bag, which is what lets the cast succeed.
		return (String[])toArray(EMPTY_ARRAY);
	}
	
	public void setTypedElements(String[] elems)
	{
		// Clearing first keeps old elements from mixing with the new ones.
		clear();
		addAll(Arrays.asList(elems));
	}

	public static StringBag unmodifiableStringBag(StringBag l)
	{
		return new UnModifiableStringBag(l);
	}

	private static class UnModifiableStringBag extends StringBag
    {
	    /**
	     * The wrapped bag; since the view only forwards to it, changes made to it elsewhere are
	     * visible here.
	     */
	    private StringBag c;

	    public UnModifiableStringBag(StringBag c)
	    {
	        this.c = c;
	    }

	    public boolean contains(Object o)
		{
	        return c.contains(o);
	    }
	    public boolean containsAll(Collection coll)
	    {
	        return c.containsAll(coll);
	    }
	    public boolean containsOne(Collection coll)
		{
		    return c.containsOne(coll);
		}
	    
	    public boolean exists(BooleanExp exp)
	    {
		return c.exists(exp);
	    }
	    
	    public boolean forAll(BooleanExp exp)
	    {
		return c.forAll(exp);
	    }
	    public boolean isEmpty()
		{
	        return c.isEmpty();
	    }

		public Class getElementClass()
		{
			return c.getElementClass();									
		}

		public int count(Object obj)
		{
			return c.count(obj);
		}

		public int size()
	    {
	        return c.size();
	    }
	    public Many cloneEmpty()
		{
			return c.cloneEmpty();									
		}
	    public Object iterate(Object base, AccuExp exp)
		{
	        return c.iterate(base, exp);
	    }
	    public Object[] toArray()
		{
	        return c.toArray();
	    }
	    public Object[] toArray(Object[] arg)
		{
	        return c.toArray(arg);
	    }
	    public String toString()
		{
	        return c.toString();
	    }
	    public Vector getVector()
		{
	        return c.getVector();
	    }
	    /**
	     * reject, select and collect return c's results without a read-only wrapper.
	     */
	    public Bag reject(BooleanExp pred)
		{
	        return c.reject(pred);
	    }
	    public Bag select(BooleanExp pred)
		{
	        return c.select(pred);
	    }

	    
	    
	    /*
	     * Modification Operations
	     */
	    public boolean add(Object arg0)
		{
			// Mutators throw before looking at their arguments, so a null or empty argument fails
			// the same way.
			throw new UnsupportedOperationException();
		}
	    public boolean addAll(Collection arg0)
		{
	        throw new UnsupportedOperationException();
	    }
	    public void clear()
		{
	        throw new UnsupportedOperationException();
	    }
	    public Object clone()
		{
	        throw new UnsupportedOperationException();
	    }
	    public boolean remove(Object o)
		{
	        throw new UnsupportedOperationException();
	    }
	    public boolean removeAll(Collection coll)
		{
	        throw new UnsupportedOperationException();
	    }
	    public boolean retainAll(Collection coll)
		{
	        throw new UnsupportedOperationException();
	    }
	    /*
	     * Extensions for Collection
	     */

		public Iterator iterator()
		{
			return new SequenceImpl.UnmodifiableIterator(c.iterator());
		}
		public Bag collect(ObjectExp exp)
		{
			return c.collect(exp);
		}
	}
	
	/**
	 * Cache for the String class, filled on first getElementClass call.
	 */
	static Class stringClass;
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException e)
		{
			// Rethrows the checked lookup failure as an unchecked NoClassDefFoundError.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
		
}
