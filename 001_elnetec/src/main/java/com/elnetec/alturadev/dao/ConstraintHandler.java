package com.elnetec.alturadev.dao;

import com.elnetec.alturadev.application.AlturaException;
import com.elnetec.alturadev.application.KeyBase;

import java.util.Collection;

/**
 * Used during deletion: check for restrictions first, then delete subtypes and run the delete
 * constraints for the related objects.
 */
public interface ConstraintHandler {

    /*
		isRestricting checks for any restrictions to deleting a root object.  Any related objects
		that do not have relationships defined as managerial will be checked for their object constraints
		and recursively checked for restrictions.  Restricting relations are related objects which cannot be deleted.
		This could be because of referential integrity.  The ones that can be deleted will be returned in a collection of
		the relatives.  This method will return restrictions if they were found.
	 */

    public com.elnetec.alturadev.application.AlturaConstraintErrors isRestricting (Class objectClass, KeyBase root, Collection deletingCollection);

    /*
		deleteSubtypes walks through any subtypes of the root objects and executes their delete constraints.
	 */

    public void deleteSubtypes (Class objectClass, KeyBase root, Collection deletingCollection) throws AlturaException;

    /*
		executeDeleteConstraints executes the delete constraints of all the related objects in this tree.
	 */

    public void executeDeleteConstraints (Class objectClass, KeyBase root, Collection deletingCollection) throws AlturaException;

} // end of ConstraintHandler interface
