/*
 * Adds BaseKey lookup to the library's List type.
 */
package rootpackage.application.business.logic.bsvc;

import com.elnetec.corbalibrary.types.List;

public interface BaseDataObjectList extends BaseDataObjectCollection, List {
}
