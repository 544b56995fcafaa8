/*
 * Marker interface with no members, implemented by CharacterBag, CharacterList and CharacterSet.
 */
package com.elnetec.corbalibrary.types;

import java.util.Collection;

public interface CharacterCollection extends Collection{
}
