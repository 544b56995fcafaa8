package com.elnetec.alturadev.application;

/**
 * RuntimeException wrapper.  This class is used to wrap non
 * RuntimeException's.
 */
public class AlturaRuntimeException extends RuntimeException {
    /**
     * exception that is being wrapped
     */
    public Throwable detail = null;
	
    /**
     * public constructor for use by subclasses
     * @param ex Throwable that is cause of exception to wrap
     */
    public AlturaRuntimeException(Throwable ex) {
        // The wrapped throwable is the cause, and is also kept in detail.
        super(ex);
        detail = ex;
    }
	/**
	 * public constructor for use by subclasses
	 * @param msg the detail message
	 */
	public AlturaRuntimeException(String msg) {
		super(msg);
	}

	/**
	 * public constructor for use by subclasses
	 * @param msg the detail message
	 * @param ex Throwable that is cause of exception to wrap
	 */
	public AlturaRuntimeException(String msg, Throwable ex) {
		super(msg, ex);
		detail = ex;
	}
}
