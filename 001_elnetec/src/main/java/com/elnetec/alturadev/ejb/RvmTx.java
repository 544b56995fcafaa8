package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.AlturaRuntimeException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.UserTransaction;

/**
 * Package-friendly class that coordinates transactions
 * for EJB session and entity beans in relation to
 * their role in RemoteViewManger objects.
 */
class RvmTx {
	private UserTransaction xaction;

	/**
	 * Looks up the standard name first, then the plain name. Only the second failure is raised,
	 * wrapped as a runtime exception.
	 */
	public RvmTx() {
		Context initialContext = null;
		
		try {		
			// standard J2EE name
			initialContext = new InitialContext();
			xaction = (UserTransaction)initialContext.lookup("java:comp/UserTransaction");
		}
		catch(NamingException e) {
			// fallback name used by some containers
			try {
				initialContext = new InitialContext();
				xaction = (UserTransaction)initialContext.lookup("UserTransaction");
			}
			catch (NamingException ex) {
				// no UserTransaction available
				throw new AlturaRuntimeException(ex);
			}
		}
	}

	public void rollback() {
		try {
			xaction.rollback();
		}
		catch(Exception e) {
			throw(new AlturaRuntimeException(e));
		}
	}

	/**
	 * A failed commit is followed by a rollback attempt whose own failure is ignored, so the
	 * commit error is the one reported.
	 */
	public void commit() {
		try {
			xaction.commit();
		}
		catch(Exception e) {
			try {
				xaction.rollback();
			}
			catch(Exception ignore) {}
			throw(new AlturaRuntimeException(e));
		}
	}
	
	public void begin() {
		try {
			xaction.begin();
		}
		catch(Exception e) {
			throw(new AlturaRuntimeException(e));
		}
	}
}
