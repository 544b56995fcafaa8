package com.elnetec.corbalibrary.types;

/**
 * Many is like {@link java.util.Collection OO Collection} renamed.
 * List and Set extend Collection methods footprints, inspired 
 * upon but extending their Java counterparts. 
 * Containment is all based upon the Bag.  
 * Bag methods return various kinds of Bags.
 */
public interface Bag extends Many {
	/**
	 * Narrows the return types so results stay Bags, letting subtypes narrow them further.
	 */
	public Bag collect(ObjectExp expression);
	public Bag select(BooleanExp expression);
	public Bag reject(BooleanExp expression);
}
