package com.elnetec.corbalibrary.types.utils;

import com.elnetec.corbalibrary.types.BooleanExp;

import java.util.HashSet;
import java.util.Set;

/**
 * Boolean expression that collects every tested object and
 * returns a preset value.
 */
public class CollectorExp implements BooleanExp
{
	/** Set of collected objects */
    private Set collectedObjects = new HashSet();
	
	/** Boolean value that gets returned on test */
    private boolean value = true;

    /**
	 * Constructs a new collector returning true on test.
	 */
    public CollectorExp()
    {
    }

    /**
	 * Constructs a new collector returning a specific value
	 * on test.
	 * 
	 * @param value the boolean value to return on test
	 */
    public CollectorExp(boolean value)
    {
        this.value = value;
    }

    /**
	 * Adds the object to the collection and returns the preset
	 * value.
	 * 
	 * @param obj the object to collect
	 */
    public boolean test(Object obj)
    {
        // The set is unbounded and never cleared, so every distinct tested object stays referenced
        // for the life of this collector; duplicates by equals are stored once.
        collectedObjects.add(obj);
        return value;
    }

    /**
     * Returns the collected objects
	 * 
     * @return set of collected objects
     */
    public Set getCollectedObjects()
    {
        // The live set is returned, so caller changes affect later collection.
        return collectedObjects;
    }
}
