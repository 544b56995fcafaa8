/*
 * A marker type that declares nothing beyond java.util.Collection.
 */
package com.elnetec.corbalibrary.types;

import java.util.Collection;

public interface IntegerCollection extends Collection
{
}
