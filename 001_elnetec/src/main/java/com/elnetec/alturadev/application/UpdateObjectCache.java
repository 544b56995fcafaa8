package com.elnetec.alturadev.application;

import java.util.Map;

/**
 * Definition of the cache used to store UpdateObjects in UpdateObjectBase. 
 * Provides convenience methods for the Map this interface extends and has an
 * implementation with UpdateObjectCacheImpl.
 *  
 */
public interface UpdateObjectCache extends Map {

	public UpdateObject put(UpdateObject uo);
	public UpdateObject get(Key key, Class uoType);
	public boolean containsKey(Key key, Class uoType);
}
