package com.elnetec.alturadev.dao;

/**
 * AlturaConstraintErrors defines constants which may be
 * used by conditions in the <code>errorMap</code> as keys
 * for problems which are not attributable to a specific
 * attribute.
 *
 * AlturaConstraintErrors extends the application level
 * <code>AlturaConstraintErrors</code> to add constants for use
 * as keys to refer to predefined, built-in world problems.
 */

public class AlturaConstraintErrors extends com.elnetec.alturadev.application.AlturaConstraintErrors {

    /**
     * The value is the fully qualified constant name, so it cannot collide with attribute-name
     * keys or with the ejb package's GLOBAL_ERROR.
     */
    public static final String GLOBAL_ERROR = "com.elnetec.alturadev.dao.GLOBAL_ERROR";

} // end of AlturaConstraintErrors class
