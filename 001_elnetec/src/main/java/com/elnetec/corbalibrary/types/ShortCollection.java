package com.elnetec.corbalibrary.types;

import java.util.Collection;

/**
 * Utility type for a Bag of Short Objects:
 * this only exists as a polymorphic type for {@link ShortBag}
 * 
 */
public interface ShortCollection extends Collection
{
    
}
