package com.elnetec.alturadev.ejb;

import javax.ejb.Handle;

/**
 * Same structure as the postcondition variant, with handle and component set afterwards.
 */
public class AlturaPreConditionException extends com.elnetec.alturadev.application.AlturaPreConditionException implements AlturaEJBException {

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

   /**
    * Set the EJB handle of the object generating the exception.
    */

    private Handle ejbHandle = null;

    /**
     * Set by the EJB layer before propagation.
     */
    public void setEJBHandle (Handle h) { ejbHandle = h ; }

    /**
    * Retrieve the EJB handle of the object generating the exception.
    */
    
    public Handle getEJBHandle () { return ejbHandle ; }

    /**
    * These 2 methods are intended to common with the interface used
    * by the business object to propagate EJB information in a uniform
    * manner.
    */

    private String ejbComponent = null;

    public void setEJBComponent (String c) { ejbComponent = c ; }

    /**
     * Null unless set.
     */
    public String getEJBComponent () { return ejbComponent ; }
} // end of AlturaPreConditionException class
