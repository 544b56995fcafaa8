/*
 * Collection of data objects that adds a contains overload typed to DataObject.
 */
package com.elnetec.alturadev.application;

import java.util.Collection;
import java.util.Iterator;

public interface DataObjectCollection
    extends Collection
{
    int size();

    boolean isEmpty();

    boolean contains(DataObject object);

    boolean containsAll(Collection objects);

    Iterator iterator();
}
