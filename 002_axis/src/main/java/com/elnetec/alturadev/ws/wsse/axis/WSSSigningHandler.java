package com.elnetec.alturadev.ws.wsse.axis;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.xml.soap.SOAPPart;
import javax.xml.transform.stream.StreamSource;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.xml.security.keys.content.x509.XMLX509Certificate;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.transforms.Transforms;
import org.apache.xml.security.utils.XMLUtils;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Handler implementation for XML signing thru KeyStore
 */

public class WSSSigningHandler extends WSSHandlerBase {

	/** Meaning the transformation method can be obtained from the configuration options */
	public static final String TRANSFORM_METH = "transformMeth";

	/** Default transformation method */
	public static final String DEF_TRANSFORM_METH = 
		Transforms.TRANSFORM_C14N_EXCL_OMIT_COMMENTS;

	/** Meaning the c14n method can be obtained from the configuration options */
	public static final String CANONICALIZE_METH = "canonicalizeMeth";

	/** Default c14n method */
	public static final String DEF_CANONICALIZE_METH = 
		"http://www.w3.org/2001/10/xml-exc-c14n#";

	/** Meaning the signature method can be obtained from the configuration options */
	public static final String SIGNATURE_METH = "signatureMeth";

	/** Default signature method */
	public static final String DEF_SIGNATURE_METH = 
		"http://www.w3.org/2000/09/xmldsig#dsa-sha1";

	/** Meaning how to create the <code>ds:KeyInfo</code> element */
	public static final String KEYINFO_METH = "keyInfoMeth";

	/** Default KeyInfo meth */
	public static final String DEF_KEYINFO_METH = "X509v3_in_BinarySecurityToken";
	
	/** Meaning whether the <code>mustUnderstand</code> attribute shall be added to the
	 * <code>wsse:Security</code> element */
	public static final String MUST_UNDERSTAND = "mustUnderstand";
	
	/** Default setting for mustUnderstand in the <code>wsse:Security</code> */ 
	public static final String DEF_MUST_UNDERSTAND = "true";

	

	/**
	 * Opaque configuration option list for this class
	 */
	private final static String[][] signerOpts = {
		{ TRANSFORM_METH, DEF_TRANSFORM_METH }, 
		{ CANONICALIZE_METH, DEF_CANONICALIZE_METH },
		{ SIGNATURE_METH, DEF_SIGNATURE_METH },
		{ KEYINFO_METH, DEF_KEYINFO_METH },
		{ MUST_UNDERSTAND, DEF_MUST_UNDERSTAND },
		{ CERTIFICATE_ALIAS, "" }
	};

	/**
	 * These names are compared case-insensitively against the keyInfoMeth option in invoke.
	 * X509_V3_IN_BST equals DEF_KEYINFO_METH, so the default embeds a BinarySecurityToken.
	 */
	private static final String X509_V3_IN_BST = "X509v3_in_BinarySecurityToken";
	private static final String X509_IN_X509Data = "X509_in_X509Data";
	/**
	 * Only loadSigningOptions checks for NONE, and that check is case-sensitive. In invoke, any
	 * value other than the two X509 names skips the KeyInfo step entirely.
	 */
	private static final String NONE = "None";

	/**
	 * Loads the signing options.
	 * 
	 * @param past_pivot
	 *            Whether the message is past the pivot; selects the fault code
	 *            thrown in case of a misconfiguration
	 * @param opts
	 *            An array in which the options are to be stored
	 * @throws AxisFault
	 *             Thrown when one of the required options is not available.
	 */
	protected void loadSigningOptions(
		boolean past_pivot,
		String[] opts)
		throws AxisFault {

		// The position of each entry in signerOpts fixes its slot in opts, so callers read slot 3
		// as the KeyInfo method and slot 5 as the certificate alias. Reordering the table silently
		// changes what invoke receives. opts needs at least six slots.
		for (int j = 0; j < signerOpts.length; j++) {
			opts[j] = (String) getOption(signerOpts[j][0]);
			//
			// Use the default value if no alternative is available
			//
			if (null == opts[j]) {
				// An option that is absent from the handler configuration falls back to its
				// default. The certificate alias defaults to an empty string rather than null.
				opts[j] = signerOpts[j][1];
			}
		}
		
		//
		// Does the configuration make sense (i.e. a certificate needs to be
		// included in the SOAP header)?
		//
		if (!opts[3].equals(NONE) && opts[signerOpts.length-1] == "") {
			// The fault code prefix depends on which side of the pivot the message is on: Server
			// once past it, Client before it.
			throw new AxisFault(
				past_pivot ? SERVER_FAULT_CODE : CLIENT_FAULT_CODE,
				RES.getString("invconf.handler", new Object[]{CERTIFICATE_ALIAS, WSSSigningHandler.class.getName()}),
				null,
				null);			
		}
	}

	/**
	 * <p>
	 * Main method to do the signing.
	 * </p>
	 * <ul>
	 * <li>Create a KeyStore, obtain configuration options and load the
	 * key store.</li>
	 * <li>Create a digital signature according to the configuration
	 * options specified.</li>
	 * <li>Add the information needed for signature verification according
	 * to the configuration options.</li>
	 * <li>Replace the SOAPPart with the resulting signed document.</li>
	 * </ul>
	 */
	public void invoke(MessageContext ctxt)
		throws AxisFault {
		//
		// Get the options from the handler configuration. What is needed:
		// - password of the private key
		// - keystore location
		// - keystore password
		// - keystore type
		// - the alias of the private key
		//
		String[] opts = new String[5];
		String keystoreFile   = null;
		String keystorePass   = null;
		String privateKeyAlias     = null;
		String privateKeyPass = null;
		String keystoreType   = null;
		opts[0] = keystoreFile;
		opts[1] = keystorePass;
		opts[2] = privateKeyAlias;
		opts[3] = privateKeyPass;
		opts[4] = keystoreType;

		// The order of these slots must match the order of signerOpts. Slot 4 is mustUnderstand
		// and slot 5 is certificateAlias, which differs from the order in which the locals are
		// declared.
		String[] signOpts 		= new String[6];
		String transformMeth 	= null;
		String canonicalizeMeth = null;
		String signatureMeth 	= null;
		String keyInfoMeth 		= null;
		String certificateAlias = null;
		String mustUnderstand	= null;
		signOpts[0] = transformMeth;
		signOpts[1] = canonicalizeMeth;
		signOpts[2] = signatureMeth;
		signOpts[3] = keyInfoMeth;
		signOpts[4] = mustUnderstand;
		signOpts[5] = certificateAlias;

		// With LOAD_FOR_SIGNER, loadKeyStoreOptions fills opts in the order
		// keystore file, keystore password, key alias, key password, keystore type.
		loadKeyStoreOptions(
			LOAD_FOR_SIGNER,
			ctxt.getPastPivot(),
			opts);
		// This throws before any signing work begins if a certificate-embedding KeyInfo method is
		// configured without an alias.
		loadSigningOptions(ctxt.getPastPivot(), signOpts);

		// Copy the loaded options back into the local variables
		keystoreFile  = opts[0];
		keystorePass  = opts[1];
		privateKeyAlias    = opts[2];
		privateKeyPass= opts[3];
		keystoreType  = opts[4]; opts = null;

		// Copy the loaded options back into the local variables
		transformMeth 		= signOpts[0];
		canonicalizeMeth	= signOpts[1];
		signatureMeth 		= signOpts[2];
		keyInfoMeth 		= signOpts[3];
		mustUnderstand 		= signOpts[4];
		certificateAlias	= signOpts[5]; signOpts = null;

		//
		// Sign the SOAP message
		//
		try {
			Message message = ctxt.getCurrentMessage();
			SOAPEnvelope unsignedEnvelope = message.getSOAPEnvelope();
			SOAPPart soapPart = message.getSOAPPart();

			//
			// Load the keystore
			//
			KeyStore ks = loadKeyStore(keystoreFile, keystorePass, keystoreType);

			//
			// prepend the namespace prefixes "soapenv" and "wsse" to the envelope
			// Also prepend a SOAP header 
			//
			addHeaderAndPrefixes(unsignedEnvelope, mustUnderstand);
			
			// From here on, all changes are made to this DOM copy. The message only sees them once
			// the serialized document replaces the SOAPPart at the end.
			Document doc = unsignedEnvelope.getAsDocument();
	        Element soapEnv = doc.getDocumentElement();
			// This takes the first Header in the envelope's namespace. addHeaderAndPrefixes must
			// have run first, or item(0) is null and the catch for NullPointerException below
			// turns it into a fault.
			Element soapHeaderElement = (Element) doc.getElementsByTagNameNS(soapEnv.getNamespaceURI(), "Header").item(0);
			// The wsse:Security will be added by default because of the 
			// addHeaderAndPrefixes method
			Element wsseElement = 
				(Element) soapHeaderElement.getElementsByTagNameNS(
					DEF_WSSEC_URI,
					SECURITY).item(0);
			
			//
			// Compute the signature
			//
			// Add the wsu:IDs
			Element soapBody = 
				(Element) doc.getElementsByTagNameNS(soapEnv.getNamespaceURI(), "Body").item(0);
			// The body must carry its id before the reference is added and the signature is
			// computed. Otherwise the URI cannot be resolved.
			addSoapBodyId(soapBody);
			// Create the signature element inside wsse:Security
	        XMLSignature sig = new XMLSignature(doc, "",
                    signatureMeth, canonicalizeMeth);               
			// The signature element goes inside wsse:Security before sign() runs. The signature's
			// own position in the document is therefore fixed at signing time.
			wsseElement.appendChild(sig.getElement());	        
			// Add the reference to the SOAP body
	        Transforms transforms = new Transforms(doc);
	        transforms.addTransform(transformMeth);
	        // For the two c14n transforms, the body is referenced by a plain fragment URI. Any
	        // other transform uses an xpointer(id(...)) form pointing at the same id.
	        if (   (Transforms.TRANSFORM_C14N_OMIT_COMMENTS.equals(transformMeth))
	            || (Transforms.TRANSFORM_C14N_EXCL_OMIT_COMMENTS.equals(transformMeth))) {
	        	sig.addDocument("#" + DEF_SOAP_BODY_ID, transforms);	        		
	        } else {
	        	sig.addDocument("#xpointer(id(" + DEF_SOAP_BODY_ID + "))", transforms);
	        }
	        // Obtain the private key
	      	PrivateKey privateKey = (PrivateKey) ks.getKey(privateKeyAlias, privateKeyPass.toCharArray());
			// Only the body reference is covered by the signature. The BinarySecurityToken and
			// KeyInfo added below come after signing and are not part of the signed content.
			sig.sign(privateKey); // Digitally sign and create XML Signature	        
	        		
			//
			// Add the information needed to verify the signature, using the Apache XML-Security API
			//
			if (keyInfoMeth.equalsIgnoreCase(X509_V3_IN_BST)
				|| keyInfoMeth.equalsIgnoreCase(X509_IN_X509Data)) {
				// Obtain the certificate
				X509Certificate cert = 
					(X509Certificate) ks.getCertificate(certificateAlias);
				
	            // A missing certificate under the alias is reported as a configuration fault
	            // naming the keystore file.
	            if (null == cert) {
	                throw new AxisFault(
	                    ctxt.getPastPivot() ? SERVER_FAULT_CODE : CLIENT_FAULT_CODE,
	                    RES.getString("invconf.handler_cert_absent", new String[]{WSSSigningHandler.class.getName(),keystoreFile}),
	                    null,
	                    null);	
	            } else {
	            	//
	            	// Use the ds:X509Data KeyInfo element to include the information
	            	//
		            if (keyInfoMeth.equalsIgnoreCase(X509_IN_X509Data)) {
		            	// This embeds the certificate in a ds:X509Data inside ds:KeyInfo. No
		            	// BinarySecurityToken is created on this path.
		            	sig.addKeyInfo(cert);
		            } else {
		            	//
		            	// Use the wsse:BinarySecurityToken element to include the information
		            	//
			            if (cert.getVersion() != 3) {
			                // The X509v3 token type requires a version 3 certificate. Any other
			                // version is rejected rather than being labelled X509v3.
			                throw new AxisFault(
		                        ctxt.getPastPivot() ? SERVER_FAULT_CODE : CLIENT_FAULT_CODE,
		                        RES.getString("invconf.handler_cert", new String[]{WSSSigningHandler.class.getName()}),
		                        null,
		                        null);	                
			            } else {
			            	// Now, insert the BinarySecurityToken element before the Signature element
			            	XMLX509Certificate xml509cert = new XMLX509Certificate(doc, cert);
			            	Element bst = createElemInWSSecNSWithWSUPref(doc, BST);
			            	// The base64 text of the certificate is taken from the
			            	// XMLX509Certificate helper and copied into a plain text node under
			            	// the token.
			            	Text base64data = doc.createTextNode(new String(xml509cert.getTextFromTextChild()));
			            	bst.setAttributeNS(DEF_WSSEC_URI, 
			            		VALUE_TYPE, DEF_WSSEC_URI + "#" + DEF_X509_V3_VALUE);
			            	bst.setAttributeNS(DEF_WSSEC_URI, 
			            		ENC_TYPE, DEF_WSSEC_URI + "#" + DEF_BASE64_ENC);
			            	// This wsu:Id is the value that the wsse:Reference URI below points to
			            	// with a leading '#'. The two strings must stay identical.
			            	bst.setAttributeNS(DEF_WSU_URI, 
			            		DEF_WSU_PREFIX + ':' + ID, DEF_X509_V3_IN_BST_ID);
			            	bst.appendChild(base64data);
			            	// The token is placed ahead of ds:Signature within wsse:Security, so a
			            	// reader meets the token before the reference to it.
			            	wsseElement.insertBefore(bst, sig.getElement());

			            	//
			                // Add the <KeyInfo> which is very minimal: a <SecurityTokenReference> with a <Reference> URI="..."
			                //
			                // Corresponds to
			                //
			            	// <ds:KeyInfo>
			                //     <wsse:SecurityTokenReference>
			                //         <wsse:Reference URI="#uri:com.elnetec.alturadev.ws.X509v3Token" ValueType="...#X509v3"/>
			                //     </wsse:SecurityTokenReference>
			                // </ds:KeyInfo>
			                //
			                Element keyInfo = XMLUtils.createElementInSignatureSpace(doc, "KeyInfo");

			                // Add the <SecurityTokenReference>
			                Element str = 
			                    createElemInWSSecNS(doc, ST_REFERENCE);
			                Element ref = createElemInWSSecNS(doc, REFERENCE);
			                // The URI is "#" plus the token's wsu:Id, which ties the KeyInfo to
			                // the BinarySecurityToken inserted above.
			                ref.setAttributeNS(
			                    DEF_WSSEC_URI,
			                    URI,
			                    "#" + DEF_X509_V3_IN_BST_ID);
			                ref.setAttributeNS(
			                    DEF_WSSEC_URI,
			                    VALUE_TYPE,
			                    DEF_WSSEC_URI + "#" + DEF_X509_V3_VALUE);
			                str.appendChild(ref);			                
			                keyInfo.appendChild(str);
			                // KeyInfo is appended as the last child of the already signed
			                // Signature element.
			                sig.getElement().appendChild(keyInfo);
			            }
	            	}
	            }
			}  

			//
			// Replace the SOAPPart with the signed one
			//           
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // The document is serialized with XMLUtils and fed back as a stream. This replaces the
            // whole SOAPPart content with the signed envelope.
            XMLUtils.outputDOM(doc, os, true);
            soapPart.setContent(
            	new StreamSource(
            		new ByteArrayInputStream(os.toByteArray())));
		} catch (KeyStoreException ke) {
			// Keystore problems are reported with the exception message and the concrete class
			// name, which can differ from WSSSigningHandler in a subclass.
			throw new AxisFault(
				ctxt.getPastPivot() ? SERVER_FAULT_CODE : CLIENT_FAULT_CODE,
				RES.getString("invconf.handler_keystore", new String[]{this.getClass().getName(),ke.getMessage()}),
				null,
				null);			    
		 } catch (DOMException de) {
			throw new AxisFault(
				ctxt.getPastPivot() ? SERVER_FAULT_CODE : CLIENT_FAULT_CODE,
				RES.getString("dom_except", new String[]{this.getClass().getName(),de.getMessage()}),
				null,
				null);			    
		} catch (NullPointerException e) {
			// A NullPointerException here most often means the envelope lacks an expected Header,
			// Security or Body element, which is why it maps to an invalid-envelope message.
			e.printStackTrace();
			
			// Exceptions not caught above, such as signature or key recovery failures, fall
			// through to AxisFault.makeFault in the last catch.
			throw new AxisFault(
				ctxt.getPastPivot() ? SERVER_FAULT_CODE : CLIENT_FAULT_CODE,
				RES.getString("inv_out_envel.handler", new String[]{WSSSigningHandler.class.getName()}),
				null,
				null);
		} catch (Exception e) {
			// Any exception will be augmented with Axis specific information
			throw AxisFault.makeFault(e);
		}		
	}
}
