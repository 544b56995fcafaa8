package com.elnetec.alturadev.application;

import com.elnetec.alturadev.common.ParameterizedError;

import java.util.Locale;

/**
 * <p>This abstract class is the base class for the checked Exceptions thrown by the
 * Altura code.  An exception carries an error key, optional message arguments and an
 * optional cause.  Messages are localized through AlturaResources, which first looks
 * for a bundle named AlturaResources in the package of the exception and otherwise
 * falls back to a bundle named Bundle in the root.</p>
 *
 */
public abstract class AlturaException extends Exception implements ParameterizedError {
	
	// private fields
	private Throwable cause = this;
    /**
     * Starts as an empty array, so getValues is not null for key-only construction unless a
     * subclass overrides it.
     */
    private Object[]  args  = new Object[0];
	private String key;

	/**
	 * Cached runtime class of String[], loaded by name the first time getStringValues is called.
	 */
	private static Class stringArrayClass;

	/**
	 * Proper subclasses must call a subclass of this constructor
	 */
	public AlturaException() {
		this("ERR_Unspecified");
	}

	/**
	 * public constructor for use by subclasses
	 *
	 * @param key the error key for this exception
	 */
	public AlturaException(String key) {
        // Throwable's own detail message is never set. The text comes from the overridden
        // getMessage.
        this.key = key;
	}

	/**
	 * public constructor for use by subclasses
	 *
	 * @param key the error key for this exception
	 * @param arg the arguments for this key's error message
	 */
	public AlturaException(String key, String arg) {
		// Wrapped in a String array so getStringValues can return it.
		this(key, new String[] { arg });
	}


	/**
	 * public constructor for use by subclasses
	 *
	 * @param key the error key for this exception
	 * @param arg1 the first of 2 arguments for this key's error message
	 * @param arg2 the second of 2 arguments for this key's error message
	 */
	public AlturaException(String key, String arg1, String arg2) {
		this(key, new String[] { arg1, arg2 });

	}

	/**
	 * public constructor for use by subclasses
	 *
	 * @param key the error key for this exception
	 * @param args the arguments for this key's error message
	 */
	public AlturaException(String key, Object[] args) {
	    // The chained constructor sets the key first; args is then replaced by the caller's array,
	    // which may be null.
	    this(key);
        this.args = args;
	}

	/**
	 * public constructor for use by subclasses - setting the cause of
	 * this exception
	 *
	 * @param cause the cause of the exception
	 */
	public AlturaException(Throwable cause) {
		this("ERR_Unspecified", cause);
	}

	/**
	 * public constructor for use by subclasses - setting the cause of
	 * this exception
	 *
	 * @param key the error key for this exception
	 * @param cause the cause of the exception
	 */
	public AlturaException(String key, Throwable cause) {
        // Setting a cause here, even null, replaces the unset marker, so a later initCause throws
        // IllegalStateException.
        this.key = key;
        this.cause = cause;
    }

	/**
	 * public constructor for use by subclasses - setting the cause of
	 * this exception
	 *
	 * @param key the error key for this exception
	 * @param arg the arguments for this key's error message
	 * @param cause the cause of the exception
	 */
	public AlturaException(String key, String arg, Throwable cause) {
		this(key, new String[] { arg }, cause);
	}

	/**
	 * public constructor for use by subclasses - setting the cause of
	 * this exception
	 *
	 * @param key the error key for this exception
	 * @param arg1 the first of 2 arguments for this key's error message
	 * @param arg2 the second of 2 arguments for this key's error message
	 * @param cause the cause of the exception
	 */
	public AlturaException(String key, String arg1, String arg2, Throwable cause) {
	    this(key, new String[] { arg1, arg2 }, cause);
        }

	/**
	 * public constructor for use by subclasses - setting the cause of
	 * this exception
	 *
	 * @param key the error key for this exception
	 * @param args the arguments for this key's error message
	 * @param cause the cause of the exception
	 */
	public AlturaException(String key, Object[] args, Throwable cause) {
            this(key, cause);
	    // Assigned after chaining because this(...) must be the first statement.
	    this.args = args;
	}
        
    /**
     * get the error key from the resource properties
     * @return the error key from the resource properties
     */
    public String getKey() {
		return key;
    }
	
    /**
     * get the error arguments array
     * @return the error arguments array
     */
    public Object[] getValues() {
		return args;
    }

    /**
     * get typed String[] from getValues or null;
     * @return typed String[] from getValues or null;
     */
    public String [] getStringValues() {
    	// Returns the array only when its runtime class is exactly String[]. For example new
    	// String[]{"a"} is returned, but new Object[]{"a"} gives null.
    	return (getValues() != null &&
			getValues().getClass() == 
				(stringArrayClass == null ? 
					stringArrayClass = loadClass("[Ljava.lang.String;") : stringArrayClass)) ?
    	(String [])getValues() : null;
    }

    /**
     * sets the error arguments array
     * @param values new String [] for arguments array
     */
    public void setStringValues(String [] values) {
        this.args = values;
    }
    
    

    /**
     * Initializes the cause of this throwable to the specified value.
     * (The cause is the throwable that caused this throwable to get thrown.)
     *
     * <p>This method can be called at most once.  It is generally called from
     * within the constructor, or immediately after creating the
     * throwable.  If this throwable was created
     * with {@link #AlturaException(Throwable)} or
     * {@link #AlturaException(String,Throwable)}, this method cannot be called
     * even once.
     *
     * @param  cause the cause (which is saved for later retrieval by the
     *         {@link #getCause()} method).  (A <tt>null</tt> value is
     *         permitted, and indicates that the cause is nonexistent or
     *         unknown.)
     * @return  a reference to this <code>Throwable</code> instance.
     * @throws IllegalArgumentException if <code>cause</code> is this
     *         throwable.  (A throwable cannot be its own cause.)
     * @throws IllegalStateException if this throwable was
     *         created with {@link #AlturaException(Throwable)} or
     *         {@link #AlturaException(String,Throwable)}, or this method has already
     *         been called on this throwable.
     */
    public synchronized Throwable initCause(Throwable cause) {
        // A cause equal to this means unset, which lets an explicit null count as set. A second
        // call therefore throws even if the first one passed null.
        if (this.cause != this)
            throw new IllegalStateException("Can't overwrite cause");
        if (cause == this)
            throw new IllegalArgumentException("Self-causation not permitted");
        this.cause = cause;
        return this;
    }
    
    /**
     * Returns the cause of this throwable or <tt>null</tt> if the
     * cause is nonexistent or unknown.  (The cause is the throwable that
     * caused this throwable to get thrown.)
     *
     * <p>This implementation returns the cause that was supplied via one of
     * the constructors requiring a <tt>Throwable</tt>, or that was set after
     * creation with the {@link #initCause(Throwable)} method.
     *
     * @return  the cause of this throwable or <tt>null</tt> if the
     *     cause is nonexistent or unknown.
     */
    public Throwable getCause() {
        // Maps the unset marker to null.
        return (cause==this ? null : cause);
    }

	/**
	 * return localized message (for default locale)
	 * @return localized message (for default locale)
	 */
	public String getMessage() {
		String result = null;
        
		try {
            // The cast picks the Exception overload. This class is both an Exception and a
            // ParameterizedError, so without it the call would be ambiguous.
            result = 
                new AlturaResources().getString(getKey(), (Exception)this);
        } catch (Exception exception) {
            // A failed lookup yields the exception text plus the key instead of throwing.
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
	            // The cast resolves the same overload ambiguity as in getMessage().
	            result = 
        	        new AlturaResources().getString(getKey(), (Exception)this, locale);
		} catch (Exception exception) {
		    result = exception.toString() + ": " + getKey();
		}
                
        	return result;
	}
	
	/**
	 * return localized message (for default locale)
	 * @return localized message (for default locale)
	 */
	public String getMessage(String qualifiedBundleName, Class clazz) {
		// Uses the default locale. The bundle is found through clazz's class loader.
		return getLocalizedMessage(Locale.getDefault(), qualifiedBundleName, clazz);
	}

	/**
	 * return localized message from the named bundle (for specified locale)
	 * @return localized message (for specified locale)
	 */
	public String getLocalizedMessage(Locale locale, String bundleName, Class clazz) {
		String result = null;
		String key = getKey();
        
		try {
            // A null clazz throws NullPointerException inside the try, which ends up in the
            // fallback text.
            result = 
                new AlturaResources().getString(key, 
							         locale, 
							         bundleName, 
							         clazz.getClassLoader());
		} catch (Exception exception) {
            result = exception.toString() + ": " + key;
		}
                
		return result;
	}	
	
	/**
	 * ClassNotFoundException is turned into an Error, so callers need no throws clause.
	 */
	static Class loadClass	(String className)
	{
			try
			{
				return Class.forName( className );
			}
			catch(java.lang.ClassNotFoundException e)
			{
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
	}
	
}
