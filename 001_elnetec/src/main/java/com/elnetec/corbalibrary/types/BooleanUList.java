/*
 * Typed, ordered collection of Boolean values built on UListImpl, plus a read-only view of one.
 * getElementClass lazily caches java.lang.Boolean in a static field, and getTypedElements and
 * setTypedElements move the contents to and from a Boolean[] array. unmodifiableBooleanUList wraps
 * an existing list in a private subclass. That subclass forwards each read, including positional
 * ones such as get, indexOf and subList, to the wrapped list, and throws
 * UnsupportedOperationException from each insertion, removal, move, sort and capacity change.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class BooleanUList extends UListImpl implements BooleanCollection {
	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	public BooleanUList() {
		super();
	}
	
	public BooleanUList(Collection base) {
		super(base);
	}

	// -------------------------------------------------------------------------
	// Type dependent code
	// -------------------------------------------------------------------------

	public Class getElementClass() {
		// Resolved by name on the first call only. The result is kept in the static booleanClass,
		// so later calls return the cached Class.
		return booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass;
	}
	
	public Many cloneEmpty() {
		return new BooleanUList();
	}

	public Boolean[] getTypedElements() {
		// The zero-length EMPTY_ARRAY makes toArray allocate a Boolean array of the list's size
		// under the Collection.toArray contract. The cast to Boolean[] depends on that runtime
		// type.
		return (Boolean[])toArray(EMPTY_ARRAY);
	}
	
	public void setTypedElements(Boolean[] elems) {
		// Clearing before adding makes the list hold exactly the array's elements, in array order.
		// A null array fails only after clear has already emptied the list.
		clear();
		addAll(Arrays.asList(elems));
	}
	
	public static BooleanUList unmodifiableBooleanUList(BooleanUList l) {
		// Keeps l by reference, so changes made later through l are seen through the returned
		// view.
		return new UnModifiableBooleanUList(l);
	}

	// -------------------------------------------------------------------------
	// Private methods
	// -------------------------------------------------------------------------

	private static final Boolean[] EMPTY_ARRAY = new Boolean[0];
	
	/*
	 * PREDEFINED java.lang.Class OBJECTS
	 */
	static Class booleanClass;
	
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

	private static class UnModifiableBooleanUList extends BooleanUList {
		private BooleanUList delegate;
		public UnModifiableBooleanUList(BooleanUList delegate) {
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
			// Gives the delegate's empty clone, which for a plain BooleanUList is a new writable
			// list. Full clone is refused further down.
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
		public UList reject(BooleanExp exp) {
			return delegate.reject(exp);
		}
		public UList select(BooleanExp exp) {
			return delegate.select(exp);
		}
		public boolean add(Object element) {
			// From here to retainAll each Collection mutator throws UnsupportedOperationException
			// before the delegate is reached.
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
			// Iteration runs over the delegate's current elements, wrapped in
			// SequenceImpl.UnmodifiableIterator.
			return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
		}

		public List collect(ObjectExp mapper) {
			return delegate.collect(mapper);
		}

		public int indexOf(Object element) {
			// Positions come straight from the delegate, so they match what get returns on the
			// wrapped list.
			return delegate.indexOf(element);
		}

		public int lastIndexOf(Object element) {
			return delegate.lastIndexOf(element);
		}

		public java.util.List subList(int fromIndex, int toIndex) {
			// The sublist is wrapped read-only as well, so writes through it are refused.
			return java.util.Collections.unmodifiableList(delegate.subList(fromIndex, toIndex));
		}

		public Object get(int index) {
			// Index range checks and the exception for a bad index are the delegate's own.
			return delegate.get(index);
		}

		public String concat(String suffix) {
			return delegate.concat(suffix);
		}

		public boolean addAll(int index, Collection collection) {
			// List-specific writes are refused in the same way, from positional and
			// reference-based inserts and moves through sort, ensureCapacity and trimToSize.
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
			// Both listIterator forms wrap the delegate's iterator in
			// SequenceImpl.UnmodifiableListIterator.
			return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator());
		}

		public ListIterator listIterator(int index) {
			// The index is passed on unchanged, so an out-of-range index fails in the delegate
			// before any wrapping happens.
			return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator(index));
		}
	}
}
