package rootpackage.application.business.logic;

import com.elnetec.corbalibrary.types.TypedCollectionBeanInformation;

public class BaseKeyListImplBeanInfo extends TypedCollectionBeanInformation
{

	// Physical storage of the class of this type.
	static Class baseKeyClass = null;
	
	public Class getBeanClass()
	{
		// Resolves BaseKey lazily and caches it in the static field, so the lookup by name happens
		// once.
		return baseKeyClass == null ? baseKeyClass = classForName("rootpackage.application.business.logic.BaseKey") : baseKeyClass;
	}

	// Loads a class by name, turning a missing class into a NoClassDefFoundError
	static Class classForName(String className)
	{
		try { 	return Class.forName(className); }
	
   
		catch(ClassNotFoundException cnf)
		{
			// Converts the checked exception into an Error and keeps the original exception as its
			// cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnf);
		}
    
	}

}
