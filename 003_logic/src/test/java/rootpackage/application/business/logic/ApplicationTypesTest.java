/*
 * Checks the value behaviour of application types. St's equality, hash and ordering follow its
 * DoubleList, and an St with no list equals one with an empty list in both directions. BaseKey
 * compares and maps by its id, and ApplicationEnumType parses from a string or a byte, returning
 * null for unknown values.
 */
package rootpackage.application.business.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elnetec.corbalibrary.types.DoubleList;

import java.util.Arrays;

import org.junit.Test;

public class ApplicationTypesTest {

    /**
     * Wraps the given values in a DoubleList; with no arguments the St holds an empty list rather
     * than none.
     */
    private static St st(Double... values) {
        St st = new St();
        st.setS(new DoubleList(Arrays.asList(values)));
        return st;
    }

    @Test
    public void stComparesItsList() {
        assertEquals(st(1.0, 2.0), st(1.0, 2.0));
        assertEquals(st(1.0, 2.0).hashCode(), st(1.0, 2.0).hashCode());
        assertFalse(st(1.0).equals(st(2.0)));
        assertTrue(st(1.0).compareTo(st(2.0)) < 0);
        assertEquals(0, st(3.0).compareTo(st(3.0)));

        assertEquals(new St(), new St());
        // An empty list and an unset list must be equal in both directions and hash the same, so
        // St.equals treats the two alike symmetrically.
        assertEquals(st(), new St());
        assertEquals(new St(), st());
        assertEquals(st().hashCode(), new St().hashCode());
        assertEquals(new St2(), new St2());
        assertEquals(new St2().hashCode(), new St2().hashCode());
    }

    @Test
    public void baseKeyEqualityOrderAndMap() {
        assertEquals(new BaseKey("a"), new BaseKey("a"));
        assertEquals(new BaseKey(), new BaseKey());
        assertFalse(new BaseKey("a").equals(new BaseKey("b")));
        assertTrue(new BaseKey("a").compareTo(new BaseKey("b")) < 0);
        // toMap exposes the key's id under the name "base.uniqueId".
        assertEquals("a", new BaseKey("a").toMap().get("base.uniqueId"));
    }

    @Test
    public void applicationEnumTypeFromString() {
        assertSame(ApplicationEnumType.V, ApplicationEnumType.fromString("v"));
        assertEquals("v", ApplicationEnumType.V.toString());
        // An unknown string and the byte 7 each give null rather than an exception.
        assertNull(ApplicationEnumType.fromString("w"));
        assertNull(ApplicationEnumType.toApplicationEnumType((byte) 7));
    }
}
