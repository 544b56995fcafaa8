package com.elnetec.corbalibrary.types;

/**
 * An type code that describes a union.
 * A union is an array of elements
 * that may be of different types but on 
 * used at a time depending on the value
 * of a discriminator value.
 *
 */
public class TcUnion extends TypeCode {
    
    private TypeCode discriminator;
    private java.util.List labels;
    private java.util.List names;
    private java.util.List typeCodes;
    
    /**
     * Returns the list of discrimantor labels
     * for this union.
     * The labels list has the same
     * number of elements as the names and
     * typedCodes columns.
     */
    public java.util.List getLabels() {
        return labels;
    }
    
    /**
     * Returns the list of element names.
     * It has the same number of
     * elements as the labels and typeCodes
     * columns.
     */
    public java.util.List getNames() {
        return names;
    }
    
    /**
     * Returns the list of element types for the union.
     * It has the same number of
     * elements as the labels and names
     * columns.
     */
    public java.util.List getTypeCodes() {
        return typeCodes;
    }

    /**
     * The labels, names and tcs lists are matched by index and are kept without a copy.
     */
    public TcUnion(String name, TypeCode discriminator, java.util.List labels, java.util.List ns, java.util.List tcs) {
        super(name);
        this.discriminator = discriminator;
        this.labels = labels;
        this.names = ns;
        this.typeCodes = tcs;
    }
    
    /**
     * A concise notation for understanding this kind 
     * of TypeCode. Not intended to be IDL.
     */
    public String toString() {
        String out = super.toString() + "(";
        for (int i=0; i<names.size(); i++) {
            if (i>0) out += ",";
            out += names.get(i) + "(" +
                   (typeCodes.size()>i ? ((TypeCode)typeCodes.get(i)).toString() : "?") +
                   ")";
        }
        return out + ")";
    }
    
    public String toIDLDefString() {
        String result = "union " + getUnscopedName() + " switch(" +
                        discriminator.toIDLDefString() + ")\n";
        result += "{\n";
        // Driven by labels.size(), so names and typeCodes need at least as many entries as labels.
        for (int i=0; i<labels.size(); i++ ) {
            // A null label marks the default branch. Any other label is printed with its toString.
            if (labels.get(i) == null) {
                result += "    default: ";
            } else {
                result += "    case " + labels.get(i) + ": ";
            }
            result += ((TypeCode)typeCodes.get(i)).toIDLRefString((String)names.get(i)) + ";\n";
        }
        result += "}";
        return result;
    }
    
}
