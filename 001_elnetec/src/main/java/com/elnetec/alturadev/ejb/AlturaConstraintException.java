package com.elnetec.alturadev.ejb;

import java.util.Collection;

import javax.ejb.Handle;

/**
 * Signals that an action has been attempted which would result
 * in the violation of a constraint.
 * <BR><BR>This class is SERIALIZABLE.
 */
public class AlturaConstraintException extends com.elnetec.alturadev.application.AlturaConstraintException implements AlturaEJBException {

    // Members

    private Handle ejbHandle = null;
    private String ejbComponent = null;

    /**
     * Create a <code>AlturaConstraintException</code> with the specified key.
     */
    public AlturaConstraintException(String key) {
        // Leaves the inherited errorSet as the superclass initialized it.
        super(key);
    }

    /**
     * Create a <code>AlturaConstraintException</code> with the specified key, and an 
     * AlturaConstraintErrors object defining errors.
     */
    public AlturaConstraintException(String key, AlturaConstraintErrors errors) {
        // The key-only super call must come first; errors is then added to the inherited errorSet,
        // which must already exist.
        super(key);
        // A null errors argument is still added as an element.
        errorSet.add(errors);
    }

    /**
     * Create a <code>AlturaConstraintException</code> with the specified key, and a collection of 
     * AlturaConstraintErrors objects defining error states.
     */
    public AlturaConstraintException(String key, Collection errorSet) {
        // Replaces the inherited errorSet with the caller's collection by reference; later changes
        // to that collection show here.
        super(key);
        this.errorSet = errorSet;
    }

    /**
     * Set the EJB handle of the object generating the exception.
     */
    public void setEJBHandle(Handle h) {
        // Set by the EJB layer before the exception is propagated to the client.
        ejbHandle = h;
    } // setEJBHandle

    /**
     * Retrieve the EJB handle of the object generating the exception.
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
        // The component name is null until set.
        ejbComponent = c;
    }

    public String getEJBComponent() {
        return ejbComponent;
    }

} // end of AlturaConstraintException class
