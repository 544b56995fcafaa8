/*
 * Ordered data object collection with typed access by position: get, set, insert and remove by
 * index or object.
 */
package com.elnetec.alturadev.application;

import java.util.Collection;
import java.util.Iterator;

public interface DataObjectList
    extends DataObjectCollection
{
    int size();

    /**
     * True only for positions from 0 to size minus 1.
     */
    boolean isValidIndex(int index);

    boolean isEmpty();

    boolean contains(DataObject object);

    boolean containsAll(Collection objects);

    int indexOf(DataObject object);

    DataObject getObject(int index);

    void setObject(int index, DataObject dataObject);

    Iterator iterator();

    boolean add(DataObject object);

    boolean addAll(Collection objects);

    void insert(int index, DataObject object);

    boolean remove(DataObject object);

    void remove(int index);

    boolean removeAll(Collection objects);

    boolean retainAll(Collection objects);

    void clear();
}
