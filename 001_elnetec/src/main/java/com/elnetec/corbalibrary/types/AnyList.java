/*
 * Provides a list whose declared element class is Any, with Any[] accessors for its contents and a
 * factory for a read-only view. The view keeps a reference to another AnyList and forwards
 * queries, positional reads, searches and iteration to it. Every method that adds, removes, moves,
 * replaces, reorders or resizes throws UnsupportedOperationException. Plain iterators and list
 * iterators are wrapped in SequenceImpl types, and sublists in Collections.unmodifiableList.
 * Because only a reference is held, changes made later to the wrapped list show through the view.
 */
package com.elnetec.corbalibrary.types;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * List with elements restricted to Any type.
 */
public class AnyList extends ListImpl implements AnyCollection {

  public AnyList() {
    super();
  }

  public AnyList(java.util.Collection base) {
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
   * Returns a new, empty AnyList.
   */
  public Many cloneEmpty() {
    return new AnyList();
  }

  public Any[] getTypedElements() {
    // The shared zero-length constant only tells toArray to build an array of runtime type Any[],
    // which is what lets the cast hold.
    return (Any[])toArray(EMPTY_ARRAY);
  }

  public void setTypedElements(Any[] elems) {
    // Clearing comes first, so a null elems array leaves the list empty and then fails with
    // NullPointerException in Arrays.asList; otherwise the elements end up in array order.
    clear();
    addAll(java.util.Arrays.asList(elems));
  }

  /**
   * Returns a read-only view of the given list.
   * @param l given list
   * @return read-only view
   */
  public static AnyList unmodifiableAnyList(AnyList l) {
    return new UnModifiableAnyList(l);
  }

  private static class UnModifiableAnyList extends AnyList {

    public UnModifiableAnyList(AnyList b) {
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
     * The lists returned by reject, select and collect come straight from the delegate and are not
     * wrapped read-only.
     */
    public List reject(BooleanExp exp) {return delegate.reject(exp);}
    public List select(BooleanExp exp) {return delegate.select(exp);}
    public List collect(ObjectExp exp) {return delegate.collect(exp);}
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
     * Returns whatever the delegate's cloneEmpty gives, which for a plain AnyList is a new
     * writable list rather than a view.
     */
    public Many cloneEmpty() {return delegate.cloneEmpty();}
    public Object iterate(Object init, AccuExp exp) {return delegate.iterate(init,exp);}
    public Object[] toArray() {return delegate.toArray();}
    public Object[] toArray(Object[] a) {return delegate.toArray(a);}

    public int indexOf(Object element) {return delegate.indexOf(element);}
    public int lastIndexOf(Object element) {return delegate.lastIndexOf(element);}
    /**
     * The sublist is wrapped read-only as well, so writes through it are refused.
     */
    public java.util.List subList(int fromIndex, int toIndex)
      {return java.util.Collections.unmodifiableList(delegate.subList(fromIndex,toIndex));}

    /**
     * Index checking is left to the delegate, so an out-of-range index fails just as it would on
     * the wrapped list.
     */
    public Object get(int index){return delegate.get(index);}
    public String concat(String suffix){return delegate.concat(suffix);}

    public boolean addAll(int index, Collection col){throw new UnsupportedOperationException();}
    public boolean addAllBefore(Object element, Collection col)
      {throw new UnsupportedOperationException();}
    public boolean addBefore(Object anchor, Object insert)
      {throw new UnsupportedOperationException();}
    public boolean addFirst(Object element){throw new UnsupportedOperationException();}
    public boolean addLast(Object element){throw new UnsupportedOperationException();}
    public boolean moveAllBefore(Object element, Collection col)
      {throw new UnsupportedOperationException();}
    public boolean moveBefore(Object anchor, Object move)
      {throw new UnsupportedOperationException();}
    public Object remove(int index){throw new UnsupportedOperationException();}
    public Object set(int index, Object element){throw new UnsupportedOperationException();}

    public void add(int index, Object element){throw new UnsupportedOperationException();}
    public void ensureCapacity(int minCapacity){throw new UnsupportedOperationException();}
    /**
     * Reordering and capacity calls are refused as well, including trimToSize and ensureCapacity,
     * even though they would leave the contents unchanged.
     */
    public void sort(){throw new UnsupportedOperationException();}
    public void sort(Comparator comparator){throw new UnsupportedOperationException();}
    public void trimToSize(){throw new UnsupportedOperationException();}

    public String toString() {return delegate.toString();}
    public java.util.Vector getVector() {return delegate.getVector();}

    public ListIterator listIterator(){
      // The delegate's list iterator is wrapped before it is returned; in the indexed form, the
      // delegate checks the start index first.
      return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator())
        ;}
    public ListIterator listIterator(int index){
      return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator(index))
        ;}

    private AnyList delegate;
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
