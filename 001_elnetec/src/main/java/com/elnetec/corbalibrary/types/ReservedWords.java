package com.elnetec.corbalibrary.types;

/**
 *  checks if a word is reserved in java.
 *
 */

public class ReservedWords {
  /**
   * Only these two words are checked. A null s throws NullPointerException.
   */
  public static boolean isReserved(String s) {
      return s.equals("class") || s.equals("package");
  }
}
