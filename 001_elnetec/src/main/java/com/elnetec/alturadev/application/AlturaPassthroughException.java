package com.elnetec.alturadev.application;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Unchecked wrapper that lets checked exceptions be rethrown while keeping
 * their stack trace.  RuntimeExceptions are rethrown unchanged.
 */

public class AlturaPassthroughException extends RuntimeException {
	/**
	 * Contains the checked exception
	 */
	private Exception detail;

	/**
	 * Print the stack trace of the wrapped exception and of this exception as well
	 */
	public void printStackTrace() {
    	// The wrapped trace is printed first, then this wrapper's, to the same default stream.
    	detail.printStackTrace();
    	super.printStackTrace();
	}

	/**
	 * Print the stack trace of the wrapped exception and of this exception as well
	 */
	public void printStackTrace(PrintStream s) {
    	detail.printStackTrace(s);
    	super.printStackTrace(s);
	}

	/**
	 * Print the stack trace of the wrapped exception and of this exception as well
	 */
	public void printStackTrace(PrintWriter s) {
    	detail.printStackTrace(s);
    	super.printStackTrace(s);
	}
	
	/**
	 * @return the checked exception
	 */
	public Exception getDetail() {
		return detail;
	}

	/**
	 * private constructor
	 * @param ex the checked exception to wrap inside AlturaPassthroughException
	 */
	private AlturaPassthroughException( Exception ex ) {
		// The message embeds the wrapped exception's toString.
		super("Rethrown: [" + ex + "]");
		detail = ex;
	}

	/**
	 * Rethrows the exception; checked exceptions are wrapped inside an AlturaPassthroughException
	 * @param ex the exception to rethrow
	 */
	public static void passThrough( Exception ex ) {
		// This method always throws. A caller that must return a value still needs a return or
		// throw after the call to satisfy the compiler.
		if (ex instanceof RuntimeException)
			throw (RuntimeException)ex;
		else
			throw new AlturaPassthroughException(ex);
	}

}
