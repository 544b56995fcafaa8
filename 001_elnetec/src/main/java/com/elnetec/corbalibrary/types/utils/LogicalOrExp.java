package com.elnetec.corbalibrary.types.utils;

import com.elnetec.corbalibrary.types.BooleanExp;

/**
 * <code>LogicalOrExp</code> is a logical 'OR' '||' 
 * test between boolean expressions.
 */
public class LogicalOrExp implements BooleanExp 
{
	/** Boolean expression storage */
	protected BooleanExp[] booleanExpressions;
	
	/**
	 * Create a new logical OR expression between the specified boolean expressions.
	 * 
	 * @param booleanExpressions  array of <code>BooleanExp</code> objects
	 */
	public LogicalOrExp(BooleanExp booleanExpressions[])
    {
        this.booleanExpressions = booleanExpressions;
    }

	/**
	 * Returns logical <code>true</code> iff 1 or more boolean expressions
	 * result in <code>true</code>
	 *  
	 * @param obj	<code>Object</code> to test with
	 * @return  boolean result of the first boolean expression that returned true,
	 * 			else returns <code>false</code>
	 */
	public boolean test(Object obj) 
	{
		// An empty array yields false, the identity value for OR.
		for (int i = 0; i < booleanExpressions.length; i++)
		{
			if ((booleanExpressions[i].test(obj)))
			{
				// Returns on the first true, so later expressions are not evaluated.
				return true;
			}
		}
	    return false;
	}
}
