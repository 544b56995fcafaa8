package com.elnetec.alturadev.ejb;

import javax.ejb.EJBLocalObject;

/**
 * Exceptions implementing this interface may be added to by EJB components
 * in order to allow propagation of EJB-specific information (the handle of
 * the EJBObject or EJBLocalObject involved in the exceptional condition) in
 * a way which does not otherwise destroy component independence.
 *
 * This interface is intended to be implemented by subclasses of the
 * base exceptions AlturaApplicationException and AlturaPersistenceException.
 */

public interface AlturaDeferredExceptionEJB20 extends AlturaDeferredException {

    /**
     * Set the EJB local object of the object having the exceptional condition
     * @param localObject - EJB local object
     */
    public void setEJBLocalObject(EJBLocalObject localObject);

    /**
     * Retrieve the EJB local object of the object having the exceptional condition
     */
    public EJBLocalObject getEJBLocalObject();

} // end of AlturaDeferredExceptionEJB20 class
