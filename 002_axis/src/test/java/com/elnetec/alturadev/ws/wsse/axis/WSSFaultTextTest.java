/*
 * Checks the fault strings that WSSVerifyingHandler builds for an unavailable public key and for
 * an unusable validation class. Each text starts with the handler's class name and fills the alias
 * and keystore, or the option and class name, into a message taken from the handler's resource
 * bundle.
 */
package com.elnetec.alturadev.ws.wsse.axis;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WSSFaultTextTest {

    @Test
    public void faultTextComesFromTheHandlersBundle() {
        String text = new WSSVerifyingHandler()
                .getFaultForUnavailCert(false, WSSHandlerBase.DEF_WSSEC_URI, "signer", "server.jks").getFaultString();
        assertEquals(WSSVerifyingHandler.class.getName()
                + ": no public key is available for alias signer in keystore server.jks.", text);

        WSSVerifyingHandler handler = new WSSVerifyingHandler();
        String expected = WSSVerifyingHandler.class.getName() + ": the class Abstract named by option "
                + WSSVerifyingHandler.CERT_VALID_CLASS + " cannot validate certificates; it must be a concrete "
                + "com.elnetec.alturadev.ws.wsse.CertificateVerifier with a public no-argument constructor.";
        // The invalid-class fault and the invalid-constructor fault are both expected to carry
        // this same text.
        assertEquals(expected, handler.getFaultForInvalidVerifClass(false, WSSHandlerBase.DEF_WSSEC_URI,
                WSSVerifyingHandler.CERT_VALID_CLASS, "Abstract").getFaultString());
        assertEquals(expected, handler.getFaultForInvalidVerifClassConstr(false, WSSHandlerBase.DEF_WSSEC_URI,
                WSSVerifyingHandler.CERT_VALID_CLASS, "Abstract").getFaultString());
    }
}
