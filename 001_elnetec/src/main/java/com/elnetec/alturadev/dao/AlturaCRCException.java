package com.elnetec.alturadev.dao;

/**
 * Package-level variant of the application CRC exception; it only forwards its constructors and
 * adds no state.
 */
public class AlturaCRCException extends com.elnetec.alturadev.application.AlturaCRCException {

	/** 
	Construct AlturaCrcException with no key
	*/

	public AlturaCRCException () { super () ; }

	/**
	* Construct AlturaCrcException with a key
 	*
	* @param String key - the resource identifier
	*/

	public AlturaCRCException (String key) { super (key) ; }

} // end of AlturaCRCException class
