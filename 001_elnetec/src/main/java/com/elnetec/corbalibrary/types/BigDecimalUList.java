/*
 * Holds BigDecimal values on the list behaviour inherited from UListImpl, adding typed array
 * access and a read-only view. getElementClass reports BigDecimal through a class reference
 * resolved by name on first use and cached in a static field. getTypedElements and
 * setTypedElements convert between the list and a BigDecimal array. unmodifiableBigDecimalUList
 * wraps an existing list in a private subclass that forwards the queries it overrides, including
 * positional reads, to that list and throws UnsupportedOperationException from the element,
 * positional and ordering mutators it overrides; its iterators and sublists are wrapped as well.
 */
package com.elnetec.corbalibrary.types;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class BigDecimalUList extends UListImpl
	implements BigDecimalCollection
{		
	/**
	 * Passed to toArray only for its runtime type, so the list allocates a BigDecimal array of the
	 * right size; being zero-length, the one shared instance is never written into.
	 */
	private static final BigDecimal [] EMPTY_ARRAY = new BigDecimal[0];

public BigDecimalUList() {
	super();
}
public BigDecimalUList(Collection base) {
	super(base);
}
	/**
	 * Shared by all instances and null until the first getElementClass call fills it.
	 */
	static Class bigDecimalClass;
	/** return the class of the element of this collection
	*/
	public Class getElementClass() {
		// The first call resolves the class by name through loadClass and stores it; later calls
		// reuse the stored reference.
		return bigDecimalClass == null ? (bigDecimalClass = loadClass("java.math.BigDecimal")) : bigDecimalClass;
	}

/**
 * Produces a new empty BigDecimalUList with none of this list's elements.
 */
public Many cloneEmpty() {
	return new BigDecimalUList();
}
	public BigDecimal[] getTypedElements() {
		// The cast holds because toArray given a BigDecimal[] returns an array of that runtime
		// type; a non-BigDecimal element makes the copy fail with ArrayStoreException.
		return (BigDecimal[])toArray(EMPTY_ARRAY);
	}
	public void setTypedElements(BigDecimal[] elems) {
		// clear runs before the list view of elems is built, so a null array empties this list and
		// then fails with NullPointerException; an empty array leaves it empty.
		clear();
		addAll(Arrays.asList(elems));
	}
	public static BigDecimalUList unmodifiableBigDecimalUList(BigDecimalUList l) {
		// The view holds a reference to l, so changes later made through l are visible through it.
		return new UnModifiableBigDecimalUList(l);
	}
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch ( java.lang.ClassNotFoundException e) {
			// Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
			// getElementClass needs no throws clause; only the message is carried over.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}	
	/**
	 * The wrapper's own inherited list state comes from the no-argument constructor and is not the
	 * wrapped list's; only the methods overridden here consult c.
	 */
	private static class UnModifiableBigDecimalUList extends BigDecimalUList {
		private BigDecimalUList c;
	
		public UnModifiableBigDecimalUList(BigDecimalUList c) {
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
		 * Forwards to c, so the empty list comes from c's own cloneEmpty and is not wrapped
		 * read-only.
		 */
		public Many cloneEmpty() { 		            return c.cloneEmpty(); }

		public Object iterate( Object initial , AccuExp accumulator ) { 	return c.iterate(initial , accumulator ); }	
		public Object[] toArray() {				        return c.toArray(); }
		public Object[] toArray( Object[] array) {		        return c.toArray(array); }
		public String toString() {		           	return c.toString(); }
		public Vector getVector( ) {		           	return c.getVector(); }
		
		/**
		 * The lists returned by reject and select come straight from c and are not wrapped in a
		 * read-only view.
		 */
		public  UList reject(BooleanExp condition ) {			return c.reject(condition ); }
		public  UList select( BooleanExp condition ) {			return c.select( condition ); }
		
		// operations not supported
		public boolean add(Object element) { throw new java.lang.UnsupportedOperationException(); }
		public boolean addAll(Collection elements){ throw new java.lang.UnsupportedOperationException(); }
		public void clear(){ throw new java.lang.UnsupportedOperationException(); }
		/**
		 * clone is refused together with the mutators, so the view cannot be duplicated through
		 * it.
		 */
		public Object clone(){ throw new java.lang.UnsupportedOperationException(); }
		public boolean remove( Object o ) { throw new java.lang.UnsupportedOperationException(); }
		public boolean removeAll(Collection elements){ throw new java.lang.UnsupportedOperationException(); }
		public boolean retainAll(Collection elements){ throw new java.lang.UnsupportedOperationException(); }
		// iterator that does not allow remove
		public Iterator iterator(){ return new SequenceImpl.UnmodifiableIterator(c.iterator()); }
		public List collect( ObjectExp transform ) {			return c.collect(transform ); }

		/**
		 * Both index lookups search c, so an absent element gives whatever c reports, -1 under the
		 * java.util.List contract.
		 */
		public int  indexOf( Object element ) {			        return c.indexOf(element); }
		public int  lastIndexOf(Object element){			return c.lastIndexOf( element); }
		/**
		 * The sublist is wrapped read-only as well, so writes through it are refused.
		 */
		public java.util.List subList(int fromIndex , int toIndex ) { 
			return java.util.Collections.unmodifiableList(c.subList( fromIndex , toIndex));
		}
		/**
		 * Bounds checking for index is left to c.get.
		 */
		public Object get( int index){			return c.get(index);}
		public String concat(String separator){      return c.concat(separator);}

		public boolean addAll(int position, Collection elements) { throw new java.lang.UnsupportedOperationException(); }
		public boolean addAllBefore(Object afterPart , Collection elements ) { throw new java.lang.UnsupportedOperationException(); }
		public boolean addBefore(Object afterPart , Object element) { throw new java.lang.UnsupportedOperationException(); }
		public boolean addFirst(Object element) { throw new java.lang.UnsupportedOperationException(); }
		public boolean addLast(Object element) { throw new java.lang.UnsupportedOperationException(); }

		public boolean moveAllBefore(Object afterPart , Collection elements ) { throw new java.lang.UnsupportedOperationException(); }
		public boolean moveBefore(Object afterPart , Object element ) { throw new java.lang.UnsupportedOperationException(); }
		/**
		 * Positional writes, capacity changes and both sort overloads are refused just like the
		 * element mutators above.
		 */
		public Object remove(int position){ throw new java.lang.UnsupportedOperationException(); }			
		public Object set( int position , Object element ) { throw new java.lang.UnsupportedOperationException(); }			
		public void add(int position, Object element ){			throw new UnsupportedOperationException(); }
		public void ensureCapacity(int capacity ){			throw new UnsupportedOperationException(); }
		public void sort(){			throw new UnsupportedOperationException(); }
		public void sort(Comparator comparator ){			throw new UnsupportedOperationException(); }
		public void trimToSize(){			throw new UnsupportedOperationException(); }
		/**
		 * List iterators over c are wrapped in SequenceImpl.UnmodifiableListIterator; the overload
		 * below passes the start position to c unchanged.
		 */
		public ListIterator listIterator(){ return new SequenceImpl.UnmodifiableListIterator(c.listIterator()); }
		public ListIterator listIterator(int position){ return new SequenceImpl.UnmodifiableListIterator(c.listIterator(position)); }

	}
}
