package com.elnetec.corbalibrary.types;

/**
 * Interface for use in the iterate method of Many types.
 */
public interface AccuExp {
  /**
   * Binary function for iterate.
   * @param v current accumulator value
   * @param w current element being considered
   * @return new accumulator value
   */
  public Object accu(Object v, Object w);
}
