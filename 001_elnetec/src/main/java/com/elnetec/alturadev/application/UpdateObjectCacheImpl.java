package com.elnetec.alturadev.application;

import java.util.HashMap;

/**
 * Implementation of the cache used to store UpdateObjects in UpdateObjectBase. 
 * Provides convenience methods for the HashMap this class extends.
 */
public final class UpdateObjectCacheImpl extends HashMap implements UpdateObjectCache {
	
	/**
	 * A non-key argument simply yields false instead of an error.
	 */
	public boolean containsKey(Object key) {
		boolean retValue = false;
		// only keys of the class UpdateObjectComparable can be placed in the UpdateObjectCache
		if (key instanceof UpdateObjectComparable) {
			retValue = super.containsKey(key);
		}
		return retValue;
	}

	public boolean containsValue(Object value) {
		boolean retValue = false;
		// only values of the class UpdateObject can be placed in the UpdateObjectCache
		if (value instanceof UpdateObject) {
			retValue = super.containsValue(value);
		}
		return retValue;
	}

	/**
	 * Put key mapping into UpdateObjectCache only if both parameter are 
	 * instances of UpdateObject. A Key as key is replaced by the value. 
	 */
	public Object put(Object key, Object value) {

		Object retValue = null;

		// only UpdateObject can be placed in the UpdateObjectCache
		if (key instanceof Key) {
			// use the UpdateObject as key
			key = value;
		}
		if (!(key instanceof UpdateObject)){
			throw new ClassCastException("Only UpdateObject allowed in key (and value) of the UpdateObjectCache");
		} else if (!(value instanceof UpdateObject)){					
			throw new ClassCastException("Only UpdateObject allowed in value (and key) of the UpdateObjectCache");
		}
		
		// Equal key means same class and key, so this replaces any earlier object for that row and
		// returns it.
		retValue = super.put(key, value);
		return retValue;
	}

	/**
	 * Gets the object mapped to the key.
	 * Returns it if found. Otherwise, returns null.
	 */
	public Object get(Object key) {
		Object retValue = null;
		// only keys of the class UpdateObjectComparable can be placed in the UpdateObjectCache
		if (key instanceof UpdateObjectComparable) {
			// A bare Key never matches; look up with an UpdateObjectComparable built from the key
			// and type.
			retValue = super.get(key);
		}
		return retValue;
	}

	/*
	 * #region Convenience methods
	 */
	public UpdateObject put(UpdateObject uo) {
		return (UpdateObject)this.put(uo, uo);
	}

	public UpdateObject get(Key key, Class uoType) {
		// Works because UpdateObjectComparable.equals compares only type and key, so a lookup pair
		// matches the cached UpdateObject.
		return (UpdateObject)this.get(new UpdateObjectComparable(key, uoType));
	}

	public boolean containsKey(Key key, Class uoType) {
		return this.containsKey(new UpdateObjectComparable(key, uoType));
	}
	/*
	 * #end region (UpdateObjectCache) Convenience methods
	 */
}
