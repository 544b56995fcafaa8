/*
 * Checks how error keys and their values become message text: an exception fills its value array
 * into the keyed message, exceptions made without a key fall back to default keys, and the EJB
 * error resources format an error's value and wrap an unknown key in triple question marks.
 */
package com.elnetec.alturadev.application;

import static org.junit.Assert.assertEquals;

import com.elnetec.alturadev.ejb.AlturaEJBErrorResources;

import org.junit.Test;

public class AlturaMessagesTest {

    @Test
    public void exceptionFormatsItsValuesIntoTheMessage() {
        AlturaPostConditionException e = new AlturaPostConditionException("ERR_MissingReferenceException",
                new String[] {"ClassA", "id3", "ref2"});
        assertEquals("The ClassA object with id id3 is missing its reference ref2.", e.getMessage());
    }

    @Test
    public void exceptionsWithoutKeyUseTheDefaultKeys() {
        AlturaApplicationException plain = new AlturaApplicationException();
        assertEquals("ERR_Unspecified", plain.getKey());
        assertEquals("An unspecified error occurred.", plain.getMessage());

        // Wrapping a cause without a key yields a different default text than the no-argument
        // constructor does, so both defaults are asserted.
        AlturaStoreException wrapped = new AlturaStoreException(new IllegalStateException("x"));
        assertEquals("An error occurred; no further message was specified.", wrapped.getMessage());
    }

    @Test
    public void ejbErrorResourcesFormatValuesAndMarkUnknownKeys() {
        assertEquals("The CORBA connector failed to complete the request: ORB down",
                AlturaEJBErrorResources.getErrorMessage(new AlturaError("ERR_CorbaException", "ORB down")));
        assertEquals("???ERR_NoSuchKey???", AlturaEJBErrorResources.getErrorMessage(new AlturaError("ERR_NoSuchKey")));
    }
}
