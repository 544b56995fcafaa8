/*
 * Joins the BUpdateObject collection operations with the library's List type.
 */
package rootpackage.application.business.logic.bsvc;

import com.elnetec.corbalibrary.types.List;

public interface BUpdateObjectList extends BUpdateObjectCollection , List
{
}
