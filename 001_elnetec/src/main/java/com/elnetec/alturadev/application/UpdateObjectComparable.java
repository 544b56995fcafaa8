package com.elnetec.alturadev.application;

import java.io.Serializable;

/**
 * Generic class for a key-type pair that is comparable.
 * This class is used by UpdateObjects to make them comparable,
 * by combining their key with their type.
 * Another use of this class is as lookup key in the UpdateObjectCache. 
 * 
 */

public class UpdateObjectComparable implements KeyBase.Idable, Serializable {
	private Key key=null;
	private Class uoType=null;

	protected UpdateObjectComparable() {
	}

	public UpdateObjectComparable(Key key, Class type) {
		this.key = key;
		this.uoType = type;
	}

	public Key getPrimaryKey() {
		return key;
	}

	public Class obtainType(){
		return uoType;
	}

	/**
	 * Final so that subclasses and plain lookup pairs compare the same way; the cache relies on
	 * this. Throws NullPointerException if the type or key is null.
	 */
	public final boolean equals( Object that ){
		// compute equality only when a UpdateObjectComparable is compared for it, 
		if( that instanceof UpdateObjectComparable ){
			// if the given object is of the same type, compare the keys
			if ( obtainType().equals(((UpdateObjectComparable) that).obtainType()) ){
				// compute equality based on the object's keys only
				return getPrimaryKey().equals(((UpdateObjectComparable) that).getPrimaryKey());
			}
		}
		return false;
	}

	public final int hashCode(){
		   int objectHash = 0;
		   int keyHash = 0;
		   Key key = getPrimaryKey();
		   Class type = obtainType();
		   if (key!= null){
				keyHash = key.hashCode();   
		   }
		   if (type!= null){
			   objectHash = type.hashCode();   
		   }
	       // Stays consistent with equals: equal type and key give equal hashes, and null parts
	       // count as 0.
	       return (keyHash*13) + objectHash;
	   }
  
} // END UpdateObjectComparable class
