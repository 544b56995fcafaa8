package rootpackage.application.business.logic;

import com.elnetec.corbalibrary.types.ListImpl;

import java.util.Arrays;
import java.util.Collection;

/**
 * List restricted to St2 elements through isValid.
 */
public class St2ListImpl extends ListImpl implements St2List {
	/**
	 * Shared empty array that gives toArray() the element type. It must
	 * never be modified.
	 */
	private static final St2[] EMPTY_ARRAY = new St2[0];
	
	/**
	 * Constructs a new St2ListImpl containing the elements of the specified
	 * collection.
	 * 
     * @param c
     *            the collection whose elements are to be placed into this Collection. 
	 */
	public St2ListImpl(Collection c) {
		super(c);
	}

	/**
	 * Constructs an empty St2ListImpl instance containing nothing.
	 *
	 */
	public St2ListImpl() {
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
    // Both the library's own check and the type check must pass; anything that is not an St2 is
    // rejected.
    return super.isValid(elem) && elem instanceof St2;
  }
  

  /**
   * Make an array from the collection.
   * Returns an array containing all of the elements in this St2ListImpl
   * in the correct order.
   * This convenience method uses the supplied empty array with type data.
   *
   * @return array
   *         An array containing the collection elements.
   */
  public St2[] getTypedElements() {
 	  // The typed empty array fixes the runtime type St2[]; an empty list returns the shared array
 	  // itself.
 	  return (St2[])toArray(EMPTY_ARRAY);
  }
  
   /**
   * Set the elements in the collection from the typed object.
   * Add all the elements in the array to the collection.
   * 
   * @param typedCol
   *            The typed object containing elements to loop through.
   */
  public void setTypedElements (St2[] typedCol) {
    // Existing contents are dropped before adding; a null array throws after the list has already
    // been emptied.
    clear ();
    // add in all the elements of the array
    addAll(Arrays.asList(typedCol));
  }  
}
