/*
 * Wraps a throwable, stored as both detail and cause, with a message that defaults to
 * "ERR_NotSpecified", and may carry a Key.
 */
package com.elnetec.alturadev.application;

public class AlturaStoreException extends AlturaWrapperException {

  /**
   * Stays null unless the three-argument constructor or the setter supplies a key.
   */
  private Key identifyingObjectKey = null;
  
  public AlturaStoreException(Throwable ex) {
    super(ex);
  }
  
  public AlturaStoreException(Throwable ex, String message) {
    super(ex, message);
  }
  
  public AlturaStoreException(Throwable ex, String message, Key identifyingObjectKey) {
    super(ex, message);
    this.identifyingObjectKey = identifyingObjectKey;
  }
  
  public Key getIdentifyingObjectKey() {
    return identifyingObjectKey;
  }
  
  public void setIdentifyingObjectKey(Key identifyingObjectKey) {
    this.identifyingObjectKey = identifyingObjectKey;
  }

}
