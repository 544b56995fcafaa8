/*
 * A Collection of BaseDataObjects that can find an element by its BaseKey.
 */
package rootpackage.application.business.logic.basesvc;

import java.util.Collection;

import rootpackage.application.business.logic.BaseKey;

public interface BaseDataObjectCollection extends Collection
{
    BaseDataObject lookUp(BaseKey key);
}
