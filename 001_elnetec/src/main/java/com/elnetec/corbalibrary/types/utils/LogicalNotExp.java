package com.elnetec.corbalibrary.types.utils;

import com.elnetec.corbalibrary.types.BooleanExp;

/**
 * Logical NOT implementation of <code>BooleanExp</code>.
 */
final public class LogicalNotExp implements BooleanExp
{
    /** Boolean expression to reverse */
    private BooleanExp expression;

    /**
     * Constructor. Stores the boolean to reverse.
     *
     * @param expression	<code>BooleanExp</code> to reverse
     */
    public LogicalNotExp(BooleanExp expression)
    {
        this.expression = expression;
    }

    /**
	 * Returns logical NOT of the provided <code>BooleanExp</code>. 
     * In effect returns the opposite result for test.
	 *
	 * @param obj		<code>Object</code> to test with
	 * @return boolean	Logical not of the provided expression
	 */
    public boolean test(Object obj)
    {
        // Any exception from the wrapped expression propagates unchanged.
        return !expression.test(obj);
    }
}
