/*
 * A BagImpl collection that reports java.lang.Integer as its element class, together with a
 * read-only view of one. The Integer class is looked up by name on the first getElementClass call
 * and cached in a static field. getTypedElements and setTypedElements move the contents to and
 * from an Integer[]. unmodifiableIntegerBag returns a private subclass holding a reference to the
 * given bag. That subclass forwards queries and iteration to the bag and throws
 * UnsupportedOperationException from the mutators it overrides, so later changes to the bag show
 * through the view.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class IntegerBag extends BagImpl implements IntegerCollection
{
  /**
   * A zero-length array used only as the Integer[] type hint for toArray. Because it is never
   * written to, one static instance serves all bags.
   */
  private final static Integer[] EMPTY_ARRAY = new Integer[0];
  static Class integerClass;
  
  public IntegerBag()
  {
    super();
  }
  
  public IntegerBag(Collection base)
  {
    super(base);
  }
  
  public Class getElementClass()
  {
      // Resolved only while the static cache is still null. Later calls return the cached Class.
      return integerClass == null ? integerClass = classForName("java.lang.Integer") : integerClass;
  }
  
  public Many cloneEmpty()
  {
    return new IntegerBag();
  }
  
  public Integer[] getTypedElements()
  {
    // Under the Collection.toArray contract, the empty argument makes toArray return a new
    // Integer[] of the bag's size. A bag of 4 integers gives a new Integer[4], so the cast holds.
    return (Integer[])toArray(EMPTY_ARRAY);
  }
  
  public void setTypedElements(Integer[] elems)
  {
    // The clear makes this a replacement, not an append. A bag holding {1, 2} set to {7} ends with
    // just {7}. A null array throws from Arrays.asList after the bag has already been emptied.
    clear();
    addAll(Arrays.asList(elems));
  }

  /**
   * Create a unmodifiable wrapper for a IntegerBag
   * @param l - the IntegerBag
   * @return the Unmodifiable IntegerBag
   */
  public static IntegerBag unmodifiableIntegerBag(IntegerBag l) 
  {
    // The view holds the given bag itself, not a copy, and that bag can still be changed directly.
    return new UnModifiableIntegerBag(l);
  }		
  
  static Class classForName(String className) 
  {
    try 
    {
      return Class.forName(className);
    } 
    catch (ClassNotFoundException e) 
    {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
  
    /*
     * an Unmodifiable wrapper for a IntegerBag
     * Any attempt to modify the wrapper will result in an UnsupportedOperationException
     */
    static private class UnModifiableIntegerBag extends IntegerBag
    {
	/**
	 * Every overridden read is answered from this bag. The storage inherited through super() is
	 * not consulted by those methods.
	 */
	private IntegerBag delegate;
	
	public UnModifiableIntegerBag(IntegerBag delegate)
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
	    // Returns the delegate's empty clone, which for a plain IntegerBag is a new, modifiable
	    // bag.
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
	public Bag reject(BooleanExp f)
	{
	    // The bags returned by reject and select come straight from the delegate without a
	    // read-only wrapper.
	    return delegate.reject(f);
	}
	public Bag select(BooleanExp f)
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
	    // The delegate's iterator is returned inside SequenceImpl.UnmodifiableIterator rather than
	    // directly.
	    return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
	}
	
	/*
	 * Bag interface methods
	 */
	public Bag collect(ObjectExp f)
	{
	    // The collected bag is the delegate's result, passed back unwrapped.
	    return delegate.collect(f);
	}
    };
}
