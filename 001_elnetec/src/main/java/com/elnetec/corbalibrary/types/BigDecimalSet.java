/*
 * Holds BigDecimal values on the set behaviour inherited from SetImpl, adding typed array access
 * and a read-only view. getElementClass reports BigDecimal through a class reference resolved by
 * name on first use and kept in a static field. getTypedElements and setTypedElements convert
 * between the collection and a BigDecimal array. unmodifiableBigDecimalSet wraps an existing set
 * in a private subclass that forwards the queries it overrides to that set and throws
 * UnsupportedOperationException from the mutators it overrides.
 */
package com.elnetec.corbalibrary.types;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class BigDecimalSet extends SetImpl
	implements BigDecimalCollection
{		
	/**
	 * Passed to toArray only for its runtime type, so the collection allocates a BigDecimal array
	 * of the right size; being zero-length, one shared instance is never written into.
	 */
	private static final BigDecimal [] EMPTY_ARRAY = new BigDecimal[0];

public BigDecimalSet() {
	super();
}
public BigDecimalSet(Collection base) {
	super(base);
}
	/**
	 * Shared by all instances and left null until the first getElementClass call fills it.
	 */
	static Class bigDecimalClass;
	/** return the class of the element of this collection
	*/
	public Class getElementClass() {
		// The first call resolves the class by name through loadClass and stores it; later calls
		// return the stored reference without another lookup.
		return bigDecimalClass == null ? (bigDecimalClass = loadClass("java.math.BigDecimal")) : bigDecimalClass;
	}

/**
 * Produces a new empty BigDecimalSet holding none of this set's elements.
 */
public Many cloneEmpty() {
	return new BigDecimalSet();
}
	public BigDecimal[] getTypedElements() {
		// The cast holds because toArray given a BigDecimal[] returns an array of that runtime
		// type; an element that is not a BigDecimal makes the copy fail with ArrayStoreException.
		return (BigDecimal[])toArray(EMPTY_ARRAY);
	}
	public void setTypedElements(BigDecimal[] elems) {
		// clear runs before the list is built, so a null elems empties the set and then fails with
		// NullPointerException from Arrays.asList; an empty array leaves the set empty.
		clear();
		addAll(Arrays.asList(elems));
	}
	public static BigDecimalSet unmodifiableBigDecimalSet(BigDecimalSet l) {
		// The view keeps a reference to l, so later changes made through l show through it.
		return new UnModifiableBigDecimalSet(l);
	}
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch ( java.lang.ClassNotFoundException e) {
			// ClassNotFoundException is checked; rethrowing it as NoClassDefFoundError, an Error,
			// keeps callers free of a throws clause and keeps only the original message.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}	
	/**
	 * The wrapper's own inherited state comes from the no-argument constructor and is not the
	 * wrapped set's; only the methods overridden here consult c.
	 */
	private static class UnModifiableBigDecimalSet extends BigDecimalSet {
		private BigDecimalSet c;
	
		public UnModifiableBigDecimalSet(BigDecimalSet c) {
			this.c = c;
		}
		public boolean	contains(Object o) {		return c.contains(o); }
		public boolean	containsAll(java.util.Collection elements) { 	return c.containsAll(elements); }
		public boolean	containsOne(java.util.Collection elements) { 	return c.containsOne(elements); }
		public boolean	exists( BooleanExp condition ){			return c.exists(condition); }
		public boolean	forAll( BooleanExp condition ){			return c.forAll(condition); }
		public boolean	isEmpty( )  {                                   return c.isEmpty();}

		public Class	getElementClass() {				return c.getElementClass(); }
		public int	count( Object o ){                              return c.count(o); }
		public int	size( ) {                                       return c.size();}
		/**
		 * Forwards to c, so the empty set comes from c's own cloneEmpty and is not wrapped
		 * read-only.
		 */
		public Many cloneEmpty() { 		            return c.cloneEmpty(); }

		public Object iterate( Object initial , AccuExp accumulator ) { 	return c.iterate(initial , accumulator ); }	
		public Object[] toArray() {				        return c.toArray(); }
		public Object[] toArray( Object[] array) {		        return c.toArray(array); }
		public String toString() {		           	return c.toString(); }
		public Vector getVector( ) {		           	return c.getVector(); }
		
		/**
		 * The sets returned by reject and select come straight from c and are not wrapped in a
		 * read-only view.
		 */
		public  Set reject(BooleanExp condition ) {			return c.reject(condition ); }
		public  Set select( BooleanExp condition ) {			return c.select( condition ); }
		
		// operations not supported
		public boolean add(Object element) { throw new java.lang.UnsupportedOperationException(); }
		public boolean addAll(Collection elements){ throw new java.lang.UnsupportedOperationException(); }
		public void clear(){ throw new java.lang.UnsupportedOperationException(); }
		/**
		 * clone is refused along with the mutators, so the view cannot be duplicated through it.
		 */
		public Object clone(){ throw new java.lang.UnsupportedOperationException(); }
		public boolean remove( Object o ) { throw new java.lang.UnsupportedOperationException(); }
		public boolean removeAll(Collection elements){ throw new java.lang.UnsupportedOperationException(); }
		public boolean retainAll(Collection elements){ throw new java.lang.UnsupportedOperationException(); }
		// iterator that does not allow remove
		public Iterator iterator(){ return new SequenceImpl.UnmodifiableIterator(c.iterator()); }
		public Bag collect( ObjectExp transform ) {			return c.collect(transform ); }
	}
}
