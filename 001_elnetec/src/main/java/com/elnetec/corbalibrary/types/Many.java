package com.elnetec.corbalibrary.types;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

/**
 * <p>
 * Base interface for the collection types of this library.
 * </p>
 */
public interface Many extends Collection, Serializable
{
	/**
	 * <p>
	 * Reduction of the collection.
	 * </p>
	 * 
	 * @param initVal initial value
	 * @param accuExp method called for each element of the collection. It takes
	 *            the received parameter and an element of the collection as
	 *            input and returns an updated parameter as output.
	 * @return final parameter value
	 */
	Object iterate(Object initVal, AccuExp accuExp);

	/**
	 * <p>
	 * Checks if all the collection elements satisfy a certain predicate.
	 * </p>
	 * 
	 * @param predicate predicate against which the collection elements are
	 *            checked up.
	 * @return true if all collection elements satisfy the provided predicate,
	 *         false otherwise
	 */
	boolean forAll(BooleanExp predicate);

	/**
	 * <p>
	 * Checks if at least one element of the collection definitely satisfies a
	 * predicate.
	 * </p>
	 * 
	 * @param predicate predicate against which the collection elements are
	 *            checked up
	 * @return true if at least one element of the collection definitely
	 *         satisfies the predicate, false otherwise
	 */
	boolean exists(BooleanExp predicate);

	/**
	 * <p>
	 * Computes how many times the object appears in the collection.
	 * </p>
	 * 
	 * @param object object whose presence occurences number are computed in the
	 *            collection
	 * @return the number of times an object appears in the collection.
	 */
	int count(Object object);

	/**
	 * <p>
	 * Returns the collection in a java.util.Vector.
	 * </p>
	 * 
	 * @return collections in a vector
	 */
	Vector getVector();

	/**
	 * <p>
	 * Returns the collection element class.
	 * </p>
	 * 
	 * @return the collection's element class
	 */
	Class getElementClass();

	/**
	 * <p>
	 * Checks if a java.util.Collection contains exactly one element from this
	 * collection.
	 * </p>
	 * 
	 * @param c collection of objects to be searched in this
	 * @return true if the collection contains exactly one element of parameter
	 *         collection, false otherwise
	 */
	boolean containsOne(java.util.Collection c);

	/**
	 * <p>
	 * Clones into an empty collection of the same type.
	 * </p>
	 * 
	 * @return an empty collection of same type
	 */
	Many cloneEmpty();

	/**
	 * <p>
	 * Performs a deep clone of a collection.
	 * </p>
	 * 
	 * @return a deep clone of the collection
	 * @exception CloneNotSupportedException if the class of the collection's
	 *                elements does not support this operation
	 */
	Many cloneDeep() throws CloneNotSupportedException;

}
