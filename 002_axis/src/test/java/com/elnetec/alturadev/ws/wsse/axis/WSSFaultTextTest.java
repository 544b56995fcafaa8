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
    }
}
