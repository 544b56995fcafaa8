/*
 * Joins the update-object collection operations with the imported List type.
 */
package rootpackage.application.business.logic.bsvc;

import com.elnetec.corbalibrary.types.List;

public interface BaseUpdateObjectList extends BaseUpdateObjectCollection, List{
}
