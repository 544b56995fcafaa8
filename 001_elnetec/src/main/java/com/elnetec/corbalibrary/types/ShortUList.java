/*
 * Holds Short elements on top of UListImpl, reporting java.lang.Short as the element class and
 * converting to and from Short[]. unmodifiableShortUList wraps an existing ShortUList in a private
 * subclass whose overridden queries and indexed reads go to the wrapped list, while each
 * overridden mutator, including the positional and sorting ones, throws
 * UnsupportedOperationException. The wrapper is itself a ShortUList, so inherited methods such as
 * setTypedElements run on it and fail when they reach clear(). The Short class is looked up by
 * name once and kept in a static field.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class ShortUList extends UListImpl implements ShortCollection
{
    /**
     * Zero-length array that only fixes the runtime type of toArray's result, so one shared
     * instance suffices.
     */
    private final static Short[] EMPTY_ARRAY = new Short[0];

	/**
	 * Constructor for ShortUList.
	 */
	public ShortUList()
	{
		super();
	}
	
	/**
	 * Constructor for ShortUList.
	 */
	public ShortUList(Collection base)
	{
		super(base);
	}

	/**
	 * @see com.elnetec.corbalibrary.types.Many#getElementClass()
	 */
	public Class getElementClass()
	{
		// First call loads java.lang.Short; later calls return the cached Class.
		return (shortClass == null) ? (shortClass = classForName("java.lang.Short")) : shortClass;
	}

	/**
	 * @see com.elnetec.corbalibrary.types.Many#cloneEmpty()
	 */
	public Many cloneEmpty()
	{
		return new ShortUList();
	}

	public Short[] getTypedElements()
	{
		// A toArray following the Collection contract sees no room in the empty argument and
		// returns a new Short[] of size() elements; the cast holds because that array's type comes
		// from the argument.
		return (Short[])toArray(EMPTY_ARRAY);
	}
	
	public void setTypedElements(Short[] elems)
	{
		// Without this clear() the old elements would stay alongside the new ones.
		clear();
		addAll(Arrays.asList(elems));
	}

	public static ShortUList unmodifiableShortUList(ShortUList l)
	{
		// The result is a live view of l, not a snapshot.
		return new UnModifiableShortUList(l);
	}

	private static class UnModifiableShortUList extends ShortUList
    {
	    /**
	     * Wrapped list, assigned once in the constructor; all overridden reads consult it.
	     */
	    private ShortUList c;

	    public UnModifiableShortUList(ShortUList c)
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
	     * Forwards to c, so a plain ShortUList yields a fresh writable ShortUList rather than a
	     * view.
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
	     * These results are returned as c produces them, without a read-only wrapper.
	     */
	    public UList reject(BooleanExp pred)
		{
	        return c.reject(pred);
	    }
	    public UList select(BooleanExp pred)
		{
	        return c.select(pred);
	    }

	    
	    
	    /*
	     * Modification Operations
	     */
	    public boolean add(Object arg0)
		{
			// Mutators throw unconditionally; no argument, valid or not, is checked first.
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

		/**
		 * The Comparator parameter shadows the field c inside this method; the method throws
		 * either way.
		 */
		public void sort(Comparator c)
		{
			throw new UnsupportedOperationException();
		}

		public void trimToSize()
		{
			throw new UnsupportedOperationException();
		}
		/**
		 * Each list iterator is c's own, wrapped the same way as iterator(); a start index goes to
		 * c unchanged.
		 */
		public ListIterator listIterator()
		{
			return new SequenceImpl.UnmodifiableListIterator(c.listIterator());
		}
		public ListIterator listIterator(int idx)
		{
			return new SequenceImpl.UnmodifiableListIterator(c.listIterator(idx));
		}
	}	

	
	
	/**
	 * Package-visible cache for getElementClass, kept apart from the same-named fields of
	 * ShortList and ShortSet.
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
			// Turns the checked ClassNotFoundException into an unchecked error carrying the same
			// message.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
