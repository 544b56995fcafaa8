package com.elnetec.corbalibrary.types;

/**
 *
 * Interface for a CORBA struct.
 *
 */
public interface Struct extends Cloneable
{
	/**
	 * Returns a copy typed as Struct, so callers need no cast from Object.
	 */
	public Struct cloneStruct();
	   
	/**
	 * Returns the value for the structure attribute 
	 * @param name the name of the field.
	 * @return the value for the given field.
	 */
	public com.elnetec.corbalibrary.types.Any value( String name );

    /**
     * Redeclared public so clone can be called through the interface type.
     */
    abstract Object clone();
}
