package rootpackage.application.business.logic;

import com.elnetec.corbalibrary.types.TypedCollectionBeanInformation;

public class St2ListImplBeanInfo extends TypedCollectionBeanInformation
{

	// Physical storage of the class of this type.
	static Class st2Class = null;
	
	public Class getBeanClass()
	{
		// Resolves St2 lazily and caches it in the static field.
		return st2Class == null ? st2Class = classForName("rootpackage.application.business.logic.St2") : st2Class;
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
