package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.AlturaStoreException;
import com.elnetec.alturadev.application.Key;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * This provides a foundation for the Altura architecture-compliant Session Beans.
 * Supports the deferred resolution of inter-bean constraint errors.
 */
public abstract class AlturaSessionBean implements SessionBean
{
    //**********************************************************
    // DEPLOYMENT                                    
    //**********************************************************
	
    /** 
     * Reference to the SessionContext
     */
    protected SessionContext sessionContext;

    /**
     * Satisfy the SessionBean interface.
     */
    public void setSessionContext(SessionContext sc)
    {
        this.sessionContext = sc;
    }
    
    //**********************************************************
    // EXCEPTION MANAGEMENT                               
    //**********************************************************

    /** 
     * Used to report deferred exceptions.
     */
    private Map exceptionMap;

    /**
     * Starts a fresh collection of deferred exceptions. The collected errors are
     * finalized by deferredValidate(), which invokes validateData() and remove()
     * against the objects that issued the exceptions.
     * <p>
     * This method is invoked at the beginning of the business method in which 
     * it is used.
     */
    protected void initializeForDeferredValidation()
    {
        // Must run before any addConstraintError call. It replaces the map from an earlier
        // business method, so errors collected before are dropped.
        exceptionMap = new HashMap();
    }
    
    /**
     * This method adds an entity bean's validateData() method to the collection
     * of methods that will be invoked if an implicit finalization.
     * @param key the is the identifying key to re-associate constraint
     * validation errors with the offending data that was changed. 
     * @param ex the AlturaConstraintException raised during validateData().
     */
    protected void addConstraintError(Key key, AlturaConstraintException ex)
    {
        // Holds one entry per key: a later constraint or remove error for the same key replaces
        // the earlier one.
        exceptionMap.put(key, new AlturaStoreException(ex, "ERR_ApplicationException"));
    }
    
    /**
     * This method adds an entity bean's remove() method to the collection
     * of methods that will be invoked if an implicit finalization occurs.
     * @param key the is the identifying key to re-associate constraint
     * validation errors with the offending data that was changed.
     * @param ex the AlturaRemoveException raised during remove().
     */
    protected void addConstraintError(Key key, AlturaRemoveException ex)
    {
        exceptionMap.put(key, new AlturaStoreException(ex, "ERR_ApplicationException"));
    }
    
    protected void addConstraintError(Key key, Collection constraintErrors)
    {
        // An empty collection records nothing, and any earlier entry for the key stays in place.
        if (!constraintErrors.isEmpty())
            addConstraintError(key, 
                               new AlturaConstraintException("ERR_ConstraintException", constraintErrors));
    }
        
    /**
     * <b>deferredValidate</b> uses the internal collection of exceptions to determine
     * which of the deferred validateDatas() and remove()s to re-invoke.
     * @return java.util.Collection of errors that occurred during the finalization phase.
     */
    protected Collection deferredValidate()
    {
        //
        // Assume there are no errors which would definitely cause an abort.
        //
        Collection errorSet = new ArrayList();
        
        //
        // Now perform the deferred actions.
        //
        Map restEx = EJBUtils.deferredValidate(exceptionMap);
        
        //
        // Collect the constraint errors that remain after the deferred actions.
        //
        Iterator i = restEx.values().iterator();
        // If any entry is not a deferred exception, EJBUtils.deferredValidate hands back the whole
        // map unchanged, so every collected error is examined here.
        while (i.hasNext())
        {
            // The cast holds because the add methods store only AlturaStoreException values, and
            // the returned map holds only those too.
            AlturaStoreException ex = (AlturaStoreException)i.next();
            if (ex.detail instanceof AlturaConstraintException)
            {
                AlturaConstraintException cex = (AlturaConstraintException)ex.detail;
                // Only constraint errors reach the result; entries whose detail is a remove
                // exception contribute nothing to it.
                errorSet.addAll(cex.getErrorSet());
            } 
            else if (ex.detail instanceof AlturaRemoveException)
            {
            }
        }
        
        // Empty when no constraint errors remain after the re-issued calls.
        return errorSet;
    }
}
