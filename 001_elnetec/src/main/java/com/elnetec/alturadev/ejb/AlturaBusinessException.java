package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.AlturaWrapperException;

/**
 * Business tier operation failed (e.g. EJBHome method).
 */
public class AlturaBusinessException extends AlturaWrapperException {

    /**
     * Creates an instance with the specified wrapped exception.
     */
    public AlturaBusinessException(Throwable ex) {
        // Wraps the cause without a message.
        super(ex);
    }

    /**
     * Creates an instance with the specified message and wrapped exception.
     */
    public AlturaBusinessException(Throwable ex, String message) {
        // The wrapped cause comes first, then the message text.
        super(ex, message);
    }

}
