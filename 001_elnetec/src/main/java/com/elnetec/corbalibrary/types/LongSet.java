package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>A <code>Collection</code> that contains longs but also has
 * the guarantees of a <code>Set</code>.
 * This saves you from needing to cast element of collections.</p>
 *
 */
public class  LongSet extends SetImpl implements LongCollection {
  /** An empty array */
  private static final Long[] EMPTY_ARRAY = new Long[0];

  /** Lazily loaded class of the elements */
  static Class longClass;

  /**
   * Creates an empty <code>LongSet</code>.
   */
  public LongSet() {
    super();
  }

  /**
   * Creates an <code>LongSet</code> containing the elements of the
   * specified Java collection.
   *
   * @param base the collection whose elements are to be placed into this
   *        set.
   */
  public LongSet(Collection base) {
    super(base);
  }


  /**
   * Returns the class of the Objects 
   *
   * @return The Class of all the elements in the group
   */
  public Class getElementClass() {
    // Long is looked up once and cached for later calls.
    return ( longClass == null ) ? longClass = loadClass( "java.lang.Long" ) : longClass;
  }

  /**
   * Returns a new <code>LongSet</code> that can contain this <code>LongSet</code> and is empty.
   *
   * @return A new Empty <code>LongSet</code> 
   */
  public Many cloneEmpty() {
    return new LongSet();
  }

  /**
   * Returns a typed array containing all of the elements in the <code>set</code>.
   *
   * @return A array that is correctly typed with elements
   */
  public Long[] getTypedElements() {
    // The zero-length Long[] gives the returned array the runtime type Long[].
    return (Long[])toArray(EMPTY_ARRAY);
  }

  /**
   * Will set the Elements to the values in <code>elems</code>
   *
   * @param   elems Will be the new elements of the Set. The array is correctly typed
   * with the correct element.
   */
  public void setTypedElements(Long[] elems) {
    // Clearing first means this replaces the contents; duplicates in elems are handled by the
    // set's own add rules.
    this.clear();
    this.addAll(Arrays.asList(elems));
  }


  /**
   * Returns a read only reference to <code>l</code>.
   * 
   * @return A read only LongSet
   */
  public static LongSet unmodifiableLongSet(LongSet l) {
    // This is a live read-only view that shares state with l.
    return new UnModifiableLongSet(l);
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
  private static class UnModifiableLongSet extends LongSet {
    /** The class that does the actual calls */
    private LongSet delegate;

    /**
     * Constructs and sets the delegate.
     * @param l The class that the UnModifiableLongSet just calls
     */
    public UnModifiableLongSet(LongSet l) {
      // The inherited set stays empty; all reads must go through the delegate.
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
      // The delegate's cloneEmpty returns a modifiable LongSet.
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
      return delegate.getVector();
    }

    public Set reject(BooleanExp be) {
      return delegate.reject(be);
    }

    public Set select(BooleanExp be) {
      return delegate.select(be);
    }

    // write methods...

    public boolean add(Object o) {
      // Every mutator throws UnsupportedOperationException so the delegate is never changed
      // through this view.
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
    // Bag methods

    public Iterator iterator() {
      // The delegate's iterator is wrapped so that remove through it is blocked.
      return  new SequenceImpl.UnmodifiableIterator(delegate.iterator());
    }
    public Bag collect(ObjectExp oe) {
      return delegate.collect(oe);
    }
  }



}
