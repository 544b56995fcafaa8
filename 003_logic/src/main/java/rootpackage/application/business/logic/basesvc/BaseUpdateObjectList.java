package rootpackage.application.business.logic.basesvc;

import com.elnetec.corbalibrary.types.List;

/**
 * Common interface for all List types of BaseUpdateObject
 */
public interface BaseUpdateObjectList 
  extends BaseUpdateObjectCollection,List {

}
