package com.elnetec.alturadev.application;

/**
 *
 * This exception indicates that a Create was attempted, with a key that
 * was allready in use.  All PK create methods may throw this exception.
 *
 */
public class AlturaDuplicateKeyException extends AlturaCreateException {

    /**
     * public constructor for use by subclasses
     */
    public AlturaDuplicateKeyException() {
	}

    /**
     * public constructor for use by subclasses
     * @param key the error key for this exception
     */
    public AlturaDuplicateKeyException(String key) {
		// Only a key is set, so getValues returns null until setStringValues is called.
		super(key);
	}

    /**
     * public constructor for use by subclasses
     * @param key the error key for this exception
     * @param args the arguments used in construction of an Entity's primary key instance
     */
    public AlturaDuplicateKeyException(String key, Object [] args) {
		// The arguments are held by AlturaCreateException and returned by getValues for message
		// formatting.
		super(key, args);
	}

}
