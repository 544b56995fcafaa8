package com.elnetec.alturadev.ejb;

/**
 * Exceptions implementing this interface may be added to by EJB components
 * in order to allow propagation of EJB-specific information (the handle of
 * the EJBObject or EJBLocalObject involved in the exceptional condition) in
 * a way which does not otherwise destroy component independence.
 *
 * This interface is intended to be implemented by subclasses of the
 * base exceptions AlturaApplicationException and AlturaPersistenceException.
 */
public interface AlturaEJBException extends AlturaDeferredException {

    /**
     * Set the EJB component of the object having the exceptional condition
     * @param EJB component - EJB component name
     */

    public void setEJBComponent (String c) ;

    /**
     * Retrieve the EJB component of the object having the exceptional condition
     */

    public String getEJBComponent () ;

} // end of AlturaEJBException class
