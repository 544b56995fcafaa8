/*
 * A UListImpl list that reports java.lang.Float as its element class, together with a read-only
 * view of such a list. getElementClass looks the Float class up by name on the first call and
 * caches it in a static field. getTypedElements and setTypedElements move the contents to and from
 * a Float[]. unmodifiableFloatUList returns the private UnModifiableFloatUList, which keeps a
 * reference to the given list rather than a copy. It forwards queries, iteration and sublists to
 * that list and throws UnsupportedOperationException from every mutator it overrides. Later
 * changes made through the original list therefore show up in the view.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class FloatUList extends UListImpl implements FloatCollection
{
  /**
   * Has zero length, so it only supplies the Float[] runtime type to toArray and no element is
   * ever stored in it. That is why one shared instance is enough.
   */
  private final static Float[] EMPTY_ARRAY = new Float[0];
  /**
   * Starts null and is filled on the first getElementClass call. After that, every instance reuses
   * the cached Class.
   */
  static Class floatClass;
  
  public FloatUList()
  {
    super();
  }
  
  public FloatUList(Collection base)
  {
    super(base);
  }
  
  public Class getElementClass()
  {
      return floatClass == null ? floatClass = classForName("java.lang.Float") : floatClass;
  }
  
  public Many cloneEmpty()
  {
    // Gives a fresh, empty list of the same Float type, not a copy of the current elements.
    return new FloatUList();
  }
  
  public Float[] getTypedElements()
  {
    // Under the Collection.toArray contract, a zero-length argument makes toArray allocate a new
    // Float[] sized to the list, which is what makes the cast valid. For example, a list of 3
    // floats gives a new Float[3].
    return (Float[])toArray(EMPTY_ARRAY);
  }
  
  public void setTypedElements(Float[] elems)
  {
    // Clearing first makes the array replace the contents rather than append to them. If the list
    // held {1.0, 2.0, 3.0} and elems is {4.5, 5.5}, it ends as {4.5, 5.5}. An empty array leaves
    // the list empty. A null array makes Arrays.asList throw NullPointerException after the clear,
    // so the list is left empty.
    clear();
    addAll(Arrays.asList(elems));
  }

  /**
   * Create a unmodifiable wrapper for a FloatUList
   * @param l - the FloatUList
   * @return the Unmodifiable FloatUList
   */
  public static FloatUList unmodifiableFloatUList(FloatUList l) 
  {
    // No elements are copied. The view reads the given list live, and that list itself stays
    // modifiable.
    return new UnModifiableFloatUList(l);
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
     * an Unmodifiable wrapper for a FloatUList
     * Any attempt to modify the wrapper will result in an UnsupportedOperationException
     */
    static private class UnModifiableFloatUList extends FloatUList
    {
	/**
	 * The list that every read below is answered from. The wrapper's own inherited storage,
	 * created by super(), is not used by the overridden methods.
	 */
	private FloatUList delegate;
	
	public UnModifiableFloatUList(FloatUList delegate)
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
	    // Returns whatever the wrapped list's cloneEmpty gives. For a plain FloatUList that is a
	    // new, empty and modifiable list, not another read-only view.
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
	public UList reject(BooleanExp f)
	{
	    // The results of reject and select come straight from the wrapped list and are not wrapped
	    // read-only here.
	    return delegate.reject(f);
	}
	public UList select(BooleanExp f)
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
	    // The wrapped list's iterator is handed out inside SequenceImpl.UnmodifiableIterator
	    // rather than directly.
	    return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
	}
	
	/*
	 * List interface methods
	 */
	public List collect(ObjectExp f)
	{
	    // Like reject and select, the collected list is the delegate's result and is returned
	    // unwrapped.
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
	    // The index goes unchecked to the wrapped list, so an out-of-range index is handled by
	    // that list.
	    return delegate.get(index);
	}
	
	public String concat(String separator)
	{
	    // Yields exactly the text the wrapped list produces for the same separator.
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
	    // List iterators are wrapped in SequenceImpl.UnmodifiableListIterator the same way as the
	    // plain iterator.
	    return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator());
	}
		
	public ListIterator listIterator(int index)
	{
	    // The start index is passed unchanged to the wrapped list, which decides what happens when
	    // it is out of range.
	    return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator(index));
	}
    };
}
