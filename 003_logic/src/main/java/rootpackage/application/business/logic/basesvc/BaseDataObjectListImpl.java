package rootpackage.application.business.logic.basesvc;

import com.elnetec.corbalibrary.types.ListImpl;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import rootpackage.application.business.logic.BaseKey;

/**
 * Typed implementation of a list of BaseDataObjects
 */
public class BaseDataObjectListImpl extends ListImpl implements BaseDataObjectList
{
    private static final BaseDataObject[] EMPTY_ARRAY = new BaseDataObject[0];

    public BaseDataObjectListImpl(Collection base)
    {
        super(base);
    }

    public BaseDataObjectListImpl()
    {}

    protected boolean isValid(Object element)
    {
        // Elements must pass the base check and also be BaseDataObject instances.
        return super.isValid(element) && element instanceof BaseDataObject;
    }

    /**
     * Lookup and retrieve an element in the collection that has the same key as the specified key.
     * @param key The key to lookup.
     * @return The element with the matching key, or null if no match.
     * There should either be zero or one elements that match the key.
     */
    public BaseDataObject lookUp(BaseKey key)
    {   
        for (Iterator it = iterator(); it.hasNext(); )
        {
            BaseDataObject dataObject = (BaseDataObject)it.next();
            // Each element's key is rebuilt from its uniqueId, so the search is linear, and a null
            // element throws NullPointerException here.
            if (dataObject.getKey().equals(key))
            {
                return dataObject;
            }
        }
        return null;
    }

    /**
     * @return The elements in the collection as a typed array.
     */
    public BaseDataObject[] getTypedElements()
    {
        // The zero-length array only fixes the runtime type, so the result is a BaseDataObject[]
        // sized to the list.
        return (BaseDataObject[])toArray(EMPTY_ARRAY);
    }

    public void setTypedElements(BaseDataObject[] elems)
    {
        // The list is cleared first, so an element rejected by addAll leaves the list partly
        // filled; a null array throws NullPointerException after the list has already been
        // cleared.
        clear();
        addAll(Arrays.asList(elems));
    }
}
