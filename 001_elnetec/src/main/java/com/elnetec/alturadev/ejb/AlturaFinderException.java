package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.Key;

/**
 * Signals that an action has been attempted which would result
 * in a finder error.
 * <BR><BR>This class is SERIALIZABLE.
 */
public class AlturaFinderException extends com.elnetec.alturadev.application.AlturaFinderException {

    /**
     * Constructor with a <code>Key </code>
     */
    public AlturaFinderException(Key key) {
        // Takes a Key object rather than a resource-key String, unlike the dao variant.
        super(key);
    }

} // end of AlturaFinderException class
