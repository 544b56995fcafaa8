/*
 * Typed set of Byte values built on SetImpl, plus a read-only view. getElementClass looks up
 * java.lang.Byte once and caches it statically. getTypedElements and setTypedElements copy the set
 * to, or refill it from, a Byte[] array. unmodifiableByteSet wraps an existing set in a private
 * subclass that passes reads such as contains, select, reject and iterate to that set and throws
 * UnsupportedOperationException from each mutator, so it shows later changes to the original.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class ByteSet extends SetImpl implements ByteCollection {
	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	public ByteSet() {
		super();
	}
	
	public ByteSet(Collection base) {
		super(base);
	}

	// -------------------------------------------------------------------------
	// Type dependent code
	// -------------------------------------------------------------------------

	public Class getElementClass() {
		// byteClass is null until the first call resolves it through classForName. From then on
		// the cached Class is returned.
		return byteClass == null ? (byteClass = classForName("java.lang.Byte")) : byteClass;
	}
	
	public Many cloneEmpty() {
		return new ByteSet();
	}

	public Byte[] getTypedElements() {
		// With a zero-length Byte array as the argument, toArray returns a new Byte array sized to
		// the set under the Collection.toArray contract, which makes the cast to Byte[] valid.
		return (Byte[])toArray(EMPTY_ARRAY);
	}
	
	public void setTypedElements(Byte[] elems) {
		// The set is emptied first, so afterwards it holds only elements from the array. A null
		// array fails after the clear has already happened.
		clear();
		addAll(Arrays.asList(elems));
	}
	
	public static ByteSet unmodifiableByteSet(ByteSet l) {
		// The set is held by reference and not copied.
		return new UnModifiableByteSet(l);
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

	private static class UnModifiableByteSet extends ByteSet {
		private ByteSet delegate;
		public UnModifiableByteSet(ByteSet delegate) {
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
			return delegate.count(element);
		}
		public int size() {
			return delegate.size();
		}
		public Many cloneEmpty() {
			// Delegates to the wrapped set's cloneEmpty, giving a new writable ByteSet for a plain
			// ByteSet delegate. clone itself is refused below.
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
		public Set reject(BooleanExp exp) {
			return delegate.reject(exp);
		}
		public Set select(BooleanExp exp) {
			return delegate.select(exp);
		}
		public boolean add(Object element) {
			// Every mutator from here to retainAll throws UnsupportedOperationException without
			// touching the delegate.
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
			// Iteration covers the delegate's current elements through
			// SequenceImpl.UnmodifiableIterator.
			return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
		}

		public Bag collect(ObjectExp mapper) {
			return delegate.collect(mapper);
		}
	}
}
