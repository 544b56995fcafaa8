package com.elnetec.alturadev.ejb;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;

/**
 * Defines the interface for all altura entity beans.  Includes the Validatable
 * interface needed for containment.
 */

public interface AlturaEntity extends EJBObject, Validatable {
    
    /**
     * Methods for handling the "creation error problem".
     */
    
    Collection getCreationConstraintErrors() throws RemoteException, EJBException;
    
} // end of AlturaEntity class
