package com.elnetec.corbalibrary.types;

import java.util.Collection;

/**
 * <p>
 * Base interface for typed collections containing java.lang.reflect.Method values.
 * </p>
 */
public interface MethodCollection extends Collection {}
