package com.elnetec.corbalibrary.types;

import java.util.Collection;
import java.util.Iterator;

/**
 * <p>An implementation of <code>List</code>.</p>
 *
 * <p><strong>Note this class is not synchronized</strong>.</p>
 *
 * @see  List
 */
public class ListImpl extends SequenceImpl implements List {

  /**
   * Creates an empty <code>ListImpl</code>.
   */

  public ListImpl() {
    super();
  }

  /**
   * Creates a <code>ListImpl</code> containing the elements of the
   * specified collection, in the order they are returned by the collection's
   * iterator.
   *
   * @param base the collection whose elements are to be placed into this
   *        list.
   */
  public ListImpl(Collection base) {
    // Elements go through addAll, so the same per-element checks as any other add apply and the
    // iterator order of base is kept.
    addAll(base);
  }


  /**
   * Add the new objects specified in the collection before the object
   * in position <code>index</code>. 
   * The Indexing is zero based.
   *
   * @param index where the objects will be added.
   * @param collection Of new objects to add.
   * @return true if the Collection was modified
   * @see com.elnetec.corbalibrary.types.Sequence#add(int, java.lang.Object)
   * @see com.elnetec.corbalibrary.types.Sequence#addFirst(java.lang.Object)
   * @see com.elnetec.corbalibrary.types.Sequence#addLast(java.lang.Object)
   * @see com.elnetec.corbalibrary.types.Sequence#addBefore(java.lang.Object, java.lang.Object)
   * @see com.elnetec.corbalibrary.types.Sequence#addAllBefore(java.lang.Object, java.util.Collection)
   */
  public boolean addAll(int index, Collection collection) {
    boolean intact = false;
    // The per-element checks can be skipped only when the source is a Many whose element class
    // fits this list's element class; a plain java.util collection always takes the checked path.
    boolean doesHaveCompatibleElementClasses = collection instanceof Many && getElementClass().isAssignableFrom(((Many)collection).getElementClass());
    // Capacity is reserved for every incoming element even if some are refused, so the list may
    // over-allocate.
    ensureCapacity(this.size() + collection.size());
    if (doesHaveCompatibleElementClasses) {
      intact = addAllWithoutCheckingValidity(index,collection);
    } else {
      Iterator i = collection.iterator();
      while (i.hasNext()) {
        Object o = i.next();
	      // The insertion index only moves forward when an element is actually added, so refused
	      // elements leave no gap. For example, adding [a, b, c] at 2 where b is refused puts a at
	      // 2 and c at 3.
	      if (addAtPosition(index, o)) {
          intact = true;
	        index++;
	      }
      }
    }
    // The result is true if at least one element was added.
    return intact;
  }


  /**
   * Returns a new <code>ListImpl</code> that contains just the elements from the receiving collection for which
   * the boolean expression is true.
   *
   * @param be Used to find out which element to accept.
   * @return A new <code>ListImpl</code> containing all the elements for which the boolean expression is true.
   */
  public List select(BooleanExp be) {
    // cloneEmpty keeps the subclass type, so a LongList select returns a LongList; the cast relies
    // on each override returning a List.
    List ret = (List)this.cloneEmpty();
    Iterator i = iterator();
    while (i.hasNext()) {
      Object o = i.next();
      if (be.test(o)) {
        ret.add(o);
      }
    }
    return ret;
  }



  /**
   * Returns a new <code>ListImpl</code> that contains just the elements from the receiving collection for which
   * the boolean expression is false.
   *
   * @param be Used to find out which element to reject.
   * @return A new <code>ListImpl</code> containing all the elements for which the boolean expression is false.
   */
  public List reject(BooleanExp be) {
    // This mirrors select: the result has the same runtime type and keeps the elements that fail
    // the test, in order.
    List ret = (List)this.cloneEmpty();
    Iterator i = iterator();
    while (i.hasNext()) {
      Object o = i.next();
      if (!be.test(o)) {
        ret.add(o);
      }
    }
    return ret;
  }


  /**
   * Returns a vector containing all of the elements in this list.
   * So the Vector may not be typed.
   *
   * @return A Vector containing all of a Objects
   */
  public java.util.Vector getVector() {
    // The Vector is an untyped snapshot, so later changes to this list do not show up in it.
    return new java.util.Vector(this);
  }

  /**
   * Returns a new <code>ListImpl</code> that can contain this <code>ListImpl</code> and is empty.
   *
   * @return A new Empty <code>ListImpl</code>
   */
  public Many cloneEmpty() {
    return new ListImpl();
  }


}
