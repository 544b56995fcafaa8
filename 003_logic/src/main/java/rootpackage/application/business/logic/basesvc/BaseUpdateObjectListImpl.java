/*
 * Keeps an ordered list that accepts only BaseUpdateObject elements and runs one operation over
 * each element: pruning with a shared visited set, collecting keys, looking up by key and printing
 * keys. It also offers typed array get and set.
 */
package rootpackage.application.business.logic.basesvc;

import com.elnetec.corbalibrary.types.ListImpl;

import java.io.Writer;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import rootpackage.application.business.logic.BaseKey;
import rootpackage.application.business.logic.BaseKeyCollection;
import rootpackage.application.business.logic.BaseKeyList;
import rootpackage.application.business.logic.BaseKeyListImpl;

public class BaseUpdateObjectListImpl 
  extends ListImpl
  implements BaseUpdateObjectList {

  /**
   * Passed to toArray only for its runtime type; being empty, it makes toArray allocate a new
   * BaseUpdateObject[] of the list's size, so the cast below holds.
   */
  private static final BaseUpdateObject[] EMPTY_ARRAY = new BaseUpdateObject[0];

  public BaseUpdateObjectListImpl(Collection base) {
    super(base);
  }

  public BaseUpdateObjectListImpl() {
  }

  /**
   * Check for valid elements.
   */
  protected boolean isValid(Object element) {
    return super.isValid(element) &&
      element instanceof BaseUpdateObject;
  }

  public void prune(int firmness)         // Prune the object graph
  {
    // Each top-level call starts with an empty set, so nothing counts as pruned from an earlier
    // call.
    prune(firmness,new HashSet());
  }

  public void prune(int firmness, Set alreadyPruned)         // Prune the object graph
  {
    Iterator it = iterator();
    while (it.hasNext()) {
      BaseUpdateObject updateObject = (BaseUpdateObject)it.next();
      // This loop only reads the set and hands it on; any marking of pruned objects is left to
      // each element's prune.
      if (alreadyPruned.contains(updateObject) == false) {
	updateObject.prune(firmness,alreadyPruned);
      }
    }
  }

  public BaseKeyCollection toKey() {         // Create a collection of keys 
    BaseKeyList coll = new BaseKeyListImpl();
    Iterator it = iterator();
    while (it.hasNext()) {
      BaseUpdateObject updateObject = (BaseUpdateObject)it.next();
      coll.add(updateObject.getKey());
    }
    return coll;
  }

  public BaseUpdateObject lookUp(BaseKey key) {         // Look up a BaseUpdateObject using its key
    Iterator it = iterator();
    while (it.hasNext()) {
      BaseUpdateObject updateObject = (BaseUpdateObject)it.next();
      // The first element whose key equals the argument wins; an empty list or no match gives
      // null.
      if (updateObject.getKey().equals(key)) {
	return updateObject;
      }
    }
    return null;
  }

  public void printKey(Writer writer, String indent)          /* Print the keys                      */
  {
    Iterator it = iterator();
    while (it.hasNext()) {
      BaseUpdateObject updateObject = (BaseUpdateObject)it.next();
      updateObject.printKey(writer,indent);
    }
  }

  public BaseUpdateObject[] getTypedElements() {
    return (BaseUpdateObject[])toArray(EMPTY_ARRAY);
  }

  public void setTypedElements(BaseUpdateObject[] elems) {
    // Clears first, so a null array leaves the list empty when Arrays.asList throws
    // NullPointerException.
    clear();
    addAll(Arrays.asList(elems));
  }

}
