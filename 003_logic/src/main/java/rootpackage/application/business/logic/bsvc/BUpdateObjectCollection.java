/*
 * Declares a collection of BUpdateObject elements that can be pruned, turned into keys, searched
 * by key and have its keys printed.
 */
package rootpackage.application.business.logic.bsvc;

import java.io.Writer;
import java.util.Collection;
import java.util.Set;

import rootpackage.application.business.logic.BaseKey;
import rootpackage.application.business.logic.BaseKeyCollection;

public interface BUpdateObjectCollection extends Collection
{
public void prune(int pruneFirmness);
/**
 * Pass the same set through nested calls so that each object reached twice is pruned once.
 */
public void prune(int pruneFirmness, Set alreadyPrunedSet);
public BaseKeyCollection toKey();
public BUpdateObject lookUp(BaseKey key);
public void printKey(Writer w, String indent);
}
