package com.elnetec.alturadev.application;

/**
 * This class is the base class for the application level Exceptions thrown by the
 * Altura Reference Implementation code.  Its messages are localized through
 * AlturaResources using the error key of the exception.
 *
 */
public class AlturaApplicationException extends AlturaException {

	/**
	 * public constructor for use by subclasses
	 */
	public AlturaApplicationException() {

	}

	/**
	 * public constructor for use by subclasses
	 * @param key the error key for this exception
	 */
	public AlturaApplicationException(String key) {
		// The key is stored as given and resolved to text only when getMessage is called, so an
		// unknown key fails at that point, not here.
		super(key);
	}

	/**
	 * public constructor for use by subclasses
	 * @param key the error key for this exception
	 * @param arg value to supply to error message
	 */
	public AlturaApplicationException(String key, String arg) {
		// A single argument is wrapped in a one-element String array so that getStringValues can
		// return it as a typed array.
		super(key, new String[] { arg });
	}

	/**
	 * public constructor for use by subclasses
	 * @param key the error key for this exception
	 * @param arg1 value to supply to error message
	 * @param arg2 value to supply to error message
	 */
	public AlturaApplicationException(String key, String arg1, String arg2) {
		super(key, new String[] { arg1, arg2 });
	}

	/**
	 * public constructor for use by subclasses
	 * @param key the error key for this exception
	 * @param args values to supply to error message
	 */
	public AlturaApplicationException(String key, Object[] args) {
		// The array is kept as given, not copied.
		super(key, args);
	}
}
