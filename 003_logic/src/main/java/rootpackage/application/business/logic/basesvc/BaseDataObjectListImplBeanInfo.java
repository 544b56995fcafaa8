/*
 * getBeanClass reports BaseDataObject's class, loading it by name on the first call and caching it
 * in a static field. loadClass turns a missing class into a NoClassDefFoundError, and rethrow
 * passes any Throwable on unchecked.
 */
package rootpackage.application.business.logic.basesvc;

import com.elnetec.corbalibrary.types.TypedCollectionBeanInformation;

public class BaseDataObjectListImplBeanInfo extends TypedCollectionBeanInformation {

	// cached class of the bean's element type
	 static Class baseDataObjectClass;


	public Class getBeanClass() {
		return (baseDataObjectClass == null
					? (baseDataObjectClass = loadClass("rootpackage.application.business.logic.basesvc.BaseDataObject"))
					: baseDataObjectClass);
}
	static Class loadClass(String className) {
		try {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw  (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
			}
		} catch(Throwable t) {
			rethrow(t); return null;
		}
	}
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
