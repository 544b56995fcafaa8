/*
 * Bean information for BUpdateObjectListImpl, whose getBeanClass returns BUpdateObject, the
 * element type the list holds.
 */
package rootpackage.application.business.logic.bsvc;

import com.elnetec.corbalibrary.types.TypedCollectionBeanInformation;

public class BUpdateObjectListImplBeanInfo extends TypedCollectionBeanInformation {


	public BUpdateObjectListImplBeanInfo() {
	}

	public Class getBeanClass() {
		return BUpdateObject.class;
	}

}
