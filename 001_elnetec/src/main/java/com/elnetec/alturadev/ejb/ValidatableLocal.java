package com.elnetec.alturadev.ejb;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * Local interface implemented by entity beans to perform validation method locally set by Optimal-J design
 */

public interface ValidatableLocal extends EJBLocalObject {
	/**
	 * Same as Validatable but for local calls, so it has no RemoteException.
	 */
	public void validateData()
		throws AlturaConstraintException, EJBException;
}
