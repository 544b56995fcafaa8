package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 * <p>A <code>Collection</code> that contains longs but also has
 * the guarantees of a <code>List</code>.
 * This saves you from needing to cast element of collections.</p>
 *
 */
public class  LongList extends ListImpl implements LongCollection {
  /** An empty array */
  private static final Long[] EMPTY_ARRAY = new Long[0];

  /** Lazily loaded class of the elements */
  static Class longClass;

  /**
   * Creates an empty <code>LongList</code>.
   */
  public LongList() {
    super();
  }

  /**
   * Creates a <code>LongList</code> containing the elements of the
   * specified collection, in the order they are returned by the collection's
   * iterator.
   *
   * @param base the collection whose elements are to be placed into this
   *        list.
   */
  public LongList(Collection base) {
    super(base);
  }

  /**
   * Returns the class of the Objects 
   *
   * @return The Class of all the elements in the group
   */
  public Class getElementClass() {
    // Long is resolved once and cached; a race only repeats the lookup.
    return ( longClass == null ) ? longClass = loadClass( "java.lang.Long" ) : longClass;
  }

  /**
   * Returns a new <code>LongList</code> that can contain this <code>LongList</code> and is empty.
   *
   * @return A new Empty <code>LongList</code> 
   */
  public Many cloneEmpty() {
    return new LongList();
  }

  /**
   * Returns an array of <code>Long</code> containing all of the elements in this list.
   * @return An array of the elements in the Sequence. The array is correctly typed
   * with the correct element.
   */
  public Long[] getTypedElements() {
    // A zero-length Long[] makes toArray return a correctly typed array, which the cast needs.
    return (Long[])this.toArray(EMPTY_ARRAY);
  }

  /**
   * Will set the Elements to the values in <code>elems</code>
   *
   * @param   elems Will be the new elements of the Sequence. The array is correctly typed
   * with the correct element.
   */
  public void setTypedElements(Long[] elems) {
    // Clearing comes first, so the old elements are lost even if adding the new ones fails.
    this.clear();
    this.addAll(Arrays.asList(elems));
  }


  /**
   * Returns a read only reference to <code>l</code>.
   * 
   * @return A read only LongList
   */
  public static LongList unmodifiableLongList(LongList l) {
    // The view reads through to l, so later changes to l remain visible.
    return new UnModifiableLongList(l);
  }


  /**
   * Loads the specified class using the caller's class loader.
   *
   * @param convertedClass   a fully described name.
   */
  static Class loadClass(String convertedClass ) {
    try {
      return Class.forName( convertedClass );
    } catch ( ClassNotFoundException e ) {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }


  /** Special class that delegates all calls to its readonly reference */
  private static class UnModifiableLongList extends LongList {
    /** The class that does the actual calls */
    private LongList delegate;

    /**
     * Constructs and sets the delegate.
     * @param l The class that the UnModifiableLongList just calls
     */
    public UnModifiableLongList(LongList l) {
      // The inherited list storage stays empty; only the delegate holds elements.
      super();
      delegate = l;
    }


    public boolean contains(Object element) {
      return delegate.contains(element);
    }

    public boolean containsAll(Collection collection) {
      return delegate.containsAll(collection);
    }

    public boolean containsOne(Collection search) {
      return delegate.containsOne(search);
    }

    public boolean exists(BooleanExp be) {
      return delegate.exists(be);
    }

    public boolean forAll(BooleanExp be) {
      return delegate.forAll(be);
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
      // The returned empty LongList is modifiable.
      return delegate.cloneEmpty();
    }

    public Object iterate(Object initial, AccuExp lmd) {
      return delegate.iterate(initial, lmd);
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
      // The delegate's Vector is returned, so changes to it are not blocked by this view.
      return delegate.getVector();
    }

    public List reject(BooleanExp be) {
      return delegate.reject(be);
    }

    public List select(BooleanExp be) {
      return delegate.select(be);
    }

    // write methods...

    public boolean add(Object o) {
      // Mutators throw UnsupportedOperationException so the delegate stays unchanged through this
      // reference.
      throw new UnsupportedOperationException();
    }
    public boolean addAll(Collection collection) {
      throw  new UnsupportedOperationException();
    }
    public void clear() {
      throw new UnsupportedOperationException();
    }
    public Object clone() {
      throw new UnsupportedOperationException();
    }
    public boolean remove(Object o) {
      throw  new UnsupportedOperationException();
    }
    public boolean removeAll(Collection collection) {
      throw  new UnsupportedOperationException();
    }
    public boolean retainAll(Collection collection) {
      throw  new UnsupportedOperationException();
    }
    // Sequence methods

    public Iterator iterator() {
      // The delegate's iterator is wrapped so that removal through it is blocked.
      return  new SequenceImpl.UnmodifiableIterator(delegate.iterator());
    }
    public List collect(ObjectExp oe) {
      return delegate.collect(oe);
    }
    public int indexOf(Object element) {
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
      return delegate.get(index);
    }
    public String concat(String separator) {
      return delegate.concat(separator);
    }

    // write

    public boolean addAll(int index, Collection c) {
      throw new UnsupportedOperationException();
    }
    public boolean addAllBefore(Object element, Collection list) {
     throw new UnsupportedOperationException();
    }
    public boolean addBefore(Object element, Object newelement) {
      throw new UnsupportedOperationException();
    }
    public boolean addFirst(Object element) {
     throw new UnsupportedOperationException();
    }
    public boolean addLast(Object element) {
      throw new UnsupportedOperationException();
    }
    public boolean moveAllBefore(Object element, Collection list) {
     throw new UnsupportedOperationException();
    }
    public boolean moveBefore(Object element, Object newelement) {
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
      // Capacity changes are refused too, even though they leave the contents as they are.
      throw new UnsupportedOperationException();
    }
    public void sort() {
      throw new UnsupportedOperationException();
    }
    public void sort(Comparator c) {
      throw new UnsupportedOperationException();
    }
    public void trimToSize() {
      throw new UnsupportedOperationException();
    }
    public ListIterator listIterator() {
      // List iterators are wrapped so that set, add and remove are all blocked.
      return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator());
    }
    public ListIterator listIterator(int index) {
      return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator(index));
    }
  }



}
