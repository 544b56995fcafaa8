/*
 * Builds JavaBeans property descriptors for six BaseDataObject properties: CRC, key, base1, base2,
 * base3 and uniqueId. The class is loaded by name once and cached in a static field that every
 * descriptor shares.
 */
package rootpackage.application.business.logic.bsvc;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class BaseDataObjectBeanInfo extends SimpleBeanInfo {
	static Class baseDataObjectClass;

	/*
	 * Get the property descriptors for the bean
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {

		// Create properties list.

		PropertyDescriptor[] pd = null;
		try {
			// Only CRC names its accessors (getOriginalCRC and setOriginalCRC). The others rely on
			// the standard names derived from the property, so base1 needs getBase1 and setBase1
			// on the class.
			pd = new PropertyDescriptor[] // Properties
			{
					new PropertyDescriptor("CRC",
							baseDataObjectClass == null ? baseDataObjectClass = loadClass("rootpackage.application.business.logic.bsvc.BaseDataObject") : baseDataObjectClass, "getOriginalCRC", "setOriginalCRC"),
					new PropertyDescriptor("key",
							baseDataObjectClass == null ? baseDataObjectClass = loadClass("rootpackage.application.business.logic.bsvc.BaseDataObject") : baseDataObjectClass),
					new PropertyDescriptor("base1",
							baseDataObjectClass == null ? baseDataObjectClass = loadClass("rootpackage.application.business.logic.bsvc.BaseDataObject") : baseDataObjectClass),
					new PropertyDescriptor("base2",
							baseDataObjectClass == null ? baseDataObjectClass = loadClass("rootpackage.application.business.logic.bsvc.BaseDataObject") : baseDataObjectClass),
					new PropertyDescriptor("base3",
							baseDataObjectClass == null ? baseDataObjectClass = loadClass("rootpackage.application.business.logic.bsvc.BaseDataObject") : baseDataObjectClass),
					new PropertyDescriptor("uniqueId",
							baseDataObjectClass == null ? baseDataObjectClass = loadClass("rootpackage.application.business.logic.bsvc.BaseDataObject") : baseDataObjectClass) };
		} catch (IntrospectionException e) {
		}

		// If any descriptor throws IntrospectionException, the catch leaves pd unassigned, so the
		// result is null.
		return pd;
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class is rethrown as an Error, with the ClassNotFoundException kept as its
			// cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

}
