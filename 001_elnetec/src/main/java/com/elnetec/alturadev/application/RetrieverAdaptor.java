/*
 * Implements Retriever with methods that only log an info message and return null, so callers get
 * no DataObject or Collection and must handle null themselves.
 */
package com.elnetec.alturadev.application;

import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Empty adaptor - does nothing  
 */
public class RetrieverAdaptor implements Retriever { 
	/** The log4j logger */
	private volatile Logger logger = null;

	{
		// Instance initializer runs before the constructor body, so logger is set before any
		// retrieve method can use it.
		logger = ApplicationUtils.getApplicationLogger();
	}

	/*-------------------------- Retriever --------------------------*/
	
	/**
	 * @see com.elnetec.alturadev.application.Retriever#retrieve(com.elnetec.alturadev.application.Key, java.lang.Class)
	 */
	public DataObject retrieve(Key key, Class familyClass) {
		logger.info("RetrieverAdaptor:retrieve() call to empty adaptor method. Returning null");
		return null;
	}

	/* (non-Javadoc)
	 * @see com.elnetec.alturadev.application.Retriever#retrieveAll(java.util.Collection)
	 */
	public Collection retrieveAll(Collection c) {
		logger.info("RetrieverAdaptor:retrieveAll(Collection) call to empty adaptor method. Returning null");
		// Null, not an empty Collection; iterating the result without a check throws
		// NullPointerException.
		return null;
	}

	/**
	 * @see com.elnetec.alturadev.application.Retriever#retrieveAll(java.util.Collection, java.lang.Class)
	 */
	public Collection retrieveAll(Collection c, Class familyClass) {
		logger.info("RetrieverAdaptor:retrieveAll(Collection, Class) call to empty adaptor method. Returning null");
		return null;
	}

}
