package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.common.ParameterizedError;

/**
 * Signals a problem having to do with communications with connectors which are
 * preventing the successful execution of the operation.
 */
public abstract class AlturaConnectorException extends AlturaEJBApplicationException implements ParameterizedError {

    /////////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    /////////////////////////////////////////////////////////////////////////

    public final static String KEY = AlturaConnectorResourceIDs.KEY;
    /**
     * Re-exports the resource IDs so callers can refer to the keys through the exception class.
     */
    public final static String KEY_CORBA = AlturaConnectorResourceIDs.KEY_CORBA;
    public final static String KEY_JCA = AlturaConnectorResourceIDs.KEY_JCA;
    public final static String KEY_WS = AlturaConnectorResourceIDs.KEY_WS;

    /////////////////////////////////////////////////////////////////////////
    //
    // Members
    //
    /////////////////////////////////////////////////////////////////////////

    private Object[] args = null;
    /**
     * Records that the args constructor was used, so hasArguments stays true even when the args
     * passed were null.
     */
    private boolean fArgs = false;

    /////////////////////////////////////////////////////////////////////////
    //
    // Methods
    //
    /////////////////////////////////////////////////////////////////////////

    /**
     * Constructs an instance of <code>AlturaConnectorException</code> with a key defining the
     * details.  Extensions of this exception have registered keys in the
     * AlturaResouces file, and will display these messages automatically.
     *
     * @param <code>String</code> key - error resource identifier
     */
    public AlturaConnectorException(String key) {
        // No arguments: hasArguments returns false and getArguments returns null.
        super(key);
    }

    /**
     * Constructs an instance of <code>AlturaConnectorException</code> with a key defining the
     * details and an array of arguments (either pre-screened Strings or Resource keys)
     * in the array.  Extensions of this exception have registered keys in the
     * AlturaResouces file, and will display these messages automatically.
     *
     * @param <code>String</code> key - error resource identifier
     * @param <code>Object []</code> - array of arguments (Strings or Resource keys)
     */
    public AlturaConnectorException(String key, Object[] args) {
        // The super call receives only the key; the args are kept here for ParameterizedError
        // formatting.
        super(key);
        // Stores the caller's array itself, not a copy.
        this.args = args;
        fArgs = true;
    }

    /**
     * Determine if this exception has arguments in its key.
     */
    public boolean hasArguments() {
        // Reports which constructor was used, not whether any arguments are non-null.
        return fArgs;
    }

    /**
     * Retrieve the arguments for this exception.
     */
    public Object[] getArguments() {
        // May be null when the key-only constructor was used.
        return args;
    }

    /**
     * Retrieve the values of any arguments.
     */
    public Object[] getValues() {
        // Satisfies ParameterizedError by returning the same array as getArguments.
        return getArguments();
    }

} // end of AlturaConnectorException class
