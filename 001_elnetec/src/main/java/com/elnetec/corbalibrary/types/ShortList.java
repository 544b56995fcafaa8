/*
 * Holds Short elements on top of ListImpl, reporting java.lang.Short as the element class and
 * converting between the list and Short[] arrays. unmodifiableShortList wraps an existing
 * ShortList in a private subclass that forwards queries to the wrapped list and throws
 * UnsupportedOperationException from each mutator it overrides. The wrapper is itself a ShortList,
 * so inherited methods still run on it and reach its overrides; setTypedElements therefore fails
 * at clear(). The Short class is looked up by name once and cached in a static field.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class ShortList extends ListImpl implements ShortCollection
{
    /**
     * Zero-length Short[] passed to toArray only to fix the runtime type of the returned array;
     * being empty, one shared instance serves every call.
     */
    private final static Short[] EMPTY_ARRAY = new Short[0];

	/**
	 * Constructor for ShortList.
	 */
	public ShortList()
	{
		super();
	}
	
	/**
	 * Constructor for ShortList.
	 */
	public ShortList(Collection base)
	{
		super(base);
	}

	/**
	 * @see com.elnetec.corbalibrary.types.Many#getElementClass()
	 */
	public Class getElementClass()
	{
		// Resolves java.lang.Short on the first call and reuses the cached Class afterwards.
		return (shortClass == null) ? (shortClass = classForName("java.lang.Short")) : shortClass;
	}

	/**
	 * @see com.elnetec.corbalibrary.types.Many#cloneEmpty()
	 */
	public Many cloneEmpty()
	{
		return new ShortList();
	}

	public Short[] getTypedElements()
	{
		// With a zero-length argument, a toArray following the Collection contract allocates a new
		// Short[] sized to the list, so three elements give a Short[3].
		return (Short[])toArray(EMPTY_ARRAY);
	}
	
	public void setTypedElements(Short[] elems)
	{
		// Old contents go first so none remain beside the new ones; on the read-only wrapper this
		// clear() throws before anything changes.
		clear();
		addAll(Arrays.asList(elems));
	}

	/**
	 * Returns a view, not a copy: later changes made to l through other references show through
	 * the result.
	 */
	public static ShortList unmodifiableShortList(ShortList l)
	{
		return new UnModifiableShortList(l);
	}

	/**
	 * Overridden queries read c; methods left un-overridden run against this object and see c only
	 * through overrides they call, such as toArray.
	 */
	private static class UnModifiableShortList extends ShortList
    {
	    private ShortList c;

	    public UnModifiableShortList(ShortList c)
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
	    /**
	     * Delegates to c, so for a plain ShortList the result is a new writable ShortList, not
	     * another read-only view.
	     */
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
	     * reject, select and collect hand back c's results unwrapped.
	     */
	    public List reject(BooleanExp pred)
		{
	        return c.reject(pred);
	    }
	    public List select(BooleanExp pred)
		{
	        return c.select(pred);
	    }

	    
	    
	    /*
	     * Modification Operations
	     */
	    public boolean add(Object arg0)
		{
			// This and the other mutators below throw whatever the arguments, so even clear() on
			// an empty view fails.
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
		public List collect(ObjectExp exp)
		{
			return c.collect(exp);
		}
		public int indexOf(Object obj)
		{
			return c.indexOf(obj);
		}
		public int lastIndexOf(Object obj)
		{
			return c.lastIndexOf(obj);
		}
		public java.util.List subList(int start,int end)
		{
			// The sublist is wrapped read-only as well, so writes through it are refused.
			return java.util.Collections.unmodifiableList(c.subList(start,end));
		}
		public Object get(int idx)
		{
			return c.get(idx);
		}
		public java.lang.String concat(java.lang.String str)
		{
			return c.concat(str);
		}
		public boolean addAll(int idx,Collection coll)
		{
			throw new UnsupportedOperationException();
		}
		public boolean addAllBefore(Object o,Collection coll)
		{
			throw new UnsupportedOperationException();
		}
		public boolean addBefore(Object addTo,Object added)
		{
			throw new UnsupportedOperationException();
		}
		public boolean addFirst(Object o)
		{
			throw new UnsupportedOperationException();
		}
		public boolean addLast(Object o)
		{
			throw new UnsupportedOperationException();
		}
		public boolean moveAllBefore(Object addTo,Collection added)
		{
			throw new UnsupportedOperationException();
		}
		public boolean moveBefore(Object addTo,Object added)
		{
			throw new UnsupportedOperationException();
		}
		public Object remove(int idx)
		{
			throw new UnsupportedOperationException();
		}
		public Object set(int idx,Object o)
		{
			throw new UnsupportedOperationException();
		}
		public void add(int idx,Object o)
		{
			throw new UnsupportedOperationException();
		}
		public void ensureCapacity(int minCapacity)
		{
			throw new UnsupportedOperationException();
		}

		public void sort() 
		{
			throw new UnsupportedOperationException();
		}

		public void sort(Comparator c)
		{
			throw new UnsupportedOperationException();
		}

		public void trimToSize()
		{
			throw new UnsupportedOperationException();
		}
		public ListIterator listIterator()
		{
			// Both listIterator forms wrap c's iterator the same way, passing any start index to c
			// unchanged.
			return new SequenceImpl.UnmodifiableListIterator(c.listIterator());
		}
		public ListIterator listIterator(int idx)
		{
			return new SequenceImpl.UnmodifiableListIterator(c.listIterator(idx));
		}
	}
	
	/**
	 * Package-visible cache filled by getElementClass; separate from the same-named fields in
	 * ShortSet and ShortUList.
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
			// The checked ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError
			// with the same message, so callers need no throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
