/*
 * Adds no members to Collection; BigIntegerBag and BigIntegerList implement it.
 */
package com.elnetec.corbalibrary.types;

import java.util.Collection;

public interface BigIntegerCollection extends Collection {
}
