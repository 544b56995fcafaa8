package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.AlturaWrapperException;

/**
 * AlturaResolveException wraps an exception raised while resolving a resource.
 */
public class AlturaResolveException extends AlturaWrapperException {

	public AlturaResolveException(Throwable ex) {
		super(ex);
	}
	
	public AlturaResolveException(Throwable ex, String token) {
		// The token is passed unchanged to AlturaWrapperException.
		super(ex, token);
	}
}
