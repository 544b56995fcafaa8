/*
 * Typed list of Byte values built on ListImpl, with a read-only list view. getElementClass caches
 * java.lang.Byte in a static field on first use. getTypedElements and setTypedElements exchange
 * the contents with a Byte[] array. unmodifiableByteList returns a private subclass holding the
 * original list. It forwards each read, including get, indexOf, lastIndexOf, subList and both
 * listIterator forms, and throws UnsupportedOperationException from every operation that would
 * add, remove, move, reorder or resize elements.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class ByteList extends ListImpl implements ByteCollection {
	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	public ByteList() {
		super();
	}
	
	public ByteList(Collection base) {
		super(base);
	}

	// -------------------------------------------------------------------------
	// Type dependent code
	// -------------------------------------------------------------------------

	public Class getElementClass() {
		// The first call resolves java.lang.Byte by name and caches it in byteClass. Later calls
		// skip the lookup.
		return byteClass == null ? (byteClass = classForName("java.lang.Byte")) : byteClass;
	}
	
	public Many cloneEmpty() {
		return new ByteList();
	}

	public Byte[] getTypedElements() {
		// EMPTY_ARRAY is zero-length, so under the Collection.toArray contract toArray allocates a
		// Byte array matching the list size. That is why the cast to Byte[] is valid.
		return (Byte[])toArray(EMPTY_ARRAY);
	}
	
	public void setTypedElements(Byte[] elems) {
		clear();
		// Emptying first means the list afterwards holds the array's elements in array order and
		// nothing else. A null array fails only after the list has been cleared.
		addAll(Arrays.asList(elems));
	}
	
	public static ByteList unmodifiableByteList(ByteList l) {
		// l is wrapped by reference, so writes made through l remain visible through the view.
		return new UnModifiableByteList(l);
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

	private static class UnModifiableByteList extends ByteList {
		private ByteList delegate;
		public UnModifiableByteList(ByteList delegate) {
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
			// Returns the delegate's empty clone, a new writable ByteList when the delegate is a
			// plain ByteList. Full clone is refused below.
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
		public List reject(BooleanExp exp) {
			return delegate.reject(exp);
		}
		public List select(BooleanExp exp) {
			return delegate.select(exp);
		}
		public boolean add(Object element) {
			// Each Collection mutator from here to retainAll throws before reaching the delegate.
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
			// Elements are read from the delegate and handed out through
			// SequenceImpl.UnmodifiableIterator.
			return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
		}

		public List collect(ObjectExp mapper) {
			return delegate.collect(mapper);
		}

		public int indexOf(Object element) {
			// Indexes are computed by the delegate and agree with its get.
			return delegate.indexOf(element);
		}

		public int lastIndexOf(Object element) {
			return delegate.lastIndexOf(element);
		}

		public java.util.List subList(int fromIndex, int toIndex) {
			// The range is cut from the delegate and wrapped with Collections.unmodifiableList, so
			// writes through the sublist are refused as well. The bounds checks are the
			// delegate's.
			return java.util.Collections.unmodifiableList(delegate.subList(fromIndex, toIndex));
		}

		public Object get(int index) {
			// An index outside the list makes the delegate throw. The view adds no checks of its
			// own.
			return delegate.get(index);
		}

		public String concat(String suffix) {
			return delegate.concat(suffix);
		}

		public boolean addAll(int index, Collection collection) {
			// Positional and reference-based inserts and moves, plus sort, ensureCapacity and
			// trimToSize, are all refused here and below.
			throw new UnsupportedOperationException();
		}

		public boolean addAllBefore(Object ref, Collection collection) {
			throw new UnsupportedOperationException();
		}

		public boolean addBefore(Object ref, Object element) {
			throw new UnsupportedOperationException();
		}

		public boolean addFirst(Object element) {
			throw new UnsupportedOperationException();
		}

		public boolean addLast(Object element) {
			throw new UnsupportedOperationException();
		}

		public boolean moveAllBefore(Object ref, Collection collection) {
			throw new UnsupportedOperationException();
		}

		public boolean moveBefore(Object ref, Object element) {
			throw new UnsupportedOperationException();
		}

		public Object remove(int index) {
			throw new UnsupportedOperationException();
		}

		public Object set(int index, Object element) {
			throw new UnsupportedOperationException();
		}

		public void add(int index, Object element) {
			throw new UnsupportedOperationException();
		}

		public void ensureCapacity(int minCapacity) {
			throw new UnsupportedOperationException();
		}

		public void sort() {
			throw new UnsupportedOperationException();
		}

		public void sort(Comparator comparator) {
			throw new UnsupportedOperationException();
		}

		public void trimToSize() {
			throw new UnsupportedOperationException();
		}

		public ListIterator listIterator() {
			// The delegate's list iterator is wrapped in SequenceImpl.UnmodifiableListIterator.
			return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator());
		}

		public ListIterator listIterator(int index) {
			// The start index reaches the delegate unchanged, so an out-of-range index throws
			// there before wrapping.
			return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator(index));
		}
	}
}
