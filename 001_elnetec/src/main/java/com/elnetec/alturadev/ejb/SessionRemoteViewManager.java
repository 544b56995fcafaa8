package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.AlturaApplicationException;
import com.elnetec.alturadev.application.AlturaRuntimeException;
import com.elnetec.alturadev.application.AlturaStoreException;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * Abstract class <code>SessionRemoteViewManager</code> acts as a superclass for
 * concrete <code>RemoteViewManager</code> application-level proxies that have
 * the role of Finder/manager (Session). This class supports the 
 * <code>DataObjectManager</code> objects which it wraps.
 */
public abstract class SessionRemoteViewManager extends RemoteViewManager {
	
	/**
	 * This hook method is called by <code>setData</code> to create/update/delete
	 * the entity bean correspoding to the <code>Update</code> argument.
	 */
	 abstract protected void doUpdate(Update update) throws NamingException, CreateException, DuplicateKeyException, FinderException, RemoveException, AlturaApplicationException, javax.ejb.RemoveException, java.rmi.RemoteException;

	/** 
	 * This template method calls doUpdate to perform the underlying Entity bean
	 * activity, trapping exceptions caught during the update. 
	 */
	 protected void setData(Update update) throws AlturaStoreException {	
		 try {
			doUpdate(update);
		 }
		 catch (NamingException ex) {
			 throw new AlturaRuntimeException(ex);
		 }
		 catch (DuplicateKeyException ex) {
			 throw new AlturaStoreException(ex, "ERR_DuplicateKeyException");
		 }
		 catch (CreateException ex) {
			 throw new AlturaStoreException(ex, "ERR_CreateException");
		 }
		 catch (FinderException ex) {
			 throw new AlturaStoreException(ex, "ERR_FinderException");
		 }				
		 catch (RemoveException ex) {
			 throw new AlturaStoreException(ex, "ERR_RemoveException");
		 }
		 catch (AlturaApplicationException ex) {
			 throw new AlturaStoreException(ex, "ERR_ApplicationException");
		 }	
		 // propagate the wrapped cause of a remote exception when present
		 catch (java.rmi.RemoteException ex) {
			 throw new AlturaRuntimeException((ex.detail != null) ? ex.detail : ex);
		 }		 
	 }
	 
	/**
	 * Store the changes created during manipulation of data in the browser
	 * held in this remote managing proxies in the data source held
	 * at the corresponding Entity layer.  This method creates/updates/removes
	 * all created and removed objects in their respective categories.
	 */
	 protected void doStore() {
		 storeUpdatedCollection();
		 storeDeletedCollection();
		 storeCreatedCollection();
	 }	
	 
	/** 
	 * This method is called by doStore to deal with all updates coming from browser.
	 */
	 abstract protected void storeUpdatedCollection();
	 
	/**
	 * This method is called by doStore to deal with all deletions coming from browser.
	 */
	 abstract protected void storeDeletedCollection();
	 
	/**
	 * This method is called by doStore to deal with all creations coming from browser.
	 */
	 abstract protected void storeCreatedCollection();
}
