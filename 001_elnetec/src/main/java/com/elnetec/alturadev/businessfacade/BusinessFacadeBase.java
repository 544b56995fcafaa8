/*
 * Base class for business facades: it holds the create, update, delete, unchanged, stored and
 * initial collections, a lazily created map of store exceptions, and a cache of update objects.
 * Subclasses supply the store steps, key printing, resolve, change detection and cleanup. store()
 * runs the three store hooks in a fixed order. init(), also reached through clear(), resets every
 * field so the facade can be reused.
 */
package com.elnetec.alturadev.businessfacade;

import com.elnetec.alturadev.application.AlturaStoreExceptions;
import com.elnetec.alturadev.application.UpdateObjectCache;
import com.elnetec.alturadev.application.UpdateObjectCacheImpl;

import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * Superclass for framework-generated BusinessFacade classes.
 *
 */
public abstract class BusinessFacadeBase implements Serializable {

    protected Collection updateCollection = null;
    protected Collection deleteCollection = null;
    protected Collection createCollection = null;
    protected Collection unchangedCollection = null;
    protected Collection storedCollection = null;
    protected Collection initialCollection = null;
    /**
     * Created on first use by getStoreExceptions and set back to null by clearStoreExceptions and
     * init, so null means nothing has been recorded since the last reset.
     */
    private Map storeExceptions = null;
    /**
     * Null until init runs, and replaced with a fresh UpdateObjectCacheImpl on each init or clear
     * call.
     */
    protected UpdateObjectCache keyToUpdateObjectMap;

    //----------------------------------------------------------------------------
    // Abstract Methods.
    //----------------------------------------------------------------------------
    /**
     * @return boolean
     */
    public abstract boolean containsStoreExceptions();
    public abstract void resolve();
    public abstract boolean isChanged();
    public String keysToString() {
        return keysToString("");
    }
    /**
     * Builds the text from the subclass's printKeys output in an in-memory writer; the no-argument
     * overload passes an empty indent.
     */
    public String keysToString(String indent) {
        StringWriter sw = new StringWriter();
        printKeys(sw, indent);
        return sw.toString();
    }
    public abstract void printKeys(Writer writer, String indent);
    public abstract void cleanup();

    /**
     * @return Map
     */
    protected Map getStoreExceptions() {
        if (storeExceptions == null) {
            storeExceptions = new HashMap();
        }
        return storeExceptions;
    }

    protected void clearStoreExceptions() {
        storeExceptions = null;
    }


    //----------------------------------------------------------------------------
    // Begin protected methods.
    //----------------------------------------------------------------------------
    protected void init() {
        keyToUpdateObjectMap = new UpdateObjectCacheImpl();
        updateCollection = null;
        deleteCollection = null;
        createCollection = null;
        unchangedCollection = null;
        initialCollection = null;
        storedCollection = null;
        storeExceptions = null;
    }


    /**
     * @throws AlturaStoreExceptions
     */
    public void store() throws AlturaStoreExceptions {
        // Nothing is caught here, so an AlturaStoreExceptions from preInvokeStore or doStore skips
        // the steps that follow it, including postInvokeStore.
        preInvokeStore();
        doStore();
        postInvokeStore();
    }   // end store

    public void clear() {
        init();
    }

    /**
     * @throws AlturaStoreExceptions
     */
    protected abstract void postInvokeStore() throws AlturaStoreExceptions;

    /**
     * @throws AlturaStoreExceptions
     */
    protected abstract void doStore() throws AlturaStoreExceptions;

    /**
     * @throws AlturaStoreExceptions
     */
    protected abstract void preInvokeStore() throws AlturaStoreExceptions;

} // end BusinessFacadeBase
