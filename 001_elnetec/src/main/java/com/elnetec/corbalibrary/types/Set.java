package com.elnetec.corbalibrary.types;

/**
 *  The UML Set interface extends the java.util.Set interface. A few methods are
 *  redefined.
 *
 */
public interface Set extends java.util.Set,Many
{
	//
	// in addition to inherited methods through java.util.Set and Many
	//
    Bag collect(ObjectExp expression);
    /**
     * The result has the runtime element class of this set.
     */
    Set select(BooleanExp expression);
    Set reject(BooleanExp expression);
}
