/*
 * Supplies the shared pieces for Axis handlers that sign or verify SOAP messages with WS-Security
 * XML signatures. A subclass first calls loadKeyStoreOptions to read its keystore settings from
 * the handler options, then loadKeyStore to open the keystore. When signing, addHeaderAndPrefixes,
 * addSoapBodyId and the createElemInWSSecNS helpers build the wsse:Security header and mark the
 * body. When checking fails, the getFaultFor methods build the AxisFault to throw, in SOAP 1.1 or
 * 1.2 form.
 */
package com.elnetec.alturadev.ws.wsse.axis;

import com.elnetec.alturadev.ws.wsse.AlturaResources;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPException;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.handlers.BasicHandler;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.message.SOAPHeaderElement;
import org.apache.xml.security.Init;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Subclasses inherit BasicHandler's option lookup, which loadKeyStoreOptions reads through
 * getOption.
 */
abstract class WSSHandlerBase extends BasicHandler {
    // Handler options
    public static final String KEYSTORE_FILE = "keystoreFile";
    public static final String KEYSTORE_PASS = "keystorePass";
    public static final String PRIVATE_KEY_ALIAS = "privateKeyAlias";
    public static final String PRIVATE_KEY_PASS = "privateKeyPass";
    public static final String CERTIFICATE_ALIAS = "certificateAlias";
    public static final String KEYSTORE_TYPE = "keystoreType";
    
    /**
     * Order matters to loadKeyStoreOptions: index 0 must be the keystore file, which it checks for
     * readability, and the last entry must be the keystore type, the only option allowed to be
     * missing.
     */
    public static final String[] signerOpts = new String[] { KEYSTORE_FILE, KEYSTORE_PASS, PRIVATE_KEY_ALIAS, PRIVATE_KEY_PASS, KEYSTORE_TYPE };
    public static final String[] verifierOpts = new String[] { KEYSTORE_FILE, KEYSTORE_PASS, KEYSTORE_TYPE };
    
    public static final String DEF_KEYSTORE_TYPE = "jks";
    
    // SOAP Fault codes
    public static final String SERVER_FAULT_CODE = "Server.XMLSignature";
    public static final String CLIENT_FAULT_CODE = "Client.XMLSignature";
    
    // WS-Security
    public static final String DEF_WSSEC_PREFIX = "wsse";
    public static final String DEF_WSSEC_URI =
        "http://www.docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    public static final String BST = "BinarySecurityToken";
    public static final String VALUE_TYPE = "ValueType";
    public static final String DEF_X509_V3_VALUE = "X509v3";
    public static final String ENC_TYPE = "EncodingType";
    public static final String DEF_BASE64_ENC = "Base64Binary";
    public static final String ST_REFERENCE = "SecurityTokenReference";
    public static final String REFERENCE = "Reference";
    public static final String SECURITY = "Security";
    public static final String URI = "URI";
    
    // WS-Security Utility namespace
    public static final String DEF_WSU_PREFIX = "wsu";
    public static final String DEF_WSU_URI =
        "http://www.docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";
    public static final String ID = "Id";
    public static final String DEF_X509_V3_IN_BST_ID = "uri:com.elnetec.alturadev.ws.X509v3Token";
    public static final String DEF_SOAP_BODY_ID = "uri:com.elnetec.alturadev.ws.Body";
    
    public static final String DEF_XMLNS_URI = "http://www.w3.org/2000/xmlns/";
    
    // Fault codes
    public static final String INV_SEC = "InvalidSecurity";
    public static final String INV_SEC_TOKEN = "InvalidSecurityToken";
    public static final String UNAVAIL_SEC_TOKEN = "SecurityTokenUnavailable";
    public static final String UNSUP_SEC_TOKEN = "UnsupportedSecurityToken";
    public static final String FAILED_CHECK = "FailedCheck";
    public static final String FAILED_AUTH = "FailedAuthentication";
    
    /**
     * Passed as the forSigner argument of loadKeyStoreOptions to pick signerOpts or verifierOpts.
     */
    protected static final boolean LOAD_FOR_SIGNER = true;
    protected static final boolean LOAD_FOR_VERIFIER = false;
    
    // Known WS-Security 1.0 namespace URIs
    protected static final String[] WSSEC_URIS = new String[] {
        "http://www.docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd",
        "http://schemas.xmlsoap.org/ws/2003/06/secext",
        "http://schemas.xmlsoap.org/ws/2002/12/secext",
        "http://schemas.xmlsoap.org/ws/2002/07/secext"
    };
    
    // Same thing for WS-Security Utility 1.0
    protected static final String[] WSU_URIS = new String[] {
        "http://www.docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd",
        "http://schemas.xmlsoap.org/ws/2003/06/utility",
        "http://schemas.xmlsoap.org/ws/2002/07/utility"
    };
    
    static {
        // Ensure that Apache XML-Security itself is initialized.
        Init.init();
    }
    
    static final AlturaResources RES = new AlturaResources();
    
    /**
     * Fills opts in the same order as the chosen name array, so opts must have at least that many
     * slots; for the signer that is 5, for the verifier 3.
     */
    protected void loadKeyStoreOptions(boolean forSigner, boolean isPastPivot, String[] opts) throws AxisFault {
        String[] optNames;
        
        int i;
        
        if(forSigner) {
            optNames = signerOpts;
        } else {
            optNames = verifierOpts;
        }
        
        for(i = 0; i < optNames.length; i++) {
            // Reading stops at the first missing option, so i ends as the index of that option, or
            // as optNames.length when all are set.
            opts[i] = (String) getOption(optNames[i]);
            
            if(opts[i] == null) break;
        }
        
        // if we got the index beyond the last option, we read all of them -
        // we should be fine as long as we got the options we must have and 
        // we can read from the file we can read from. One additional caveat:
        // if we're not by the keystore type yet, load it the default value
        if(!(((i >= optNames.length - 1) && new File(opts[0]).canRead()))) {
            // The fault code blames the side that supplied the bad configuration. Past the pivot,
            // a signer gives Server and a verifier gives Client. Before the pivot, a signer gives
            // Client and a verifier gives Server.
            throw new AxisFault(
                    isPastPivot && forSigner ? SERVER_FAULT_CODE :
                    isPastPivot ? CLIENT_FAULT_CODE :
                        forSigner ? CLIENT_FAULT_CODE : SERVER_FAULT_CODE,
                RES.getString("invconf.handler",
                    new Object[] { optNames[i >= optNames.length - 1 ? 0 : i], getClass().getName() }), null, null);
        } else if(opts[optNames.length - 1] == null) {
            // Reached when i stopped at the last index, meaning only the keystore type was absent,
            // so it falls back to "jks".
            opts[optNames.length - 1] = DEF_KEYSTORE_TYPE;
        }
    }
    
    /**
     * mustUnderstand is set only for the string "true", in any letter case. null or any other text
     * leaves the header optional.
     */
    protected static void addHeaderAndPrefixes(SOAPEnvelope env, String mustUnderstand) throws SOAPException {
        final SOAPHeaderElement hdr = new SOAPHeaderElement(DEF_WSSEC_URI, SECURITY);
        env.getBody();
        
        if(Boolean.TRUE.equals(Boolean.valueOf(mustUnderstand))) {
            hdr.setMustUnderstand(true);
        }
        
        env.addHeader(hdr);
        // Declares the wsse prefix on the envelope so elements created later with that prefix
        // resolve within the message.
        env.addNamespaceDeclaration(DEF_WSSEC_PREFIX, DEF_WSSEC_URI);
    }
    
    /**
     * Every body marked here gets the same fixed wsu:Id, so a signature reference can point at it
     * by that constant value. The wsu prefix is declared on the body itself, which keeps the
     * attribute name resolvable wherever the body element is placed.
     */
    protected static void addSoapBodyId(final Element body) throws DOMException {
        body.setAttributeNS(DEF_XMLNS_URI, "xmlns:" + DEF_WSU_PREFIX, DEF_WSU_URI);
        body.setAttributeNS(DEF_WSU_URI, DEF_WSU_PREFIX + ':' + ID, DEF_SOAP_BODY_ID);
    }
    
    protected static Element createElemInWSSecNS(Document doc, String name) throws DOMException {
        Element elem = doc.createElementNS(DEF_WSSEC_URI, DEF_WSSEC_PREFIX + ':' + name);
        // DOM's createElementNS does not add a namespace declaration attribute, so one is set
        // explicitly to keep the element self-describing when it is serialized alone.
        elem.setAttributeNS(DEF_XMLNS_URI, "xmlns:" + DEF_WSSEC_PREFIX, DEF_WSSEC_URI);
        return elem;
    }
    
    /**
     * Also declares the wsu prefix, for elements that will carry wsu-qualified attributes such as
     * Id.
     */
    protected static Element createElemInWSSecNSWithWSUPref(Document doc, String name) throws DOMException {
        Element elem = createElemInWSSecNS(doc, name);
        elem.setAttributeNS(DEF_XMLNS_URI, "xmlns:" + DEF_WSU_PREFIX , DEF_WSU_URI);
        return elem;
    }
    
    /**
     * keystorePass must be non-null because it is turned into a char array. The finally block
     * closes the file even when load throws.
     */
    protected static KeyStore loadKeyStore(String keystoreFile, String keystorePass, String keystoreType)
    throws GeneralSecurityException, IOException {
        KeyStore ks = KeyStore.getInstance(keystoreType);
        FileInputStream fis = new FileInputStream(keystoreFile);
        try {
            ks.load(fis, keystorePass.toCharArray());
        } finally {
            fis.close();
        }
        
        return ks;
    }
    
    ///////////////////////////////////////////////////////////////////
    // Faults
    ///////////////////////////////////////////////////////////////////
    protected AxisFault getFaultForInvBody(boolean isPastPivot) {
        return new AxisFault(isPastPivot ? CLIENT_FAULT_CODE : SERVER_FAULT_CODE, RES.getString("wssec.invbody",
                new Object[] { getClass().getName() }), null, null);
    }
    
    /**
     * The fault code is the WS-Security subcode qualified by wsseURI, which lets the reply use the
     * namespace that the incoming message used.
     */
    protected AxisFault getFaultForInvSec(boolean isSOAP12, String wsseURI) {
        String faultString = RES.getString("wssec.invsec", new Object[] { getClass().getName() });
        return getFault(isSOAP12, faultString, new QName(wsseURI, INV_SEC));
    }
    
    protected AxisFault getFaultForUnavailKeyInfo(boolean isSOAP12, String wsseURI) {
        String faultString = RES.getString("wssec.unavail_keyinfo", new Object[] { getClass().getName() });
        return getFault(isSOAP12, faultString, new QName(wsseURI, UNAVAIL_SEC_TOKEN));
    }
    
    protected AxisFault getFaultForUnavailPubKey(boolean isSOAP12, String wsseURI) {
        String faultString = RES.getString("wssec.unsup_pubkey", new Object[] { getClass().getName() });
        return getFault(isSOAP12, faultString, new QName(wsseURI, UNSUP_SEC_TOKEN));
    }
    
    protected AxisFault getFaultForUnavailCert(boolean isSOAP12, String wsseURI, String alias, String keystore) {
        String faultString = RES.getString("wssec.unavail_pubkey", new Object[] { getClass().getName(), alias, keystore });
        return getFault(isSOAP12, faultString, new QName(wsseURI, UNAVAIL_SEC_TOKEN));
    }
    
    protected AxisFault getFaultForUnavailSecToken(boolean isSOAP12, String wsseURI, String message) {
        String faultString = RES.getString("wssec.unavail_token", new Object[] { getClass().getName(), message });
        return getFault(isSOAP12, faultString, new QName(wsseURI, UNAVAIL_SEC_TOKEN));
    }
    
    protected AxisFault getFaultForFailedCertAuth(boolean isSOAP12, String wsseURI) {
        String faultString = RES.getString("wssec.failed_cert_auth", new Object[] { getClass().getName() });
        return getFault(isSOAP12, faultString, new QName(wsseURI, FAILED_AUTH));
    }
    
    protected AxisFault getFaultForInvalidVerifClass(boolean isSOAP12, String wsseURI,
    String paramName, String className) {
        String faultString = RES.getString("wssec.failed_cert_auth_programmatic",
            new Object[] { getClass().getName(), paramName, className, 
                (classCertificateVerifier == null ? (classCertificateVerifier = classForName("com.elnetec.alturadev.ws.wsse.CertificateVerifier")) : classCertificateVerifier)
                .getName() });
        return getFault(isSOAP12, faultString, new QName(wsseURI, FAILED_AUTH));
    }
    
    /**
     * Gives the same fault and message as getFaultForInvalidVerifClass.
     */
    protected AxisFault getFaultForInvalidVerifClassConstr(boolean isSOAP12, String wsseURI,
    String paramName, String className) {
        return getFaultForInvalidVerifClass(isSOAP12, wsseURI, paramName, className);
    }
    
    protected AxisFault getFaultForNotAllBodySigned(boolean isSOAP12, String wsseURI) {
        String faultString = RES.getString("wssec.failed_check_not_all_body_signed",
            new Object[] { getClass().getName() });
        return getFault(isSOAP12, faultString, new QName(wsseURI, FAILED_CHECK));
    }
    
    protected AxisFault getFaultForInvalidSignature(boolean isSOAP12, String wsseURI) {
        String faultString = RES.getString("wssec.failed_check_invsig",
            new Object[] { getClass().getName() });
        return getFault(isSOAP12, faultString, new QName(wsseURI, FAILED_CHECK));
    }
    
    protected AxisFault getFaultForFailedCheck(boolean isSOAP12, String wsseURI,
    String message) {
        String faultString = RES.getString("wssec.failed_check",
            new Object[] { getClass().getName(), message });
        return getFault(isSOAP12, faultString, new QName(wsseURI, FAILED_CHECK));
    }
    
    /**
     * For SOAP 1.2, faultCode becomes a subcode under the standard Sender code. For SOAP 1.1,
     * faultCode itself is the top-level fault code.
     */
    private static AxisFault getFault(boolean isSOAP12, String faultString, QName faultCode) {
        if (isSOAP12)
            return new AxisFault(Constants.FAULT_SOAP12_SENDER, new QName[] { faultCode }, faultString, (String) null, null, null);
        else
            return new AxisFault(faultCode, faultString, (String) null, null);
    }
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
     * need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
    /**
     * Cache filled lazily by getFaultForInvalidVerifClass, and null until that method first runs.
     */
    static Class classCertificateVerifier;
}
