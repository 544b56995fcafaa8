package rootpackage.application.business.logic;

import com.elnetec.corbalibrary.types.TypedCollectionBeanInformation;

public class StListImplBeanInfo extends TypedCollectionBeanInformation
{

	// Physical storage of the class of this type.
	static Class stClass = null;
	
	public Class getBeanClass()
	{
		// Resolves St lazily and caches it in the static field.
		return stClass == null ? stClass = classForName("rootpackage.application.business.logic.St") : stClass;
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
