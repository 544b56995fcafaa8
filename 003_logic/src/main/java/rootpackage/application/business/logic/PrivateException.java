/*
 * Application exception that keeps a free-text description beside the key and parameters handed to
 * AlturaApplicationException, and exposes it through getValues as a one-element array.
 */
package rootpackage.application.business.logic;

import com.elnetec.alturadev.application.AlturaApplicationException;

/**
 * Application exception carrying a description.
 */
public class PrivateException extends AlturaApplicationException {

	private String description;

	/**
	 * Create a new instance.
	 */
	public PrivateException() {
		// Uses a fixed key; like the key-only constructor below, it leaves description null until
		// setDescription is called.
		super("UDEXC_PrivateException");
	}

	/**
	 * Create a new instance.
	 * 
	 * {@inheritDoc}
	 */
	protected PrivateException(String key) {
		super(key);
	}

	/**
	 * {@inheritDoc}
	 */
	public PrivateException(String key, Object[] params, String description) {
		super(key, params);
		this.setDescription(description);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public Object[] getValues() {
		return new Object[] {	getDescription()};
	}
}
