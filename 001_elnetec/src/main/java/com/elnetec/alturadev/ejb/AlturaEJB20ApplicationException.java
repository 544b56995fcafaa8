package com.elnetec.alturadev.ejb;

import javax.ejb.EJBLocalObject;

/**
 * Extension of AlturaEJBApplicationException supporting EJB 2.0 exceptions by using
 * EJBLocalObjects rather than Handles.
 *
 * This class acts a superclass for exceptions defining lower-layer
 * (non-persistence) exceptions specifically within the context of
 * EJB 2.0 components.
 */

public class AlturaEJB20ApplicationException extends AlturaEJBApplicationException {

    ///
    /// Members
    ///

    private EJBLocalObject ejbLocalObject = null;

    ///
    /// Methods
    ///

    /**
     * Constructor
     */

    public AlturaEJB20ApplicationException() {
        // The local object starts null and is set later by the EJB layer.
        super();
    }

    /**
     * The key is a resource identifier.
     */
    public AlturaEJB20ApplicationException(String key) {
        super(key);
    }

    /**
     * Used instead of a Handle for EJB 2.0 local components.
     */
    public void setEJBLocalObject(EJBLocalObject localObject) {
        ejbLocalObject = localObject;
    }

    /**
     * Null unless set.
     */
    public EJBLocalObject getEJBLocalObject() {
        return ejbLocalObject;
    }

} // end of AlturaEJB20ApplicationException class
