package com.elnetec.alturadev.ejb;

import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * Defines the interface for all altura entity beans.  Includes the Validatable
 * interface needed for containment.
 */

public interface AlturaEntityLocal extends EJBLocalObject, ValidatableLocal {
    /**
     * Methods for handling the "creation error problem".
     */
    Collection getCreationConstraintErrors() throws EJBException;
} // end of AlturaEntityLocal class
