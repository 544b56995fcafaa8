package com.elnetec.alturadev.ejb;

import javax.ejb.EJBLocalObject;
import javax.ejb.Handle;

/**
 * Signals that the record is in use by some other user and is attempted to remove.
 */
public class AlturaRemoveException extends com.elnetec.alturadev.application.AlturaRemoveException implements AlturaDeferredExceptionEJB20 {

	///
	///	Members
	///

	private EJBLocalObject ejbLocalObject = null;
    
    ///
	/// Members
	///

	private Handle ejbHandle = null;
    
    /**
     * The local-object form; the handle stays null.
     */
    public AlturaRemoveException(String message, EJBLocalObject ejbLocalObject) {
    	super(message);
        this.setEJBLocalObject(ejbLocalObject);
    } 

    /**
     * The remote-handle form; the local object stays null.
     */
    public AlturaRemoveException(String message, Handle ejbHandle) {
    	super(message);
        this.setEJBHandle(ejbHandle);
    } 
        
    /**
     * Copies the message, handle and local object from the EJB20 variant; a null argument throws
     * NullPointerException.
     */
    public AlturaRemoveException(AlturaRemoveExceptionEJB20 alturaRemoveExceptionEJB20) {
    	super(alturaRemoveExceptionEJB20.getMessage());
        // Either value that was unset in the source is copied over as null.
        setEJBHandle(alturaRemoveExceptionEJB20.getEJBHandle());
        setEJBLocalObject(alturaRemoveExceptionEJB20.getEJBLocalObject());
        
    } 
	/**
	 * Set the EJB local object of the object generating the exception.
	 */
	public void setEJBLocalObject (EJBLocalObject ejbLocalObject) {
		this.ejbLocalObject = ejbLocalObject ;
		} // setEJBLocalObject

	/**
	 * Retrieve the EJB local object of the object generating the exception.
	 */
	public EJBLocalObject getEJBLocalObject () {
		return ejbLocalObject ;
		} // getEJBLocalObject
    
    
    /**
     * Set the EJB handle of the object generating the exception.
     */
    
    public void setEJBHandle (Handle h) {
    	ejbHandle = h ; 
    	} // setEJBHandle

    /**
     * Retrieve the EJB handle of the object generating the exception.
     */
    
    public Handle getEJBHandle () {
    	return ejbHandle ;
    	} // getEJBHandle
    

	
} // end of AlturaRemoveException class
