package com.elnetec.corbalibrary.types;

import java.util.Collection;

/**
 * Just to identify the type of collection of TypeCodes.
 *
 */
public interface TypeCodeCollection extends Collection {
}
