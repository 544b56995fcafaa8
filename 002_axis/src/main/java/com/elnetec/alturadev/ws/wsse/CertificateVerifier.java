package com.elnetec.alturadev.ws.wsse;

/**
 * Programmatic validation of a signer's certificate: the WSSVerifyingHandler creates the class
 * named by its validationClass option through the public no-argument constructor and trusts a
 * signature only when verify answers true.
 *
 */
public interface CertificateVerifier {

    /**
     * Tells whether the certificate that signed a message is trusted.
     */
    boolean verify(java.security.cert.Certificate certificate);
}
