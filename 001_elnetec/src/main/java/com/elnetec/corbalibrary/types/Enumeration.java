package com.elnetec.corbalibrary.types;

/**
 * Common interface for all generated CORBA IDL enumeration classes.
 */
public interface Enumeration {
    /**
     * Returns an UL of possible enumeration constants, no duplicates.
     *
     * @see com.elnetec.corbalibrary.types.EnumerationUList
     */
    EnumerationUList getLabels();

    /**
     * Returns the "value" for this enumeration constant.
     */
    int getValue();

    /**
     * Returns the string label for the enumeration constant in the repository as defined in
     * IDL.
     */
    String toString();

    /**
     * Returns the alternate string label for the enumeration constant in the
     * repository as defined in IDL.
     */
    String toAltString();

    /**
     * Returns the runtime I18N string label for the enumeration constant. If there is an
     * entry in the Messages bundle for the enum labels, then it's value will be returned.
     * If not, then the toString() output is returned.
     */
    String toDisplayString();
}
