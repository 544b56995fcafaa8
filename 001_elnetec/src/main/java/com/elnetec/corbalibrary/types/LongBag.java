package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>A <code>Collection</code> that contains longs but also has
 * the guarantees of a <code>Bag</code>.
 * This saves you from needing to cast element of collections.</p>
 *
 */
public class  LongBag extends BagImpl implements LongCollection {
  /** An empty array */
  private static final Long[] EMPTY_ARRAY = new Long[0];

  /** Lazily loaded class of the elements */
  static Class longClass;

  /**
   * Creates an empty <code>LongBag</code>.
   */
  public LongBag() {
    super();
  }

  /**
   * Creates an <code>LongBag</code> containing the elements of the
   * specified Java collection.
   *
   * @param base the collection whose elements are to be placed into this
   *        bag.
   */
  public LongBag(Collection base) {
    super(base);
  }


  /**
   * Returns the class of the Objects 
   *
   * @return The Class of all the elements in the group
   */
  public Class getElementClass() {
    // Long is looked up once and cached; concurrent first calls just store the same Class.
    return ( longClass == null ) ? longClass = loadClass( "java.lang.Long" ) : longClass;
  }

  /**
   * Returns a new <code>LongBag</code> that can contain this <code>LongBag</code> and is empty.
   *
   * @return A new Empty <code>LongBag</code> 
   */
  public Many cloneEmpty() {
    return new LongBag();
  }

  /**
   * Returns a typed array containing all of the elements in the <code>Bag</code>.
   *
   * @return A array that is correctly typed with elements
   */
  public Long[] getTypedElements() {
    // The empty Long array fixes the runtime array type, so the cast to Long[] holds.
    return (Long[])toArray(EMPTY_ARRAY);
  }

  /**
   * Will set the Elements to the values in <code>elems</code>
   *
   * @param   elems Will be the new elements of the Bag. The array is correctly typed
   * with the correct element.
   */
  public void setTypedElements(Long[] elems) {
    // The old contents are cleared before the new elements are added, so this is a full
    // replacement; with duplicates in elems, a bag keeps every copy.
    this.clear();
    this.addAll(Arrays.asList(elems));
  }


  /**
   * Returns a read only reference to <code>l</code>.
   * 
   * @return A read only LongBag
   */
  public static LongBag unmodifiableLongBag(LongBag l) {
    // This is a live read-only view of l, not a copy.
    return new UnModifiableLongBag(l);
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
  private static class UnModifiableLongBag extends LongBag {
    /** The class that does the actual calls */
    private LongBag delegate;

    /**
     * Constructs and sets the delegate.
     * @param l The class that the UnModifiableLongBag just calls
     */
    public UnModifiableLongBag(LongBag l) {
      // The inherited bag stays empty; reads must be forwarded to the delegate to see any data.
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
      // This returns a modifiable empty LongBag from the delegate.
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

    public Bag reject(BooleanExp be) {
      return delegate.reject(be);
    }

    public Bag select(BooleanExp be) {
      return delegate.select(be);
    }

    // write methods...

    public boolean add(Object o) {
      // Every mutator throws UnsupportedOperationException so the delegate cannot be changed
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
      // The delegate's iterator is wrapped so that removal through it is blocked.
      return  new SequenceImpl.UnmodifiableIterator(delegate.iterator());
    }
    public Bag collect(ObjectExp oe) {
      return delegate.collect(oe);
    }
  }



}
