package com.elnetec.corbalibrary.types;

import java.util.Collection;

/**
 * Marker interface for collections of strings.
 */
public interface StringCollection extends Collection
{
}
