/*
 * Combines BaseKeyCollection with the library List type; BaseKeyListImpl implements it.
 */
package rootpackage.application.business.logic;

import com.elnetec.corbalibrary.types.List;

public interface BaseKeyList extends BaseKeyCollection, List {
}
