package rootpackage.application.business.logic;

import com.elnetec.corbalibrary.types.ListImpl;

import java.util.Arrays;
import java.util.Collection;

/**
 * List restricted to St elements through isValid.
 */
public class StListImpl extends ListImpl implements StList {
	/**
	 * Shared empty array that gives toArray() the element type. It must
	 * never be modified.
	 */
	private static final St[] EMPTY_ARRAY = new St[0];
	
	/**
	 * Constructs a new StListImpl containing the elements of the specified
	 * collection.
	 * 
     * @param c
     *            the collection whose elements are to be placed into this Collection. 
	 */
	public StListImpl(Collection c) {
		super(c);
	}

	/**
	 * Constructs an empty StListImpl instance containing nothing.
	 *
	 */
	public StListImpl() {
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
    // Both the library's own check and the type check must pass; anything that is not an St is
    // rejected.
    return super.isValid(elem) && elem instanceof St;
  }
  

  /**
   * Make an array from the collection.
   * Returns an array containing all of the elements in this StListImpl
   * in the correct order.
   * This convenience method uses the supplied empty array with type data.
   *
   * @return array
   *         An array containing the collection elements.
   */
  public St[] getTypedElements() {
 	  // The typed empty array fixes the runtime type St[]; an empty list returns the shared array
 	  // itself.
 	  return (St[])toArray(EMPTY_ARRAY);
  }
  
   /**
   * Set the elements in the collection from the typed object.
   * Add all the elements in the array to the collection.
   * 
   * @param typedCol
   *            The typed object containing elements to loop through.
   */
  public void setTypedElements (St[] typedCol) {
    // Existing contents are dropped before adding; a null array throws after the list has already
    // been emptied.
    clear ();
    // add in all the elements of the array
    addAll(Arrays.asList(typedCol));
  }  
}
