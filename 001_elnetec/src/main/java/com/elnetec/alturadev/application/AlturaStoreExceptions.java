package com.elnetec.alturadev.application;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This class represents a collection of AlturaStoreExceptions.
 * 
 */

public class AlturaStoreExceptions extends Exception {

  // Holds the collected <code>AlturaStoreException</code>s.
  public ArrayList exceptions = null;

  /**
   * Creates an AlturaStoreExceptions object which is initialized with a collection
   * containing exceptions. To create an empty AlturaStoreExceptions
   * object, use the default constructor <code>AlturaStoreExceptions()</code>.
   * @param    e   Specifies the initial List of exceptions to be stored in
   *                 this AlturaStoreExceptions instance. This parameter may
   *                 not be <code>null</code>.
   */
  public AlturaStoreExceptions(Collection e) {
    // Copies the collection, so later changes to the caller's collection are not seen; a null
    // argument throws NullPointerException.
    exceptions = new ArrayList(e);
  }

  /**
   * Creates an empty AlturaStoreExceptions object. Use the other constructor if
   * you want to initialize AlturaStoreExceptions
   * object with a list of exceptions.
   */
  public AlturaStoreExceptions() {
    exceptions = new ArrayList();
  }

  /**
   * Adds an exception to the a AlturaStoreExceptions object.
   * @param    ex  Indicates the exception to be added to this AlturaStoreExceptions
   *                 instance.
   *              
   */
  public void addException(AlturaStoreException ex) {
    exceptions.add(ex);
  }

  /**
   * Removes an exception from a AlturaStoreExceptions
   * object.
   * @param    ex  Indicates the exception to be removed from this AlturaStoreExceptions
   *                 instance.
   */
  public void removeException(AlturaStoreException ex) {
    exceptions.remove(ex);
  }

  /**
   * Returns all exceptions stored in a AlturaStoreExceptions
   *            object.
   */
  public Collection getExceptions() {
    // Returns the live internal list, not a copy; changes through it alter this exception.
    return exceptions;
  }

  /**
   * Joins the messages as "[0] msg, [1] msg"; an empty collection yields "". Every element must be
   * an Exception or the cast fails.
   */
  public String getMessage() {
    String message = "";
    for (int i = 0; i < exceptions.size(); i++) {
      // The list is raw, so any Exception passed through the collection constructor is accepted
      // here, not only AlturaStoreException.
      Exception exception = (Exception)exceptions.get(i);
      if (i > 0)
        message += ", ";
      message += "[" + i + "] " + exception.getMessage();
    }

    return message;
  }

}
