package com.elnetec.alturadev.ejb;

import javax.ejb.Handle;

/**
 * Starts with no handle or component; the EJB layer sets them after detection, before the
 * exception reaches the client.
 */
public class AlturaCRCException extends com.elnetec.alturadev.application.AlturaCRCException implements AlturaEJBException {

	// members

	private Handle ejbHandle = null;
	/**
	 * Stays null unless setEJBComponent is called.
	 */
	private String ejbComponent = null;

	/** 
	Construct AlturaCRCException with a key
	*/

	public AlturaCRCException (String key) { super (key) ; }

	/**
	* Set the EJB component handle of an exception.
	* This is known once the exceptional condition has been detected by the
	* EJB Object and added by that level before the exception is propagated to
	* the client.  However, the creation of new instances is in the persistence
	* bean, so it is not known there.
	*/

	public void setEJBHandle (Handle h) { ejbHandle = h ; }

	/**
	 * Null until the EJB object has attached its handle.
	 */
	public Handle getEJBHandle () { return ejbHandle ; }

	/**
	* These 2 methods are intended to common with the interface used
	* by the business object to propagate EJB information in a uniform
	* manner.
	*/

	public void setEJBComponent (String c) { ejbComponent = c ; }

	/**
	 * Null unless the business object set it.
	 */
	public String getEJBComponent () { return ejbComponent ; }

} // end of AlturaCRCException class
