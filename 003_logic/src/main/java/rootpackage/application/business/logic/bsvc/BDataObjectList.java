package rootpackage.application.business.logic.bsvc;

import com.elnetec.corbalibrary.types.List;

/**
 * Common interface for all List types of BDataObject
 */
public interface BDataObjectList 
  extends BDataObjectCollection,List {

}
