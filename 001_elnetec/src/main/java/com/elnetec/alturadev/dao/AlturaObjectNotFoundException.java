package com.elnetec.alturadev.dao;

/**
 * Extends the application-level finder exception, not this package's AlturaFinderException, so
 * catching the latter misses it.
 */
public class AlturaObjectNotFoundException extends com.elnetec.alturadev.application.AlturaFinderException {

	/** 
	Construct AlturaObjectNotFoundException with no key
	*/

	public AlturaObjectNotFoundException () { super () ; }

	/**
	* Construct AlturaObjectNotFoundException with a key
 	*
	* @param String key - the resource identifier
	*/

	public AlturaObjectNotFoundException (String key) { super (key) ; }

} // end of AlturaObjectNotFoundException class
