package com.elnetec.corbalibrary.types;

import java.util.Collection;
import java.util.Comparator;

/**
 *  The UML Sequence interface extends the java.util.List interface. A few methods
 *  are redefined.
 *
 */
public interface Sequence extends java.util.List,Many 
{
	//
	// in addition to inherited methods through java.util.List and Many
	//
	String concat(String separator);
	/**
	 * Results are added to a list from cloneEmpty, so they must pass that list's element type
	 * check.
	 */
	List collect(ObjectExp expression);
	/**
	 * A null before means the end of the list; returns false when before is not present.
	 */
	boolean addBefore(Object before, Object element);
	boolean addAllBefore(Object before, Collection elements);
	/**
	 * Moves an existing element; returns false when no position changes.
	 */
	boolean moveBefore(Object before, Object element);
	boolean moveAllBefore(Object before, Collection elements);
	/**
	 * Natural ordering; elements must be mutually Comparable.
	 */
	void sort();
	void sort(Comparator comparator);

}
