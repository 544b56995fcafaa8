/*
 * Declares a collection of BaseUpdateObject elements that can be pruned by a firmness level,
 * turned into a collection of their keys, searched by key, and printed as keys.
 */
package rootpackage.application.business.logic.bsvc;

import java.io.Writer;
import java.util.Collection;
import java.util.Set;

import rootpackage.application.business.logic.BaseKey;
import rootpackage.application.business.logic.BaseKeyCollection;

public interface BaseUpdateObjectCollection extends Collection{
    void prune(int firmness);
    void prune(int firmness, Set alreadyPruned);
    BaseKeyCollection toKey();
    BaseUpdateObject lookUp(BaseKey key);
    void printKey(Writer writer, String prefix);
}
