/*
 * Marker interface adding no methods to Collection; StructBag implements it.
 */
package com.elnetec.corbalibrary.types;

import java.util.Collection;

public interface StructCollection extends Collection
{
}
