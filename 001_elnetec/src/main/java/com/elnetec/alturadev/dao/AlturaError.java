/*
 * Holds an error key, four substitution values and an optional AlturaException. Each shorter
 * constructor fills the slots it lacks with null and passes everything to the five- or
 * six-argument constructor. Nothing in the class changes these fields after construction.
 */
package com.elnetec.alturadev.dao;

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
     * Chains with four nulls, so even a key-only error has a four-slot values array.
     */
    public AlturaError(String key) {
        this(key, null, null, null, null);
    }

    public AlturaError(String key, AlturaException exception) {
        this(key, null, null, null, null, exception);
    }

    public AlturaError(String key, Object value0) {
        this(key, value0, null, null, null);
    }

    public AlturaError(String key, Object value0, AlturaException exception) {
        this(key, value0, null, null, null, exception);
    }

    public AlturaError(String key, Object value0, Object value1) {
        this(key, value0, value1, null, null);
    }

    public AlturaError(String key, Object value0, Object value1, AlturaException exception) {
        this(key, value0, value1, null, null, exception);
    }

    public AlturaError(String key, Object value0, Object value1, Object value2) {
        this(key, value0, value1, value2, null);
    }

    public AlturaError(String key, Object value0, Object value1, Object value2, AlturaException exception) {
        this(key, value0, value1, value2, null, exception);
    }

    /**
     * Every constructor without an exception ends here, leaving exception null.
     */
    public AlturaError(String key, Object value0, Object value1, Object value2, Object value3) {
        this.key = key;
        values[0] = value0;
        values[1] = value1;
        values[2] = value2;
        values[3] = value3;
    }

    public AlturaError(String key, Object value0, Object value1, Object value2, Object value3, AlturaException exception) {
        this.key = key;
        values[0] = value0;
        values[1] = value1;
        values[2] = value2;
        values[3] = value3;
        this.exception = exception;
    }

    private String key = null;
    /**
     * The initializer runs before the bodies of the five- and six-argument constructors, so the
     * four slots already exist when they assign indexes 0 to 3.
     */
    private Object[] values = {
        null, null, null, null };
    private AlturaException exception = null;

    public String getKey() {
        return key;
    }

    /**
     * Slots keep constructor argument order, and unset ones stay null: new AlturaError("k", a, b)
     * gives [a, b, null, null].
     */
    public Object[] getValues() {
        return values;
    }

    /**
     * Null unless a constructor taking an AlturaException was used.
     */
    public AlturaException getException() {
        return exception;
    }

} // end of class
