/*
 * Maps any object to a Boolean through its single value method.
 */
package com.elnetec.corbalibrary.types;

public interface BooleanObjectAdapter {
    Boolean value(Object obj);
}
