package com.elnetec.corbalibrary.types.utils;

import com.elnetec.corbalibrary.types.BooleanExp;

/**
 * <code>LogicalAndExp</code> matches a logical AND test between
 * boolean expressions.
 */
public class LogicalAndExp implements BooleanExp
{
    /** Boolean expressions stored */
    protected BooleanExp[] boolExps;

    /**
	 * Create a new logical AND expression between the specified boolean expressions.
	 *
	 * @param exp1	First expression
	 * @param exp2  Second expression
	 */
    public LogicalAndExp(BooleanExp exp1, BooleanExp exp2)
    {
        this(new BooleanExp[] { exp1, exp2 } );
    }

    /**
	 * Create a new logical AND expression for the following passed 
	 * boolean expressions.
	 *
	 * @param boolExp  array of booleanExp objects
	 */
    public LogicalAndExp(BooleanExp[] boolExp)
    {
        this.boolExps = boolExp;
    }

    /**
	 * Returns <code>true</code> if all boolean expressions result
     * in <code>true</code> against the passed object.
	 *
	 * @param	obj	<code>Object</code> to test with
	 */
    public boolean test(Object obj)
    {
        // An empty array yields true, the identity value for AND.
        for ( int i=0; i < this.boolExps.length; i++ )
        {
            // Stops at the first false, so later expressions are not evaluated for this object.
            if ( (this.boolExps[i].test( obj )) == false)
            {
                return false;
            }
        }
        return true;
    }
}
