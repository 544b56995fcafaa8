package com.elnetec.alturadev.application;

/**
 * This exception indicates that the underlying saved instance of this Entity has been
 * updated while this object which was retrieved in an earlier transaction
 * sat idle and is now being updated via a new transaction.
 *
 */
public class AlturaCRCException extends AlturaApplicationException {

    /**
     * public constructor for use by subclasses
     */
    public AlturaCRCException() {
	}

    /**
     * public constructor for use by subclasses
     * @param key the error key for this exception
     */
    public AlturaCRCException(String key) {
		// Only a key is passed, so the message arguments stay the empty array that AlturaException
		// starts with.
		super(key);
	}
}
