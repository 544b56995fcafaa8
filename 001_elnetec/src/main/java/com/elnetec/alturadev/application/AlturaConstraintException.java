package com.elnetec.alturadev.application;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Call constraint additionally supports nested error sets.  This
 * is convenient when recursing through an object graph, as each
 * individual subgraph call may need to throw an exception.
 *
 */
public class AlturaConstraintException extends AlturaApplicationException {

	/**
	 * set of AlturaConstraintErrors
	 */
	protected Collection errorSet = new ArrayList();
	
	/**
	 * constructor.
	 * @param key error key
	 */
	public AlturaConstraintException(String key) {
		// errorSet starts as an empty list, so getErrors returns an empty set until errors are
		// added.
		super(key);
	}
	
	/**
	 * constructor.
	 * @param key error key
	 * @param errors initial set of AlturaConstraintErrors for object states that
	 * violate constraints
	 */
	public AlturaConstraintException(String key, AlturaConstraintErrors errors) {
		super(key);
		// The set is stored by reference, so errors added to it later still show up in getErrors.
		errorSet.add(errors);
	}

	/**
	 * constructor.
	 * @param key error key
	 * @param errorSet initial set of AlturaConstraintErrors for object states that
	 * violate constraints
	 */
	public AlturaConstraintException(String key, Collection errorSet) {
		super(key);
		// Replaces the default list with the caller's collection. Every element must be an
		// AlturaConstraintErrors or the cast in getErrors throws.
		this.errorSet = errorSet;
	}
	
	/**
	 * retrieve all localized error messages.
	 * @return fully formatted list of all constraint errors (formatted for the default locale)
	 */
	public Iterator getAllErrors() {
		ArrayList results = new ArrayList();
		AlturaConstraintErrors errors = getErrors();
		
		// One message per error from the merged set, resolved for the default locale.
		Iterator it = errors.get();
		while (it.hasNext()) {
			AlturaError error = (AlturaError)it.next(); 
			String message = new AlturaResources().getString(error);
			results.add(message);
		}

		return results.iterator();
	}
	
	/**
	 * retrieve a combined set of all constraint errors from nested sets
	 * @return all constraint errors from all nested sets
	 */
	public AlturaConstraintErrors getErrors() {
		// A new merged set is built on every call, so changing it does not reach the nested sets.
		AlturaConstraintErrors errors = new AlturaConstraintErrors();

		Iterator i = errorSet.iterator();
		while (i.hasNext()) {
			errors.addAll((AlturaConstraintErrors)i.next());
		}
				
		return errors;
	}

	/**
	 * retrieve collection of nested AlturaConstraintErrors sets
	 * @return errors
	 */
	public Collection getErrorSet() {
		return errorSet;
	}

	/**
	 * set the errors.
	 * @param errors AlturaConstraintErrors
	 */
	public void setErrors(AlturaConstraintErrors errors) {
		// The new list drops all earlier nested sets, including a collection passed to the
		// constructor, before adding the given one.
		errorSet = new ArrayList();
		
		addErrors(errors);
	}

	/**
	 * add a set of AlturaConstraintErrors
	 * @param errors
	 */
	public void addErrors(AlturaConstraintErrors errors) {
		errorSet.add(errors);
	}
}
