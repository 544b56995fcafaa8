package rootpackage.application.business.logic;

import com.elnetec.corbalibrary.types.ListImpl;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * List restricted to BaseKey elements through isValid.
 */
public class BaseKeyListImpl extends ListImpl implements BaseKeyList {
	/**
	 * Shared empty array that gives toArray() the element type. It must
	 * never be modified.
	 */
	private static final BaseKey[] EMPTY_ARRAY = new BaseKey[0];
	
	/**
	 * Constructs a new BaseKeyListImpl containing the elements of the specified
	 * collection.
	 * 
     * @param c
     *            the collection whose elements are to be placed into this Collection. 
	 */
	public BaseKeyListImpl(Collection c) {
		super(c);
	}

	/**
	 * Constructs an empty BaseKeyListImpl instance containing nothing.
	 *
	 */
	public BaseKeyListImpl() {
		super();
	}
  
  
  /**
   * Returns true if this object contains a valid collection element.
   * <p/>The object is a valid collection element if it has the expected element type.
   *
   * @param elem
   *            the object to validate.
   *
   * @return true if object is a valid collection element.
   */
  protected boolean isValid(Object elem) {
    // Both the library's own check and the type check must pass; anything that is not a BaseKey is
    // rejected.
    return super.isValid(elem) && elem instanceof BaseKey;
  }

  /**
   * Call the deepCopy() method on each element of the collection.
   * This returns a deep copy.
   * 
   * @return Collection copy
   *         The collection copy
   */
  public BaseKeyCollection deepCopy () {
        // Each element is copied with BaseKey.deepCopy, so changing a copied key's id does not
        // affect the original list.
        BaseKeyListImpl result = new BaseKeyListImpl();
        // add in all the elements of this collection
        Iterator it = iterator();
        while (it.hasNext()) {
          // The cast is safe only because isValid admits nothing but BaseKey elements.
          BaseKey obj = (BaseKey)it.next();
          result.add(obj.deepCopy());
        }
        return result;
  }
  

  /**
   * Make an array from the collection.
   * Returns an array containing all of the elements in this BaseKeyListImpl
   * in the correct order.
   * This convenience method uses the supplied empty array with type data.
   *
   * @return array
   *         An array containing the collection elements.
   */
  public BaseKey[] getTypedElements() {
 	  // Passing the zero-length typed array makes toArray allocate a BaseKey[] of the right size;
 	  // an empty list returns the shared array itself.
 	  return (BaseKey[])toArray(EMPTY_ARRAY);
  }
  
   /**
   * Set the elements in the collection from the typed object.
   * Add all the elements in the array to the collection.
   * 
   * @param typedCol
   *            The typed object containing elements to loop through.
   */
  public void setTypedElements (BaseKey[] typedCol) {
    // Clearing first replaces the contents rather than appending; a null array throws after the
    // list has already been emptied.
    clear ();
    // add in all the elements of the array
    addAll(Arrays.asList(typedCol));
  }  
}
