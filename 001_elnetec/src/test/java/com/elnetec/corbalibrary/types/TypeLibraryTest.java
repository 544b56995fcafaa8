/*
 * Exercises the typed collection library: element type checks of typed lists, sorting, uniqueness
 * in ULists, collect, select and reject, positional moves, read-only views, bag and null counting,
 * Any conversions, enumeration lookup, composable boolean expressions and accumulators, and
 * three-way merges of lists and bags. TestColor at the end is the enumeration used by the lookup
 * test.
 */
package com.elnetec.corbalibrary.types;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnetec.corbalibrary.types.utils.CollectorExp;
import com.elnetec.corbalibrary.types.utils.InCollectionExp;
import com.elnetec.corbalibrary.types.utils.IsTypeExp;
import com.elnetec.corbalibrary.types.utils.LogicalAndAccu;
import com.elnetec.corbalibrary.types.utils.LogicalAndExp;
import com.elnetec.corbalibrary.types.utils.LogicalNotExp;
import com.elnetec.corbalibrary.types.utils.LogicalOrAccu;
import com.elnetec.corbalibrary.types.utils.LogicalOrExp;
import com.elnetec.corbalibrary.types.utils.MergeFailedException;
import com.elnetec.corbalibrary.types.utils.ThreeWayCollectionMergeUtil;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class TypeLibraryTest {

    private static StringList strings(String... values) {
        return new StringList(Arrays.asList(values));
    }

    private static StringUList ustrings(String... values) {
        return new StringUList(Arrays.asList(values));
    }

    @Test
    public void typedListKeepsItsElementTypeAndSorts() throws Exception {
        StringList list = new StringList();
        list.add("b");
        // Adding an Integer to a StringList neither throws nor stores it: the typed array and,
        // after sorting, the list hold only the three strings.
        list.add(Integer.valueOf(3));
        list.add("c");
        list.add("a");
        assertArrayEquals(new String[] {"b", "c", "a"}, list.getTypedElements());

        list.sort();
        assertEquals(Arrays.asList("a", "b", "c"), list);
        list.sort(Collections.reverseOrder());
        assertEquals(Arrays.asList("c", "b", "a"), list);

        // Four inputs with a repeated y give three elements, since the UList keeps one copy of
        // each; sorting then orders them.
        StringUList ulist = ustrings("y", "x", "y", "z");
        ulist.sort();
        assertEquals(Arrays.asList("x", "y", "z"), ulist);

        PropertyDescriptor[] pds = Introspector.getBeanInfo(StringList.class).getPropertyDescriptors();
        // Bean introspection is expected to report typedElements first, typed String[].
        assertEquals("typedElements", pds[0].getName());
        assertSame(String[].class, pds[0].getPropertyType());
    }

    @Test
    public void aSortThatThrowsLeavesTheElementChecksOn() {
        UListImpl mixed = new UListImpl(Arrays.asList("a", Integer.valueOf(1)));
        try {
            // Strings and Integers cannot be compared, so sorting the mixed UList throws
            // ClassCastException.
            mixed.sort();
            fail("strings and integers sorted");
        } catch (ClassCastException expected) {
        }
        // Setting the Integer's slot to a second "a" must be refused as a duplicate, leaving size
        // 2 and one "a", so the uniqueness check still holds after the failed sort.
        mixed.set(mixed.indexOf(Integer.valueOf(1)), "a");
        assertEquals(2, mixed.size());
        assertEquals(1, mixed.count("a"));

        StringList list = strings("b", "a");
        try {
            // The comparator's own exception must reach the caller unchanged.
            list.sort(new java.util.Comparator() {
                public int compare(Object x, Object y) {
                    throw new IllegalStateException();
                }
            });
            fail("the comparator's exception was lost");
        } catch (IllegalStateException expected) {
        }
        // Putting an Integer at index 0 is refused, and the typed array still reads b, a: the type
        // check survives the failed sort, which also left the order as it was.
        list.set(0, Integer.valueOf(9));
        assertArrayEquals(new String[] {"b", "a"}, list.getTypedElements());
    }

    @Test
    public void collectSelectAndRejectOnAUList() {
        StringUList ulist = ustrings("a", "bb", "cc");
        // collect returns a List, not a UList, so the equal lengths 2 and 2 are both kept.
        List lengths = ulist.collect(new ObjectExp() {
            public Object get(Object o) {
                return Integer.valueOf(((String) o).length());
            }
        });
        assertEquals(Arrays.asList(1, 2, 2), lengths);

        BooleanExp longer = new BooleanExp() {
            public boolean test(Object o) {
                return ((String) o).length() > 1;
            }
        };
        UList selected = ulist.select(longer);
        // select keeps the receiver's type, StringUList, and reject gives the remaining elements.
        assertTrue(selected instanceof StringUList);
        assertEquals(Arrays.asList("bb", "cc"), selected);
        assertEquals(Arrays.asList("a"), ulist.reject(longer));
    }

    @Test
    public void sequencesMoveAndInsertBefore() {
        StringList list = strings("a", "b", "c", "d");
        // moveBefore("b", "d") moves d to just before b, giving a, d, b, c; repeating it finds d
        // already there and returns false.
        assertTrue(list.moveBefore("b", "d"));
        assertEquals(Arrays.asList("a", "d", "b", "c"), list);
        assertFalse(list.moveBefore("b", "d"));
        // A null anchor moves the element to the end: a goes after c.
        assertTrue(list.moveBefore(null, "a"));
        assertEquals(Arrays.asList("d", "b", "c", "a"), list);
        // addBefore inserts x before c; a missing anchor returns false and leaves the list
        // unchanged.
        assertTrue(list.addBefore("c", "x"));
        assertFalse(list.addBefore("missing", "y"));
        assertEquals(Arrays.asList("d", "b", "x", "c", "a"), list);
    }

    @Test
    public void readOnlyViewsAndBagEquality() {
        // The read-only view refuses add with UnsupportedOperationException, and its size stays 1.
        StringList readOnly = StringList.unmodifiableStringList(strings("a"));
        try {
            readOnly.add("b");
            fail("a read-only view accepted add");
        } catch (UnsupportedOperationException expected) {
            assertEquals(1, readOnly.size());
        }
        StringUList ulist = ustrings("a", "b");
        for (java.util.List view : new java.util.List[] {readOnly, StringUList.unmodifiableStringUList(ulist)}) {
            try {
                // Clearing a sublist of either view must also be refused, so the backing ulist
                // still holds a and b.
                view.subList(0, 1).clear();
                fail("a sublist of a read-only view accepted clear");
            } catch (UnsupportedOperationException expected) {
            }
        }
        assertEquals(Arrays.asList("a", "b"), ulist);
        // Each view equals, and hashes like, a plain list with the same elements.
        for (java.util.List[] pair : new java.util.List[][] {{readOnly, strings("a")},
                {StringUList.unmodifiableStringUList(ulist), ulist}}) {
            assertEquals(pair[1], pair[0]);
            assertEquals(pair[1].hashCode(), pair[0].hashCode());
        }
        // Bag equality ignores order but counts copies: a, b differs from a, b, b.
        assertEquals(new StringBag(Arrays.asList("a", "b", "a")), new StringBag(Arrays.asList("b", "a", "a")));
        assertFalse(new StringBag(Arrays.asList("a", "b")).equals(new StringBag(Arrays.asList("a", "b", "b"))));
        // count(null) works on bags, lists and sets, and two nulls in other positions still make
        // an equal bag.
        BagImpl withNull = new BagImpl(Arrays.asList("a", null, null));
        assertEquals(2, withNull.count(null));
        assertEquals(1, new ListImpl(Arrays.asList("a", null)).count(null));
        assertEquals(1, new SetImpl(Arrays.asList("a", null)).count(null));
        assertEquals(new BagImpl(Arrays.asList(null, "a", null)), withNull);
    }

    @Test
    public void anyExtractsAndComparesAcrossTypes() {
        // The cast picks the Object constructor; the Any then equals the plain string and gives it
        // back.
        Any text = new Any((Object) "abc");
        assertEquals("abc", text.toString());
        assertTrue(text.equals("abc"));
        assertEquals("abc", text.extractObject());

        Any number = new Any(42);
        assertEquals(42, number.extractInt());
        assertEquals("42", number.extractString());
        // An Any holding 42 is expected to equal the string "42" but not "43".
        assertTrue(number.equals("42"));
        assertFalse(number.equals("43"));
        // extractLong turns a held string "7" into 7.
        assertEquals(7L, new Any("7").extractLong());
    }

    @Test
    public void enumerationLooksUpNamesValuesAndLabels() {
        // fromString accepts a constant's name in any case, its alternative label VERDE, or RED's
        // display text Rot; an unknown label or an out-of-range value gives null.
        assertSame(TestColor.GREEN, TestColor.fromString("green"));
        assertSame(TestColor.GREEN, TestColor.fromString("VERDE"));
        assertSame(TestColor.RED, TestColor.fromString("Rot"));
        assertNull(TestColor.fromString("blue"));
        assertSame(TestColor.RED, TestColor.fromInt(0));
        assertNull(TestColor.fromInt(2));
        // getLabels lists every constant of the enumeration in value order.
        assertEquals(Arrays.asList(TestColor.RED, TestColor.GREEN), TestColor.RED.getLabels());
        assertEquals("Rot", TestColor.RED.toDisplayString());
        // GREEN shows its name as its display string, while toAltString gives the alternative
        // label VERDE from INFO.
        assertEquals("GREEN", TestColor.GREEN.toDisplayString());
        assertEquals("VERDE", TestColor.GREEN.toAltString());
    }

    @Test
    public void expressionsCombine() {
        StringList list = strings("a", "b");
        // A string found in the list passes; z fails the membership test, and an Integer fails the
        // type test.
        BooleanExp stringInList = new LogicalAndExp(new IsTypeExp(String.class), new InCollectionExp(list));
        assertTrue(stringInList.test("a"));
        assertFalse(stringInList.test("z"));
        assertFalse(stringInList.test(Integer.valueOf(1)));
        assertTrue(new LogicalNotExp(stringInList).test("z"));
        // The or-expression takes an array of operands and passes when any one of them holds.
        BooleanExp numberOrA = new LogicalOrExp(new BooleanExp[] {new IsTypeExp(Number.class), new InCollectionExp(list)});
        assertTrue(numberOrA.test(Integer.valueOf(1)));
        assertFalse(numberOrA.test("z"));

        // A collector testing false makes exists visit every element, so it collects both a and b,
        // and exists returns false.
        CollectorExp collector = new CollectorExp(false);
        assertFalse(list.exists(collector));
        assertEquals(new java.util.HashSet(list), collector.getCollectedObjects());

        AnyList flags = new AnyList();
        BooleanList booleans = new BooleanList(Arrays.asList(Boolean.TRUE, Boolean.FALSE));
        // Accumulators fold from the start value: TRUE and TRUE and FALSE gives FALSE, FALSE or
        // TRUE or FALSE gives TRUE, and the empty AnyList returns its start value TRUE.
        assertEquals(Boolean.FALSE, booleans.iterate(Boolean.TRUE, new LogicalAndAccu()));
        assertEquals(Boolean.TRUE, booleans.iterate(Boolean.FALSE, new LogicalOrAccu()));
        assertEquals(Boolean.TRUE, flags.iterate(Boolean.TRUE, new LogicalAndAccu()));
    }

    @Test
    public void threeWayMergeOfListsAndBags() throws Exception {
        // From base a, b, c, one side inserts x after a and the other drops c; the merge keeps
        // both changes: a, x, b.
        List merged = ThreeWayCollectionMergeUtil.merge((List) strings("a", "b", "c"),
                strings("a", "x", "b", "c"), strings("a", "b"));
        assertEquals(Arrays.asList("a", "x", "b"), merged);

        List base = strings("a", "b");
        try {
            // Both sides insert at the same place, which fails without flags; passing both flags
            // accepts both inserts, and the second flag decides whether the first side's x or the
            // other side's y comes first.
            ThreeWayCollectionMergeUtil.merge(base, strings("a", "x", "b"), strings("a", "y", "b"));
            fail("conflicting inserts merged");
        } catch (MergeFailedException expected) {
        }
        assertEquals(Arrays.asList("a", "x", "y", "b"),
                ThreeWayCollectionMergeUtil.merge(base, strings("a", "x", "b"), strings("a", "y", "b"), true, true));
        assertEquals(Arrays.asList("a", "y", "x", "b"),
                ThreeWayCollectionMergeUtil.merge(base, strings("a", "x", "b"), strings("a", "y", "b"), true, false));

        // A bag merge works on counts: one side adds c and the other removes a, giving b, c.
        Bag bag = ThreeWayCollectionMergeUtil.merge((Bag) new StringBag(Arrays.asList("a", "b")),
                new StringBag(Arrays.asList("a", "b", "c")), new StringBag(Arrays.asList("b")));
        assertEquals(new StringBag(Arrays.asList("b", "c")), bag);
        // one adds a copy of a, other removes a copy of b
        bag = ThreeWayCollectionMergeUtil.merge((Bag) new StringBag(Arrays.asList("a", "b", "b")),
                new StringBag(Arrays.asList("a", "a", "b", "b")), new StringBag(Arrays.asList("a", "b")));
        assertEquals(new StringBag(Arrays.asList("a", "a", "b")), bag);
    }
}

/** An enumeration as the generated code writes one. */
final class TestColor extends EnumerationImpl {
    public static final TestColor RED = new TestColor(0);
    public static final TestColor GREEN = new TestColor(1);
    /**
     * INFO is declared after RED and GREEN so that both exist when its array is built; the arrays
     * give the constants by value, their names, and their alternative labels, null where there is
     * none.
     */
    private static final Info INFO = new Info(new EnumerationImpl[] {RED, GREEN},
            new String[] {"RED", "GREEN"}, new String[] {null, "VERDE"});

    private TestColor(int value) {
        super(value);
    }

    /**
     * Hands the shared INFO to EnumerationImpl for this enumeration's lookups.
     */
    protected Info getEnumInfo$() {
        return INFO;
    }

    public static TestColor fromString(String label) {
        // The casts hold because INFO contains only TestColor constants; unknown input gives null.
        return (TestColor) INFO.fromString(label);
    }

    public static TestColor fromInt(int value) {
        return (TestColor) INFO.fromInt(value);
    }
}
