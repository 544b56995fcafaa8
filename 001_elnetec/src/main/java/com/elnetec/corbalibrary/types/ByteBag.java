/*
 * Typed bag of Byte values built on BagImpl, with a read-only view. getElementClass looks up
 * java.lang.Byte once and caches it in a static field. getTypedElements and setTypedElements copy
 * the contents out to, or replace them from, a Byte[] array. unmodifiableByteBag returns a private
 * subclass that forwards queries such as contains, count, select and iterate to the wrapped bag
 * and throws UnsupportedOperationException from every mutator, so it tracks later changes to the
 * wrapped bag.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class ByteBag extends BagImpl implements ByteCollection {
	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	public ByteBag() {
		super();
	}
	
	public ByteBag(Collection base) {
		super(base);
	}

	// -------------------------------------------------------------------------
	// Type dependent code
	// -------------------------------------------------------------------------

	public Class getElementClass() {
		// The static byteClass stays null until the first call, which fills it through
		// classForName. Every later call reuses it.
		return byteClass == null ? (byteClass = classForName("java.lang.Byte")) : byteClass;
	}
	
	public Many cloneEmpty() {
		return new ByteBag();
	}

	public Byte[] getTypedElements() {
		// Passing the shared zero-length Byte array makes toArray, under the Collection.toArray
		// contract, return a fresh Byte array sized to the bag, so the cast to Byte[] holds.
		return (Byte[])toArray(EMPTY_ARRAY);
	}
	
	public void setTypedElements(Byte[] elems) {
		// clear runs first so the bag ends up with only the array's elements. A null array fails
		// only after clear has already emptied the bag.
		clear();
		addAll(Arrays.asList(elems));
	}
	
	public static ByteBag unmodifiableByteBag(ByteBag l) {
		// Wraps l by reference rather than copying it.
		return new UnModifiableByteBag(l);
	}

	// -------------------------------------------------------------------------
	// Private methods
	// -------------------------------------------------------------------------

	private static final Byte[] EMPTY_ARRAY = new Byte[0];
	
	/*
	 * PREDEFINED java.lang.Class OBJECTS
	 */
	static Class byteClass;
	
	/*
	 * Returns a java.lang.Class object for the given name. Will throw a 
	 * NoClassDefFoundError, where Class.forName() would throw a checked excpeption. 
	 */	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// -------------------------------------------------------------------------
	// One or private static inner classes
	// -------------------------------------------------------------------------

	private static class UnModifiableByteBag extends ByteBag {
		private ByteBag delegate;
		public UnModifiableByteBag(ByteBag delegate) {
			this.delegate = delegate;
		}
		public boolean contains(Object element) {
			return delegate.contains(element);
		}
		public boolean containsAll(Collection collection) {
			return delegate.containsAll(collection);
		}
		public boolean containsOne(Collection collection) {
			return delegate.containsOne(collection);
		}
		public boolean exists(BooleanExp exp) {
			return delegate.exists(exp);
		}
		public boolean forAll(BooleanExp exp) {
			return delegate.forAll(exp);
		}
		public boolean isEmpty() {
			return delegate.isEmpty();
		}
		public Class getElementClass() {
			return delegate.getElementClass();
		}
		public int count(Object element) {
			// Occurrence counts are answered by the delegate bag.
			return delegate.count(element);
		}
		public int size() {
			return delegate.size();
		}
		public Many cloneEmpty() {
			// Returns whatever the delegate's cloneEmpty builds. For a plain ByteBag that is a
			// new, empty, writable bag, whereas clone is refused below.
			return delegate.cloneEmpty();
		}
		public Object iterate(Object initial, AccuExp accu) {
			return delegate.iterate(initial, accu);
		}
		public Object[] toArray() {
			return delegate.toArray();
		}
		public Object[] toArray(Object[] array) {
			return delegate.toArray(array);
		}
		public String toString() {
			return delegate.toString();
		}
		public Vector getVector() {
			return delegate.getVector();
		}
		public Bag reject(BooleanExp exp) {
			return delegate.reject(exp);
		}
		public Bag select(BooleanExp exp) {
			return delegate.select(exp);
		}
		public boolean add(Object element) {
			// This and the following mutators through retainAll throw
			// UnsupportedOperationException and leave the delegate unchanged.
			throw new UnsupportedOperationException();
		}
		public boolean addAll(Collection collection) {
			throw new UnsupportedOperationException();
		}
		public void clear() {
			throw new UnsupportedOperationException();
		}
		public Object clone() {
			throw new UnsupportedOperationException();
		}
		public boolean remove(Object element) {
			throw new UnsupportedOperationException();
		}
		public boolean removeAll(Collection collection) {
			throw new UnsupportedOperationException();
		}
		public boolean retainAll(Collection collection) {
			throw new UnsupportedOperationException();
		}

		public Iterator iterator() {
			// Iteration sees the delegate's current elements through
			// SequenceImpl.UnmodifiableIterator.
			return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
		}

		public Bag collect(ObjectExp mapper) {
			return delegate.collect(mapper);
		}
	}
}
