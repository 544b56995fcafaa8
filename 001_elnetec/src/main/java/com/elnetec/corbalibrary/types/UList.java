/*
 * A sequence without duplicates whose select and reject return UList.
 */
package com.elnetec.corbalibrary.types;

public interface UList extends Sequence
{
    public UList select(BooleanExp expr);
    public UList reject(BooleanExp expr);
}
