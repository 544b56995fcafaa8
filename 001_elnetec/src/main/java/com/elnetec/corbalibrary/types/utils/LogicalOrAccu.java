package com.elnetec.corbalibrary.types.utils;

import com.elnetec.corbalibrary.types.AccuExp;
import com.elnetec.corbalibrary.types.BooleanObjectAdapter;

/**
 * A logical OR '||' accumulator.
 */
public class LogicalOrAccu implements AccuExp
{
	/**
	 * Boolean adapter to perform object translation
	 */
	private BooleanObjectAdapter adapter;
	
	/**
	 * Constructs a logical OR accumulator using the provided boolean adapter.
	 * 
	 * @param adapter	Boolean Object adapter
	 */
	public LogicalOrAccu(BooleanObjectAdapter adapter)
	{
		this.adapter = adapter;
	}

	/**
	 * Constructs a logical OR accumulator using the default 
	 * boolean 'getter' adapter which returns <code>false</code> when the 
	 * object being examined is not a boolean type.
	 */
	public LogicalOrAccu()
	{
		// Non-Boolean elements count as false and so never turn the OR true.
		this.adapter = new defaultBooleanObjectAdapter();
	}
	
	/**
	 * Return the result of the OR'ing of 2 elements.
	 * 
	 * @param accu the boolean accumulated value
	 * @param obj  the next value to obtain the logical OR of
	 * @return <code>Boolean</code> representing the result
	 */
	public Object accu(Object accu, Object obj) 
	{
	    	// Requires a Boolean accumulator; the adapter runs only while accu is false, because
	    	// || short-circuits.
	    	return new Boolean(((Boolean)accu).booleanValue() || adapter.value(obj).booleanValue());
	}

	/**
	 * Default boolean adapter
	 */
	class defaultBooleanObjectAdapter implements BooleanObjectAdapter
	{
		public defaultBooleanObjectAdapter(){}
		
		/**
		 * Returns the <code>Boolean</code> object if it's a boolean object.
		 * If not return false. 
		 * 
		 * @param obj	<code>Object</code> to adapt
		 * @return <code>Boolean(true/false)</code>
		 */
		public java.lang.Boolean value(java.lang.Object obj)
		{
			if (obj instanceof java.lang.Boolean)
			{
				return (Boolean)obj;
			}
			else
			{
				// Null and non-Boolean objects adapt to false.
				return Boolean.FALSE;
			}			
		}
	}
}
