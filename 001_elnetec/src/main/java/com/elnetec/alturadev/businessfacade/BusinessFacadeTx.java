/*
 * Wraps a JTA UserTransaction found through JNDI when the object is built, and turns every failure
 * of begin, commit or rollback into an AlturaRuntimeException.
 */
package com.elnetec.alturadev.businessfacade;

public class BusinessFacadeTx {
	
	private javax.transaction.UserTransaction xaction;
	
	public BusinessFacadeTx() {
		javax.naming.Context initialContext = null;
		try {
			initialContext = new javax.naming.InitialContext();
			// Tries the standard java:comp name first and then the bare "UserTransaction" name; if
			// both lookups fail, the second NamingException is wrapped and thrown.
			xaction = (javax.transaction.UserTransaction) initialContext.lookup("java:comp/UserTransaction");
		} catch (javax.naming.NamingException e) {
			try {
				initialContext = new javax.naming.InitialContext();
				xaction = (javax.transaction.UserTransaction) initialContext.lookup("UserTransaction");
			} catch(javax.naming.NamingException ex) {
				throw new com.elnetec.alturadev.application.AlturaRuntimeException(ex);
			}
		}
	}

	public void rollback() {
		try {
			xaction.rollback();
		} catch(Exception e) {
			throw new com.elnetec.alturadev.application.AlturaRuntimeException(e);
		}
	}

	public void commit() {
		try {
			xaction.commit();
		} catch (Exception e) {
			// A failed commit triggers a rollback attempt whose own error is ignored, so the
			// caller sees the commit failure.
			try {
				xaction.rollback();
			} catch (Exception ex) {
			}
			throw new com.elnetec.alturadev.application.AlturaRuntimeException(e);
		}
	}

	public void begin() {
		try {
			xaction.begin();
		} catch (Exception e) {
			throw new com.elnetec.alturadev.application.AlturaRuntimeException(e);
		}
	}

}
