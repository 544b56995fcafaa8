/*
 * Keeps an unordered bag of BigDecimal values on BagImpl, whose add returns false for elements
 * that are not BigDecimal. unmodifiableBigDecimalBag returns a private subclass that forwards
 * reads to the given bag and throws UnsupportedOperationException from each mutator. The inherited
 * BagImpl methods equals, getCollectionElements and getTypedElements work through the forwarded
 * size, count, iterator and toArray. So on the wrapper they see the wrapped bag's contents.
 */
package com.elnetec.corbalibrary.types;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * A bag of BigDecimal objects.
 * Uses the implementation from BagImpl.
 */
public class BigDecimalBag extends BagImpl implements BigDecimalCollection {

	/**
	 * Zero-length, so toArray allocates a correctly sized BigDecimal[] and one shared instance
	 * serves every call.
	 */
	private static final BigDecimal[] EMPTY_ARRAY = new BigDecimal[0];
	
	/**
	 *  Initially empty
	 */
	public BigDecimalBag() {
	}
	
	/**
	 * Initialise with some elements
	 * @param base
	 */
	public BigDecimalBag(Collection base) {
		super (base);
	}
	
	public Class getElementClass() {
		// Loaded on first use and cached in bigDecimalClass. BagImpl.isValidType compares each
		// added element against this class.
		return (bigDecimalClass == null) ? (bigDecimalClass = classForName("java.math.BigDecimal")) : bigDecimalClass;
	}

	public Many cloneEmpty() {
		return new BigDecimalBag();
	}

	public BigDecimal[] getTypedElements() {
		BigDecimal retval[] = (BigDecimal[])toArray(EMPTY_ARRAY);
		return retval;
	}

	/**
	 * Arrays.asList is not a Many, so addAll sends each element through add. Null and
	 * non-BigDecimal entries are skipped: {1, null, 2} leaves a bag of size 2.
	 */
	public void setTypedElements(BigDecimal[] elems) {
		clear();
		addAll(Arrays.asList(elems));
	}

	/**
	 * Protect the bag in an unmodifiable wrapper.
	 * @param l	The unlocked bag.
	 * @return The locked bag.
	 */
	public static BigDecimalBag unmodifiableBigDecimalBag(BigDecimalBag l) {
		// The view shares l rather than copying it, so later writes through l are visible through
		// it.
		return new UnModifiableBigDecimalBag(l);
	}

	
	/**
	 * The BagImpl storage this class inherits starts empty; the overridden reads are answered from
	 * delegate.
	 */
	private static class UnModifiableBigDecimalBag extends BigDecimalBag {
		private BigDecimalBag delegate;

		public UnModifiableBigDecimalBag(BigDecimalBag delegate) {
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
			// Yields a fresh, writable BigDecimalBag that is not covered by this wrapper.
			return delegate.cloneEmpty();
		}

		public Object iterate(Object id, AccuExp expression) {
			return delegate.iterate(id, expression);
		}

		public Object[] toArray() {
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

		public Bag reject(BooleanExp expression) {
			// BagImpl builds reject and select results in a cloneEmpty bag, so the caller gets a
			// new writable BigDecimalBag, not a view.
			return delegate.reject(expression);
		}

		public Bag select(BooleanExp expression) {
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
			// Cloning is refused in the same way as the mutators.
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
			// Iteration runs over delegate, with its iterator wrapped in
			// SequenceImpl.UnmodifiableIterator.
			return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
		}

		// Collection methods
		public Bag collect(ObjectExp expression) {
			return delegate.collect(expression);
		}

	}

	
	/**
	 * Cache for the BigDecimal class; it stays null until the first getElementClass call.
	 */
	static Class bigDecimalClass;
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}


}
