package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.Key;

import java.io.Serializable;

/**
 * Abstract base class used for all Value object classes 
 * managed in the Remote View layer to remember updated data.
 */
public abstract class Update implements Serializable {
	
	/**
	 * Indicates that an instance of this object represents
	 * a record that has been created on the client side.
	 */
	private boolean created = false;
	
	/**
	 * @param b
	 */
	public void setCreated(boolean b) {
		created = b;
	}

	/**
	 * @return boolean
	 */
	public boolean isCreated() {
		return created;
	}

	/**
	 * Indicates that an instance of this object represents
	 * a record that has been deleted on the client side.
	 */
	private boolean deleted = false;

	/**
	 * @param b
	 */
	public void setDeleted(boolean b) {
		deleted = b;
	}

	/**
	 * @return boolean
	 */
	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * Unlike the other flags, validating defaults to true.
	 */
	private boolean validating = true;

	/**
	 * @param b
	 */
	public void setValidating(boolean b) {
		validating = b;
	}

	/**
	 * @return boolean
	 */
	public boolean isValidating() {
		return validating;
	}
	
	/**
	 * A CRC taken from the data object. syncData reloads the view when the store fails with a CRC
	 * exception.
	 */
	private long crcValue;

	/**
	 * @return long
	 */
	public long getCRC() {
		return crcValue;
	}

	/**
	 * @param crc
	 */
	public void setCRC(long crc) {
		crcValue = crc;
	}

	abstract public void print();

	abstract public void merge(Update other);

	protected Key key;

	/**
	 * Null until a subclass assigns key.
	 */
	public Key getPrimaryKey() { return key; }

}
