package com.elnetec.alturadev.ejb;

import javax.ejb.Handle;

/**
 * Exceptions implementing this interface may be added to by EJB components
 * in order to allow propagation of EJB-specific information (the handle of
 * the EJBObject or EJBLocalObject involved in the exceptional condition) in
 * a way which does not otherwise destroy component independence.
 *
 * This interface is intended to be implemented by subclasses of the
 * base exceptions AlturaApplicationException and AlturaPersistenceException.
 */

public interface AlturaDeferredException {

    /**
     * Set the EJB handle of the object having the exceptional condition
     * @param EJB handle - EJB handle
     */

    public void setEJBHandle (Handle h) ;

    /**
     * Retrieve the EJB handle of the object having the exceptional condition
     */

    public Handle getEJBHandle () ;

} // end of AlturaDeferredException class
