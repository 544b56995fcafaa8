/*
 * Adds no methods; ByteBag, ByteList and ByteSet implement it as a type marker.
 */
package com.elnetec.corbalibrary.types;

import java.util.Collection;

public interface ByteCollection extends Collection {
	// Tagging interface
}
