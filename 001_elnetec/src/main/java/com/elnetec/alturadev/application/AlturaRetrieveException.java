package com.elnetec.alturadev.application;

/**
 * Wrapper exception indicating a failed retrieval
 *
 */
public class AlturaRetrieveException extends AlturaWrapperException {

	/**
     * This constructor is public for use by subclasses
     * @param ex Throwable that is cause of exception to wrap
     */
    public AlturaRetrieveException(Throwable ex) {
        // The cause is handed to AlturaWrapperException.
        super(ex);
    }
        
	/**
     * This constructor is public for use by subclasses
     * @param ex Throwable that is cause of exception to wrap
     * @param key the message for this exception
     */
    public AlturaRetrieveException(Throwable ex, String key) {
		// The cause comes first and the key second, the reverse of AlturaException(String,
		// Throwable).
		super(ex, key);
	}
}
