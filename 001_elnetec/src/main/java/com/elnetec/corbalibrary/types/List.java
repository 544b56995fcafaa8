package com.elnetec.corbalibrary.types;

/**
 * <p>A <code>Sequence</code> that contains java.lang.Objects.</p>
 *
 */
public interface List extends Sequence {


  /**
   * Returns a new <code>List</code> that contains just the elements from the receiving collection for which
   * the boolean expression is true.
   *
   * @param be of which element to accept.
   * @return A new <code>List</code> containing all the elements for which the boolean expression is true.
   */
  List select(BooleanExp be);

  /**
   * Returns a new <code>List</code> that contains just the elements from the receiving collection for which
   * the boolean expression is false.
   *
   * @param be of which element to reject.
   * @return A new <code>List</code> containing all the elements for which the boolean expression is false.
   */
  List reject(BooleanExp be);
}
