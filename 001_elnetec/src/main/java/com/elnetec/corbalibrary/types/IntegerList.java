/*
 * A ListImpl list that reports java.lang.Integer as its element class, together with a read-only
 * view of such a list. getElementClass resolves Integer by name once and caches it in a static
 * field. getTypedElements and setTypedElements move the contents to and from an Integer[].
 * unmodifiableIntegerList returns the private UnModifiableIntegerList, which keeps a reference to
 * the given list rather than a copy. It forwards queries, indexed reads, sublists and both kinds
 * of iterator to that list, and throws UnsupportedOperationException from every mutator it
 * overrides. Later changes made through the original list are visible in the view.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class IntegerList extends ListImpl implements IntegerCollection
{
  /**
   * A zero-length array that only tells toArray to produce an Integer[]. It never holds elements,
   * so sharing it between instances is harmless.
   */
  private final static Integer[] EMPTY_ARRAY = new Integer[0];
  /**
   * Starts null and is filled on the first getElementClass call, after which the cached Class is
   * reused.
   */
  static Class integerClass;
  
  public IntegerList()
  {
    super();
  }
  
  public IntegerList(Collection base)
  {
    super(base);
  }
  
  public Class getElementClass()
  {
      return integerClass == null ? integerClass = classForName("java.lang.Integer") : integerClass;
  }
  
  public Many cloneEmpty()
  {
    // Returns a new, empty IntegerList; the current elements are not copied.
    return new IntegerList();
  }
  
  public Integer[] getTypedElements()
  {
    // Under the Collection.toArray contract, the empty argument makes toArray allocate a new
    // Integer[] of the list's length. For example, a list of 5 integers gives a new Integer[5], so
    // the cast succeeds.
    return (Integer[])toArray(EMPTY_ARRAY);
  }
  
  public void setTypedElements(Integer[] elems)
  {
    // Clearing first means the array replaces the contents. If the list held {1, 2, 3} and elems
    // is {9}, it ends as {9}. An empty array leaves the list empty. A null array throws
    // NullPointerException from Arrays.asList after the clear, so the old elements are already
    // gone.
    clear();
    addAll(Arrays.asList(elems));
  }

  /**
   * Create a unmodifiable wrapper for a IntegerList
   * @param l - the IntegerList
   * @return the Unmodifiable IntegerList
   */
  public static IntegerList unmodifiableIntegerList(IntegerList l) 
  {
    // The view reads the given list live and copies nothing; the original list remains modifiable.
    return new UnModifiableIntegerList(l);
  }		
  
  static Class classForName(String className) 
  {
    try 
    {
      return Class.forName(className);
    } 
    catch (ClassNotFoundException e) 
    {
      // Converts the checked exception into an Error, so getElementClass declares no exception.
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
  
    /*
     * an Unmodifiable wrapper for a IntegerList
     * Any attempt to modify the wrapper will result in an UnsupportedOperationException
     */
    static private class UnModifiableIntegerList extends IntegerList
    {
	/**
	 * The list that answers every overridden query. The storage inherited via super() is not read
	 * by those methods.
	 */
	private IntegerList delegate;
	
	public UnModifiableIntegerList(IntegerList delegate)
	{
	    super();
	    this.delegate = delegate;
	}
	
	/*
	 * Many methods
	 */
	public boolean contains(Object elem)
	{
	    return delegate.contains(elem);
	}
	
	public boolean containsAll(Collection c)
	{
	    return delegate.containsAll(c);
	}
	
	public boolean containsOne(Collection c)
	{
	    return delegate.containsOne(c);
	}
	
	public boolean exists(BooleanExp f)
	{
	    return delegate.exists(f);
	}
	
	public boolean forAll(BooleanExp f)
	{
	    return delegate.forAll(f);
	}
	
	public boolean isEmpty()
	{
	    return delegate.isEmpty();
	}
	
	public Class getElementClass()
	{
	    return delegate.getElementClass();
	}
	
	public int count(Object o)
	{
	    return delegate.count(o);
	}
	
	public int size()
	{
	    return delegate.size();
	}
	
	public Many cloneEmpty()
	{
	    // Returns the delegate's empty clone, which for a plain IntegerList is a new, modifiable
	    // list rather than a read-only view.
	    return delegate.cloneEmpty();
	}        
	
	public Object iterate(Object initial, AccuExp f)
	{
	    return delegate.iterate(initial, f);
	}
	
	/*
	 * Object methods
	 */
	public Object[] toArray()
	{
	    return delegate.toArray();
	}
	
	public Object[] toArray(Object[] a)
	{
	    return delegate.toArray(a);
	}
	
	public String toString()
	{
	    return delegate.toString();
	}        
	
	/*
	 * Vector methods
	 */
	public Vector getVector()
	{
	    return delegate.getVector();
	}
	
	/*
	 * Declared methods
	 */
	public List reject(BooleanExp f)
	{
	    // The lists returned by reject and select are the delegate's own results and are not made
	    // read-only here.
	    return delegate.reject(f);
	}
	public List select(BooleanExp f)
	{
	    return delegate.select(f);
	}

	/**
	 * not allowed
	 */
	public boolean add(Object elem)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/**
	 * not allowed
	 */
	public boolean addAll(Collection c)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/**
	 * not allowed
	 */
	public void clear()
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/**
	 * not allowed
	 */
	public Object clone()
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/**
	 * not allowed
	 */
	public boolean remove(Object o)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/**
	 * not allowed
	 */
	public boolean removeAll(Collection c)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/**
	 * not allowed
	 */
	public boolean retainAll(Collection c)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	/*
	 * Collection interface methods
	 */
	public java.util.Iterator iterator()
	{
	    // The delegate's iterator is handed out inside SequenceImpl.UnmodifiableIterator instead
	    // of directly.
	    return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
	}
	
	/*
	 * List interface methods
	 */
	public List collect(ObjectExp f)
	{
	    // The collected list comes back from the delegate without a read-only wrapper.
	    return delegate.collect(f);
	}
	
	public int indexOf(Object elem)
	{
	    return delegate.indexOf(elem);
	}
	
	public int lastIndexOf(Object elem)
	{
	    return delegate.lastIndexOf(elem);
	}
	
	public java.util.List subList(int from, int to)
	{
	    // The sublist is wrapped read-only as well, so writes through it are refused.
	    return java.util.Collections.unmodifiableList(delegate.subList(from, to));
	}
	
	public Object get(int index)
	{
	    // The index is passed unchecked to the wrapped list, which decides how an out-of-range
	    // value is reported.
	    return delegate.get(index);
	}
	
	public String concat(String separator)
	{
	    // Produces the same text the wrapped list gives for this separator.
	    return delegate.concat(separator);
	}	
	
	/** not allowed
	 */
	public boolean addAll(int index, Collection c)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/** not allowed
	 */
	public boolean addAllBefore(Object anchor, Collection l)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/** not allowed
	 */
	public boolean addBefore(Object anchor, Object elem)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/** not allowed
	 */
	public boolean addFirst(Object elem)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
        /** not allowed
	 */
	public boolean addLast(Object elem)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/** not allowed
	 */
	public boolean moveAllBefore(Object anchor, Collection l)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/** not allowed
	 */
	public boolean moveBefore(Object anchor, Object mover)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/** not allowed
	 */
	public Object remove(int index)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/** not allowed
	 */
	public Object set(int index, Object element)
	{
	    throw new java.lang.UnsupportedOperationException();
	}

	/** not allowed
	 */
	public void add(int index, Object element)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/** not allowed
	 */
	public void ensureCapacity(int size)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/** not allowed
	 */
	public void sort()
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/** not allowed
	 */
	public void sort(Comparator comparator)
	{
	    throw new java.lang.UnsupportedOperationException();
	}
	
	/** not allowed
	 */
	public void trimToSize()
	{
	    throw new java.lang.UnsupportedOperationException();
	}

	public ListIterator listIterator()
	{
	    // Wrapped in SequenceImpl.UnmodifiableListIterator, the same way the plain iterator is.
	    return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator());
	}
		
	public ListIterator listIterator(int index)
	{
	    // The start index goes unchanged to the delegate, so its range rules apply.
	    return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator(index));
	}
    };
}
