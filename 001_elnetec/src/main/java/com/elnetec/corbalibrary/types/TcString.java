package com.elnetec.corbalibrary.types;

/**
 * A TypeCode describing a String.
 *
 */
public class TcString extends TypeCode {

    /**
     * The length attribute indicates the
     * maximum length of this String.
     * A negative length indicates an
     * unlimited string.
     */
    private int length;
    public int getLength() {
        return length;
    };
    
    /**
     * Constructs a TcString.
     * The length will be unlimited.
     */
    public TcString() {
        super("String");
        length = -1;
    }
    
    /**
     * Constructs a TcString.
     * The maximum length will be given by the
     * len argument.
     */
    public TcString(int len) {
        super("String");
        length = len;
    }
    
    public String toString() {
        return super.toString() + "(" + length + ")";
    }

    public String toIDLDefString() {
        // Lengths of zero or less print as plain "string". Length 10 prints "string<10>".
        if (length > 0)
            return "string<" + length + ">";
        else
            return "string";
    }
    
    public String toIDLRefString(String identifier) {
        // An empty identifier is not special-cased here, so the result has a trailing space.
        return toIDLDefString() + " " + identifier;
    }
    
}
