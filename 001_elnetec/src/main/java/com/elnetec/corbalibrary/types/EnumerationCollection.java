package com.elnetec.corbalibrary.types;

import java.util.Collection;

/**
 * Interface for typed collection for Enumeration.
 */
public interface EnumerationCollection extends Collection {

}
