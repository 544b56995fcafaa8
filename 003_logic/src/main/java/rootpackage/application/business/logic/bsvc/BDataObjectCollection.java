package rootpackage.application.business.logic.bsvc;

import java.util.Collection;

import rootpackage.application.business.logic.BaseKey;

/**
 * Common interface for all Collection types of BDataObject
 */
public interface BDataObjectCollection extends Collection {

  /**
   * Returns null when no element has an equal key.
   */
  BDataObject lookUp(BaseKey key); 	// Look up a BDataObject using its key

}
