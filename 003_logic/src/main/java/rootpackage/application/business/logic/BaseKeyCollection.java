/*
 * Collection whose deepCopy must return another BaseKeyCollection, as BaseKeyListImpl does.
 */
package rootpackage.application.business.logic;

import java.util.Collection;

public interface BaseKeyCollection extends Collection {
  public BaseKeyCollection deepCopy();

}
