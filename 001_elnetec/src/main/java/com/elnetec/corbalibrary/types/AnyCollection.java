package com.elnetec.corbalibrary.types;

import java.util.Collection;

/**
 * Marker interface for collections whose elements are of type Any.
 */
public interface AnyCollection extends Collection {}
