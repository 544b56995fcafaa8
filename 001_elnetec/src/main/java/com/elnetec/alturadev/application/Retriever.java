package com.elnetec.alturadev.application;

import java.io.Serializable;
import java.util.Collection;

/**
 * The retriever is responsible for fetching a reference to a particular object from a remote server. 
 */
public interface Retriever  extends Serializable
{
    /**
     * Retrieves a DataObject using the primary key value provided
     * 
     * @param key primary key of the DataObject.
     * @return DataObject
     *  
     * @throws AlturaFinderException if the DataObject could not be found.
     */
    DataObject retrieve( Key key, Class doClass )
        throws AlturaFinderException;

	/**
	 * Returns a collection of persistable entity data objects that corresponds to the collection of primary key objects
	 * provided.
	 * @param poPKA Collection of primary key object values representing data objects to be retrieved.
	 * @param doClass Class to return as, must be assignable to the returned value
	 */
	Collection retrieveAll( Collection poPKA, Class doClass )
        throws AlturaFinderException;
	/**
	 * Returns a collection of persistable entity data objects that corresponds to the collection of primary key objects
	 * provided.
	 * @param poPKA Collection of primary key object values representing data objects to be retrieved.  
	 * Creates collection of DataObjects on the client.
	 */
	Collection retrieveAll( Collection poPKA)
		throws AlturaFinderException;	
}
