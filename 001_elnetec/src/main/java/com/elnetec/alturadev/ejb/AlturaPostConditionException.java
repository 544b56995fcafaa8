package com.elnetec.alturadev.ejb;

import javax.ejb.Handle;

/**
 * Carries EJB handle and component information so the business layer can add it after detection.
 */
public class AlturaPostConditionException extends com.elnetec.alturadev.application.AlturaPostConditionException implements AlturaEJBException {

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

    /**
    * Set the EJB handle of the object generating the exception.
    */

    private Handle ejbHandle = null;

    /**
     * Set by the EJB layer before the exception reaches the client.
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

} // end of AlturaPostConditionException class
