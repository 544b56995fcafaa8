package com.elnetec.alturadev.dao;

import java.util.Collection;

/**
 * Signals that an action has been attempted which would result
 * in the violation of a constraint.
 */

public class AlturaConstraintException extends com.elnetec.alturadev.application.AlturaConstraintException {

    /**
     * Create a <code>AlturaConstraintException</code> with the specified key.
     */

    public AlturaConstraintException (String key) {
        // Carries only a key; no errors collection is supplied.
        super(key);
    }

    /**
     * Create a <code>AlturaConstraintException</code> with the specified key and
     * an errors object defining errors.
     */

    public AlturaConstraintException (String key, com.elnetec.alturadev.application.AlturaConstraintErrors errors) {
        // The errors object is handed to the application-level constructor unchanged.
        super(key, errors);
    }

    /**
     * Create a <code>AlturaConstraintException</code> with the specified key and
     * a collection of errors objects defining error states.
     */

    public AlturaConstraintException (String key, Collection errorSet) {
        // The collection is passed through as given; this class neither copies nor checks it.
        super(key, errorSet);
    }

} // end of AlturaConstraintException class
