/*
 * Marker interface, implemented by FileNameBag and FileNameList, adding nothing to Collection.
 */
package com.elnetec.corbalibrary.types;

import java.util.Collection;

public interface FileNameCollection extends Collection
{
}
