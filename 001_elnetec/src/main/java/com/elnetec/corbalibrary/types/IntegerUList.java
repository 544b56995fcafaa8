package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 * <p>A <code>Collection</code> that contains integers but also has
 * the guarantees of a <code>UList</code>.
 * This saves you from needing to cast element of collections.</p>
 *
 */
public class  IntegerUList extends UListImpl implements IntegerCollection {
  /** An empty array */
  private static final Integer[] EMPTY_ARRAY = new Integer[0];

  /** Lazily loaded class of the elements */
  static Class integerClass;

  /**
   * Creates an empty <code>IntegerUList</code>.
   */
  public IntegerUList() {
    super();
  }

  /**
   * Creates an <code>IntegerUList</code> containing the elements of the
   * specified collection.
   *
   * @param base the collection whose elements are to be placed into this
   *        list.
   */
  public IntegerUList(Collection base) {
    super(base);
  }

  /**
   * Returns the class of the Objects 
   *
   * @return The Class of all the elements in the group
   */
  public Class getElementClass() {
    // The class is looked up by name once and cached in a static field; two threads racing here
    // both load the same Class, so the repeated assignment is harmless.
    return ( integerClass == null ) ? integerClass = loadClass( "java.lang.Integer" ) : integerClass;
  }

  /**
   * Returns a new <code>IntegerUList</code> that can contain this <code>IntegerUList</code> and is empty.
   *
   * @return A new Empty <code>IntegerUList</code> 
   */
  public Many cloneEmpty() {
    return new IntegerUList();
  }

  /**
   * Returns an array of <code>Integer</code> containing all of the elements in this list.
   * @return An array of the elements in the Sequence. The array is correctly typed
   * with the correct element.
   */
  public Integer[] getTypedElements() {
    // Passing a zero-length Integer array makes toArray allocate a new array of runtime type
    // Integer[], which is what lets the cast succeed; the shared empty array itself is never
    // filled.
    return (Integer[])this.toArray(EMPTY_ARRAY);
  }

  /**
   * Will set the Elements to the values in <code>elems</code>
   *
   * @param   elems Will be the new elements of the Sequence. The array is correctly typed
   * with the correct element.
   */
  public void setTypedElements(Integer[] elems) {
    // Clearing first makes this a full replacement, not a merge; a null array fails inside
    // Arrays.asList only after the old elements are already gone.
    this.clear();
    this.addAll(Arrays.asList(elems));
  }


  /**
   * Returns a read only reference to <code>l</code>.
   * 
   * @return A read only IntegerUList
   */
  public static IntegerUList unmodifiableIntegerUList(IntegerUList l) {
    // The wrapper reads through to l, so later changes made through l stay visible to holders of
    // the read-only view.
    return new UnModifiableIntegerUList(l);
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
      // A missing core class is treated as a linkage failure, so an unchecked error is thrown
      // instead of making every caller handle a checked exception.
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }


  /** Special class that delegates all calls to its readonly reference */
  private static class UnModifiableIntegerUList extends IntegerUList {
    /** The class that does the actual calls */
    private IntegerUList delegate;

    /**
     * Constructs and sets the delegate.
     * @param l The class that the UnModifiableIntegerUList just calls
     */
    public UnModifiableIntegerUList(IntegerUList l) {
      // The inherited storage stays empty and unused; every read is forwarded to the delegate, so
      // a read method that is not overridden here would see an empty list.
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
      // This returns the delegate's empty clone, which is modifiable, not another read-only view.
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
      // The Vector comes from the delegate, so changes to it are not blocked by this wrapper.
      return delegate.getVector();
    }

    public UList reject(BooleanExp be) {
      return delegate.reject(be);
    }

    public UList select(BooleanExp be) {
      return delegate.select(be);
    }

    // write methods...

    public boolean add(Object o) {
      // All mutators throw UnsupportedOperationException, keeping the delegate unchanged through
      // this reference.
      throw new UnsupportedOperationException();
    }
    public boolean addAll(Collection collection) {
      throw  new UnsupportedOperationException();
    }
    public void clear() {
      throw new UnsupportedOperationException();
    }
    public Object clone() {
      // clone is also refused, so a copy cannot be taken through this view.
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
      // The delegate's iterator is wrapped so that remove through the iterator is blocked too.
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
      // ensureCapacity and trimToSize are refused as well, even though they do not change the
      // contents.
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
      // List iterators are wrapped so that set, add and remove through them are blocked as well.
      return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator());
    }
    public ListIterator listIterator(int index) {
      return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator(index));
    }
  }



}
