package com.elnetec.corbalibrary.types.utils;

import com.elnetec.corbalibrary.types.AccuExp;
import com.elnetec.corbalibrary.types.BooleanObjectAdapter;

/**
 * A logical AND accumulator.  Returns the logical and of
 * each object in the collection.
 */
public class LogicalAndAccu implements AccuExp
{

    /**
     * Boolean adapter used to perform object translation
     */
    private BooleanObjectAdapter adapter;

    /**
     * Constructs a logical AND accumulator using the provided boolean adapter.
     *
     * @param adapter a boolean adapter
     */
    public LogicalAndAccu(BooleanObjectAdapter adapter)
    {
        this.adapter = adapter;
    }

    /**
     * Constructs a logical AND accumulator using the default
     * boolean 'getter' adapter which returns <code>false</code> when the 
     * object being examined is not a boolean type.
     */
    public LogicalAndAccu()
    {
        // Non-Boolean elements count as false, so one such element makes the whole AND false.
        this.adapter = new defaultBooleanObjectAdapter();
    }

    /**
     * Return the result of the AND'ing of 2 elements.
     *
     * @param accu the boolean accumulated value
     * @param obj  the next value to obtain the logical AND of
     * @return <code>Boolean</code> representing the result
     */
    public Object accu(Object accu, Object obj)
    {
        // The accumulated value must be a Boolean or the cast fails. The adapter is always called
        // even when accu is already false, so it sees every element.
        return new Boolean(((Boolean) accu).booleanValue() && adapter.value(obj).booleanValue());
    }

    /**
     * Default boolean adapter
     */
    class defaultBooleanObjectAdapter implements BooleanObjectAdapter
    {

        public defaultBooleanObjectAdapter()
        {
        }

        /**
         * Returns the <code>Boolean</code> object if the input object is a boolean object.
         * Return false otherwise
         *
         * @param obj	the object to adapt
         * @return <code>Boolean(true/false)</code> value
         */
        public Boolean value(Object obj)
        {
            if (obj instanceof java.lang.Boolean)
            {
                return (Boolean) obj;
            }
            else
            {
                // Anything that is not a Boolean, null included, adapts to false.
                return Boolean.FALSE;
            }
        }
    }

}
