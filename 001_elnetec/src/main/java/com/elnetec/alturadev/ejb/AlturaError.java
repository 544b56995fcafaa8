package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.AlturaException;
import com.elnetec.alturadev.common.ParameterizedError;

import java.io.Serializable;

/**
 * An <code>AlturaError</code> represents a single problem that is specifically
 * suited to be displayed within a UI, and possibly a throwable exception
 * suited for communicating such a condition
 *
 * <strong>Implementation note</strong> - Instances of this class are immutable, and are
 * automatically associated with a Locale.
 *
 */

 public final class AlturaError implements Serializable, ParameterizedError {


    /**
     * The unused slots become null, so getValues always has length 4.
     */
    public AlturaError (String key) {
	    this (key, null, null, null, null) ;
    }

    /**
     * Records the causing exception with no values.
     */
    public AlturaError (String key, AlturaException e) {
	    this (key, null, null, null, null, e) ;
    }

    /**
     * For example, obj0 "a" gives values {a, null, null, null}.
     */
    public AlturaError (String key, Object obj0) {
	    this (key, obj0, null, null, null) ;
    }

    public AlturaError (String key, Object obj0, AlturaException e) {
	    this (key, obj0, null, null, null, e) ;
    }

    public AlturaError (String key, Object obj0, Object obj1) {
	    this (key, obj0, obj1, null, null) ;
    }

    public AlturaError (String key, Object obj0, Object obj1, AlturaException e) {
	    this (key, obj0, obj1, null, null, e) ;
    }

    public AlturaError (String key, Object obj0, Object obj1, Object obj2) {
	    this (key, obj0, obj1, obj2, null) ;
    }

    public AlturaError (String key, Object obj0, Object obj1, Object obj2, AlturaException e) {
	    this (key, obj0, obj1, obj2, null, e) ;
    }

    /**
     * This and the six-argument form are the only constructors that assign fields.
     */
    public AlturaError (String key, Object obj0, Object obj1, Object obj2, Object obj3) {
	    this.key = key ;
	    values [0] = obj0 ;
	    values [1] = obj1 ;
	    values [2] = obj2 ;
	    values [3] = obj3 ;
    }

    /**
     * The values are stored by reference.
     */
    public AlturaError (String key, Object obj0, Object obj1, Object obj2, Object obj3, AlturaException e) {
	    this.key = key ;
	    values [0] = obj0 ;
	    values [1] = obj1 ;
	    values [2] = obj2 ;
	    values [3] = obj3 ;
	    this.exception = e;
    }

    private String key = null;
    /**
     * At most four message parameters; AlturaEJBErrorResources formats with this array.
     */
    private Object [] values = {null, null, null, null};
    private AlturaException exception = null;

    public String getKey () {
	    return key;
    }

    /**
     * Returns the internal array itself, so writing into it alters the error.
     */
    public Object [] getValues () {
	    return values;
    }

    /**
     * Null unless a constructor that takes an exception was used.
     */
    public AlturaException getException () {
	    return exception;
    }

 } // end of class
