package com.elnetec.alturadev.ejb;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
* This is the abstract class that all Altura Entity Beans extend.  It defines some properties that all
* Entity Beans have such as crcValue and a way to get updated data out of it.
* After an entity bean does an update, it will add its data on to this bean.
*/

public abstract class AlturaEntityBean implements EntityBean {

    /**
     * Must be set before getCreationConstraintErrors runs with errors present, because it is used
     * to get the handle.
     */
    protected EntityContext entityContext;
    protected long crcValue;
    /**
     * Merges updates so that several updates before clearUpdate combine into one.
     */
    Update update;
    /**
     * Null means no creation errors; an empty list is then reported.
     */
    Collection errors;

    /**
     * Subclasses throw AlturaConstraintException when the bean's data breaks a constraint.
     */
    public abstract void validateData () throws AlturaConstraintException, EJBException;

    /**
     * The first update is stored as is; later ones are merged into it, so order matters as far as
     * merge does.
     */
    protected void addUpdate (Update u) {
        if (update == null)
            update = u;
        else
            update.merge(u);
    }

    protected Update getUpdate () {
        return update;
    }

    /**
     * Resets, so the next addUpdate starts a fresh update.
     */
    protected void clearUpdate () {
        update = null;
    }
    
    protected void setCreationConstraintErrors (Collection errors) {
        this.errors = errors;
    }

    /**
     * Fills in missing handles lazily, because the bean's EJB object may not exist at creation
     * time.
     */
    public Collection getCreationConstraintErrors () throws EJBException {
        if (errors != null) {
            Iterator i = errors.iterator();
            AlturaConstraintErrors ace = null;
            while (i.hasNext()) {
                // Every element must be an AlturaConstraintErrors from this package; any other
                // type throws ClassCastException.
                ace = (AlturaConstraintErrors) i.next();
                // Handles that are already set are kept.
                if (ace.getEJBHandle() == null) {
                    try {
                        ace.setEJBHandle(entityContext.getEJBObject().getHandle());
                    } catch (Exception e) {
                        // Only the cause's string is kept; the original stack trace is lost.
                        throw new EJBException(e.toString());
                    }
                }
            }
            // Returns the stored collection itself, with its elements changed in place.
            return errors;
        } else {
            // Shared immutable empty list; callers cannot add to it.
            return Collections.EMPTY_LIST;
        }
    }

} // end of AlturaEntityBean class
