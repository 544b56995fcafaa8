/*
 * Typed set of Boolean values built on SetImpl, plus a read-only view of such a set.
 * getElementClass resolves java.lang.Boolean once and caches it in a static field.
 * getTypedElements and setTypedElements convert between the set and a Boolean[] array.
 * unmodifiableBooleanSet wraps an existing set in a private subclass that forwards every query to
 * the wrapped set and throws UnsupportedOperationException from each mutator, so the view shows
 * any later change made through the original.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class BooleanSet extends SetImpl implements BooleanCollection {
	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	public BooleanSet() {
		super();
	}
	
	public BooleanSet(Collection base) {
		super(base);
	}

	// -------------------------------------------------------------------------
	// Type dependent code
	// -------------------------------------------------------------------------

	public Class getElementClass() {
		// The first call resolves the class by name and stores it in the static booleanClass.
		// Later calls, including those made through the read-only subclass, return the cached
		// object.
		return booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass;
	}
	
	public Many cloneEmpty() {
		return new BooleanSet();
	}

	public Boolean[] getTypedElements() {
		// EMPTY_ARRAY has length zero, so under the Collection.toArray contract a new Boolean
		// array sized to the set is returned, which is what makes the cast to Boolean[] hold.
		return (Boolean[])toArray(EMPTY_ARRAY);
	}
	
	public void setTypedElements(Boolean[] elems) {
		// Clearing first leaves the set holding only the given elements. A null array fails in
		// Arrays.asList or addAll only after clear has already emptied the set.
		clear();
		addAll(Arrays.asList(elems));
	}
	
	public static BooleanSet unmodifiableBooleanSet(BooleanSet l) {
		// The argument is kept by reference, not copied, so the view always reflects the current
		// contents of l.
		return new UnModifiableBooleanSet(l);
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

	private static class UnModifiableBooleanSet extends BooleanSet {
		private BooleanSet delegate;
		public UnModifiableBooleanSet(BooleanSet delegate) {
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
			// Returns the delegate's empty clone. For a plain BooleanSet delegate this is a new
			// writable BooleanSet, unlike clone below, which is refused.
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
			// Every mutator from here to retainAll throws without touching the delegate, so a
			// holder of only the view cannot change the contents.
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
			// Iteration walks the delegate's current elements, handed out through
			// SequenceImpl.UnmodifiableIterator instead of the delegate's own iterator.
			return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
		}

		public Bag collect(ObjectExp mapper) {
			return delegate.collect(mapper);
		}
	}
}
