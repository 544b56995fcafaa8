package com.elnetec.alturadev.ejb;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**
 * Signals that an action has been attempted which would result
 * in the violation of a constraint.
 * <BR><BR>This class is SERIALIZABLE.
 */
public class AlturaConstraintExceptionEJB20 extends AlturaConstraintException implements AlturaDeferredExceptionEJB20 {

    // Members

    private EJBLocalObject ejbLocalObject = null;

    /**
     * Create a <code>AlturaConstraintException</code> with the specified key.
     */
    public AlturaConstraintExceptionEJB20(String key) {
        // Like the parent class but also carries an EJBLocalObject, for EJB 2.0 components.
        super(key);
    }

    /**
     * Create a <code>AlturaConstraintException</code> with the specified key, and an 
     * AlturaConstraintErrorsEJB20 object defining errors.
     */
    public AlturaConstraintExceptionEJB20(String key, AlturaConstraintErrorsEJB20 errors) {
        // The errors are added to the inherited errorSet; the parameter is the EJB20 type, but the
        // stored element has no type check beyond that.
        super(key);
        errorSet.add(errors);
    }

    /**
     * Create a <code>AlturaConstraintException</code> with the specified key, and a collection of 
     * AlturaConstraintErrorsEJB20 objects defining error states.
     */
    public AlturaConstraintExceptionEJB20(String key, Collection errorSet) {
        super(key);
        // Replaces errorSet with the caller's collection without copying it.
        this.errorSet = errorSet;
    }

    /**
     * Set the EJB local object of the object generating the exception.
     */
    public void setEJBLocalObject(EJBLocalObject ejbLocalObject) {
        // Kept separately from the inherited handle; either one, or both, may be set.
        this.ejbLocalObject = ejbLocalObject;
    } // setEJBLocalObject

    /**
     * Retrieve the EJB local object of the object generating the exception.
     */
    public EJBLocalObject getEJBLocalObject() {
        return ejbLocalObject;
    } // getEJBLocalObject

} // end of AlturaConstraintExceptionEJB20 class
