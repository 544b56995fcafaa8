package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.DataObject;
import com.elnetec.alturadev.application.Key;

import java.util.Map;

/**
 * Abstract class <code>RemoteView</code> acts as a superclass for all 
 * remote proxies of <code>com.elnetec.alturadev.application.DataObject</code> objects.
 */
public abstract class RemoteView {
		
	protected boolean resolved = false;
	
	protected DataObject dataObjectSource;
	
	/**
	 * Equality is by primary key only, so an unresolved view with no source throws
	 * NullPointerException here. hashCode follows the primary key too.
	 */
	public boolean equals(Object that) {
		if (that instanceof RemoteView) {
			return this.getPrimaryKey().equals(((RemoteView)that).getPrimaryKey());
		}
		else {
			return false;
		}
	}

	public int hashCode() {
		return getPrimaryKey().hashCode();
	}

	/**
	 * Valid only after resolve; before that dataObjectSource is null.
	 */
	public long getCRC() { 
		return dataObjectSource.calculateCRC();
	}

	/**
	 * Order matters: the source and flag are set before reset so that subclasses can read the new
	 * source while rebuilding their images.
	 */
	public void resolve(DataObject dataObject) {
		dataObjectSource = dataObject;
		resolved = true;
		reset();
	}

	public boolean isResolved() {
		return resolved;
	}

	public Key getPrimaryKey() {
		return dataObjectSource.getPrimaryKey();
	}
	
	public Map getKeyAsMap() {
		return getPrimaryKey().toMap();
	}
	
	/** 
	 * Called after synchronizing data to the underlying
	 * <code>DataObject</code> source.  Subclasses should reset their
	 * images to ensure coherence of data with the source object.
	 */
	abstract protected void reset();
}
