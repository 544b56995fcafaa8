package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.AlturaApplicationException;

import javax.ejb.Handle;

/**
 * <P>Indicates an exceptional condition occurring on a remote EJB object tier.</P>
 */
public class AlturaEJBApplicationException extends AlturaApplicationException implements AlturaEJBException {

    ///
    /// Members
    ///

    private Handle ejbHandle = null;

    /**
     * Set by the business object when the exception is propagated.
     */
    private String ejbComponent = null;

    ///
    /// Methods
    ///

    /**
     * Constructs an instance of <code>AlturaEJBApplicationException</code> with no details
     */
    public AlturaEJBApplicationException() {
        // No key is given.
        super();
    }

    /**
     * Constructs an instance of <code>AlturaEJBApplicationException</code> with a key
     * defining the detail
     *
     * @param java.lang.String key - a resource identification key
     */
    public AlturaEJBApplicationException(String key) {
        // The key is a resource identification key.
        super(key);
    }

    /**
     * Set the EJB component reference of an exception.
     * This is known once the exceptional condition has been detected by the
     * EJB Object and added by that level before the exception is propagated to
     * the client.  However, the creation of new instances is in the persistence
     * bean, so it is not known there.
     *
     */
    public void setEJBHandle(Handle h) {
        // Assigned at the EJB object level, because the persistence bean that creates the
        // exception does not know the handle.
        ejbHandle = h;
    } // setEJBHandle

    /**
     * Null until the EJB layer sets it.
     */
    public Handle getEJBHandle() {
        return ejbHandle;
    } // getEJBHandle

    /**
     * These 2 methods are intended to common with the interface used
     * by the business object to propagate EJB information in a uniform
     * manner.
     */
    public void setEJBComponent(String c) {
        ejbComponent = c;
    }

    /**
     * Null unless set.
     */
    public String getEJBComponent() {
        return ejbComponent;
    }

} // end of AlturaEJBApplicationException class
