/*
 * Writes a change set through entity beans. setData sends each Update to the subclass's doCreate,
 * doDelete or doUpdate. It turns checked failures into an AlturaStoreException with a message
 * token, while naming and remote failures become an AlturaRuntimeException. doStore calls the
 * subclass's update, delete and create store methods in that order, inside an RvmTx when
 * txInitMultiple is set. It then optionally re-runs deferred validations and removals through
 * EJBUtils.deferredValidate, committing only when the inherited store-exception map ends up empty.
 */
package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.AlturaRuntimeException;
import com.elnetec.alturadev.application.AlturaStoreException;
import com.elnetec.alturadev.application.AlturaStoreExceptions;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;

/**
 * This is an abstract fragment of the RemoteViewManager that capture broad issues
 * related to the use of an EntityEJB-based Store implementation.
 */
public abstract class EntityRemoteViewManager extends RemoteViewManager {

	/**
	 * the txInitMultiple flag indicates whether the RVM begins and ends its
	 * own transaction around the store.
	 */
	private boolean txInitMultiple;

    /**
     * riDeferred indicates that constraint and remove exceptions should be
     * deferred and then reissued before the RVM's transaction is finished.
     */
	private boolean riDeferred;


	protected boolean isTxInitMultiple() {
		return txInitMultiple;
	}

	public boolean isRIDeferred() {
		return riDeferred;
	}

    /**
     * Both flags are fixed for the object's life. riDeferred has an effect only when
     * txInitMultiple is also true, because doStore checks it only inside that branch.
     */
    public EntityRemoteViewManager(boolean txInitMultiple, boolean riDeferred) {
		super();

		this.txInitMultiple = txInitMultiple;
		this.riDeferred = riDeferred;
	}

    /**
     * The returned entity must not be null, because setData calls getCreationConstraintErrors() on
     * it.
     */
    protected abstract AlturaEntity doCreate(Update update) throws javax.naming.NamingException,
                                     javax.ejb.CreateException,
                                     javax.ejb.DuplicateKeyException,
                                     com.elnetec.alturadev.application.AlturaApplicationException,
                                     java.rmi.RemoteException;

    protected abstract void doDelete(Update update) throws javax.naming.NamingException,
                                           javax.ejb.CreateException,
                                           javax.ejb.RemoveException,
                                           com.elnetec.alturadev.ejb.AlturaCRCException,
                                           javax.ejb.FinderException,
                                           com.elnetec.alturadev.application.AlturaApplicationException,
                                           java.rmi.RemoteException;

    protected abstract void doUpdate(Update update) throws javax.naming.NamingException,
                                            javax.ejb.CreateException,
                                            com.elnetec.alturadev.ejb.AlturaCRCException,
                                            javax.ejb.FinderException,
                                            com.elnetec.alturadev.application.AlturaApplicationException,
                                            java.rmi.RemoteException;

    protected void setData(Update update) throws AlturaStoreException {
        try {
            // Created is tested before deleted, so an update flagged as both goes to doCreate.
            if (update.isCreated()) {
                AlturaEntity ejb = doCreate(update);

                //
                // Record the constraint errors the object collected during creation.
                //
                Collection constraintErrors = ejb.getCreationConstraintErrors();

                // Creation constraint errors do not stop the store. They are recorded under the
                // update's primary key, replacing any earlier entry for that key, so that deferred
                // validation can re-check them later.
                if (constraintErrors.size() > 0)
                    getStoreExceptions().put(update.getPrimaryKey(),
                                                 new AlturaStoreException(new AlturaConstraintException("ERR_ConstraintException",
                                                                                  constraintErrors),
                                                                          "ERR_ApplicationException"));
            } else if (update.isDeleted()) {
                doDelete(update);
            } else {
                doUpdate(update);
            }
        } catch (javax.naming.NamingException ex) {
            throw new com.elnetec.alturadev.application.AlturaRuntimeException(ex);
        } catch (javax.ejb.DuplicateKeyException ex) {
            // DuplicateKeyException is a subclass of CreateException, so its catch must stay above
            // the CreateException catch or it would never be reached.
            throw new com.elnetec.alturadev.application.AlturaStoreException(ex, "ERR_DuplicateKeyException");
        } catch (javax.ejb.CreateException ex) {
            throw new com.elnetec.alturadev.application.AlturaStoreException(ex, "ERR_CreateException");
        } catch (javax.ejb.FinderException ex) {
            throw new com.elnetec.alturadev.application.AlturaStoreException(ex, "ERR_FinderException");
        } catch (javax.ejb.RemoveException ex) {
            throw new com.elnetec.alturadev.application.AlturaStoreException(ex, "ERR_RemoveException");
        } catch (com.elnetec.alturadev.ejb.AlturaCRCException ex) {
            throw new com.elnetec.alturadev.application.AlturaStoreException(ex, "ERR_LockingException");
        } catch (com.elnetec.alturadev.application.AlturaApplicationException ex) {
            throw new com.elnetec.alturadev.application.AlturaStoreException(ex, "ERR_ApplicationException");
        } catch (RemoteException ex) {
            // Unwraps the RemoteException's nested detail when present, so the runtime exception
            // carries the underlying cause.
            throw new AlturaRuntimeException(ex.detail!=null ? ex.detail : ex);
        }
    }

    protected abstract void storeUpdatedCollection() throws
									com.elnetec.alturadev.application.AlturaStoreException;

	protected abstract void storeDeletedCollection() throws
									com.elnetec.alturadev.application.AlturaStoreException;

	protected abstract void storeCreatedCollection() throws
									com.elnetec.alturadev.application.AlturaStoreException;

	protected void doStore() throws
									com.elnetec.alturadev.application.AlturaStoreExceptions {
		// tx stays null without txInitMultiple. Every later begin, rollback and commit is guarded
		// by the same check.
		RvmTx tx = null;

		//Only start a transaction if the rvm initiates its own transactions
		if (isTxInitMultiple()) {
			tx = new RvmTx();
			tx.begin();
		}

		try {
		    //
		    // Store updates first, then deletions, then creations.
		    //
            storeUpdatedCollection();
    
            // Deletions run after updates and before creations, so creations see rows already
            // removed.
            storeDeletedCollection();
    
    		storeCreatedCollection();
		} catch (AlturaStoreException e) {
			// Let's not determine what was committed or not.
			if (isTxInitMultiple())
				tx.rollback();
			// Only the first AlturaStoreException is reported, and the store steps after it are
			// not run.
			AlturaStoreExceptions exceptions = new AlturaStoreExceptions();
			exceptions.addException(e);
			throw exceptions;
		} catch (RuntimeException e) {
			if (isTxInitMultiple())
				tx.rollback();
			// Runtime exceptions are rethrown unchanged after the rollback.
			throw e;
		}

		//
		// With deferred RI, re-issue the deferred validateData() and remove()
		// calls now.
		//
		if (isTxInitMultiple()) {
			if (isRIDeferred()) {
				// When every entry is deferred, the map afterwards holds only the unresolved
				// failures. For example, with one removal that succeeds and one re-validation that
				// fails, one entry remains and the transaction is rolled back.
				Map restExceptions = EJBUtils.deferredValidate(getStoreExceptions());
				clearStoreExceptions();
				getStoreExceptions().putAll(restExceptions);
			}
		
			//
			// Commit only if no store exceptions remain.
			//
			if (getStoreExceptions().isEmpty())
				tx.commit();
			else
				tx.rollback();
		}
	}
}
