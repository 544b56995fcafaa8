package com.elnetec.corbalibrary.types;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>
 * Implementation of bag collection containing elements of Method type.
 * </p>
 */
public class MethodBag extends BagImpl implements MethodCollection
{
	/**
	 * This constant is used in getTypedElements method.
	 */
	private static final Method[] EMPTY_ARRAY = new Method[0];

	public MethodBag()
	{
		super();
	}

	/**
	 * <p>
	 * Initializes bag with elements from specified collection.
	 * </p>
	 * 
	 * @param base elements to initialize the collection
	 */
	public MethodBag(Collection base)
	{
		super(base);
	}

	/**
	 * Resolves java.lang.reflect.Method once and caches it in a static field. The unsynchronized
	 * check only risks resolving the same class twice.
	 */
	public Class getElementClass()
	{
		return methodClass == null ? (methodClass = classForName("java.lang.reflect.Method"))
				: methodClass;
	}

	public Many cloneEmpty()
	{
		return new MethodBag();
	}

	public Method[] getTypedElements()
	{
		// The zero-length Method array makes toArray return a new Method[] sized to the bag, so
		// the cast holds.
		return (Method[]) (toArray(EMPTY_ARRAY));
	}

	public void setTypedElements(Method[] elems)
	{
		// Clearing first makes this a replacement; if addAll fails the bag may be left empty or
		// partly filled.
		clear();
		addAll(Arrays.asList(elems));
	}

	private static Class methodClass;

	/**
	 * The result is a read-only view backed by the given bag, not a copy of it.
	 */
	public static MethodBag unmodifiableMethodBag(MethodBag bag)
	{
		return new UnModifiableMethodBag(bag);
	}

	/**
	 * Instances of this inner class are returned by the static method
	 * unmodifiableMethodBag.
	 * 
	 * This class wraps up instances of MethodBag for which only <i>get </i>
	 * operations are allowed.
	 *  
	 */
	private static class UnModifiableMethodBag extends MethodBag
	{
		/**
		 * All reads go to this bag; the inherited storage of the wrapper itself stays empty.
		 */
		private MethodBag delegate;

		/**
		 * Constructor.
		 */
		public UnModifiableMethodBag(MethodBag delegate)
		{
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
			// Returns a modifiable empty bag, not a read-only one.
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
			// The delegate's vector is a copy, so writes to it do not reach the underlying bag.
			return delegate.getVector();
		}

		// Implementation of Bag

		public Bag reject(BooleanExp predicate)
		{
			return delegate.reject(predicate);
		}

		public Bag select(BooleanExp predicate)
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
			// Wrapped so that Iterator.remove cannot change the delegate.
			return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
		}

		public com.elnetec.corbalibrary.types.Bag collect(
				ObjectExp mappingExp)
		{
			return delegate.collect(mappingExp);
		}

	}

	/**
	 * Turns ClassNotFoundException into an unchecked NoClassDefFoundError.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException problem)
		{
			throw new NoClassDefFoundError(problem.getMessage());
		}
	}

}
