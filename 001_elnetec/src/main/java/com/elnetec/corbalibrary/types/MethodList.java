/*
 * Stores java.lang.reflect.Method objects in the inherited ListImpl storage, reports Method as the
 * element class and converts to and from Method[] arrays. unmodifiableMethodList returns a private
 * subclass that keeps a reference to the given list. That subclass sends the reads it overrides to
 * that list and throws UnsupportedOperationException from each write it overrides, including
 * sorting and capacity changes. Because no copy is taken, changes made through the original list
 * remain visible through the view. The Method class object is looked up lazily and cached in a
 * static field shared by all instances.
 */
package com.elnetec.corbalibrary.types;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 * <p>
 * Implementation of list (sequence) containing elements of Method type.
 * </p>
 */
public class MethodList extends ListImpl implements MethodCollection
{
	/**
	 * This constant is used in getTypedElements method.
	 */
	private static final Method[] EMPTY_ARRAY = new Method[0];

	public MethodList()
	{
		super();
	}

	/**
	 * <p>
	 * Initializes list with elements from specified collection.
	 * </p>
	 * 
	 * @param base elements to initialize the collection
	 */
	public MethodList(Collection base)
	{
		super(base);
	}

	public Class getElementClass()
	{
		// The first call looks up the class and caches it in methodClass; concurrent first calls
		// may each look it up, but they receive the same Class object.
		return methodClass == null ? (methodClass = classForName("java.lang.reflect.Method"))
				: methodClass;
	}

	public Many cloneEmpty()
	{
		return new MethodList();
	}

	public Method[] getTypedElements()
	{
		// The zero-length constant only carries the array type: under the Collection.toArray
		// contract a new Method[] of the list's size is allocated. An empty list may return the
		// constant itself, and a non-Method element raises ArrayStoreException.
		return (Method[]) (toArray(EMPTY_ARRAY));
	}

	public void setTypedElements(Method[] elems)
	{
		// The clear runs before addAll, so the call replaces the contents. A null array throws
		// from Arrays.asList after the clear, which leaves the list empty.
		clear();
		addAll(Arrays.asList(elems));
	}

	private static Class methodClass;

	public static MethodList unmodifiableMethodList(MethodList list)
	{
		// The view wraps the argument without copying it; a null argument only fails later, on the
		// first forwarded call.
		return new UnModifiableMethodList(list);
	}

	/**
	 * Instances of this inner class are returned by the static method
	 * unmodifiableMethodList.
	 * 
	 * This class wraps up instances of MethodList for which only <i>get </i>
	 * operations are allowed.
	 *  
	 */
	private static class UnModifiableMethodList extends MethodList
	{
		private MethodList delegate;

		/**
		 * Constructor.
		 */
		public UnModifiableMethodList(MethodList delegate)
		{
			// The implicit super() gives the wrapper its own separate MethodList state. Only the
			// overridden methods below reach the delegate, so a read method added to MethodList
			// must also be overridden here, or it will read that other state.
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
			// The delegate produces the empty clone, so for a plain MethodList the result is
			// writable.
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
			// The delegate's vector is a copy, so writes to it do not reach the underlying list.
			return delegate.getVector();
		}

		public List reject(BooleanExp predicate)
		{
			// reject, select and collect return the delegate's results unchanged, not read-only
			// views of them.
			return delegate.reject(predicate);
		}

		public List select(BooleanExp predicate)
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
			// clone is refused in the same way as the mutators.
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
			// The delegate's iterator is wrapped in SequenceImpl.UnmodifiableIterator before it is
			// returned.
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
			// concat is treated as a read and goes to the delegate.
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
			// ensureCapacity and trimToSize are refused even though they leave the elements
			// unchanged.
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
			// The delegate checks fromIndex when it creates the iterator, before the wrapping
			// happens.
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
			// Converts the checked exception into an Error so the lazy getter can call this
			// without declaring it; only the message carries over.
			throw new NoClassDefFoundError(problem.getMessage());
		}
	}

}
