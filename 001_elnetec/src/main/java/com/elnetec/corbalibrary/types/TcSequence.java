package com.elnetec.corbalibrary.types;

/**
 * An type code that describes a sequence.
 *
 */
public class TcSequence extends TypeCode {

    private int length;
    private TypeCode typeCode;
    
    /**
     * The length attribute describes the
     * maximum number of elements that
     * can be contained by this sequence.
     * A negative length indicates an
     * unbounded sequence.
     */
    public int getLength() {
        return length;
    };
    
    /**
     * The TypeCode of the elements dontained
     * by this sequence.
     */
    public TypeCode getTypeCode() {
        return typeCode;
    }
    
    /**
     * Replacing the element type also resets the sequence to unbounded (-1), dropping any bound
     * that was set.
     */
    public void setTypeCode(TypeCode tc) {
        this.typeCode = tc;
        this.length = -1;
    }

    public TcSequence(TypeCode tc, int len) {
        super("Sequence");
        typeCode = tc;
        length = len;
    }
    
    public String toString() {
        return super.toString() + "(" + length + "," +
               (typeCode == null ? "?" : typeCode.toString()) +
               ")";
    }
    
    public String toIDLDefString() {
        // A bound of zero or less is written as an unbounded sequence. For example, length 5 of a
        // short gives "sequence<short, 5>".
        if (length > 0)
            return "sequence<" + typeCode.toIDLRefString("") + ", " + length + ">";
        else
            return "sequence<" + typeCode.toIDLRefString("") + ">"; 
    }
    
    public String toIDLRefString(String identifier) {
        // With an empty identifier the result ends in a trailing space.
        return toIDLDefString() + " " + identifier;
    }
}
