package com.elnetec.alturadev.dao;

/**
 * Each String convenience constructor wraps its parameters into an array before passing them to
 * the superclass.
 */
public class AlturaPostConditionException extends com.elnetec.alturadev.application.AlturaPostConditionException {

	/** 
	Construct AlturaPostConditionException with a key
	*/

	public AlturaPostConditionException (String key) { super (key) ; }

	/**
	* Construct AlturaPostConditionException with a key and one parameter
 	*
	* @param String key - the resource identifier
	* @param String parm1 - the parameter
	*/

	public AlturaPostConditionException (String key, String parm1) { super (key, new String[] { parm1 }) ; }

	/**
	* Construct AlturaPostConditionException with a key and two parameters
 	*
	* @param String key - the resource identifier
	* @param String parm1 - the first parameter
	* @param String parm2 - the second parameter
	*/

	public AlturaPostConditionException (String key, String parm1, String parm2) { super (key, new String[] { parm1, parm2 }) ; }

	/**
	* Construct AlturaPostConditionException with a key and an Object[] of parameters
 	*
	* @param String key - the resource identifier
	* @param Object[] parms - Object[] of parameters
	*/

	public AlturaPostConditionException (String key, Object[] parms) { super (key, parms) ; }

} // end of AlturaPostConditionException class
