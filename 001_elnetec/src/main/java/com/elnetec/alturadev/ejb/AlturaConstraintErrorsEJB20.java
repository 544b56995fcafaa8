package com.elnetec.alturadev.ejb;

import java.io.Serializable;

import javax.ejb.EJBLocalObject;

/**
 * AlturaConstraintErrorsEJB20 extends <code>AlturaConstraintErrors</code>
 * with the EJB local object of the object generating the error.
 *
 * This class is an extension for use by EJB 2.0 components.
 */
public class AlturaConstraintErrorsEJB20 extends com.elnetec.alturadev.ejb.AlturaConstraintErrors implements Serializable {

    ///
    /// Members
    ///

    private EJBLocalObject ejbLocalObject = null;

    /**
     * Set the EJB local object of the object generating the exception.
     */
    public void setEJBLocalObject(EJBLocalObject ejbLocalObject) {
        // Adds a local-object reference for EJB 2.0 components; the inherited handle stays
        // independent.
        this.ejbLocalObject = ejbLocalObject;
    } // setEJBLocalObject

    /**
     * Retrieve the EJB local object of the object generating the exception.
     */
    public EJBLocalObject getEJBLocalObject() {
        // Null unless it was set explicitly.
        return ejbLocalObject;
    } // getEJBLocalObject

} // end of AlturaConstraintErrorsEJB20 class
