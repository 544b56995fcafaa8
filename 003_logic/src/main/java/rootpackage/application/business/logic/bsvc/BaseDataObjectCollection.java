/*
 * Collection that can find the element matching a BaseKey.
 */
package rootpackage.application.business.logic.bsvc;

import java.util.Collection;

import rootpackage.application.business.logic.BaseKey;

public interface BaseDataObjectCollection extends Collection {
	public BaseDataObject lookUp(BaseKey key);
}
