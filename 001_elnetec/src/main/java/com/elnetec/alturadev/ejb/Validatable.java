/*
 * Remote EJB interface with one validation call that can raise a constraint exception.
 */
package com.elnetec.alturadev.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;

public interface Validatable extends EJBObject {
	public void validateData()
		throws AlturaConstraintException, EJBException, RemoteException;
}
