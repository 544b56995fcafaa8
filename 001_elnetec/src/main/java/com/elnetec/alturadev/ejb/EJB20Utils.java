/*
 * Extends the base EJB utilities with versions that accept both remote and local bean references.
 * ejb2Key turns a collection of bean references into their primary keys. deferredValidate takes a
 * map from Key to AlturaStoreException and, when every detail is an AlturaDeferredExceptionEJB20,
 * re-runs validateData() on each object named by a constraint error and remove() on each object
 * named by a remove exception. It then returns only the failures, under their original keys. The
 * Validatable class used as the narrow target is loaded once through classForName and kept in a
 * static field.
 */
package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.AlturaApplicationException;
import com.elnetec.alturadev.application.AlturaStoreException;
import com.elnetec.alturadev.application.Key;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.rmi.PortableRemoteObject;

/**
 * A collection of static common utilities for used by the Altura server-side libraries.
 */
 public class EJB20Utils extends EJBUtils {


    /**
     * Filled on the first remote re-validation and reused afterwards.
     */
    static Class validatableClass=null;

	/*
	 * -----------------------------------------------------------------------
	 * -- Common Utility Methods --
	 * -----------------------------------------------------------------------
	 */

	public static Collection ejb2Key(Collection c) throws java.rmi.RemoteException  {
		// Elements that are neither EJBLocalObject nor EJBObject are skipped, so the result can be
		// shorter than c. For example, [local A, "x", remote B] yields [key of A, key of B].
		Collection keys = new ArrayList();
		for (Iterator i = c.iterator(); i.hasNext(); ) {
		    Object obj = i.next();
		    if (obj instanceof javax.ejb.EJBLocalObject)
    			keys.add(((EJBLocalObject)obj).getPrimaryKey());
    		else if (obj instanceof EJBObject)
    		    keys.add(((EJBObject)obj).getPrimaryKey());
		}
		return keys;
	}

	/**
	 * If any entry is not deferred, the input map itself is returned untouched. An empty input
	 * returns a new empty map.
	 */
	public static Map deferredValidate(Map storeExceptions) {
		Map restExceptions = new HashMap();

		//
		// Only process the map if every storeException is a deferred exception.
		//
		Iterator i = storeExceptions.values().iterator();
		while (i.hasNext()) {
			AlturaStoreException storeException = (AlturaStoreException)i.next();
			// One non-deferred detail stops all processing, so nothing is validated or removed.
			if (!(storeException.detail instanceof AlturaDeferredExceptionEJB20)) {
				//
				// No, so get out before we waste our time!
				//
				return storeExceptions;
			}
		}

		//
		// If we're here, all of the storeExceptions are deferred so we
		// need to process them...
		//
		Iterator keyIterator = storeExceptions.keySet().iterator();
		while (keyIterator.hasNext()) {
			Key key = (Key)keyIterator.next();
			AlturaStoreException storeException = (AlturaStoreException)storeExceptions.get(key);

			// This cast cannot fail because the first pass checked every detail.
			AlturaDeferredExceptionEJB20 deferredException = (AlturaDeferredExceptionEJB20)storeException.detail;

			//
			// But what does it define for us to execute?
			//
			if (deferredException instanceof AlturaConstraintException) {
				AlturaConstraintException constraintException = (AlturaConstraintException)deferredException;
				Collection errorSet = constraintException.getErrorSet();

				Iterator j = errorSet.iterator();
				while (j.hasNext()) {
					AlturaConstraintErrorsEJB20 constraintErrors = (AlturaConstraintErrorsEJB20)j.next();
					Handle ejbHandle = constraintErrors.getEJBHandle();
					// When both are set, the remote handle is used and the local object is
					// ignored.
					if (ejbHandle != null) {
    					try {
    						//
    						// Re-issue validateData() on each object.
    						//
    						Validatable ejb = (Validatable) PortableRemoteObject.narrow(
    							ejbHandle.getEJBObject(), (validatableClass==null ? (validatableClass=classForName("com.elnetec.alturadev.ejb.Validatable")) : validatableClass));
    						ejb.validateData();
    					} catch (AlturaApplicationException aae) {
    						// A later failure under the same key replaces an earlier one, and the
    						// remaining errors in the set are still tried.
    						restExceptions.put(key, new AlturaStoreException(aae, "ERR_ApplicationException"));
    					} catch (java.rmi.RemoteException re) {
    						restExceptions.put(key, new AlturaStoreException(re, "ERR_ApplicationException"));
    					}
					} else {
					    EJBLocalObject ejbLocalObject = constraintErrors.getEJBLocalObject();
					    if (ejbLocalObject != null) {
					        try {
						        //
						        // Re-issue validateData() on each object.
						        //
					            if (ejbLocalObject instanceof ValidatableLocal) {
					                ValidatableLocal ejbLocal = (ValidatableLocal)ejbLocalObject;
					                ejbLocal.validateData();
					            }
					        } catch (AlturaApplicationException aae) {
					            restExceptions.put(key, new AlturaStoreException(aae, "ERR_ApplicationException"));
					        }
					    }
					}
				}
			} else if (deferredException instanceof AlturaRemoveException) {
			    // If neither a handle nor a local object is set, nothing is removed and the key
			    // counts as resolved. Removal failures use the ERR_RemoveException token.
			    Handle ejbHandle = deferredException.getEJBHandle();
			    if (ejbHandle != null) {
			        try {
			            ejbHandle.getEJBObject().remove();
			        } catch (javax.ejb.RemoveException re) {
			            restExceptions.put(key, new AlturaStoreException(re, "ERR_RemoveException"));
			        } catch (java.rmi.RemoteException re) {
			            restExceptions.put(key, new AlturaStoreException(re, "ERR_RemoveException"));
			        }
			    } else {
				    EJBLocalObject ejbLocalObject = deferredException.getEJBLocalObject();
				    if (ejbLocalObject != null) {
				        try {
				            ejbLocalObject.remove();
				        } catch (javax.ejb.RemoveException re) {
				            restExceptions.put(key, new AlturaStoreException(re, "ERR_RemoveException"));
				        }
				    }
			    }
			}
		}

		//
		// Return the exceptions that remain.
		//
		return restExceptions;
	}

	/**
	 * Rethrows as NoClassDefFoundError, an Error that the application and remote exception
	 * handlers in deferredValidate do not catch.
	 */
	static Class classForName(String className) {
	    try {
	        return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	        throw new NoClassDefFoundError(e.getMessage());
	    }
	}
}
