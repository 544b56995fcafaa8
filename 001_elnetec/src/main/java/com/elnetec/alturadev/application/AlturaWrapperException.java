package com.elnetec.alturadev.application;

/**
 * This class is the base class from all "chained exception wrappers". It stores a wrapped
 * throwable set at the time of the exception creation. Using this mechanism it is possible to
 * throw an AlturaWrapperException derivate together with its original throwable e.g.
 * <code>
 *         try {
 *                 {@literal<<<nakedThrowableGenerationCode ...>>>}
 *         }
 *         catch (Throwable t) {
 *                 throw new AlturaStoreException( t );
 *         }
 * </code>
 * Callers can then query the {@literal<<<AlturaWrapperException derivate>>>} for
 * its wrapped throwable (called "detail"). After a caught AlturaWrapperException derivate
 * a correct reaction to the originally thrown exception could be catching the inner throwable
 * throwing the AlturaWrapperException derivate again e.g.:
 * <code>
 *         try {
 *                 {@literal<<<clientCallingStatementThrowingWrapperExceptions>>>}
 *         }
 *         catch ( AlturaWrapperException e ) {
 *                 Throwable originalException = e.detail;
 *                 if ( originalException instanceof FooException )
 *                         handleFooException(); // e. g. clean up resources
 *                 throw e;
 *         }
 * </code>
 * The field <code>detail</code> holds the same throwable that is passed on as the cause.
 */
public abstract class AlturaWrapperException extends AlturaException {
  
  /** 
   * A wrapped throwable.
   */
  public Throwable detail;
  
  /**
   * Constructs a new AlturaWrapperException with a throwable detail. 
   * A default message is added indicating no additional message set.
   * @param ex A (naked) <code>Throwable</code> to be embedded in the
   *    generated <code>AlturaWrapperException</code> instance.
   * @see java.lang.Throwable#initCause(java.lang.Throwable)
   */
  public AlturaWrapperException(Throwable ex) {
    this(ex, "ERR_NotSpecified");
  }
  
  /**
   * Constructs a new AlturaWrapperException with a throwable detail and a string message.
   * @param ex A (naked) <code>Throwable</code> to be embedded in the
   *    generated <code>AlturaWrapperException</code> instance.
   * @param message A message describing this exception.
   * @see java.lang.Throwable#initCause(java.lang.Throwable)
   */
  public AlturaWrapperException(Throwable ex, String message) {
    // The throwable is both the chained cause and the public detail field, so the two stay
    // identical unless detail is reassigned.
    super(message, ex);
    this.detail = ex;
  }
  
}
