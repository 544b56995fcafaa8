package com.elnetec.alturadev.application;

import com.elnetec.alturadev.common.ParameterizedError;

/**
 * This exception indicates that a finder invocation has failed.
 *
 */
public class AlturaFinderException extends AlturaApplicationException implements ParameterizedError {
			
	private Object [] args;
	private Key searchedKey;
	
	/**
	 * public constructor for use by subclasses
	 */
	public AlturaFinderException() {
		// A fixed default key, so the no-argument form still has a message to look up.
		super("ERR_FinderException");
	}

	/**
	 * public constructor for use by subclasses
	 * @param searchedKey the key for the entity that could not be found
	 */
	public AlturaFinderException(Key searchedKey) {
		super("ERR_FinderException");
		// The searched key is kept apart from the message arguments, so getValues stays null.
		this.searchedKey = searchedKey;
	}

	/**
	 * public constructor for use by subclasses
	 * @param s error key for localized exception message
	 */
	public AlturaFinderException(String s) {
		super(s);
	}

	/**
	 * public constructor for use by subclasses
	 * @param s error key for localized exception message
	 * @param args arguments for error message
	 */
	public AlturaFinderException(String s, Object[] args) {
		super(s);
		// Held here rather than in the base class; getValues below returns this array.
		this.args = args;
	}
	
	/**
	 * retrieve array of arguments if available
	 * @return array of arguments if available
	 */
	public Object[] getArguments() {
	   return args;
	}
	
	/**
	 * retrieve array of arguments if available
	 * @return array of arguments if available
	 */
	public Object[] getValues() {
	   // Overrides the base getValues, so the base empty array is ignored and this may return
	   // null.
	   return getArguments();
	}

	public void setStringValues(String [] values) {
		// Lets the bean "values" property write the array that getValues returns.
		args = values;
	}
	
	/**
	 * retrieve the key for the entity that was not found
	 * @return the key for the entity that was not found
	 */
	public Key getSearchedKey() {
		return searchedKey;
	}
}
