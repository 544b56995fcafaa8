package com.elnetec.corbalibrary.types;

import java.util.Collection;

/**
 * A collection of java.lang.Class elements.
 */
public interface ClassCollection extends Collection {
}
