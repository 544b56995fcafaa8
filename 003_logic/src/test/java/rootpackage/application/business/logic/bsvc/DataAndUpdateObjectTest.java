/*
 * Checks the data and update objects of the bsvc and basesvc packages. It compares the CRC that
 * setUnchanged records with calculateCRC and checks deep clones. It covers update objects made
 * from data objects through UpdateObjectCacheImpl, their change flags, prune and resolve, the
 * cache's one entry per key and type, and the text produced by keyToString and print.
 */
package rootpackage.application.business.logic.bsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnetec.alturadev.application.UpdateObjectCacheImpl;

import java.io.StringWriter;

import org.junit.Test;

import rootpackage.application.business.logic.BaseKey;

public class DataAndUpdateObjectTest {

    /**
     * setUnchanged comes after setB1, so the recorded CRC covers the value just set.
     */
    private static BDataObject data(String id, int b1) {
        BDataObject data = new BDataObject(new BaseKey(id));
        data.setB1(Short.valueOf((short) b1));
        data.setUnchanged();
        return data;
    }

    @Test
    public void crcFollowsTheValuesAndSetUnchangedRecordsIt() {
        BDataObject data = data("k1", 1);
        long recorded = data.getOriginalCRC();
        assertEquals(recorded, data.calculateCRC());
        data.setB3(Double.valueOf(2.5));
        // Changing b3 alters the calculated CRC while the recorded one stays the same, which is
        // how a change is seen.
        assertNotEquals(recorded, data.calculateCRC());
        data.setUnchanged();
        assertEquals(data.calculateCRC(), data.getOriginalCRC());

        // cloneDeep returns a new object with the same values and therefore the same CRC.
        BaseDataObject copy = data.cloneDeep();
        assertNotSame(data, copy);
        assertEquals(Double.valueOf(2.5), ((BDataObject) copy).getB3());
        assertEquals(data.calculateCRC(), copy.calculateCRC());
    }

    @Test
    public void updateObjectTracksChangesAndPrunes() {
        UpdateObjectCacheImpl cache = new UpdateObjectCacheImpl();
        BUpdateObject update = BUpdateObject.fromDataObject(data("k1", 1), cache);
        assertEquals(Short.valueOf((short) 1), update.getB1());
        // A fresh update object from fromDataObject carries the data object's values with no
        // change flags; here the flag is then set by hand.
        assertFalse(update.isChanged());
        update.setB1(Short.valueOf((short) 7));
        update.setB1Changed(true);
        assertTrue(update.isChanged());

        // The deep copy keeps both the value 7 and its changed flag.
        BUpdateObject copy = (BUpdateObject) update.deepCopyUpdateObject();
        assertNotSame(update, copy);
        assertEquals(Short.valueOf((short) 7), copy.getB1());
        assertTrue(copy.isB1Changed());

        // After prune the object reports no change, yet the value 7 stays.
        update.prune();
        assertFalse(update.isChanged());
        assertEquals(Short.valueOf((short) 7), update.getB1());
    }

    @Test
    public void baseUpdateObjectPrunesByValueAndResetForgetsChanges() {
        rootpackage.application.business.logic.basesvc.BaseDataObject data =
                new rootpackage.application.business.logic.basesvc.BaseDataObject(new BaseKey("k2"));
        data.setBase2(Long.valueOf(1000));
        data.setBase3(Float.valueOf(1.5f));
        rootpackage.application.business.logic.basesvc.BaseUpdateObject update =
                new rootpackage.application.business.logic.basesvc.BaseUpdateObject(data, null);
        // No flag is set by hand, so these setters are expected to mark the fields changed
        // themselves.
        update.setBase2(Long.valueOf(1000));
        update.setBase3(Float.valueOf(2.5f));
        // prune compares with the data object: base2 equals 1000 and loses its flag, while base3
        // of 2.5 differs from 1.5 and keeps it.
        update.prune();
        assertFalse(update.isBase2Changed());
        assertTrue(update.isBase3Changed());

        // resolve against the data object drops the pending change, bringing base3 back to 1.5
        // with its flag cleared.
        update.resolve(data);
        assertFalse(update.isBase3Changed());
        assertEquals(Float.valueOf(1.5f), update.getBase3());
    }

    @Test
    public void cacheHoldsOneUpdateObjectPerKeyAndType() {
        UpdateObjectCacheImpl cache = new UpdateObjectCacheImpl();
        BUpdateObject first = new BUpdateObject(new BaseKey("k1"));
        BUpdateObject second = new BUpdateObject(new BaseKey("k1"));
        // put returns the entry it replaces for the same key and type, so it returns null the
        // first time.
        assertNull(cache.put(first));
        assertSame(first, cache.get(new BaseKey("k1"), BUpdateObject.class));
        // A lookup with the same key but another type misses, so entries are kept per key and
        // class.
        assertNull(cache.get(new BaseKey("k1"), BaseUpdateObject.class));
        assertSame(first, cache.put(second));
        assertSame(second, cache.get(new BaseKey("k1"), BUpdateObject.class));
        // fromDataObject returns the update object already cached for the key instead of building
        // a new one.
        assertSame(second, BUpdateObject.fromDataObject(data("k1", 1), cache));
        try {
            // A String key is refused with ClassCastException, and the cache keeps its single
            // entry.
            cache.put("k2", second);
            fail("a String key was cached");
        } catch (ClassCastException expected) {
            assertEquals(1, cache.size());
        }
    }

    @Test
    public void printAndKeyToStringShowKeyAndValues() {
        BaseUpdateObject update = new BaseUpdateObject(new BaseKey("k9"));
        update.setBase2(Long.valueOf(42));
        // keyToString ends with "\n" followed by the platform line separator.
        assertEquals("uniqueId(k9)\n" + System.lineSeparator(), update.keyToString());

        StringWriter printed = new StringWriter();
        update.print(printed, "");
        // print lists each attribute as "attribute name: value".
        assertTrue(printed.toString(), printed.toString().contains("attribute base2: 42"));
    }
}
