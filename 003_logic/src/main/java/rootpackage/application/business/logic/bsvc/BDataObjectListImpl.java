/*
 * An ordered list restricted to BDataObject elements, with a linear lookup by key and typed array
 * access.
 */
package rootpackage.application.business.logic.bsvc;

import com.elnetec.corbalibrary.types.ListImpl;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import rootpackage.application.business.logic.BaseKey;

public class BDataObjectListImpl 
  extends ListImpl
  implements BDataObjectList {

  /**
   * A zero-length type hint for toArray, which then allocates a BDataObject[] of the list's size.
   */
  private static final BDataObject[] EMPTY_ARRAY = new BDataObject[0];

  public BDataObjectListImpl(Collection base) {
    super(base);
  }

  public BDataObjectListImpl() {
  }

  /**
   * Check for valid elements.
   */
  protected boolean isValid(Object element) {
    return super.isValid(element) &&
      element instanceof BDataObject;
  }

  public BDataObject lookUp(BaseKey key) {         // Look up a BDataObject using its key
    Iterator it = iterator();
    while (it.hasNext()) {
      BDataObject dataObject = (BDataObject)it.next();
      // Returns the first element whose key equals the argument, or null on an empty list or no
      // match.
      if (dataObject.getKey().equals(key)) {
	return dataObject;
      }
    }
    return null;
  }

  public BDataObject[] getTypedElements() {
    return (BDataObject[])toArray(EMPTY_ARRAY);
  }

  public void setTypedElements(BDataObject[] elems) {
    // The list is cleared before Arrays.asList runs, so a null array leaves it empty.
    clear();
    addAll(Arrays.asList(elems));
  }

}
