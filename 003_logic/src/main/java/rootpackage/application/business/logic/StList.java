/*
 * Joins StCollection with the library List type; StListImpl implements it.
 */
package rootpackage.application.business.logic;

import com.elnetec.corbalibrary.types.List;

public interface StList extends StCollection, List {

}
