/*
 * Describes a named valuebox that wraps one TypeCode, given either at construction or later
 * through setTypeCode.
 */
package com.elnetec.corbalibrary.types;

/**
 * A TypeCode describing a valuebox.
 *
 */
public class TcValueBox extends TypeCode {

    /**
     * The TypeCode of the 
     * valuebox data type.
     */
    private TypeCode typeCode;
    public TypeCode getTypeCode() {
        return typeCode;
    }
    
    public void setTypeCode(TypeCode tc) {
        typeCode = tc;
    }
    
    public TcValueBox(String name, TypeCode tc) {
        super(name);
        typeCode = tc;
    }

    /**
     * Leaves typeCode null, so toString shows "?"; toIDLDefString needs setTypeCode to be called
     * first.
     */
    public TcValueBox(String name) {
        super(name);
    }
    
    public String toString() {
        return super.toString() + "(" +
               (typeCode == null ? "?" : typeCode.toString()) +
               ")";
    }
    
    public String toIDLDefString() {
        return "valuetype " + getUnscopedName() + " " + typeCode.toIDLRefString("");
    }

}
