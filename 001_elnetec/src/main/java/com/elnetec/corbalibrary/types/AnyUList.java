/*
 * Keeps a list of Any elements on top of UListImpl, and adds the Any element class, typed array
 * access and a read-only view. getElementClass loads the Any class by name once and caches it.
 * cloneEmpty hands out a fresh AnyUList, so callers that need an empty collection of the same kind
 * keep the Any element class. unmodifiableAnyUList wraps an existing list in a private subclass.
 * That subclass forwards the overridden reads to the wrapped list and throws
 * UnsupportedOperationException from each mutator, so changes made later through the original
 * reference show through the view.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * A unique list of Any objects.
 * Uses the implementation from UListImpl.
 */
public class AnyUList extends UListImpl implements AnyCollection {

	/**
	 * Zero-length, so toArray never writes into it and allocates a correctly sized Any[] instead;
	 * one shared instance can serve every call.
	 */
	private static final Any[] EMPTY_ARRAY = new Any[0];
	
	/**
	 *  Initially empty
	 */
	public AnyUList() {
	}
	
	/**
	 * Initialise with some elements
	 * @param base
	 */
	public AnyUList(Collection base) {
		super (base);
	}
	
	public Class getElementClass() {
		// The class is resolved on the first call and kept in the static anyClass. If two threads
		// race here, each just repeats the lookup and stores the same Class.
		return (anyClass == null) ? (anyClass = classForName("com.elnetec.corbalibrary.types.Any")) : anyClass;
	}

	public Many cloneEmpty() {
		// Returns an empty AnyUList rather than a plain UListImpl, so the new collection carries
		// the Any element class.
		return new AnyUList();
	}

	public Any[] getTypedElements() {
		// The empty array makes toArray return a new Any[] sized to the current contents; three
		// elements, for example, give a length-3 array. The cast holds because the runtime array
		// type comes from EMPTY_ARRAY.
		Any retval[] = (Any[])toArray(EMPTY_ARRAY);
		return retval;
	}

	public void setTypedElements(Any[] elems) {
		// The old contents are dropped before the new ones are added, so the list ends up holding
		// only what addAll accepts from elems. On the read-only wrapper, clear throws first and
		// nothing changes.
		clear();
		addAll(Arrays.asList(elems));
	}

	/**
	 * Protect the list in an unmodifiable wrapper.
	 * @param l	The unlocked list.
	 * @return The locked list.
	 */
	public static AnyUList unmodifiableAnyUList(AnyUList l) {
		// The view shares l rather than copying it, so writes made through l afterwards are
		// visible through the view.
		return new UnModifiableAnyUList(l);
	}

	/**
	 * Extends AnyUList only to stay type-compatible. The storage it inherits starts empty, and the
	 * overridden reads go to delegate instead.
	 */
	private static class UnModifiableAnyUList extends AnyUList {
        /**
         * The wrapped list; the overridden queries and iterators are answered from it.
         */
        private AnyUList delegate;

        public UnModifiableAnyUList(AnyUList delegate) {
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
            // Forwards to the delegate, which yields a fresh, writable AnyUList that is not
            // covered by this wrapper.
            return delegate.cloneEmpty();
        }

        public Object iterate(Object id, AccuExp expression) {
            return delegate.iterate(id, expression);
        }

        public Object[] toArray() {
            // Because both toArray forms are forwarded, the inherited getTypedElements also
            // returns the delegate's elements when called on the wrapper.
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

        public UList reject(BooleanExp expression) {
            // The reject and select results come straight from the delegate and are not wrapped
            // read-only here.
            return delegate.reject(expression);
        }

        public UList select(BooleanExp expression) {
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
            // Iteration runs over delegate, but its iterator is wrapped in
            // SequenceImpl.UnmodifiableIterator instead of being returned directly.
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
            // ensureCapacity and trimToSize change no elements, yet they are refused like the rest
            // of this group.
            throw new UnsupportedOperationException();
        }

        public void sort() {
            // Sorting would reorder the delegate's elements, so both sort variants throw.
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
            // Index is passed through unchanged, so range checking is left to the delegate's
            // listIterator.
            return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator(index));
        }
    }

	
	/**
	 * Cache for the Any class; it stays null until the first getElementClass call.
	 */
	static Class anyClass;
	/**
	 * Turns a missing class into NoClassDefFoundError, an Error, so callers such as
	 * getElementClass need no checked-exception handling.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}


}
