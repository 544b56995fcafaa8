package com.elnetec.alturadev.dao;

/**
 * Package-level finder exception; it forwards its key and parameters to the application-level
 * class.
 */
public class AlturaFinderException extends com.elnetec.alturadev.application.AlturaFinderException {

	/** 
	Construct AlturaFinderException with no key
	*/

	public AlturaFinderException () { super () ; }

	/**
	* Construct AlturaFinderException with a key
 	*
	* @param String key - the resource identifier
	*/

	public AlturaFinderException (String key) { super (key) ; }

	/**
	* Construct AlturaFinderException with a key and an Object[] of parameters
 	*
	* @param String key - the resource identifier
	* @param Object[] parms - Object[] of parameters
	*/

	public AlturaFinderException (String key, Object[] parms) { super (key, parms) ; }

} // end of AlturaFinderException class
