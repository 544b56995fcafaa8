package rootpackage.application.business.logic.basesvc;

import java.io.Writer;
import java.util.Collection;
import java.util.Set;

import rootpackage.application.business.logic.BaseKey;
import rootpackage.application.business.logic.BaseKeyCollection;

/**
 * Common interface for all Collection types of BaseUpdateObject
 */
public interface BaseUpdateObjectCollection extends Collection {

  /**
   * Shortcut that starts pruning with a fresh, empty record of visited objects.
   */
  void prune(int firmness);	/* Prune the object graph              */
  
  /**
   * The set records objects already pruned so shared or cyclic references in the graph are visited
   * once.
   */
  void prune(int firmness, Set alreadyPruned);	/* Prune the object graph              */

  BaseKeyCollection toKey();          // Create a collection of keys

  /**
   * Returns null when no element has an equal key.
   */
  BaseUpdateObject lookUp(BaseKey key); 	// Look up a BaseUpdateObject using its key
  void printKey(Writer writer, String indent);	/* Print the keys                      */

}
