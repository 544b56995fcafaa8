/*
 * Holds Long values in the inherited UListImpl storage and reports java.lang.Long as the element
 * class. It also converts between the list and a Long[] array. The static factory wraps an
 * existing list in a private subclass. That subclass sends each read method it overrides to the
 * wrapped list and throws UnsupportedOperationException from each write method it overrides. The
 * wrapper keeps a reference rather than a copy, so later changes made through the original list
 * show through it. The Long class object is looked up by name on first use and cached in a static
 * field.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 * <p>
 * Implementation of unique list (sequence) containing elements of Long type.
 * </p>
 */
public class LongUList extends UListImpl implements LongCollection
{
	/**
	 * This constant is used in getTypedElements method.
	 */
	private static final Long[] EMPTY_ARRAY = new Long[0];

	public LongUList()
	{
		super();
	}

	/**
	 * <p>
	 * Initializes unique list with elements from specified collection.
	 * </p>
	 * 
	 * @param base elements to initialize the collection
	 */
	public LongUList(Collection base)
	{
		super(base);
	}

	public Class getElementClass()
	{
		// Lazy cache: the first call looks up the class through classForName and stores it in
		// longClass, and later calls return the stored object. Two threads racing on first use may
		// both look it up, but Class.forName gives back the same Class object both times.
		return longClass == null ? (longClass = classForName("java.lang.Long"))
				: longClass;
	}

	public Many cloneEmpty()
	{
		return new LongUList();
	}

	public Long[] getTypedElements()
	{
		// Passing a zero-length array makes toArray allocate a new Long[] sized to the list, under
		// the Collection.toArray contract, so the shared constant is never filled. For an empty
		// list the constant itself may be returned. An element that is not a Long raises
		// ArrayStoreException.
		return (Long[]) (toArray(EMPTY_ARRAY));
	}

	public void setTypedElements(Long[] elems)
	{
		// Clearing first makes this a full replacement rather than a merge. A null array fails
		// inside Arrays.asList after the clear has run, which leaves the list empty.
		clear();
		addAll(Arrays.asList(elems));
	}

	/**
	 * Shared by every instance and stays null until getElementClass first runs.
	 */
	private static Class longClass;

	public static LongUList unmodifiableLongUList(LongUList list)
	{
		// The returned view shares the given list rather than copying it. A null argument is
		// accepted here, but each forwarded call on the view then throws NullPointerException.
		return new UnModifiableLongUList(list);
	}

	/**
	 * Instances of this inner class are returned by the static method
	 * unmodifiableLongUList.
	 * 
	 * This class wraps up instances of LongUList for which only <i>get </i>
	 * operations are allowed.
	 *  
	 */
	private static class UnModifiableLongUList extends LongUList
	{
		private LongUList delegate;

		/**
		 * Constructor.
		 */
		public UnModifiableLongUList(LongUList delegate)
		{
			// The implicit super() call still gives the wrapper its own inherited LongUList state.
			// Only the methods overridden below reach the delegate, so a read method added to the
			// parent must also be overridden here, or it will work on that separate state.
			this.delegate = delegate;
		}

		// Implementation of Collection

		public boolean contains(Object o)
		{
			return delegate.contains(o);
		}

		public boolean containsAll(Collection c)
		{
			return delegate.containsAll(c);
		}

		public boolean containsOne(Collection c)
		{
			return delegate.containsOne(c);
		}

		public boolean exists(BooleanExp predicate)
		{
			return delegate.exists(predicate);
		}

		public boolean forAll(BooleanExp predicate)
		{
			return delegate.forAll(predicate);
		}

		public boolean isEmpty()
		{
			return delegate.isEmpty();
		}

		public java.lang.Class getElementClass()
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

		public com.elnetec.corbalibrary.types.Many cloneEmpty()
		{
			// Returns whatever the delegate builds; for a plain LongUList that is a new, empty,
			// writable LongUList, not a read-only one.
			return delegate.cloneEmpty();
		}

		public java.lang.Object iterate(Object init,
				com.elnetec.corbalibrary.types.AccuExp accu)
		{
			return delegate.iterate(init, accu);
		}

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

		public Vector getVector()
		{
			return delegate.getVector();
		}

		public UList reject(BooleanExp predicate)
		{
			// The results of reject, select and collect come straight from the delegate and are
			// not wrapped read-only.
			return delegate.reject(predicate);
		}

		public UList select(BooleanExp predicate)
		{
			return delegate.select(predicate);
		}

		public boolean add(Object o)
		{
			throw new UnsupportedOperationException();
		}

		public boolean addAll(Collection c)
		{
			throw new UnsupportedOperationException();
		}

		public void clear()
		{
			throw new UnsupportedOperationException();
		}

		public Object clone()
		{
			// Cloning is treated like a write and refused.
			throw new UnsupportedOperationException();
		}

		public boolean remove(Object o)
		{
			throw new UnsupportedOperationException();
		}

		public boolean removeAll(Collection c)
		{
			throw new UnsupportedOperationException();
		}

		public boolean retainAll(Collection c)
		{
			throw new UnsupportedOperationException();
		}

		public Iterator iterator()
		{
			// Iteration goes through SequenceImpl.UnmodifiableIterator instead of handing out the
			// delegate's iterator directly.
			return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
		}

		public com.elnetec.corbalibrary.types.List collect(
				ObjectExp mappingExp)
		{
			return delegate.collect(mappingExp);
		}

		public int indexOf(Object o)
		{
			return delegate.indexOf(o);
		}

		public int lastIndexOf(Object o)
		{
			return delegate.lastIndexOf(o);
		}

		public java.util.List subList(int fromIndex, int toIndex)
		{
			// The sublist is wrapped read-only as well, so writes through it are refused.
			return java.util.Collections.unmodifiableList(delegate.subList(fromIndex, toIndex));
		}

		public Object get(int index)
		{
			return delegate.get(index);
		}

		public String concat(String other)
		{
			return delegate.concat(other);
		}

		public boolean addAll(int i, Collection c)
		{
			throw new UnsupportedOperationException();
		}

		public boolean addAllBefore(Object o, Collection c)
		{
			throw new UnsupportedOperationException();
		}

		public boolean addBefore(Object o1, Object o2)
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

		public boolean moveAllBefore(Object o1, Collection c)
		{
			throw new UnsupportedOperationException();
		}

		public boolean moveBefore(Object o1, Object o2)
		{
			throw new UnsupportedOperationException();
		}

		public Object remove(int i)
		{
			throw new UnsupportedOperationException();
		}

		public Object set(int i, Object o)
		{
			throw new UnsupportedOperationException();
		}

		public void add(int i, Object o)
		{
			throw new UnsupportedOperationException();
		}

		public void ensureCapacity(int i)
		{
			// Capacity changes are refused as well, although they would not alter the elements.
			throw new UnsupportedOperationException();
		}

		public void sort()
		{
			throw new UnsupportedOperationException();
		}
		public void sort(Comparator comparator)
		{
			throw new UnsupportedOperationException();
		}
		public void trimToSize()
		{
			throw new UnsupportedOperationException();
		}

		public ListIterator listIterator()
		{
			return new SequenceImpl.UnmodifiableListIterator(delegate
					.listIterator());
		}
		public ListIterator listIterator(int fromIndex)
		{
			// The start index is checked by the delegate's listIterator before the result is
			// wrapped, so a bad index fails there.
			return new SequenceImpl.UnmodifiableListIterator(delegate
					.listIterator(fromIndex));
		}

	}

	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException problem)
		{
			// ClassNotFoundException is a checked exception. Rethrowing it as
			// NoClassDefFoundError, an Error, lets the lazy getters call this without a throws
			// clause; the message is kept but the original exception is not attached as the cause.
			throw new NoClassDefFoundError(problem.getMessage());
		}
	}

}
