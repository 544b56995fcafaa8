package com.elnetec.corbalibrary.types;

/**
 *  An object expression.
 *  Used to collect information for a given object.
 *  Used by the collect operation of the Sequence interface
 */

public interface ObjectExp {
  /**
   * Returns the value collected for o; it may be of a different type than o.
   */
  public Object get(Object o);
}
