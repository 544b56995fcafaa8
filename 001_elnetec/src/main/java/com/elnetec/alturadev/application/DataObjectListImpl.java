/*
 * Keeps data objects in an ArrayList and passes each call to it. The Object-typed overloads that
 * Collection requires cast to DataObject and call the typed versions, so a non-DataObject argument
 * throws ClassCastException.
 */
package com.elnetec.alturadev.application;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DataObjectListImpl
    implements DataObjectList
{
    private final ArrayList list = new ArrayList();

    public int size()
    {
        return list.size();
    }

    /**
     * An empty list has no valid index.
     */
    public boolean isValidIndex(int index)
    {
        return (index >= 0) && (index < list.size());
    }

    public boolean isEmpty()
    {
        return list.isEmpty();
    }

    public boolean contains(DataObject object)
    {
        return list.contains(object);
    }

    public boolean contains(Object object)
    {
        return contains((DataObject)object);
    }

    public boolean containsAll(Collection objects)
    {
        return list.containsAll(objects);
    }

    /**
     * Returns the position of the first equal element, or -1 if there is none.
     */
    public int indexOf(DataObject object)
    {
        return list.indexOf(object);
    }

    public DataObject getObject(int index)
    {
        return (DataObject)list.get(index);
    }

    public void setObject(int index, DataObject dataObject)
    {
        list.set(index, dataObject);
    }

    public Iterator iterator()
    {
        return list.iterator();
    }

    public boolean add(DataObject object)
    {
        return list.add(object);
    }

    public boolean add(Object object)
    {
        return add((DataObject)object);
    }

    public boolean addAll(Collection objects)
    {
        return list.addAll(objects);
    }

    /**
     * Moves the element at index and all later ones one place right; index may equal size, which
     * appends.
     */
    public void insert(int index, DataObject object)
    {
        list.add(index, object);
    }

    public void insert(int index, Object object)
    {
        insert(index, (DataObject)object);
    }

    /**
     * Removes only the first element equal to object and reports whether one was found.
     */
    public boolean remove(DataObject object)
    {
        return list.remove(object);
    }

    public boolean remove(Object object)
    {
        return remove((DataObject)object);
    }

    /**
     * The int argument picks ArrayList's remove by position rather than by value; the removed
     * element is discarded.
     */
    public void remove(int index)
    {
        list.remove(index);
    }

    public boolean removeAll(Collection objects)
    {
        return list.removeAll(objects);
    }

    public boolean retainAll(Collection objects)
    {
        return list.retainAll(objects);
    }

    public void clear()
    {
        list.clear();
    }

    public Object[] toArray()
    {
        return list.toArray();
    }

    /**
     * Fills array if it is large enough, otherwise returns a new array of the same runtime type.
     */
    public Object[] toArray(Object[] array)
    {
        return list.toArray(array);
    }
}
