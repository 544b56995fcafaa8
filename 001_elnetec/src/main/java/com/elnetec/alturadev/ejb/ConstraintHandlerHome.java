package com.elnetec.alturadev.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * ConstraintHandlerHome is the EJBHome interface for constraint handlers.
 */
public interface ConstraintHandlerHome extends javax.ejb.EJBHome {
	/**
	 * Creates a ConstraintHandler.
	 * @exception CreateException if the handler cannot be created
	 * @exception RemoteException container exception
	 */
	public ConstraintHandler create() throws CreateException, RemoteException; 
}
