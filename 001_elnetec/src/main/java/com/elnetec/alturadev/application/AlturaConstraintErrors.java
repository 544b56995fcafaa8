package com.elnetec.alturadev.application;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A container object for constraint violations
 *
 */
public class AlturaConstraintErrors implements Serializable {
	
	public static final String GLOBAL_ERROR = "com.elnetec.alturadev.application.GLOBAL_ERROR";
	
	// always empty; supplies the iterator returned when there are no errors
	protected ArrayList empty = new ArrayList();
	
	// errors that are associated to properties.
	protected HashMap errors = new HashMap();
	
	/**
	 * Add an AlturaError to the internal set of errors for the specified property
	 * @param property name of property to associate with AlturaError
	 * @param error AlturaError to add to collection of errors
	 */
	public void add(String property, AlturaError error) {
		// A list is created only when the first error for a property arrives, so every key in the
		// map has at least one error and empty() can just test the map size.
		ArrayList list = (ArrayList)errors.get(property);

		if (list == null) {
			list = new ArrayList();
			errors.put(property, list);
		}
		// Duplicates are kept, so adding the same error twice counts it twice in size().
		list.add(error);
	}
	
	/**
	 * Add all set of other errors
	 * @param errors the other AlturaConstraintErrors to add
	 */
	public void addAll(AlturaConstraintErrors errors) {
		// The parameter hides the field, so errors.get below reads the other set while add writes
		// into this one.
		Iterator i = errors.getProperties();
		
		while (i.hasNext()) {
			String prop = (String)i.next();
			Iterator j = errors.get(prop);
			
			while (j.hasNext()) {
				add(prop, (AlturaError)j.next());
			}
		}
	}
	
	/**
	 * clear the set of errors
	 */
	public void clear() {
		// Removes whole lists as well as errors, so getProperties returns nothing afterwards.
		errors.clear();
	}

	/**
	 * Returns true if this set of errors is empty.
	 * @return true if this set of errors is empty.
	 */
	public boolean empty() {
		return errors.size() == 0;
	}
	
	/**
	 * get all AlturaErrors in this set of errors
	 * @return Iterator over all AlturaErrors
	 */
	public Iterator get() {
		if(errors.size() == 0) {
			return empty.iterator();
		}
		else {
			// Errors are copied into a new list, so later adds do not affect the returned
			// iterator. The order follows HashMap key order, not insertion order.
			ArrayList results = new ArrayList();

			Iterator props = errors.keySet().iterator();			
			while (props.hasNext()) {
				String prop = (String)props.next();
				
				ArrayList list = (ArrayList)errors.get(prop);
				Iterator i = list.iterator();
				while (i.hasNext()) {
					results.add(i.next());
				}
			}
			return results.iterator();
		}
	}
	
	/**
	 * get all properties contained as keys in this set of errors
	 * @return Iterator over all property names (as Strings)
	 */
	public Iterator getProperties() {
		return errors.keySet().iterator();
	}
	
	/**
	 * get all AlturaErrors associated with the provided property name
	 * @param property name of property to get AlturaErrors for
	 * @return Iterator over all AlturaErrors associated with the provided property name
	 */
	public Iterator get(String property) {
		ArrayList list = (ArrayList)errors.get(property);
		
		if (list == null) {
			return empty.iterator();
		}
		else {
			// This iterates the live list, so adding to the same property while iterating makes
			// the iterator throw ConcurrentModificationException.
			return list.iterator();
		}		
	}
	
	/**
	 * return the total number of AlturaErrors in this set of errors
	 * @return total number of AlturaErrors in this set of errors
	 */
	public int size() {
		// Sums the list sizes, e.g. two errors on one property and one on another give 3.
		int total = 0;
		
		Iterator keys = errors.keySet().iterator();
		
		while (keys.hasNext()) {
			String key = (String)keys.next();
			ArrayList list = (ArrayList)errors.get(key);
			
			total += list.size();
		}
		
		return total;
	}
	
	/**
	 * return the total number of AlturaErrors associated with a specific property 
	 * @param property name of property to get AlturaError count for
	 * @return total number of AlturaErrors associated with a specific property 
	 */
	public int size(String property) {
		ArrayList list = (ArrayList)errors.get(property);
		
		if (list == null) {
			// An unknown or null property counts as zero errors.
			return 0;
		}
		else {
			return list.size();
		}
	}
}
