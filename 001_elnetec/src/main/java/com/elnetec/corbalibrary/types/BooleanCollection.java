/*
 * Marker interface grouping Boolean collections; it adds nothing to Collection.
 */
package com.elnetec.corbalibrary.types;

import java.util.Collection;

public interface BooleanCollection extends Collection {
}
