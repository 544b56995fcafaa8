package com.elnetec.alturadev.ejb;

import java.io.Serializable;

import javax.ejb.Handle;

/**
 * AlturaConstraintErrors defines constants which may be
 * used by conditions in the <code>errorMap</code> as keys
 * for problems which are not attributable to a specific
 * attribute.
 *
 * AlturaConstraintErrors extends the application level
 * <code>AlturaConstraintErrors</code> to add constants for use
 * as keys to refer to predefined, built-in world problems.
 *
 */
public class AlturaConstraintErrors extends com.elnetec.alturadev.application.AlturaConstraintErrors implements Serializable {

    /**
     * Fully qualified so it does not clash with the dao package's GLOBAL_ERROR.
     */
    public final static String GLOBAL_ERROR = "com.elnetec.alturadev.ejb.GLOBAL_ERROR";

    ///
    /// Members
    ///

    private Handle ejbHandle = null;

    /**
     * Set the EJB handle of the object generating the error.
     */
    public void setEJBHandle(Handle ejbHandle) {
        // AlturaEntityBean sets this lazily, only when it is still null.
        this.ejbHandle = ejbHandle;
    } // setEJBHandle

    /**
     * Retrieve the EJB handle of the object generating the error.
     */
    public Handle getEJBHandle() {
        // Null until a handle is assigned; AlturaEntityBean fills it in on read.
        return ejbHandle;
    } // getEJBHandle

} // end of AlturaConstraintErrors class
