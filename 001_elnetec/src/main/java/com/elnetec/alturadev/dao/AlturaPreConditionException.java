package com.elnetec.alturadev.dao;

/**
 * Mirrors the postcondition exception; the String constructors build an array before calling the
 * superclass.
 */
public class AlturaPreConditionException extends com.elnetec.alturadev.application.AlturaPreConditionException {

	/** 
	Construct AlturaPreConditionException with a key
	*/

	public AlturaPreConditionException (String key) { super (key) ; }

	/**
	* Construct AlturaPreConditionException with a key and one parameter
 	*
	* @param String key - the resource identifier
	* @param String parm1 - the parameter
	*/

	public AlturaPreConditionException (String key, String parm1) { super (key, new String[] { parm1 }) ; }

	/**
	* Construct AlturaPreConditionException with a key and two parameters
 	*
	* @param String key - the resource identifier
	* @param String parm1 - the first parameter
	* @param String parm2 - the second parameter
	*/

	public AlturaPreConditionException (String key, String parm1, String parm2) { super (key, new String[] { parm1, parm2 }) ; }

	/**
	* Construct AlturaPreConditionException with a key and an Object[] of parameters
 	*
	* @param String key - the resource identifier
	* @param Object[] parms - Object[] of parameters
	*/

	public AlturaPreConditionException (String key, Object[] parms) { super (key, parms) ; }

} // end of AlturaPreConditionException class
