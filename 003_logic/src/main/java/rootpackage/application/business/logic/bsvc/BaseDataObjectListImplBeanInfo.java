/*
 * Reports BaseDataObject as the element class for introspection of the typed list. The class is
 * loaded by name on the first call and cached statically.
 */
package rootpackage.application.business.logic.bsvc;

import com.elnetec.corbalibrary.types.TypedCollectionBeanInformation;

public class BaseDataObjectListImplBeanInfo extends TypedCollectionBeanInformation {
	static Class baseDataObjectClass;

	/*
	 * Get the collection element class.
	 */
	public Class getBeanClass() {
		return baseDataObjectClass == null ? baseDataObjectClass = loadClass("rootpackage.application.business.logic.bsvc.BaseDataObject") : baseDataObjectClass;
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Rethrows a missing class as NoClassDefFoundError, keeping the cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

}
