/*
 * Provides a set whose declared element class is Any, with Any[] accessors for its contents and a
 * factory for a read-only view. The view is a subclass that keeps a reference to another AnySet,
 * forwards every query and iteration to it, and throws UnsupportedOperationException from each
 * mutator. Because only a reference is held, changes made later to the wrapped set show through
 * the view.
 */
package com.elnetec.corbalibrary.types;

import java.util.Iterator;

/**
 * Set with elements restricted to Any type.
 */
public class AnySet extends SetImpl implements AnyCollection {

  public AnySet() {
    super();
  }

  public AnySet(java.util.Collection base) {
    super(base);
  }

  /**
   * Returns the class object for Any.
   * @return Class of element
   */
  public Class getElementClass() {
    // The Class is looked up by name on the first call and cached in the static anyClass; two
    // threads racing on that first call each store the same Class object.
    return anyClass==null? (anyClass=loadClass("com.elnetec.corbalibrary.types.Any")):anyClass;
  }

  /*
   * Returns a new, empty AnySet.
   */
  public Many cloneEmpty() {
    return new AnySet();
  }

  public Any[] getTypedElements() {
    // The shared zero-length constant only tells toArray to build an array of runtime type Any[],
    // which is what lets the cast hold.
    return (Any[])toArray(EMPTY_ARRAY);
  }

  public void setTypedElements(Any[] elems) {
    // Clearing comes first, so a null elems array leaves the set empty and then fails with
    // NullPointerException in Arrays.asList; an empty array simply leaves the set empty.
    clear();
    addAll(java.util.Arrays.asList(elems));
  }

  /**
   * Returns a read-only view of the given set.
   * @param l given set
   * @return read-only view
   */
  public static AnySet unmodifiableAnySet(AnySet l) {
    return new UnModifiableAnySet(l);
  }

  private static class UnModifiableAnySet extends AnySet {

    public UnModifiableAnySet(AnySet b) {
      // There is no null check: a null b gives a view whose forwarded calls throw
      // NullPointerException.
      delegate = b;
    }

    public boolean add(Object element){throw new UnsupportedOperationException();}
    public boolean addAll(java.util.Collection col){throw new UnsupportedOperationException();}
    public void clear(){throw new UnsupportedOperationException();}
    public Object clone(){throw new UnsupportedOperationException();}
    public boolean remove(Object element){throw new UnsupportedOperationException();}
    public boolean removeAll(java.util.Collection col){throw new UnsupportedOperationException();}
    public boolean retainAll(java.util.Collection col){throw new UnsupportedOperationException();}

    public Iterator iterator() {return new SequenceImpl.UnmodifiableIterator(delegate.iterator());}
    /**
     * Results of reject and select (sets) and of collect (a bag) come straight from the delegate
     * and are not wrapped read-only.
     */
    public Set reject(BooleanExp exp) {return delegate.reject(exp);}
    public Set select(BooleanExp exp) {return delegate.select(exp);}
    public Bag collect(ObjectExp exp) {return delegate.collect(exp);}
    public boolean contains(Object element) {return delegate.contains(element);}
    public boolean containsAll(java.util.Collection col) {return delegate.containsAll(col);}
    public boolean containsOne(java.util.Collection col) {return delegate.containsOne(col);}
    public boolean exists(BooleanExp exp) {return delegate.exists(exp);}
    public boolean forAll(BooleanExp exp) {return delegate.forAll(exp);}
    public boolean isEmpty() {return delegate.isEmpty();}
    public Class getElementClass() {return delegate.getElementClass();}
    public int count(Object element) {return delegate.count(element);}
    public int size() {return delegate.size();}
    /**
     * Returns whatever the delegate's cloneEmpty gives, which for a plain AnySet is a new writable
     * set rather than a view.
     */
    public Many cloneEmpty() {return delegate.cloneEmpty();}
    public Object iterate(Object init, AccuExp exp) {return delegate.iterate(init,exp);}
    public Object[] toArray() {return delegate.toArray();}
    public Object[] toArray(Object[] a) {return delegate.toArray(a);}

    public String toString() {return delegate.toString();}
    public java.util.Vector getVector() {return delegate.getVector();}

    private AnySet delegate;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy lookups in
   * getElementClass need no throws clause.
   */
  static Class loadClass(String name) {
    try {
        return Class.forName(name);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static final Any[] EMPTY_ARRAY = new Any[0];
  static Class anyClass;

}
