package rootpackage.application.business.logic.bsvc;

import com.elnetec.corbalibrary.types.ListImpl;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import rootpackage.application.business.logic.BaseKey;

/**
 * Class <code>BaseDataObjectListImpl</code> represents a collection of
 * <code>BaseDataObject</code> objects.
 */

public class BaseDataObjectListImpl extends ListImpl implements BaseDataObjectList {

	/**
	 * Shared zero-length array; toArray only uses it for the element type and allocates a new
	 * array of the right size.
	 */
	private static final BaseDataObject[] EMPTY_ARRAY = new BaseDataObject[0];

	/**
	 * Alternate constructor for collection of <code>BaseDataObject</code>
	 * objects.
	 */
	public BaseDataObjectListImpl(Collection base) {

		// Pass call in to super holder to do the work.

		super(base);
	}

	/**
	 * Default constructor for collection of <code>BaseDataObject</code> objects.
	 */
	public BaseDataObjectListImpl() {
	}

	/**
	 * Valid element method (overridden).
	 */
	protected boolean isValid(Object element) {

		// Add on the additional type check to the base collection's base
		// type.

		return super.isValid(element) && (element instanceof BaseDataObject);
	}

	/**
	 * Lookup method.
	 */
	public BaseDataObject lookUp(BaseKey key) {

		// Iterate over elements:

		for (Iterator it = iterator(); it.hasNext();) {

			// Get element and check for match with key.

			BaseDataObject dataObject = (BaseDataObject) it.next();
			// Does a linear scan and returns the first match, so with duplicate keys later
			// elements are never found; a null key matches nothing unless BaseKey.equals accepts
			// null.
			if (dataObject.getKey().equals(key)) {

				// Return match specific element.

				return dataObject;
			}
		}

		// If we got here then we found no match, return null.

		return null;
	}

	/**
	 * return the elements as bonafied <code>BaseDataObject</code> instances.
	 */
	public BaseDataObject[] getTypedElements() {

		// Return specific element array.

		BaseDataObject[] array = (BaseDataObject[]) toArray(EMPTY_ARRAY);
		// The returned array is new, so changing it leaves the collection unchanged.
		return array;
	}

	/**
	 * Set the collection elements from an array.
	 */
	public void setTypedElements(BaseDataObject[] elems) {

		// Clear and add elements to the collection.

		clear();
		// A null array throws after clear has already run, which leaves the collection empty.
		addAll(Arrays.asList(elems));
	}

}
