/*
 * Joins St2Collection with the library List type; St2ListImpl implements it.
 */
package rootpackage.application.business.logic;

import com.elnetec.corbalibrary.types.List;

public interface St2List extends St2Collection, List {

}
