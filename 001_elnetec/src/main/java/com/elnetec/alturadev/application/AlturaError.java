package com.elnetec.alturadev.application;

import com.elnetec.alturadev.common.ParameterizedError;

import java.io.Serializable;
import java.util.Locale;

/**
 * An immutable wrapper for an error key, strings and exception
 *
 */
public final class AlturaError implements Serializable, ParameterizedError {

    /**
     * convenience constructor.
     * @param key
     */
    public AlturaError(String key) {
		// Delegates to the five-value form; the exception stays null.
		this(key, null, null, null, null);
	}

    /**
     * convenience constructor.
     * @param key
     * @param exception
     */
	public AlturaError(String key, AlturaException exception) {
		// Delegates to the full form with all four values null.
		this(key, null, null, null, null, exception);
    }

    /**
     * convenience constructor.
     * @param key
     * @param value0
     */
    public AlturaError(String key, Object value0) {
		this(key, value0, null, null, null);
	}

    /**
     * convenience constructor.
     * @param key
     * @param value0
     * @param exception
     */
	public AlturaError(String key, Object value0, AlturaException exception) {
		this(key, value0, null, null, null, exception);
    }

    /**
     * convenience constructor.
     * @param key
     * @param value0
     * @param value1
     */
    public AlturaError(String key, Object value0, Object value1) {
		this(key, value0, value1, null, null);
	}

    /**
     * convenience constructor.
     * @param key
     * @param value0
     * @param value1
     * @param exception
     */
	public AlturaError(String key, Object value0, Object value1, AlturaException exception) {
		this(key, value0, value1, null, null, exception);
    }

    /**
     * convenience constructor.
     * @param key
     * @param value0
     * @param value1
     * @param value2
     */
    public AlturaError(String key, Object value0, Object value1, Object value2) {
		this(key, value0, value1, value2, null);
	}

    /**
     * convenience constructor.
     * @param key
     * @param value0
     * @param value1
     * @param value2
     * @param exception
     */
	public AlturaError(String key, Object value0, Object value1, Object value2, AlturaException exception) {
		this(key, value0, value1, value2, null, exception);
    }

    /**
     * AlturaError constructor
     * @param key AlturaError key
     * @param value0 value 0
     * @param value1 value 1
     * @param value2 value 2
     * @param value3 value 3
     */
    public AlturaError(String key, Object value0, Object value1, Object value2, Object value3) {
		// Field initializers run after super() and before the rest of this body, so the
		// assignments below are not overwritten.
		super();
		
		this.key = key;
		// values always has four slots. Values not supplied stay null.
		values[0] = value0;
		values[1] = value1;
		values[2] = value2;
		values[3] = value3;
	}
	
    /**
     * AlturaError costructor
     * @param key error key
     * @param value0 value 0
     * @param value1 value 1
     * @param value2 value 2
     * @param value3 value 3
     * @param exception the associated exception
     */
    public AlturaError(String key, Object value0, Object value1, Object value2, Object value3, AlturaException exception) {
		// Same as the five-value constructor, but also keeps the exception.
		super();
		
		this.key = key;
		values[0] = value0;
		values[1] = value1;
		values[2] = value2;
		values[3] = value3;
        this.exception = exception;
	}

	private String key = null;
	/**
	 * getValues returns this array itself, not a copy.
	 */
	private Object[] values = { null, null, null, null };	
    private AlturaException exception = null;
	
	/**
	 * get the error key from the resource properties
	 * @return the error key from the resource properties
	 */
	public String getKey() {
		return key;
	}
	
	/**
	 * get the error variables array
	 * @return the error variables array
	 */
	public Object[] getValues() {
		return values;
	}
	
    /**
	 * get the associated exception
	 * @return the associated exception, or null
	 */
    public AlturaException getException() {
		return exception;
	}
	
    /**
     * return localized message (for default locale)
     * @return localized message (for default locale)
     */
    public String getMessage() {
        String result = null;
        
        try {
            // Passes this error as the ParameterizedError so its four values fill the message
            // placeholders.
            result = 
                new AlturaResources().getString(getKey(), this);
        } catch (Exception exception) {
            // Any lookup or formatting failure is turned into the exception text followed by the
            // key instead of propagating, so getMessage does not throw.
            result = exception.toString() + ": " + getKey();
        }
                
            return result;
    }

    /**
     * return localized message (for specified locale)
     * @return localized message (for specified locale)
     */
    public String getMessage(Locale locale) {
        String result = null;
        
        try {
            // A null locale makes AlturaResources use the two-argument lookup.
            result = 
                new AlturaResources().getString(getKey(), this, locale);
        } catch (Exception exception) {
            result = exception.toString() + ": " + getKey();
        }
                
            return result;
    }
}
