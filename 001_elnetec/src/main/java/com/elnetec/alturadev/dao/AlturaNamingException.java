package com.elnetec.alturadev.dao;

import com.elnetec.alturadev.application.AlturaException;

/**
 * Instances of this exception are thrown in the event of a problem with a 
 * hardcoded name service reference lookup, or an exception occurred during lookup.
 */
public class AlturaNamingException extends AlturaException {

    /**
     * Constructs an instance of <code>AlturaNamingException</code> with no details
     */

    public AlturaNamingException () {
        // No key is given, so there is no resource identifier to look up a message with.
        super();
    }

    /**
     * Constructs an instance of <code>AlturaNamingException</code> with a key.
     * @param <code>java.lang.String</code> msg - resource identifier of the message
     */

    public AlturaNamingException (String msg) {
        // The argument is a resource key, not display text.
        super (msg);
    }
} // end of AlturaNamingException class
