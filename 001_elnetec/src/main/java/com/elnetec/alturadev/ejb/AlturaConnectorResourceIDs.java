package com.elnetec.alturadev.ejb;

/**
 * @see AlturaConnectorException
 * Resource IDs ordinarily used with AlturaConnectorException or subclasses
 */
public interface AlturaConnectorResourceIDs {

    // Resource keys
    public final static String KEY = "ERR_ConnectorException";
    /**
     * These keys must have matching entries in the resource properties, or lookups fail.
     */
    public final static String KEY_CORBA = "ERR_CorbaException";
    public final static String KEY_JCA = "ERR_JCAException";
    public final static String KEY_WS = "ERR_WSException";

} // end of AlturaConnectorResourceIDs interface
