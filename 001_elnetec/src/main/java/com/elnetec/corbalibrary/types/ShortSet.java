/*
 * Holds Short elements on top of SetImpl with java.lang.Short as the element class, plus
 * conversion to and from Short[]. unmodifiableShortSet returns a private subclass that forwards
 * queries to the wrapped set and throws UnsupportedOperationException from each mutator it
 * overrides, so it is a read-only view rather than a copy. Inherited methods such as
 * setTypedElements still run on the view and fail at its clear(). The Short class is resolved by
 * name once and cached.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class ShortSet extends SetImpl implements ShortCollection
{
    private final static Short[] EMPTY_ARRAY = new Short[0];

	/**
	 * Constructor for ShortSet.
	 */
	public ShortSet()
	{
		super();
	}
	
	/**
	 * Constructor for ShortSet.
	 */
	public ShortSet(Collection base)
	{
		super(base);
	}

	/**
	 * @see com.elnetec.corbalibrary.types.Many#getElementClass()
	 */
	public Class getElementClass()
	{
		return (shortClass == null) ? (shortClass = classForName("java.lang.Short")) : shortClass;
	}

	/**
	 * @see com.elnetec.corbalibrary.types.Many#cloneEmpty()
	 */
	public Many cloneEmpty()
	{
		return new ShortSet();
	}

	public Short[] getTypedElements()
	{
		// A zero-length Short[] argument makes a contract-following toArray allocate a new Short[]
		// sized to the set.
		return (Short[])toArray(EMPTY_ARRAY);
	}
	
	public void setTypedElements(Short[] elems)
	{
		// Clearing first means none of the previous elements remain after the call.
		clear();
		addAll(Arrays.asList(elems));
	}

	public static ShortSet unmodifiableShortSet(ShortSet l)
	{
		return new UnModifiableShortSet(l);
	}

	private static class UnModifiableShortSet extends ShortSet
    {
	    /**
	     * The wrapped set; every overridden query reads it, so the view reflects later changes
	     * made to it elsewhere.
	     */
	    private ShortSet c;

	    public UnModifiableShortSet(ShortSet c)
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
	     * reject, select and collect return c's results as they are, not wrapped as read-only.
	     */
	    public Set reject(BooleanExp pred)
		{
	        return c.reject(pred);
	    }
	    public Set select(BooleanExp pred)
		{
	        return c.select(pred);
	    }

	    
	    
	    /*
	     * Modification Operations
	     */
	    public boolean add(Object arg0)
		{
			// Every mutator here throws regardless of its arguments, including clone; cloneEmpty
			// above still succeeds via c.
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
	 * Cache for the Short class, filled on first getElementClass call; independent of ShortList's
	 * field of the same name.
	 */
	static Class shortClass;
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
		
}
