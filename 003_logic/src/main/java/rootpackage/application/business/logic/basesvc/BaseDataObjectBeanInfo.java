/*
 * Describes BaseDataObject's JavaBeans properties for introspection. "CRC" maps to
 * getOriginalCRC/setOriginalCRC, and key, base1, base2, base3 and uniqueId use the default get/set
 * accessor names. The BaseDataObject class is loaded by name on first use and then cached in a
 * static field.
 */
package rootpackage.application.business.logic.basesvc;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class BaseDataObjectBeanInfo extends SimpleBeanInfo {

	 /**
	  * Stays null until the first descriptor is built; each later descriptor reuses the loaded
	  * class.
	  */
	 static Class baseDataObjectClass;


	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor[] pd = null;

		// If any descriptor throws IntrospectionException, it is swallowed and null is returned,
		// which tells the Introspector to fall back to plain reflection.
		try {

			pd = new PropertyDescriptor[] {
				new PropertyDescriptor(
					"CRC",
					(baseDataObjectClass == null
						? (baseDataObjectClass = loadClass("rootpackage.application.business.logic.basesvc.BaseDataObject"))
						: baseDataObjectClass),
					"getOriginalCRC",
					"setOriginalCRC"),
				new PropertyDescriptor(
					"key",
					(baseDataObjectClass == null
						? (baseDataObjectClass = loadClass("rootpackage.application.business.logic.basesvc.BaseDataObject"))
						: baseDataObjectClass)),
				new PropertyDescriptor(
					"base1",
					(baseDataObjectClass == null
						? (baseDataObjectClass = loadClass("rootpackage.application.business.logic.basesvc.BaseDataObject"))
						: baseDataObjectClass)),
				new PropertyDescriptor(
					"base2",
					(baseDataObjectClass == null
						? (baseDataObjectClass = loadClass("rootpackage.application.business.logic.basesvc.BaseDataObject"))
						: baseDataObjectClass)),
				new PropertyDescriptor(
					"base3",
					(baseDataObjectClass == null
						? (baseDataObjectClass = loadClass("rootpackage.application.business.logic.basesvc.BaseDataObject"))
						: baseDataObjectClass)),
				new PropertyDescriptor(
					"uniqueId",
					(baseDataObjectClass == null
						? (baseDataObjectClass = loadClass("rootpackage.application.business.logic.basesvc.BaseDataObject"))
						: baseDataObjectClass))
			};
		} catch (IntrospectionException e) {}

		return pd;
	}
	static Class loadClass(String className) {
		try {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				// Converts a missing class into an unchecked NoClassDefFoundError and keeps the
				// original exception as its cause.
				throw  (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
			}
		} catch(Throwable t) {
			// rethrow always throws, so the return is never reached.
			rethrow(t); return null;
		}
	}
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so any Throwable, even a checked one, escapes without a
		// throws clause.
		throw (T)thrown;
	}
}
