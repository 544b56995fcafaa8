package com.elnetec.corbalibrary.types;

import java.util.Collection;

/**
     * A DoubleCollection is a Collection whose elements are of type
     * java.lang.Double.
     */
public interface DoubleCollection extends Collection {
}
