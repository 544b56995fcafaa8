package com.elnetec.alturadev.application;

import java.io.Serializable;

/** 
 * An iterator that gets a set of data in pages, rather than in one massive set
 */
public abstract class PageIterator implements Serializable {
    
    /**
     * Query direction codes returned by getLastQueryType.
     */
    public final static int DESCENDING = 1;
    public final static int ASCENDING  = 2;
    public final static int UNKNOWN    = -1;
    public final static int ALL        = 0;
    
    public abstract int getLastQueryType();
    public abstract boolean hasNextPage();
    public abstract boolean hasPreviousPage();
    public abstract void setPageSize(int pageSize);
}
