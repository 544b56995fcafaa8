package com.elnetec.alturadev.dao;

/**
 * Package-level create failure; each constructor forwards directly to the application-level
 * superclass.
 */
public class AlturaCreateException extends com.elnetec.alturadev.application.AlturaCreateException {

	/** 
	Construct AlturaCreateException with no key
	*/

	public AlturaCreateException () { super () ; }

	/**
	* Construct AlturaCreateException with a key
 	*
	* @param String key - the resource identifier
	*/

	public AlturaCreateException (String key) { super (key) ; }

	/**
	* Construct AlturaCreateException with a key and an Object[] of parameters
 	*
	* @param String key - the resource identifier
	* @param Object[] parms - Object[] of parameters
	*/

	public AlturaCreateException (String key, Object[] parms) { super (key, parms) ; }

} // end of AlturaCreateException class
