package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.KeyBase;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;

/**
 * ConstraintHandler is the EJBObject interface for constraint handlers.
 */
public interface ConstraintHandler extends javax.ejb.EJBObject 
{
   	/**
	 * Identifies whether deleting the given Entity Bean could result in a constraint violation.
	 * @param beanHomeInterface the class of the Entity Bean Home Interface to the potential
	 * constrained object's type.
	 * @param beanKey the PK definition for the constrained object 
	 * @exception RemoteException container-level exception 
	 */
	public void isRestricting(Class beanHomeInterface, KeyBase beanKey)
											throws RemoteException, RemoveException; 

	/**
	 * deleteSubTypes deletes all rows in the subtypes using the supertype's key.
	 * For example, supertype: Employee, subtype: Programmer.
	 * <p>
	 * @param beanHomeInterface the class of the Entity Bean Home Interface to the potential
	 * constrained object's type.
	 * @param beanKey the PK definition for the constrained object.
	 * @exception RemoteException container-level exception 
	 */
	public void deleteSubtypes(Class beanHomeInterface, KeyBase beanKey) throws RemoteException;

	/**
	 * executeDeleteConstraints triggers all of the cascade delete constraints on the given object.
	 * @param beanHomeInterface the class of the Entity Bean Home Interface to the potential
	 * constrained object's type.
	 * @param beanKey the PK definition for the constrained object.
	 * @exception RemoteException container-level exception 
	 */
   	public void executeDeleteConstraints(Class beanHomeInterface, KeyBase beanKey) throws RemoteException;
    
    /**
     * Tells whether this ConstraintHandler manages constraints for the given
     * beanHomeInterface.
     * <p>
     * @return boolean value indicating whether this ConstraintHandler manages constraints
     * for the given beanHomeInterface.
     * @exception RemoteException container-level exception 
     */
    public boolean isConstraintSupported(Class beanHomeInterface) throws RemoteException;
}
