/*
 * Application exception that adds a short description to the description kept by PrivateException;
 * getValues returns both, description first and short description second, in place of the
 * superclass's one-element array.
 */
package rootpackage.application.business.logic;

/*
 * Application exception carrying a long and a short description.
 */
public class Exception2 extends PrivateException { 

	private String shortDescr;

	/**
	 * Create a new instance.
	 */
	public Exception2() {
		super("UDEXC_Exception2");
	}


	protected Exception2(String key) {
		super(key);
	}

	/**
	 * {@inheritDoc}
	 */
	public Exception2(String key, Object[] params, String description,String shortDescr) {
		super(key, params, description);
		this.setShortDescr(shortDescr);
	}

	public String getShortDescr() {
		return this.shortDescr;
	}
	
	public void setShortDescr(String shortDescr) {
		this.shortDescr = shortDescr;
	}
	
	public Object[] getValues() {
		return new Object[] {	getDescription(), getShortDescr()};
	}

}
