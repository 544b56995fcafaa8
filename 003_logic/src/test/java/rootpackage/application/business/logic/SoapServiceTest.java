/*
 * Starts the web application in an embedded Jetty server on a free port and calls its
 * EJBSessionComponent SOAP service through Axis clients. A client made with new Service() uses the
 * client-config.wsdd in the working directory. client() instead builds an in-memory WSDD so a test
 * chooses its own request and response handler chains, with handler() and signer() writing the
 * handler elements. The tests check op results and business faults, and op2's round trip of values
 * and changed flags. They also check the WS-Security handlers: tampered, unsigned and untrusted
 * requests refused with their own fault codes, a comment inside the token, X509Data key info with
 * a programmatic verifier, and signer configuration faults.
 */
package rootpackage.application.business.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnetec.alturadev.ws.wsse.CertificateVerifier;
import com.elnetec.alturadev.ws.wsse.axis.WSSSigningHandler;
import com.elnetec.alturadev.ws.wsse.axis.WSSVerifyingHandler;
import com.elnetec.corbalibrary.types.DoubleList;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.handlers.BasicHandler;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import rootpackage.application.business.logic.basesvc.BaseUpdateObject;
import rootpackage.application.business.logic.bsvc.BUpdateObject;

/**
 * The web application started from its web.xml and server-config.wsdd, called over HTTP with the
 * shipped client-config.wsdd (found in the working directory, 003_logic) or with handlers a test
 * configures the same way.
 */
public class SoapServiceTest {

    /**
     * Every operation name and type QName is built in this namespace.
     */
    private static final String NS = "urn:EJBSessionComponent";
    private static final String WSSE = WSSVerifyingHandler.DEF_WSSEC_URI;
    /**
     * Both fields are set once in startWebApplication and shared by all tests.
     */
    private static Server server;
    private static URL endpoint;

    @BeforeClass
    public static void startWebApplication() throws Exception {
        // Port 0 lets Jetty pick a free port; the real port is read from the first connector once
        // the server has started.
        server = new Server(0);
        WebAppContext webApp = new WebAppContext("src/main/webapp", "/");
        // With parent loader priority, the web application loads classes from the test's classpath
        // first, so both sides use the same bean classes.
        webApp.setParentLoaderPriority(true);
        server.setHandler(webApp);
        server.start();
        endpoint = new URL("http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort()
                + "/services/EJBSessionComponent");
    }

    @AfterClass
    public static void stopWebApplication() throws Exception {
        server.stop();
    }

    private static Call call(Service service, String operation) throws Exception {
        Call call = (Call) service.createCall();
        call.setTargetEndpointAddress(endpoint);
        call.setOperationName(new QName(NS, operation));
        // Each bean type is registered under NS with its simple class name and serialized as a
        // bean in both directions.
        Class[] types = {St.class, DoubleList.class, BaseKey.class, BUpdateObject.class, BaseUpdateObject.class};
        for (Class type : types) {
            QName qname = new QName(NS, type.getSimpleName());
            call.registerTypeMapping(type, qname, new BeanSerializerFactory(type, qname),
                    new BeanDeserializerFactory(type, qname));
        }
        return call;
    }

    private static St st(Double... values) {
        St st = new St();
        st.setS(new DoubleList(Arrays.asList(values)));
        return st;
    }

    /**
     * Sends p1 together with an empty St; the tests expect a Byte or an AxisFault back.
     */
    private static Object op(Service service, String p1) throws Exception {
        return call(service, "op").invoke(new Object[] {p1, st()});
    }

    /** A handler element of a WSDD flow, with its options. */
    private static String handler(Class type, String... nameValues) {
        // The XML is built by plain concatenation without escaping, so option names and values
        // must not contain quotes or angle brackets.
        StringBuilder wsdd = new StringBuilder("<handler type='java:" + type.getName() + "'>");
        // Arguments alternate name and value; an odd count makes the last read run past the end of
        // the array.
        for (int i = 0; i < nameValues.length; i += 2) {
            wsdd.append("<parameter name='" + nameValues[i] + "' value='" + nameValues[i + 1] + "'/>");
        }
        return wsdd.append("</handler>").toString();
    }

    private static String signer(String keystore, String alias, String... more) {
        // Five name/value pairs set the keystore, both passwords, and the same alias for the
        // private key and the certificate.
        String[] options = {"keystoreFile", keystore, "keystorePass", "changeit", "privateKeyAlias", alias,
            "privateKeyPass", "changeit", "certificateAlias", alias};
        // The extra pairs are appended after the fixed ones, so a handler can be given further
        // options.
        String[] all = Arrays.copyOf(options, options.length + more.length);
        System.arraycopy(more, 0, all, options.length, more.length);
        return handler(WSSSigningHandler.class, all);
    }

    /** A client configured like the shipped client-config.wsdd, with the given flows. */
    private static Service client(String requestFlow, String responseFlow) throws Exception {
        // Flows in globalConfiguration run on every call; an empty string gives a flow with no
        // handlers. HTTPSender is the transport pivot.
        String wsdd = "<deployment xmlns='http://xml.apache.org/axis/wsdd/' xmlns:java='http://xml.apache.org/axis/wsdd/providers/java'>"
            + "<globalConfiguration><requestFlow>" + requestFlow + "</requestFlow><responseFlow>" + responseFlow
            + "</responseFlow></globalConfiguration>"
            + "<transport name='http' pivot='java:org.apache.axis.transport.http.HTTPSender'/></deployment>";
        return new Service(new FileProvider(new ByteArrayInputStream(wsdd.getBytes("UTF-8"))));
    }

    /**
     * Returns the fault that the call raised, and throws AssertionError naming p1 when the call
     * succeeds, so a test cannot pass without a fault.
     */
    private static AxisFault fault(Service service, String p1) throws Exception {
        try {
            op(service, p1);
        } catch (AxisFault fault) {
            return fault;
        }
        throw new AssertionError("no fault for " + p1);
    }

    @Test
    public void opAnswersThroughTheShippedClientConfig() throws Exception {
        Service service = new Service();
        // As expected here, p1 "5" with an empty St gives 6, the same p1 with an St holding 16.0
        // gives 16, and the non-numeric "x" gives -1.
        assertEquals(Byte.valueOf((byte) 6), op(service, "5"));
        assertEquals(Byte.valueOf((byte) 16), call(service, "op").invoke(new Object[] {"5", st(16.0)}));
        assertEquals(Byte.valueOf((byte) -1), op(service, "x"));
    }

    @Test
    public void businessFaultsCarryTheLocalizedMessages() throws Exception {
        Service service = new Service();
        // The p1 values 11, 12 and 14 each make the service fail with a business exception whose
        // localized message must appear in the fault string.
        assertTrue(fault(service, "11").getFaultString().contains("A precondition of the operation was not met."));
        assertTrue(fault(service, "12").getFaultString().contains("The ClassA object with id id3 is missing its reference ref2."));
        assertTrue(fault(service, "14").getFaultString().contains("A reference is missing: Long description (Short description is trivial)"));
    }

    @Test
    public void op2ReturnsValuesAndChangedFlags() throws Exception {
        // Only base1 and base3 are flagged as changed; base2 gets a value without a flag, and the
        // reply must keep all three values with exactly those flags.
        BUpdateObject sent = new BUpdateObject(new BaseKey("k7"));
        sent.setBase1(Short.valueOf((short) 3));
        sent.setBase1Changed(true);
        sent.setBase2(Long.valueOf(44));
        sent.setBase3(Float.valueOf(1.5f));
        sent.setBase3Changed(true);
        BaseUpdateObject back = (BaseUpdateObject) call(new Service(), "op2").invoke(new Object[] {sent});
        assertEquals(new BaseKey("k7"), back.getKey());
        assertEquals(Short.valueOf((short) 3), back.getBase1());
        assertEquals(Long.valueOf(44), back.getBase2());
        assertEquals(Float.valueOf(1.5f), back.getBase3());
        assertTrue(back.isBase1Changed());
        assertFalse(back.isBase2Changed());
        assertTrue(back.isBase3Changed());
    }

    /** Changes the body of the request after it was signed. */
    public static class Tamper extends BasicHandler {
        public void invoke(MessageContext context) throws AxisFault {
            // The handler runs after the signer in the request flow. Every ">5</" in the signed
            // text becomes ">7</", so the body no longer matches its signature.
            String signed = context.getRequestMessage().getSOAPPartAsString();
            context.setRequestMessage(new org.apache.axis.Message(signed.replace(">5</", ">7</")));
        }
    }

    @Test
    public void serverRefusesTamperedUnsignedAndUntrustedRequests() throws Exception {
        AxisFault tampered = fault(client(signer("keys/client.jks", "client") + handler(Tamper.class), ""), "5");
        assertEquals(new QName(WSSE, "FailedCheck"), tampered.getFaultCode());
        System.out.println("Tampered request refused: " + tampered.getFaultCode() + " " + tampered.getFaultString());

        // With empty flows the request carries no security header at all, and it is refused with
        // InvalidSecurity rather than FailedCheck.
        assertEquals(new QName(WSSE, "InvalidSecurity"), fault(client("", ""), "5").getFaultCode());

        // The request is signed with the key from untrusted.jks, and the expected
        // FailedAuthentication shows that the signer's certificate is refused, not the signature
        // itself.
        AxisFault untrusted = fault(client(signer("src/test/resources/untrusted.jks", "untrusted"), ""), "5");
        assertEquals(new QName(WSSE, "FailedAuthentication"), untrusted.getFaultCode());
    }

    /** Puts a comment at the start of the signed request's certificate token. */
    public static class CommentedToken extends BasicHandler {
        public void invoke(MessageContext context) throws AxisFault {
            String signed = context.getRequestMessage().getSOAPPartAsString();
            // $1 puts back the matched opening tag of the first element whose name contains
            // BinarySecurityToken, and the comment is inserted right after it.
            context.setRequestMessage(new org.apache.axis.Message(
                    signed.replaceFirst("(BinarySecurityToken[^>]*>)", "$1<!-- client certificate -->")));
        }
    }

    @Test
    public void certificateTokenWithACommentIsRead() throws Exception {
        // The answer 6 shows that the server read the certificate despite the comment. The
        // response flow's verifying handler takes its keystore from client.jks.
        Service service = client(signer("keys/client.jks", "client") + handler(CommentedToken.class),
                handler(WSSVerifyingHandler.class, "keystoreFile", "keys/client.jks", "keystorePass", "changeit"));
        assertEquals(Byte.valueOf((byte) 6), op(service, "5"));
    }

    /** Trusts the server's certificate only. */
    public static class ServerCertificateVerifier implements CertificateVerifier {
        /**
         * The handler creates the verifier by class name, so a static counter is the only way for
         * the test to see the calls.
         */
        static int verified;

        public boolean verify(Certificate certificate) {
            verified++;
            // Only a certificate whose subject name starts with "CN=server" is trusted.
            return ((X509Certificate) certificate).getSubjectX500Principal().getName().startsWith("CN=server");
        }
    }

    @Test
    public void x509DataKeyInfoAndProgrammaticValidationPass() throws Exception {
        Service service = client(signer("keys/client.jks", "client", "keyInfoMeth", "X509_in_X509Data"),
                handler(WSSVerifyingHandler.class, "certificateValidation", "Programmatic",
                    "validationClass", ServerCertificateVerifier.class.getName()));
        int before = ServerCertificateVerifier.verified;
        assertEquals(Byte.valueOf((byte) 6), op(service, "5"));
        // Exactly one verify call is expected for the single response checked.
        assertEquals(before + 1, ServerCertificateVerifier.verified);
    }

    @Test
    public void signerConfigurationFaults() throws Exception {
        // The keystoreFile option is left out, and the fault must name that option; the second
        // handler leaves out certificateAlias in the same way.
        String noKeystore = handler(WSSSigningHandler.class, "keystorePass", "changeit", "privateKeyAlias", "client",
                "privateKeyPass", "changeit", "certificateAlias", "client");
        AxisFault fault = fault(client(noKeystore, ""), "5");
        assertTrue(fault.getFaultString(), fault.getFaultString().contains("option keystoreFile"));

        String noAlias = handler(WSSSigningHandler.class, "keystoreFile", "keys/client.jks", "keystorePass", "changeit",
                "privateKeyAlias", "client", "privateKeyPass", "changeit");
        fault = fault(client(noAlias, ""), "5");
        assertTrue(fault.getFaultString(), fault.getFaultString().contains("option certificateAlias"));
    }
}
