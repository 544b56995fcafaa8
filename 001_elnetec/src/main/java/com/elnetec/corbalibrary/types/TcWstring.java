package com.elnetec.corbalibrary.types;

/**
 * A TypeCode describing a Wstring.
 *
 */
public class TcWstring extends TypeCode {
    
    /**
     * The length attribute indicates the
     * maximum length of this Wstring.
     * A negative length indicates an
     * unlimited string.
     */
    private int length;
    public int getLength() {
        return length;
    }
    
    /**
     * Constructs a TcWstring.
     * The length will be unlimited.
     */
    public TcWstring() {
        super("Wstring");
        length = -1;
    }
    
    /**
     * Constructs a TcWstring.
     * The maximum length will be given by the
     * len argument.
     */
    public TcWstring(int len) {
        super("Wstring");
        length = len;
    }
    
    public String toString() {
        return super.toString() + "(" + length + ")";
    }

    public String toIDLDefString() {
        // Lengths of zero or less print as plain "wstring". Length 8 prints "wstring<8>".
        if (length > 0)
            return "wstring<" + length + ">";
        else
            return "wstring";
    }
        
    public String toIDLRefString(String identifier) {
        // An empty identifier still leaves a trailing space after the type.
        return toIDLDefString() + " " + identifier;
    }
    
}
