package com.elnetec.alturadev.application;

import com.elnetec.alturadev.common.ParameterizedError;

/**
 * This class extends the AlturaApplicationException.  It indicates that a 
 * factory create request has failed.  The arguments to the getValues call are
 * the same as the arguments to the factory create call.
 *
 */
public class AlturaCreateException extends AlturaApplicationException implements ParameterizedError {
	/**
	 * This field is separate from the base class arguments. getValues is overridden to return it,
	 * so the base array is not used for messages.
	 */
	private Object [] args;

	/**
	 * This constructor is public for use by subclasses
	 */
	public AlturaCreateException() {
	}

	/**
	 * This constructor is public for use by subclasses
	 * @param key error identifier
	 */
	public AlturaCreateException(String key) {
		super(key);
	}

	/**
	 * This constructor is public for use by subclasses.
	 * @param key the error key for this exception
	 * @param args the arguments used in construction of an Entity instance
	 */
	public AlturaCreateException(String key, Object[] args) {
		// Only the key goes up; the arguments are held here and reach formatting through
		// getValues.
		super(key);
		this.args = args;
	}

	/**
	 * return array of constructor arguments for this type
	 * @return array of constructor arguments for this type
	 */
	public Object[] getArguments() {
		return args;
	}
	
	/**
	 * return arguments used when construction was attempted
	 * @return arguments used to attempt construction of an Entity instance
	 */
	public Object [] getValues() {
		return getArguments();
	}
	
	public void setStringValues(String [] values) {
		// Overrides the base setter so the bean "values" property writes the array that getValues
		// and getStringValues read.
		args = values;
	}
}
