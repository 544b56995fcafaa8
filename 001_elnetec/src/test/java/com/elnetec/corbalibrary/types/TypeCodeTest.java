/*
 * Checks the IDL text and toString of sequence, struct, union, value-box and wide-string TypeCodes
 * built from primitives and bounded strings.
 */
package com.elnetec.corbalibrary.types;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class TypeCodeTest {

    @Test
    public void sequenceAndStructWriteTheirIdl() {
        TcSequence seq = new TcSequence(TcPrimitive.SHORT, 5);
        // The reference form is the definition, a blank and the member name, as
        // TypeCode.toIDLRefString builds it.
        assertEquals("sequence<short, 5> s", seq.toIDLRefString("s"));
        assertEquals("Sequence(5,Short)", seq.toString());

        TcStruct struct = new TcStruct("geo::Point", Arrays.asList(new String[] {"x", "y"}),
                Arrays.asList(new TypeCode[] {TcPrimitive.LONG, new TcString(8)}));
        // The struct is named geo::Point, but its IDL uses the unscoped name Point, with members
        // indented four blanks.
        assertEquals("struct Point\n{\n    long x;\n    string<8> y;\n}", struct.toIDLDefString());
        assertEquals("struct Point\n{\n    long x;\n    string<8> y;\n} p", struct.toIDLRefString("p"));
    }

    @Test
    public void typeCodesOfUnionValueBoxAndWstring() {
        // The null label becomes the default case.
        TcUnion union = new TcUnion("m::U", TcPrimitive.LONG, Arrays.asList(new Object[] {Integer.valueOf(1), null}),
                Arrays.asList(new String[] {"a", "b"}), Arrays.asList(new TypeCode[] {TcPrimitive.SHORT, new TcWstring(4)}));
        assertEquals("union U switch(long)\n{\n    case 1: short a;\n    default: wstring<4> b;\n}", union.toIDLDefString());
        assertEquals("valuetype Box string<3> ", new TcValueBox("Box", new TcString(3)).toIDLDefString());
        assertEquals("wstring w", new TcWstring().toIDLRefString("w"));
        // An unbounded wstring prints -1 as its bound and shows no bound in its IDL.
        assertEquals("Wstring(-1)", new TcWstring().toString());
    }
}
