package com.elnetec.alturadev.application;

import java.io.Serializable;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 *  UpdateObject is the interface that indicates that an object can be used for updating DataObjects through a Retriever.
 * Before calling an update on a Retriever (with the the isChanged() and 
 * getUnResolvedReferences() method) all retrieved UpdateObjects 
 * should be resolved (with their retrieved DataObject).
 * <p>
 * Two UpdateObjects are equal if and only if both of them are of the same class and have the same primary key. 
 * 
 */
public interface UpdateObject extends Printable, Serializable {

	/**
	 * Equality uses only class and primary key, not state, so two UpdateObjects for the same row
	 * are equal even if their features differ.
	 */
	public boolean equals(Object that);

	/**
	 * Get the CRC of the DataObject that belongs to UpdateObject.
	 */
	public long getCRC();

	/**
	 * The stored CRC is what change detection compares against.
	 */
	public void setCRC(long crc);

	public void setCreated(boolean value);
	public boolean isCreated();

	public void setDeleted(boolean value);
	public boolean isDeleted();
	
	public void setValidating(boolean value);
	public boolean isValidating();

	/**
	 * Resolve this object with dataObject, i.e. set dataObject as sourceDataObject
	 * for this UpdateObject and sets resolved equal to true.
	 * @param dataObject  the DataObject belonging to this UpdateObject
	 */
	public void resolve(DataObject dataObject);

	/**
	 * isChanged() and getUnResolvedReferences() require this to be true first.
	 */
	public boolean isResolved();
	
	/**
	 * Two UpdateObjects are equal if and only if both of the same class and have the same primary key, i.e., 
	 * equals() will return true if and only if the primary keys are equal and the other UpdateObject is of the same class.
	 */
	public Key getPrimaryKey();
	
	/**
	 * Key fields as a map, taken from the primary key.
	 */
	public Map getKeyAsMap();
	
	/**
	 * Null for an object that was never given a cache.
	 */
	public UpdateObjectCache getCache();

	/**
	 * Merge the features of another UpdateObject into this updateObject.
	 * Merge does not change this UpdateObject's cache (UpdateObjectCache).
	 * 
	 * @param otherUpdateObject the UpdateObject to merge into this one.
	 */
	public void merge(UpdateObject otherUpdateObject);

	/**
	 * Clears whatever change state an implementation tracks, for example after resolve.
	 */
	public void reset();
	
	/**
	 * Checks (and does not store) whether this UpdateObject has changed. 
	 * @return true if the object is changed (false if it's not)
	 */
	public boolean isChanged();
	
	/**
	 * Returns a collection with the references that have a target that has not been resolved yet
	 * @return a Collection with the references that have not been resolved yet
	 */
	public Collection getUnResolvedReferences();
	/**
	 * Prune the UpdateObject, i.e. remove the following:
	 * - de-referencing unshared references (i.e. UpdateObjectReferences and their features)
	 */
	public void prune();

	/**
	 * Prunes this UpdateObject lightly. 
	 */
	public void pruneLightly();
	
	/**
	 * indent is prefixed to each printed line to show the nesting level.
	 */
	public String toString(String indent);
	/**
	 * Return the String representation of the key of this UpdateObject.
	 */
	public String keyToString();

	/**
	 * Like print but prints only key with indent indicating nesting level
	 */
	public void printKey(Writer writer, String indent);
	
	/**
	 * Deep copying the UpdateObject, that is: all relationships between UpdateObjects
	 * are copied by value (not only by reference!).
	 */
	public UpdateObject deepCopyUpdateObject();

}
