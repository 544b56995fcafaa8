/*
 * Describes a named struct as two parallel lists, member names and member TypeCodes matched by
 * index. Both lists are kept as the given objects and returned by the getters without copying.
 */
package com.elnetec.corbalibrary.types;

/**
 * An type code that describes a struct.
 * A struct is an array of elements
 * that may be of different types.
 *
 */
public class TcStruct extends TypeCode {
    
    private java.util.List names;
    private java.util.List typeCodes;
    
    public java.util.List getNames() {
        return names;
    }
    
    public java.util.List getTypeCodes() {
        return typeCodes;
    }

    public TcStruct(String name, java.util.List ns, java.util.List tcs) {
        super(name);
        this.names = ns;
        this.typeCodes = tcs;
    }
    
    public String toString() {
        String out = super.toString() + "(";
        // When typeCodes is shorter than names, the unmatched members print "?".
        for (int i=0; i<names.size(); i++) {
            if (i>0) out += ",";
            out += names.get(i) + "(" +
                   (typeCodes.size()>i ? ((TypeCode)typeCodes.get(i)).toString() : "?") +
                   ")";
        }
        return out + ")";
    }
    
    public String toIDLDefString() {
        String result = "struct " + getUnscopedName() + "\n";
        result += "{\n";
        // Each member becomes one indented line from its TypeCode, so a LONG member named x gives
        // "    long x;". Here typeCodes must be at least as long as names.
        for (int i=0; i<names.size(); i++ ) {
            result += "    " + ((TypeCode)typeCodes.get(i)).toIDLRefString((String)names.get(i)) + ";\n";
        }
        result += "}";

        return result;
    }
    
}
