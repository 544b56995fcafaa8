/*
 * Exercises the application helpers of this package: key generators that keep their counter in
 * files under user.home, random and UUID keys, a CRC, regex matching, collection algebra over the
 * typed string collections, the configurable factory, a transaction facade outside a container,
 * and exception pass-through. The key-generator test points user.home at a fresh temporary
 * directory so its state files start out absent, and puts the old value back in finally.
 */
package com.elnetec.alturadev.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnetec.alturadev.business.Regex;
import com.elnetec.alturadev.businessfacade.BusinessFacadeTx;
import com.elnetec.corbalibrary.types.StringBag;
import com.elnetec.corbalibrary.types.StringSet;
import com.elnetec.corbalibrary.types.StringUList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.naming.NamingException;

import org.junit.Test;

public class ApplicationFrameworkTest {

    @Test
    public void sequentialKeysCountUpPerFamilyAndKeepTheirState() throws Exception {
        String home = System.getProperty("user.home");
        File dir = Files.createTempDirectory("keys").toFile();
        System.setProperty("user.home", dir.getPath());
        try {
            PrimaryKeyGenerator longs = SequentialKeyGeneratorLong.getInstance();
            // The long generator ignores its key argument: null and "any" draw from one counter,
            // giving 1 and then 2.
            assertEquals(Long.valueOf(1), longs.getUniqueKey(null));
            assertEquals(Long.valueOf(2), longs.getUniqueKey("any"));
            // A fresh instance starts at 11, not 3: as the write of 20 below shows, a new instance
            // starts one past the stored value, so the first instance had already stored 10 while
            // handing out only 1 and 2.
            assertEquals(Long.valueOf(11), new SequentialKeyGeneratorLong().getUniqueKey(null));

            PrimaryKeyGenerator ints = SequentialKeyGeneratorInteger.getInstance();
            // The integer generator counts per family: Order gets 1 and 2, Customer starts again
            // at 1, and a fresh instance gives 11 for both, so each family keeps its own stored
            // value.
            assertEquals(Integer.valueOf(1), ints.getUniqueKey("Order"));
            assertEquals(Integer.valueOf(2), ints.getUniqueKey("Order"));
            assertEquals(Integer.valueOf(1), ints.getUniqueKey("Customer"));
            assertEquals(Integer.valueOf(11), new SequentialKeyGeneratorInteger().getUniqueKey("Order"));
            assertEquals(Integer.valueOf(11), new SequentialKeyGeneratorInteger().getUniqueKey("Customer"));

            File longState = new File(dir, "SequentialKeyGeneratorLong.properties");
            // Overwriting the state file with 20 makes the next fresh instance start at 21, one
            // past what it reads.
            Files.write(longState.toPath(), "20\n".getBytes());
            assertEquals(Long.valueOf(21), new SequentialKeyGeneratorLong().getUniqueKey(null));

            // both have handed out their stored batch when their state can no longer be read or
            // written
            PrimaryKeyGenerator[] exhausted = {new SequentialKeyGeneratorLong(), new SequentialKeyGeneratorInteger()};
            // Replacing each state file with a directory of the same name makes it impossible to
            // read or write as a file.
            for (File state : new File[] {longState, new File(dir, "SequentialKeyGeneratorInteger.properties")}) {
                state.delete();
                state.mkdir();
            }
            // Making a new generator must now fail with an AlturaRuntimeException caused by an
            // IOException; treating the unreadable file as absent would restart the keys at 1 and
            // repeat keys already handed out.
            for (Callable<PrimaryKeyGenerator> make : Arrays.<Callable<PrimaryKeyGenerator>>asList(
                    SequentialKeyGeneratorLong::new, SequentialKeyGeneratorInteger::new)) {
                try {
                    make.call();
                    fail("an unreadable state was taken for no state");
                } catch (AlturaRuntimeException expected) {
                    assertTrue(expected.getCause() instanceof IOException);
                }
            }
            for (PrimaryKeyGenerator keys : exhausted) {
                // Each generator made before the files broke is called twice, and both calls must
                // throw, so a failure does not leave it handing out a key on the next call.
                for (int i = 0; i < 2; i++) {
                    try {
                        keys.getUniqueKey("Order");
                        fail("a key was handed out beyond the stored state");
                    } catch (AlturaRuntimeException expected) {
                    }
                }
            }
        } finally {
            // Restoring user.home in finally keeps the temporary directory from reaching later
            // tests even when an assertion fails.
            System.setProperty("user.home", home);
        }
    }

    @Test
    public void randomAndUuidKeys() {
        // A Long never equals an Integer, so 100 set entries mean each generator gave 50 distinct
        // keys.
        Set keys = new HashSet();
        for (int i = 0; i < 50; i++) {
            keys.add(RandomKeyGeneratorLong.getInstance().getUniqueKey(null));
            keys.add(RandomKeyGeneratorInteger.getInstance().getUniqueKey(null));
        }
        assertEquals(100, keys.size());
        // The UUID is 32 lowercase hex digits with no dashes, and two calls give different values.
        assertTrue(BasicPrimaryKeyGenerator.getUUID(this).matches("[0-9a-f]{32}"));
        assertNotEquals(BasicPrimaryKeyGenerator.getUUID(this), BasicPrimaryKeyGenerator.getUUID(this));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            BasicPrimaryKeyGenerator.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        int uuids = 0;
        // \R splits on any line break; exactly three lines must show a numbered key followed by a
        // 32-digit hex UUID.
        for (String line : printed.toString().split("\\R")) {
            if (line.matches(" -> key \\d = [0-9a-f]{32}")) uuids++;
        }
        assertEquals(3, uuids);
    }

    @Test
    public void crcOfTheCheckString() {
        CRCCalculator crc = new CRCCalculator();
        crc.add("123456789");
        // 0xCBF43926 is the standard CRC-32 check value of the ASCII digits 1 to 9; the L suffix
        // matters because as an int literal it is negative and would not equal the long CRC.
        assertEquals(0xCBF43926L, crc.getCRC());
    }

    @Test
    public void regexMatchesAndRejectsBadPatterns() {
        assertTrue(Regex.matches("^[a-z]+[0-9]$", "abc1"));
        assertFalse(Regex.matches("^[a-z]+$", "abc1"));
        // A pattern that does not compile gives false rather than an exception.
        assertFalse(Regex.matches("(unclosed", "(unclosed"));
    }

    @Test
    public void collectionUtilOperations() {
        StringSet a = new StringSet(Arrays.asList("x", "y"));
        StringSet b = new StringSet(Arrays.asList("y", "z"));
        assertEquals(new HashSet(Arrays.asList("x", "y", "z")), CollectionUtil.union(a, b));
        assertEquals(new HashSet(Arrays.asList("y")), CollectionUtil.intersection(a, b));
        assertEquals(new HashSet(Arrays.asList("x")), CollectionUtil.minus(a, b));
        assertEquals(new HashSet(Arrays.asList("x", "z")), CollectionUtil.symmetricDifference(a, b));
        // A union whose left side is an ordered UList keeps that order and appends the new z at
        // the end.
        assertEquals(Arrays.asList("x", "y", "z"), CollectionUtil.union(new StringUList(a), b));
        StringBag bag = new StringBag(Arrays.asList("y", "y", "z"));
        // y appears once in a and twice in the bag, so the union has three y whether its left side
        // is a set, a UList or a bag.
        assertEquals(new StringBag(Arrays.asList("x", "y", "y", "y", "z")), CollectionUtil.union(a, bag));
        assertEquals(new StringBag(Arrays.asList("x", "y", "y", "y", "z")), CollectionUtil.union(new StringUList(a), bag));
        assertEquals(new StringBag(Arrays.asList("x", "y", "y", "y", "z")), CollectionUtil.union(new StringBag(a), bag));
        assertTrue(CollectionUtil.includesAll(a, Arrays.asList("x")));
        assertTrue(CollectionUtil.excludesAll(a, Arrays.asList("z")));
        assertEquals(6, CollectionUtil.sumInt(Arrays.asList(1, 2, 3)));
        // flatten opens one level of nesting, turning [[1, 2], 3] into 1, 2, 3; the ArrayList copy
        // lets the result be compared by order with a List.
        assertEquals(Arrays.asList(1, 2, 3), new java.util.ArrayList(CollectionUtil.flatten(Arrays.asList(Arrays.asList(1, 2), 3))));
    }

    @Test
    public void configurableFactoryServesTheSettings() throws Exception {
        // The factory serves the very instance that getInstance returns for PrimaryKeyGenerator;
        // an unknown type name throws InstantiationException.
        assertSame(BasicPrimaryKeyGenerator.getInstance(), ConfigurableFactory.get("PrimaryKeyGenerator"));
        try {
            ConfigurableFactory.get("NoSuchType");
            fail("an unknown type was served");
        } catch (InstantiationException expected) {
        }
    }

    @Test
    public void transactionWithoutAContainerFailsWithItsCause() {
        try {
            // Without a container the facade's naming lookup fails, and the constructor keeps the
            // NamingException as the cause of an AlturaRuntimeException.
            new BusinessFacadeTx();
            fail("a transaction was made without a container");
        } catch (AlturaRuntimeException e) {
            assertTrue(e.getCause() instanceof NamingException);
        }
    }

    @Test
    public void passThroughRethrows() {
        IllegalStateException runtime = new IllegalStateException();
        try {
            // A runtime exception comes back out as the same object, while the checked IOException
            // below arrives wrapped in AlturaPassthroughException with the original as its detail.
            AlturaPassthroughException.passThrough(runtime);
        } catch (IllegalStateException e) {
            assertSame(runtime, e);
        }
        IOException checked = new IOException("disk");
        try {
            AlturaPassthroughException.passThrough(checked);
        } catch (AlturaPassthroughException e) {
            assertSame(checked, e.getDetail());
        }
    }
}
