/*
 * Defines twenty-one shared primitive TypeCodes, one for each integer constant from 0 to 20. The
 * static block builds each instance from its index and display name. It stores each one both in an
 * array indexed by value and in a map keyed by name, so fromInt and fromString return the same
 * object. The named constants are then read back out of that array, and IDL rendering looks up a
 * second name table by the same index.
 */
package com.elnetec.corbalibrary.types;

import java.util.HashMap;

/**
 * An TypeCode that references a primitive type.
 *
 */
public final class TcPrimitive extends TypeCode {

    public static final int _ANY        = 0;
    public static final int _TYPECODE   = 1;
    public static final int _BOOLEAN    = 2;
    public static final int _WCHAR      = 3;
    public static final int _OCTET      = 4;
    public static final int _SHORT      = 5;
    public static final int _LONG       = 6;
    public static final int _LONGLONG   = 7;
    public static final int _FLOAT      = 8;
    public static final int _DOUBLE     = 9;
    public static final int _ULONG      = 10;
    public static final int _USHORT     = 11;
    public static final int _CHAR       = 12;
    public static final int _ULONGLONG  = 13;
    public static final int _LONGDOUBLE = 14;
    public static final int _STRING     = 15;
    public static final int _WSTRING    = 16;
    public static final int _VALUE_BASE = 17;
    public static final int _VOID       = 18;
    public static final int _OBJREF     = 19;
    public static final int _NULL       = 20;
    
    
    /**
     * The static block loops from __FIRST to __LAST inclusive, so __LAST must equal the highest constant
     * and the table size minus one.
     */
    private static final int __FIRST = 0;
    private static final int __LAST  = 20;

    /**
     * Returns the primitive type associated 
     * with a valid value.
     */
    public static TcPrimitive fromInt(int val) {
        // Indexes the table directly, so a value outside 0 to 20 throws
        // ArrayIndexOutOfBoundsException rather than returning null.
        return primFromIntTab[val];
    }

    /**
     * Returns the primitive type associated with a 
     * valid name.
     */
    public static TcPrimitive fromString(String val) {
        // Keys are the display names from names and are case-sensitive: "Ulong" finds ULONG, while
        // "ulong" or the IDL spelling "unsigned long" gives null.
        return (TcPrimitive) primFromNameTab.get(val);
    }
    
    /**
     * The value of this primitive TypeCode.
     * The value represents one of the primitve 
     * types defined by the CORBA specification.
     */
    public int value() {
        return val;
    }
    
    
    /**
     * Display names indexed by type value; entry i becomes the superclass name of the instance
     * whose val is i and its key for fromString, so the order must follow the constants above.
     */
    private static final String[] names = {
        "Any",
        "TypeCode",
        "Boolean",
        "Wchar",
        "Octet",
        "Short",
        "Long",
        "Longlong",
        "Float",
        "Double",
        "Ulong",
        "Ushort",
        "Char",
        "ULonglong",
        "Longdouble",
        "String",
        "Wstring",
        "Value_base",
        "Void",
        "Objref",
        "Null"
        };

    /**
     * IDL spellings indexed by the same values as names and read by toIDLDefString; for example,
     * index 13 yields "unsigned long long".
     */
    private static final String[] idlNames = {
        "any",
        "!IDLType error: primitive.typecode type!",
        "boolean",
        "wchar",
        "octet",
        "short",
        "long",
        "long long",
        "float",
        "double",
        "unsigned long",
        "unsigned short",
        "char",
        "unsigned long long",
        "long double",
        "string",
        "wstring",
        "ValueBase",
        "void",
        "Object",
        "!IDLType error: primitive.null type!"
    };
    
    /**
     * Sized for indexes 0 through 20 and filled only by the static block.
     */
    private static TcPrimitive[] primFromIntTab = 
        new TcPrimitive[21];
    private static HashMap primFromNameTab = new HashMap();

    static {
        // Static initializers run in textual order, so this loop runs after names and both tables
        // exist and before the constants below call fromInt. Moving those constants above this
        // block would leave them null or fail with NullPointerException.
        for (int i=__FIRST; i<=__LAST; i++) {
            TcPrimitive prim = new TcPrimitive(i, names[i]);
            primFromIntTab[i] = prim;
            primFromNameTab.put(names[i], prim);
        }                
    }

    public static final TcPrimitive ANY = fromInt(_ANY);
    public static final TcPrimitive TYPECODE = fromInt(_TYPECODE);
    public static final TcPrimitive BOOLEAN = fromInt(_BOOLEAN);
    public static final TcPrimitive WCHAR = fromInt(_WCHAR);
    public static final TcPrimitive OCTET = fromInt(_OCTET);
    public static final TcPrimitive SHORT = fromInt(_SHORT);
    public static final TcPrimitive LONG = fromInt(_LONG);
    public static final TcPrimitive LONGLONG = fromInt(_LONGLONG);
    public static final TcPrimitive FLOAT = fromInt(_FLOAT);
    public static final TcPrimitive DOUBLE = fromInt(_DOUBLE);
    public static final TcPrimitive ULONG = fromInt(_ULONG);
    public static final TcPrimitive USHORT = fromInt(_USHORT);
    public static final TcPrimitive CHAR = fromInt(_CHAR);
    public static final TcPrimitive ULONGLONG = fromInt(_ULONGLONG);
    public static final TcPrimitive LONGDOUBLE = fromInt(_LONGDOUBLE);
    public static final TcPrimitive STRING = fromInt(_STRING);
    public static final TcPrimitive WSTRING = fromInt(_WSTRING);
    public static final TcPrimitive VALUE_BASE = fromInt(_VALUE_BASE);
    public static final TcPrimitive VOID = fromInt(_VOID);
    public static final TcPrimitive OBJREF = fromInt(_OBJREF);
    public static final TcPrimitive NULL = fromInt(_NULL);
    
    
    private int val = -1;

    /**
     * Private, so the static block's twenty-one instances are the only ones this class creates.
     */
    private TcPrimitive(int value, String name) {
        super(name);
        this.val = value;
    }
    
    public boolean equals(Object obj) {
        // Equality is by type value alone; because each value has one shared instance, this agrees
        // with identity for the instances made here.
        return obj instanceof TcPrimitive &&
               ((TcPrimitive)obj).val == val;
    }

    public String toIDLDefString() {
        return idlNames[val];
    }
    
    public String toIDLRefString(String identifier) {
        // An empty identifier gives the bare IDL type; otherwise the type and identifier are
        // joined by a space, so ULONG with "count" gives "unsigned long count". A null identifier
        // throws NullPointerException from equals.
        if (identifier.equals("")) return toIDLDefString();
        else return toIDLDefString() + " " + identifier;
    }
    
}
