package com.elnetec.corbalibrary.types.utils;

import com.elnetec.corbalibrary.types.BooleanExp;

/**
 * <code>IsTypeExp</code> tests is the type of the specified
 * <code>Object</code> is assignable from the specified <code>Class</code>.
 */
final public class IsTypeExp implements BooleanExp
{

    /**
	 * Array of classes to test with.
	 */
    private Class[] types;

    /**
	 * Constucts a boolean expression to test if the specified <code>Object</code>
	 * is of the specified class.
	 *
	 * @param type	<code>Class</code> type to test against
	 */
    public IsTypeExp(Class type)
    {
        types = new Class[] { type };
    }

    /**
	 * Constucts a boolean expression to test if the specified <code>Object</code>
	 * is assignable to any of the specified classes.
	 *
	 * @param types	Array of <code>Class</code> types to test against
	 */
    public IsTypeExp(Class[] types)
    {
        this.types = types;
    }


    /**
	 * Returns <code>true</code> if the type of the specified <code>Object</code>
	 * is assignable to any of the classes contained in the classes array.
	 *
	 * @param obj	<code>Object</code> to test with.
	 */
    public boolean test(Object obj)
    {
        if (obj != null)
        {
            // With an empty array the loop never runs and every object tests false.
            for (int i = 0; i < types.length; i++)
            {
                // The check is obj's class against each listed type, so a subclass instance
                // matches its superclass entry.
                if (types[i].isAssignableFrom(obj.getClass()))
                {
                    return true;
                }
            }
        }
        // A null object never matches any type.
        return false;
    }

}
