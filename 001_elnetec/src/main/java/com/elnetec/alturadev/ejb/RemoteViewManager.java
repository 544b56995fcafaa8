package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.AlturaRetrieveException;
import com.elnetec.alturadev.application.AlturaStoreException;
import com.elnetec.alturadev.application.AlturaStoreExceptions;
import com.elnetec.alturadev.application.Key;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Abstract class <code>RemoteViewManager</code> acts as a superclass for all 
 * application-level (remote) proxy managers of DataObject types.
 * 
 * This class is supported by <code>DataObjectManager</code> objects which
 * it wraps.
 */
public abstract class RemoteViewManager {
	
	protected Collection rvUpdateCollection = null;
	protected Collection rvDeleteCollection = null;
	protected Collection rvCreateCollection = null;
	protected Collection rvUnchangedCollection = null;

	private Map rvStoreExceptions = null;
	
	/**
	 * Created on demand and discarded by clearStoreExceptions, so callers must fetch it again
	 * after a clear rather than keep a reference.
	 */
	protected Map getStoreExceptions() {
		if (rvStoreExceptions == null) rvStoreExceptions = new HashMap();
		return rvStoreExceptions;
	}
	
	protected void clearStoreExceptions() {
		rvStoreExceptions = null;
	}
	
	protected Map keyToRVMap;
	/**
	 * Resets the state held by this manager.
	 */
	protected void init() {
		keyToRVMap = new HashMap();
		rvUpdateCollection = null;
		rvDeleteCollection = null;
		rvCreateCollection = null;
		rvUnchangedCollection = null;
		rvStoreExceptions = null;
	}
	
	protected abstract RemoteView reload(Key key) throws AlturaRetrieveException;
	
	/**
	 * Synchronize the data held by the concrete <code>RemoteViews</code>
	 * based on exception held by store exceptions.
	 */
	protected void syncData() {
		AlturaStoreException ae;
		
		Iterator it = getStoreExceptions().entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry)it.next();
			ae = (AlturaStoreException)entry.getValue();
			if (ae.detail instanceof AlturaCRCException) {				
				try {
					reload((Key)entry.getKey());
				}
				catch (AlturaRetrieveException e) {
				}			
			}
		} // end while			
	}
	
	/**
	 * Store changes created during manipulation of data in browser
	 * memory corresponding to data being held in this remote object.
	 */
	public void store() throws AlturaStoreExceptions {
		// The hooks run in order pre, store, post. If doStore throws, postInvokeStore is skipped.
		preInvokeStore();
		doStore();
		postInvokeStore();
	}

	/**
	 * This hook method is called by store() before the store process starts
	 */
	abstract protected void preInvokeStore();
	
	/**
	 * This is the template method called by store().
	 * It describes the algorithm to store
	 * managed <code>RemoteView</code> objects.
	 */
	abstract protected void doStore() throws AlturaStoreExceptions;
	
	/**
	 * This hook method is called by store() after the store process has finished
	 */
	abstract protected void postInvokeStore() throws AlturaStoreExceptions;		
	
	/**
	 * String version of <code>printKeys</code>  Useful for debugging.
	 */
	public String keysToString() {
		return keysToString("");
	}

	/**
	 * String version of <code>printKeys</code>  Useful for debugging.
	 */
	public String keysToString(String indent) {
		StringWriter sw = new StringWriter();
		printKeys(sw, indent);
		return sw.toString();
	}
	
	abstract public void printKeys(Writer out, String indent);
}
