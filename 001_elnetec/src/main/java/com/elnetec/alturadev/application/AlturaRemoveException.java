package com.elnetec.alturadev.application;

/**
 *
 * This exception indicates that a remove was attempted, with an improper 
 * primary key
 * All remove methods may throw this exception.
 *
 */
public class AlturaRemoveException extends AlturaApplicationException {

    /**
     * public constructor for use by subclasses
     */
    public AlturaRemoveException() {
	}

    /**
     * public constructor for use by subclasses
     * @param key the error key for this exception
     */
    public AlturaRemoveException(String key) {
		// Key only, so the message arguments stay an empty array.
		super(key);
	}

    /**
     * public constructor for use by subclasses
     * @param key the error key for this exception
     * @param arg the primary key argument used while in construction of an Entity's primary key instance
     */
    public AlturaRemoveException(String key, String arg) {
		// Goes through the String constructor of AlturaApplicationException, which wraps the
		// argument in a one-element String array.
		super(key, arg);
	}

	/**
	 * public constructor for use by subclasses
	 * @param key the error key for this exception
	 * @param arg1 value to supply to error message
	 * @param arg2 value to supply to error message
	 */
	public AlturaRemoveException(String key, String arg1, String arg2) {
		// Wrapped in a String array so getStringValues returns both arguments.
		super(key, new String[] { arg1, arg2 });
	}


    /**
     * public constructor for use by subclasses
     * @param key the error key for this exception
     * @param args the arguments used in construction of an Entity's primary key instance
     */
    public AlturaRemoveException(String key, Object [] args) {
		// The array is stored as given, so Object[] arguments make getStringValues return null.
		super(key, args);
	}

}
