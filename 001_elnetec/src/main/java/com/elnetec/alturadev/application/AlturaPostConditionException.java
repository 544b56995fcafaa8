package com.elnetec.alturadev.application;

/**
 * This exception indicates a failed postcondition.
 *
 */
public class AlturaPostConditionException extends AlturaApplicationException {

    /**
     * public constructor for use by subclasses
     * @param key the error key for this exception
     */
    public AlturaPostConditionException(String key) {
		// Key only, so the message arguments stay an empty array.
		super(key);
	}

	/**
	 * public constructor for use by subclasses
	 * @param key the error key for this exception
	 * @param arg value to supply to error message
	 */
	public AlturaPostConditionException(String key, String arg) {
		// A single argument is wrapped in a String array so getStringValues returns it.
		super(key, new String[] { arg });
	}

	/**
	 * public constructor for use by subclasses
	 * @param key the error key for this exception
	 * @param arg1 value to supply to error message
	 * @param arg2 value to supply to error message
	 */
	public AlturaPostConditionException(String key, String arg1, String arg2) {
		super(key, new String[] { arg1, arg2 });
	}

	/**
	 * public constructor for use by subclasses
	 * @param key the error key for this exception
	 * @param args values to supply to error message
	 */
	public AlturaPostConditionException(String key, Object[] args) {
		// The array is stored as given and used as the message arguments.
		super(key, args);
	}
}
