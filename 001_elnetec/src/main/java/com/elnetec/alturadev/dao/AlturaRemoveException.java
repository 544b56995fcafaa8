package com.elnetec.alturadev.dao;

/**
 * Package-level remove failure; it forwards to the application-level class and adds no state.
 */
public class AlturaRemoveException extends com.elnetec.alturadev.application.AlturaRemoveException {

	/** 
	Construct AlturaRemoveException with no key
	*/

	public AlturaRemoveException () { super () ; }

	/**
	* Construct AlturaRemoveException with a key
 	*
	* @param String key - the resource identifier
	*/

	public AlturaRemoveException (String key) { super (key) ; }

} // end of AlturaRemoveException class
