package com.elnetec.corbalibrary.types.utils;

/**
 * Exception thrown by merge utilities (such as
 * {@link ThreeWayCollectionMergeUtil}) when an
 * unresolved conflict is encountered.
 */
public class MergeFailedException extends Exception
{

    /**
	 * Constructs an exception with no message or cause.
	 */
    public MergeFailedException() 
    {
    }
   
    /**
	 * Constructs an exception with the specified message.
	 * 
	 * @param message	the exception message
	 */
	public MergeFailedException(String message) 
    {
        // Used when a conflicting change cannot be resolved without forced resolution.
        super(message);
    }
    
    /**
	 * Constructs an exception with the specified message and
	 * cause.
	 * 
	 * @param message	the exception message
     * @param cause		the exception cause
	 */
    public MergeFailedException(String message, Throwable cause) 
    {
        super(message, cause);
    }
}
