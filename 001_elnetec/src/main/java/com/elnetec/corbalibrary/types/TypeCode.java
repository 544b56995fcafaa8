package com.elnetec.corbalibrary.types;

/**
 * Base class of the TypeCodes: describes a CORBA type by its (possibly scoped) name and writes
 * it as IDL text.
 *
 */
public abstract class TypeCode {
    private String name;

    public TypeCode(String name) {
        this.name = name;
    }

    /**
     * The name without its scope, e.g. "Point" for "geo::Point".
     */
    public String getUnscopedName() {
        // lastIndexOf keeps only the last part of nested scopes, so "a::b::C" gives "C".
        int pos = name.lastIndexOf("::");
        return pos < 0 ? name : name.substring(pos + 2);
    }

    /**
     * The IDL text that defines this type.
     */
    public abstract String toIDLDefString();

    /**
     * The IDL text that declares a member of this type named identifier.
     */
    public String toIDLRefString(String identifier) {
        // By default a reference is the full definition followed by the identifier, as in
        // "sequence<short, 5> s".
        return toIDLDefString() + " " + identifier;
    }

    public String toString() {
        return name;
    }
}
