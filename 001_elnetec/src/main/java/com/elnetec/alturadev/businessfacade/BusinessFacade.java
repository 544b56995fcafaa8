package com.elnetec.alturadev.businessfacade;

import com.elnetec.alturadev.application.AlturaStoreExceptions;

import java.io.Writer;

/**
 * Contract for facades that collect changed objects and write them out in one store call.
 */
public interface BusinessFacade {

    /**
     * @throws AlturaStoreExceptions
     */
    public abstract void store() throws AlturaStoreExceptions;

    /**
     * @return boolean
     */
    public abstract boolean containsStoreExceptions();

    public abstract void resolve();


    /**
     * @return boolean
     */
    public abstract boolean isChanged();

    /**
     * @return String
     */
    public abstract String keysToString();

    /**
     * @return String
     * @param indent String
     */
    public abstract String keysToString(String indent);

    /**
     * @param writer Writer
     * @param indent String
     */
    public abstract void printKeys(Writer writer, String indent);

    /**
     * Releases whatever state the facade holds; callers should not use it for storing afterwards
     * without reinitialising.
     */
    public abstract void cleanup();


}
