/*
 * Keeps BaseUpdateObject elements in a list and forwards collection-wide work to each element. The
 * element type is enforced through the base list's isValid hook. Pruning and key printing delegate
 * to each element's own prune and printKey, while toKey and lookUp read each element's key in
 * iteration order.
 */
package rootpackage.application.business.logic.bsvc;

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

public class BaseUpdateObjectListImpl extends ListImpl implements BaseUpdateObjectList{

    //-------------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------------

    //Empty Constructor
    /**
     * Constructs a BaseUpdateObjectListImpl instance.
     */
    public BaseUpdateObjectListImpl() {
    }
    
    public BaseUpdateObjectListImpl(Collection base){
        super(base);
    }  
    
    //-------------------------------------------------------------------------
    // Instance operations
    //-------------------------------------------------------------------------

    protected boolean isValid(Object obj){
        // Narrows the base list's validity check so that only BaseUpdateObject instances pass.
        return super.isValid(obj) &&
				(obj instanceof BaseUpdateObject);
    }

    public void prune(int firmness){
        prune(firmness, new HashSet());
    }

    public void prune(int firmness, Set alreadyPruned){
        Iterator it = iterator();
        while(it.hasNext()){
          BaseUpdateObject bse = (BaseUpdateObject)it.next();
          // Elements already in the set are skipped, and the same set is handed to each element's
          // prune so the whole pass shares one record.
          if(alreadyPruned.contains(bse)){
            continue;
          }
          bse.prune(firmness, alreadyPruned);
        }
    }

    public BaseKeyCollection toKey(){
        BaseKeyList coll = new BaseKeyListImpl();
        Iterator it = iterator();
        while(it.hasNext()){
          BaseUpdateObject bse = (BaseUpdateObject)it.next();
          coll.add(bse.getKey());
        }
        return coll;
    }

    public BaseUpdateObject lookUp(BaseKey key){
        Iterator it = iterator();
        while(it.hasNext()){
          BaseUpdateObject bse = (BaseUpdateObject)it.next();
          // A linear search compares keys with equals. The first matching element wins, and null
          // is returned when none matches or the list is empty.
          if(bse.getKey().equals(key)){
            return bse;
          }
        }
        return null;
    }

    public void printKey(Writer w, String margin){
        Iterator it = iterator();
        while(it.hasNext()){
          BaseUpdateObject bse = (BaseUpdateObject)it.next();
          bse.printKey(w, margin);
        }
    }
    
    public BaseUpdateObject[] getTypedElements(){
      // A zero-length typed array makes toArray allocate a new BaseUpdateObject[] of the right
      // size, so the cast holds. The shared constant avoids creating a new empty array on each
      // call.
      return (BaseUpdateObject[])toArray(EMPTY_ARRAY);
    }
    
    public void setTypedElements(BaseUpdateObject[] elems){
      // Clearing first makes this a full replacement, keeping the array's order.
      clear();
      addAll(Arrays.asList(elems));
    }

    private static final BaseUpdateObject[] EMPTY_ARRAY = new BaseUpdateObject[0];

}
