/*
 * Keeps an ordered list of BigDecimal values on ListImpl, and adds the element class, typed array
 * access and a read-only view. getElementClass loads BigDecimal by name once and caches it, and
 * cloneEmpty hands out a fresh BigDecimalList of the same kind. unmodifiableBigDecimalList wraps
 * an existing list in a private subclass. That subclass forwards queries, indexed reads and
 * iterators to the wrapped list and throws UnsupportedOperationException from every add, remove,
 * move, set, sort and capacity call. The view therefore tracks later changes made through the
 * original reference.
 */
package com.elnetec.corbalibrary.types;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.ListIterator;

/**
 * A list of BigDecimal objects.
 * Uses the implementation from ListImpl.
 */
public class BigDecimalList extends ListImpl implements BigDecimalCollection {

	/**
	 * Zero-length, so toArray never writes into it and allocates a correctly sized BigDecimal[]
	 * instead.
	 */
	private static final BigDecimal[] EMPTY_ARRAY = new BigDecimal[0];
	
	/**
	 *  Initially empty
	 */
	public BigDecimalList() {
	}
	
	/**
	 * Initialise with some elements
	 * @param base
	 */
	public BigDecimalList(Collection base) {
		super (base);
	}

	public Class getElementClass() {
		// Resolved on the first call and kept in the static bigDecimalClass; a racing thread only
		// repeats the lookup.
		return (bigDecimalClass == null) ? (bigDecimalClass = classForName("java.math.BigDecimal")) : bigDecimalClass;
	}

	public Many cloneEmpty() {
		// Returns a BigDecimalList so the empty copy keeps the BigDecimal element class.
		return new BigDecimalList();
	}

	public BigDecimal[] getTypedElements() {
		// With the empty array, toArray returns a new BigDecimal[] of the current size; four
		// elements, for example, give a length-4 array in list order.
		BigDecimal retval[] = (BigDecimal[])toArray(EMPTY_ARRAY);
		return retval;
	}

	public void setTypedElements(BigDecimal[] elems) {
		// Clears first, so the list ends up holding only what addAll accepts from elems. On the
		// read-only wrapper, clear throws before anything changes.
		clear();
		addAll(Arrays.asList(elems));
	}

	/**
	 * Protect the list in an unmodifiable wrapper.
	 * @param l	The unlocked list.
	 * @return The locked list.
	 */
	public static BigDecimalList unmodifiableBigDecimalList(BigDecimalList l) {
		// The view shares l rather than copying it.
		return new UnModifiableBigDecimalList(l);
	}

	
	/**
	 * Extends BigDecimalList only to be type-compatible. The storage it inherits starts empty, and
	 * the overridden reads go to delegate.
	 */
	private static class UnModifiableBigDecimalList extends BigDecimalList {
		private BigDecimalList delegate;

		public UnModifiableBigDecimalList(BigDecimalList delegate) {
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

		public boolean exists(BooleanExp expression) {
			return delegate.exists(expression);
		}

		public boolean forAll(BooleanExp expression) {
			return delegate.forAll(expression);
		}

		public boolean isEmpty() {
			return delegate.isEmpty();
		}

		public java.lang.Class getElementClass() {
			return delegate.getElementClass();
		}

		public int count(Object element) {
			return delegate.count(element);
		}

		public int size() {
			return delegate.size();
		}

		public Many cloneEmpty() {
			// Yields a fresh, writable BigDecimalList that is not covered by this wrapper.
			return delegate.cloneEmpty();
		}

		public Object iterate(Object id, AccuExp expression) {
			return delegate.iterate(id, expression);
		}

		public Object[] toArray() {
			// Because toArray is forwarded, the inherited getTypedElements returns the delegate's
			// elements when called on the wrapper.
			return delegate.toArray();
		}

		public Object[] toArray(Object[] array) {
			return delegate.toArray(array);
		}

		// Object methods
		public String toString() {
			return delegate.toString();
		}

		public java.util.Vector getVector() {
			return delegate.getVector();
		}

		public List reject(BooleanExp expression) {
			// The reject and select results come straight from the delegate and are not wrapped
			// here.
			return delegate.reject(expression);
		}

		public List select(BooleanExp expression) {
			return delegate.select(expression);
		}

		public boolean add(java.lang.Object element) {
			throw new UnsupportedOperationException();
		}

		public boolean addAll(Collection elements) {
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

		public java.util.Iterator iterator() {
			// Iteration runs over delegate, with its iterator wrapped in
			// SequenceImpl.UnmodifiableIterator.
			return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
		}

		// Collection methods
		public List collect(ObjectExp expression) {
			return delegate.collect(expression);
		}

		public int indexOf(Object element) {
			return delegate.indexOf(element);
		}

		public int lastIndexOf(Object element) {
			return delegate.lastIndexOf(element);
		}

		public java.util.List subList(int start, int end) {
			// The sublist is wrapped read-only as well, so writes through it are refused.
			return java.util.Collections.unmodifiableList(delegate.subList(start, end));
		}

		// Sequence methods
		public java.lang.Object get(int index) {
			// Index range checking is left to the delegate's get.
			return delegate.get(index);
		}

		public String concat(String seperator) {
			return delegate.concat(seperator);
		}

		public boolean addAll(int position, Collection collection) {
			throw new UnsupportedOperationException();
		}

		public boolean addAllBefore(Object element, Collection collection) {
			throw new UnsupportedOperationException();
		}

		public boolean addBefore(Object before, java.lang.Object element) {
			throw new UnsupportedOperationException();
		}

		public boolean addFirst(java.lang.Object element) {
			throw new UnsupportedOperationException();
		}

		public boolean addLast(java.lang.Object element) {
			throw new UnsupportedOperationException();
		}

		public boolean moveAllBefore(java.lang.Object element, Collection collection) {
			throw new UnsupportedOperationException();
		}

		public boolean moveBefore(java.lang.Object before, java.lang.Object element) {
			throw new UnsupportedOperationException();
		}

		public Object remove(int index) {
			throw new UnsupportedOperationException();
		}

		public Object set(int index, java.lang.Object element) {
			throw new UnsupportedOperationException();
		}

		// List methods
		public void add(int index, java.lang.Object element) {
			throw new UnsupportedOperationException();
		}

		public void ensureCapacity(int capacity) {
			// ensureCapacity and trimToSize change no elements but are refused too.
			throw new UnsupportedOperationException();
		}

		public void sort() {
			// Sorting would reorder the delegate, so both sort variants throw.
			throw new UnsupportedOperationException();
		}

		public void sort(Comparator comparator) {
			throw new UnsupportedOperationException();
		}

		public void trimToSize() {
			throw new UnsupportedOperationException();
		}

		public ListIterator listIterator() {
			return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator());
		}

		public ListIterator listIterator(int index) {
			// Index is passed through unchanged, so the delegate's listIterator does the range
			// checking.
			return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator(index));
		}

	}

	
	/**
	 * Cache for the BigDecimal class; it stays null until getElementClass first runs.
	 */
	static Class bigDecimalClass;
	/**
	 * Turns a missing class into NoClassDefFoundError, so callers need no checked-exception
	 * handling.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}


}
