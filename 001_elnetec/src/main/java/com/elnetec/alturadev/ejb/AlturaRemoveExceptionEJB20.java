package com.elnetec.alturadev.ejb;

import javax.ejb.EJBLocalObject;
import javax.ejb.Handle;

/**
 *
 * An AlturaDeferredException that specifies EJB Handles or EJBLocalObjects as
 * the details of the deferred response.
 *
 * @see        AlturaDeferredExceptionEJB20
 *
 */
public class AlturaRemoveExceptionEJB20 extends javax.ejb.RemoveException implements AlturaDeferredExceptionEJB20 {

	private EJBLocalObject ejbLocalObject = null;

	private Handle ejbHandle = null;

	/**
	 * The exception itself stands in for "no cause set yet"; getCause turns it back into null, and
	 * initCause accepts a cause only while it is still in place.
	 */
	private Throwable cause = this;


	/**
	 * Construct an AlturaRemoveExceptionEJB20 with a given message and EJBLocalObject
	 * that identifies the object to be removed.
	 */
	public AlturaRemoveExceptionEJB20(String message, javax.ejb.EJBLocalObject ejbLocalObject) {
		super(message);
		setEJBLocalObject(ejbLocalObject);
	}

	/**
	 * Construct an AlturaRemoveExceptionEJB20 with a given message and Handle
	 * that identifies the object to be removed.
	 */
	public AlturaRemoveExceptionEJB20(String message, javax.ejb.Handle ejbHandle) {
		super(message);
		setEJBHandle(ejbHandle);
	}

	public AlturaRemoveExceptionEJB20(java.lang.Throwable cause) {
	    // Any value stored here, null included, ends the unset state, so a later initCause call
	    // throws IllegalStateException.
	    this.cause = cause;
	}

	public AlturaRemoveExceptionEJB20(java.lang.String message, java.lang.Throwable cause) {
	    super(message);
	    this.cause = cause;
	}

	/**
	 * Set the EJBLocalObject that identifies the object to be removed.
	 */
	public void setEJBLocalObject(javax.ejb.EJBLocalObject ejbLocalObject) {
		this.ejbLocalObject = ejbLocalObject;
	}

	/**
	 * Get the EJBLocalObject that identifies the object to be removed.
	 */
	public javax.ejb.EJBLocalObject getEJBLocalObject() {
		return ejbLocalObject;
	}

	/**
	 * Set the Handle that identifies the object to be removed.
	 */
	public void setEJBHandle(javax.ejb.Handle ejbHandle) {
		this.ejbHandle = ejbHandle;
	}

	/**
	 * Get the Handle that identifies the object to be removed.
	 */
	public javax.ejb.Handle getEJBHandle() {
		return ejbHandle;
	}

    /**
     * A cause can be set only once and never to this exception itself, the same rule
     * Throwable.initCause keeps for its own field.
     */
    public synchronized java.lang.Throwable initCause(java.lang.Throwable cause) {
        if (this.cause != this) {
            throw new IllegalStateException("Can't overwrite cause");
        } else if (cause == this) {
            throw new IllegalArgumentException("Self-causation not permitted");
        } else {
            this.cause = cause;
        }
        return this;
    }

    public java.lang.Throwable getCause() {
        // Returns null while no cause has been set, never the exception itself.
        return (cause==this ? null : cause);
    }
}
