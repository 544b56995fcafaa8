package com.elnetec.corbalibrary.types;

import java.util.Collection;

/**
 * Superinterface for typed collections whose elements are Date's.
 */
public interface DateCollection extends Collection {

}
