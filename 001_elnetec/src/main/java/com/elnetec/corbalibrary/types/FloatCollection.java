package com.elnetec.corbalibrary.types;

import java.util.Collection;

/**
 * A collection containing only elements of type <code>Float</code>.
 * You can't instantiate this class directly, however you can use
 * either {@link FloatBag} to create a <code>FloatCollection</code>
 * that allows duplicate elements, and {@link FloatSet}
 * to create a <code>FloatCollection</code> that doesn't allow duplicates.
 */
public interface FloatCollection extends Collection
{
}
