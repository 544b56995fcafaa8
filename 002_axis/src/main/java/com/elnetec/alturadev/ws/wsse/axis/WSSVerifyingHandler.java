package com.elnetec.alturadev.ws.wsse.axis;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.message.SOAPEnvelope;
import org.apache.axis.message.SOAPHeader;
import org.apache.axis.message.SOAPHeaderElement;
import org.apache.xml.security.keys.KeyInfo;
import org.apache.xml.security.keys.content.x509.XMLX509Certificate;
import org.apache.xml.security.signature.Manifest;
import org.apache.xml.security.signature.Reference;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.signature.XMLSignatureInput;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WSSVerifyingHandler extends WSSHandlerBase {

  /**
    Value for the certificateValidation option.
   */
  private static final String TRUSTED_STORE = "Trusted_Store";
  private static final String PROGRAMMATIC = "Programmatic";
  private static final String IGNORE = "Ignore";

  /**
  	Option to fail a message without XML Sinature.
   */
  public static final String FAIL_WHEN_NO_SIGN = "failWhenNoSignature";

  /**
    Default value for option failWhenNoSignature.
   */
  public static final String DEF_FAIL_WHEN_NO_SIGN = "true";

  /**
   Option to set the method for certificate validation.
   */
  public static final String CERT_VALID_METH = "certificateValidation";

  /**
    Option to set the class for certificate validation.
   */
  public static final String CERT_VALID_CLASS = "validationClass";

  /**
    Default value for certificate validation.
   */
  public static final String DEF_CERT_VALID_METH = TRUSTED_STORE;

  /**
    Default value for certificate validation class.
   */
  public static final String DEF_CERT_VALID_CLASS = "";
  
	/**
	  Internal Info: defaults and operations on the options.
	 */
	private static final String[][] verifierOpts = new String[][] {
    {FAIL_WHEN_NO_SIGN, DEF_FAIL_WHEN_NO_SIGN},
    {CERT_VALID_METH, DEF_CERT_VALID_METH},
    {CERT_VALID_CLASS, DEF_CERT_VALID_CLASS},
    {CERTIFICATE_ALIAS, ""},
	};
	
  /**
   Loads the verifier options into the given array and
   checks their values. If it does not find a value for an option,
   it uses its default value.

   @param isPastPivot true if the message is a server response, false of it is a
   server request or a client request.
   
   @param verifyOpts string array with exactly one cell per option.

   @exception org.apache.axis.AxisFault if an invalid value is found for an option.
   */
  protected void loadVerifyingOptions(boolean isPastPivot, String[] verifyOpts)
    throws AxisFault {

    boolean isAliasNotSet = false; // only to manage the log message.

    int i = 0;

    // Each slot of verifyOpts follows the row order of verifierOpts (0 fail flag, 1 validation
    // method, 2 class, 3 alias), so the caller's array must be at least as long as verifierOpts
    // and the rows must not be reordered.
    for (i = 0; i < verifierOpts.length; i++) {
      // A missing option falls back to its default; a configured empty string is kept as given and
      // is not replaced.
      if (null == (((verifyOpts[i]) 
      							= (String) getOption(verifierOpts[i][0]))))
        { verifyOpts[i] = verifierOpts[i][1]; }
    }
    
    // ensure options consistency.
    
    if ((verifyOpts[1].equals(IGNORE))  
    			&& (verifyOpts[verifierOpts.length-1] == "")
    ) { isAliasNotSet = true; }

    // The alias and class checks use == against "", so they only match the interned empty literal
    // that comes from the defaults table; an empty string read from configuration as a separate
    // object passes this check.
    if ( isAliasNotSet
    		||
    		 ((verifyOpts[1].equals(PROGRAMMATIC)) 
    			&& (verifyOpts[verifierOpts.length-2] == "")
    		)
    ) {
      // The fault code prefix follows the direction: past the pivot the handler is on the response
      // path, so the fault is reported as Client, otherwise as Server.
      throw new AxisFault((isPastPivot)?CLIENT_FAULT_CODE:SERVER_FAULT_CODE,
        RES.getString( "invconf.handler",
          new Object[] { 
           (isAliasNotSet)?CERTIFICATE_ALIAS:CERT_VALID_CLASS,
           ((wsseVerifyingHandlerClass != null) 
             ?wsseVerifyingHandlerClass
             :(wsseVerifyingHandlerClass = loadClass( "com.elnetec.alturadev.ws.wsse.axis."
               + "WSSVerifyingHandler" ))).getName()
          }
        ), null, null );
    }
  }

  /**
   Checks for an XML signature in the given message and, if there is one,
   validate it.
   Currently, only a soap:Body signature is supported.

   @param msgContext - the message on which the handler is invoked.
   @exception AxisFault if the message is not authenticated or if
   an processing error occurs. It has a detail which is a SOAPFaultDetail
   The detail code can be one of the following:
   <dl>
   <dt><code>WSSE_ERROR.INVALID_SEC</code>
   <dd>when the <code>wsse:Security</code> element is not present or
   is not valid or, if present, the <code>ds:Signature</code> is not valid.
   <dt><code>WSSE_ERROR.UNAVAIL_PUBKEY</code>
   <dd>if there is no <code>ds:KeyInfo</code> or no public key 
   <dt><code>WSSE_ERROR.FAILED_CERT_AUTH</code>
   <dd>if the server has no trusted certificate corresponding to the
   client's one.
   <dt><code>WSSE_ERROR.INVALID_SIGNATURE</code>
   <dd>if the value of the signature is not valid (corrupted signature).
   <dt><code>WSSE_ERROR.NOT_ALL_BODY_SIGNED</code>
   <dd>if the <code>soap:Body</code> is not signed.
   <dt><code>WSSE_ERROR.AVAIL_SEC_TOKEN</code>
   <dd>if an error occured on the security manifest.
   <dt><code>WSSE_ERROR.INV_FORMAT_BODY</code>
   <dd>if there is an invalid format (namespace) in the <code>soap:Body</code>
   <dt><code>WSSE_ERROR.FAILED_CHECK</code>
   <dd>if the signature reference validation failed.
   <dt><code>Server (or Client according to the message direction)</code>
   <dd>if there is an error in the server (client) authentication configuration.
   The detail is different from SOAPFaultDetail.
   <dt><code>INVALID_VERIFICATION_CLASS_SYNTAX</code>
   <dd>if the class given in option <code>CERT_VALID_CLASS</code> cannot be 
   	loaded.
   <dt><code>INVALID_VERIFICATION_CLASS</code>
   <dd>when the class given in option <code>CERT_VALID_CLASS</code> is not
   	an implementation of <code>com.elnetec.alturadev.ws.wsse.CertificateVerifier</code>
   <dt><code>INVALID_VERIFICATION_CLASS_CONSTR</code>
   <dd>when the verification class has no public no-argument constructor
    or no <code>verify</code> method.
   </dl>
   */
  public void invoke(MessageContext msgContext) throws AxisFault {

		String keystoreFile = null;
		String keystorePass = null;
		String keystoreType = null;
    // The locals are still null when copied in, so this array only supplies three slots for
    // loadKeyStoreOptions to fill; the locals are updated from it afterwards.
    String[] opts = new String[] {
    	keystoreFile, keystorePass, keystoreType
    };
    
    String failWhenNoSign  = null; 
    String certValidMeth   = null;
    String certValidClass  = null;
    String certificateAlias   = null;
    
    // Same pattern as opts: four empty slots filled by loadVerifyingOptions, in the order of
    // verifierOpts.
    String[] verifOpts = new String[] {
    	failWhenNoSign, certValidMeth, certValidClass, certificateAlias
    };
    
    boolean isIgnoreOn        = false;
    boolean isTrustedStoreOn  = false;
    boolean failWhenNoSignOn  = false;
    boolean isSOAP12 = false;
    String wsseURI = DEF_WSSEC_URI;

		// Options are read and checked before the message is touched, so a configuration fault is
		// raised even for a message without a signature.
		loadVerifyingOptions(msgContext.getPastPivot(), verifOpts);
    if (verifOpts[1].equals(IGNORE)) { isIgnoreOn = true; }
    else if (verifOpts[1].equals(TRUSTED_STORE)) { isTrustedStoreOn = true; }
    
    // the keystore is only needed when a certificate is read from it
    if(isIgnoreOn || isTrustedStoreOn) {
			// The Programmatic method never opens a keystore, so keystoreFile, keystorePass and
			// keystoreType stay null on that path.
			loadKeyStoreOptions(LOAD_FOR_VERIFIER, msgContext.getPastPivot(), opts);
	    keystoreFile = opts[0];
	    keystorePass = opts[1];
	    keystoreType = opts[2];
    }
    
    // Boolean.valueOf yields true only for "true" ignoring case; any other value, including a
    // misspelling, turns the check off.
    if (Boolean.TRUE.equals(Boolean.valueOf(verifOpts[0]))) 
    	{ failWhenNoSignOn = true; }
    certValidClass = verifOpts[2];
    certificateAlias  = verifOpts[3];
    verifOpts = null;
    opts = null;
    
    Element wsseElement = null;
    Element dsElement   = null;
    try {
      Message message = msgContext.getCurrentMessage();

      SOAPEnvelope signedEnvelope = message.getSOAPEnvelope();
      // Check the namespaces in the message
      isSOAP12 = ("http://www.w3.org/2003/05/soap-envelope".equals( 
      	signedEnvelope.getElementName().getURI() ));
      // assumption - at this point there is a valid Document
      Document doc = signedEnvelope.getAsDocument();

      // 1. Get Signature Element from Security header

      // 1.1 Get Security Element
      if (signedEnvelope.getHeader() != null) {
        // 1.2 Get the SOAP header element
        Element soapHeaderElement = (Element) doc
          .getElementsByTagNameNS(signedEnvelope.getNamespaceURI(), "Header")
          .item(0);
        
        // Let's find the Security header
        for (int i = 0; i < WSSEC_URIS.length; i++) {
          // Every known WS-Security namespace is searched; exactly one Security element overall is
          // accepted, whether the extra one shares a namespace or sits in another.
          NodeList elems = soapHeaderElement.getElementsByTagNameNS(
          	WSSEC_URIS[i], SECURITY );
          if (elems.getLength() == 1) {
          	// A second namespace with its own Security header makes the header ambiguous, so it is
          	// rejected rather than picking one.
          	if (wsseElement != null) {
            	throw getFaultForInvSec(isSOAP12, wsseURI);
          	}
            wsseElement = (Element) elems.item(0);
            wsseURI = WSSEC_URIS[i];
          } else if (elems.getLength() > 1) {
          	throw getFaultForInvSec(isSOAP12, wsseURI);
          }
        }
        // 2 Check the signature
        // 2.1 Get Signature Element
				if (wsseElement != null) {
					// look for the ds:Signature child among the other children
					NodeList elems = wsseElement.getChildNodes();
					int i = 0;
					// Only direct children are scanned, so a Signature nested deeper inside the
					// Security header is not used; the first matching child wins.
					for (i=0; i<elems.getLength(); i++) {
						if (
							(elems.item(i).getNodeType() == Node.ELEMENT_NODE)
							&&
							("http://www.w3.org/2000/09/xmldsig#"
									.equals(elems.item(i).getNamespaceURI()))
							&&
							("Signature".equals(elems.item(i).getLocalName()))
						) {
							dsElement = (Element) elems.item(i);
							break;
						}
					}
					if (dsElement == null) { 
	          throw getFaultForInvSec(isSOAP12, wsseURI); 
					}
          
          // The empty base URI means references are resolved only relative to the document itself.
          XMLSignature signature = new XMLSignature(dsElement, "");
					X509Certificate cert;
          // With Ignore the certificate in the message is not used; the key comes from the
          // keystore entry named by certificateAlias in the else branch below.
          if (!isIgnoreOn) {
	          KeyInfo keyInfo;
	          if ((null == (keyInfo = signature.getKeyInfo()))) {
	            throw getFaultForUnavailKeyInfo(isSOAP12, wsseURI);
	          }
	          // A certificate carried directly in KeyInfo is preferred; only when there is none is
	          // a SecurityTokenReference to a binary token tried.
	          if (null == (cert = keyInfo.getX509Certificate()) 
	          	&& (null == keyInfo.getElement() 
	          	|| (null == (cert = getX509V3FromSecTokenRef(wsseURI,
	            		doc, keyInfo.getElement())))) )
	          {
	            throw getFaultForUnavailPubKey(isSOAP12, wsseURI);
	          }
	          // Check the key depending of the key validation method
	          if (isTrustedStoreOn) {
						java.security.KeyStore ks 
		  				= loadKeyStore(keystoreFile, keystorePass, keystoreType);
							// Trust means the exact certificate is present in the keystore under
							// some alias; no chain building is done.
							if (ks.getCertificateAlias(cert) == null) 
								{ throw getFaultForFailedCertAuth(isSOAP12, wsseURI); }
	          }
	          else {  // programmatic
		        	try {
		        		Class verifierCls = Class.forName(certValidClass);
		        		// The verifier must implement CertificateVerifier and be a concrete type,
		        		// because it is instantiated through its public no-argument constructor
		        		// below.
		        		if ( ((certificateVerifierClass != null)
		        									?certificateVerifierClass
		        									:(certificateVerifierClass 
		                     			= loadClass( "com.elnetec.alturadev.ws.wsse."
		                       	 					+ "CertificateVerifier" ))
		               	 )
		               	 .isAssignableFrom(verifierCls)
		               	 && !verifierCls.isInterface()
		              ) 
		        		{ 
								//init validator and key
								Constructor constr = verifierCls.getConstructor();
								// verify is looked up with a java.security.cert.Certificate
								// parameter, so a method declared only for X509Certificate is not
								// found and leads to the constructor fault.
								Method verify = verifierCls.getMethod("verify", 
									(certificateClass != null)
										?certificateClass:(certificateClass 
		               				= loadClass( "java.security.cert.Certificate" ))
		               );
								// A new verifier instance is created for every message; no
								// instance is kept between calls.
								Object verifier = constr.newInstance();
		        			//validate key
								if( ((Boolean) verify.invoke(verifier, new Object[]{cert}))
									.equals(Boolean.FALSE)
		              )
								{ throw getFaultForFailedCertAuth(isSOAP12, wsseURI); }
	              }
	              else { 
	              	throw getFaultForInvalidVerifClass(isSOAP12, wsseURI, CERT_VALID_CLASS, 
	              		certValidClass); 
	              }
							} catch (ClassNotFoundException e) {
								throw getFaultForInvalidVerifClass(isSOAP12, wsseURI, 
									CERT_VALID_CLASS, certValidClass);
							} catch (NoSuchMethodException e) {
								throw getFaultForInvalidVerifClassConstr(isSOAP12, wsseURI, 
									CERT_VALID_CLASS, certValidClass);
							} catch (ClassCastException e) {
	              throw getFaultForInvalidVerifClass(isSOAP12, wsseURI, CERT_VALID_CLASS, 
	              	certValidClass);
							}
	        	}
	        }  else {
						java.security.KeyStore ks 
	  					= loadKeyStore(keystoreFile, keystorePass, keystoreType);
						java.security.cert.Certificate cert2;
						// Only an X509 certificate can be used here, because cert is later cast
						// and its public key is taken directly.
						if ((null == (cert2 = ks.getCertificate(certificateAlias)))
								|| !(cert2 instanceof X509Certificate)
						) 
						{ throw getFaultForUnavailCert(isSOAP12, wsseURI,
								certificateAlias, keystoreFile);  }
						cert = (X509Certificate) cert2;
					}
          // the certificate is validated 
          java.security.PublicKey key = cert.getPublicKey();
          
  				//validate signature
          if (!signature.checkSignatureValue(key)) { 
          	throw getFaultForInvalidSignature(isSOAP12, wsseURI); 
          }
            
          // validate soap:Body
          NodeList bodyList 
          		= doc.getElementsByTagNameNS(soapHeaderElement.getNamespaceURI(),
              "Body");
            
          // The Body must be unique in the document and be an element; otherwise the
          // body format fault is raised.
          if ((bodyList.getLength() != 1) || (bodyList.item(0).getNodeType() != Node.ELEMENT_NODE)) {
          	throw getFaultForInvBody(msgContext.getPastPivot()); 
          }
          Element soapBody = (Element) bodyList.item(0);
          
          // A valid signature value alone is not enough: the Body, or all of its element children,
          // must be among the signed references, or an unsigned Body could be swapped.
          if (!checkAllBodySigned(doc, soapBody, signature.getSignedInfo())) {
            throw getFaultForNotAllBodySigned(isSOAP12, wsseURI);
          }
					} else {
	          if (failWhenNoSignOn) {
	            throw getFaultForInvSec(isSOAP12, wsseURI);
	          }
					}	
				} else {
					if (failWhenNoSignOn) { 
						throw getFaultForInvSec(isSOAP12, wsseURI); 
					}
				}
        
				// Mark the Security header as processed
        SOAPHeader hdr = (SOAPHeader) signedEnvelope.getHeader();
        // The header is marked processed even when no signature was required, so the
        // mustUnderstand check does not reject the message.
        SOAPHeaderElement wsse = null;
        Iterator it = hdr.getChildElements(signedEnvelope.createName(SECURITY,
          DEF_WSSEC_PREFIX, wsseURI));

        if (it.hasNext()) {
          wsse = (SOAPHeaderElement) it.next();
        	wsse.setProcessed(true);
        }
      } catch (java.security.GeneralSecurityException e) {
        throw getFaultForUnavailSecToken(isSOAP12, wsseURI,  e.getMessage() ); 
      } catch (org.apache.xml.security.keys.keyresolver.KeyResolverException e) {
        throw getFaultForUnavailPubKey(isSOAP12, wsseURI); 
      } catch (org.apache.xml.security.keys.keyresolver.
                        InvalidKeyResolverException e) {
        throw getFaultForUnavailPubKey(isSOAP12, wsseURI); 
    	} catch (org.apache.xml.security.exceptions.
                            XMLSecurityException e) {
        // XML signature related exception 
        throw getFaultForFailedCheck(isSOAP12, wsseURI, 
          e.getMessage()); 
      } catch (org.apache.axis.AxisFault e) {
        // Faults built above are passed through unchanged instead of being wrapped by the
        // catch-all below.
        throw e; // rethrown as is
      } catch (java.io.IOException e) {
        throw getFaultForUnavailSecToken(isSOAP12, wsseURI,  e.getMessage() ); 
      } catch (NullPointerException e) {
      	// raised when an expected part of the message is missing.
        if (failWhenNoSignOn || (dsElement != null)) {
          // Without a Signature and with failWhenNoSignature off, a missing part of the message
          // lets the request pass unchecked.
          throw getFaultForInvSec(isSOAP12, wsseURI);
        }
      } catch (Exception e) {
        throw AxisFault.makeFault(e);
      }
    } // end invoke()

  /** 
    Attempts to find a X509V3 certificate embedded in a wsse:SecurityTokenReference.

    @param wsseURI WSSecurity namespace URI, needed to interpret the 
     wsse elements.
    @param doc Document dom of the SOAP message, required to create elements.
    @param elem element to search for wsse:SecurityTokenReference child.

    @return the X509 certificate, or null if not found or if an exception occured
      during the search.
   */
  private static X509Certificate getX509V3FromSecTokenRef(String wsseURI, 
  	Document doc, Element elem)
  {
    try {
      NodeList elems;
      // Exactly one SecurityTokenReference and one Reference are required; zero or several yield
      // null.
      if ( (null != (elems 
      		= elem.getElementsByTagNameNS(wsseURI, ST_REFERENCE))) 
      	 && (elems.getLength() == 1)
      ) {
        elem = (Element) elems.item(0);
        if ( (null != (elems = elem.getElementsByTagNameNS(wsseURI, REFERENCE))) 
           && (elems.getLength() == 1)
        ) {
          elem = (Element) elems.item(0);
          Attr uri;
          // The unqualified URI attribute is tried first, then the one in the wsse namespace.
          if (  (null == (uri = elem.getAttributeNode(URI)))
             && (null == (uri = elem.getAttributeNodeNS(wsseURI, URI)))
          ) // URI is mandatory
            { return null; }
          // Only a same-document Reference ("#" and the id of a BinarySecurityToken) is resolved;
          // any other URI is not followed.
          if (!uri.getValue().startsWith("#"))
            { return null; }
          XMLSignatureInput bst 
          		= org.apache.xml.security.utils.resolver.ResourceResolver
          	  .resolveStatic(uri, "");
          if ( (bst == null)                // resolving failed
          	|| (bst.getNodeSet().size() == 0) ) // set empty
          {	return null; }

					// The first element in the resolved node set is taken as the token.
					Iterator it = bst.getNodeSet().iterator();
					elem = null;
					
            while (it.hasNext()) {
							Node node = (Node) it.next();
			        if (node.getNodeType() == Node.ELEMENT_NODE) 
			        	{ elem = (Element) node; break; }
	          }
	          
          if (elem == null) 
          	{ return null; }
          
          // Only tokens whose ValueType ends with X509v3 are accepted; any other type yields null.
          if (  ((null == (uri = elem.getAttributeNodeNS(wsseURI, VALUE_TYPE)))
            &&  (null == (uri = elem.getAttributeNode(VALUE_TYPE))))
            ||  !uri.getValue().endsWith(DEF_X509_V3_VALUE)
          ) // should be this one.
            { return null; }
          
          // create an X509Certificate element holding the token content.
          Element dummy
            = doc.createElementNS("http://www.w3.org/2000/09/xmldsig#",
                "X509Certificate");
          // The token's children are copied, so the token stays as it was signed.
          elems = elem.getChildNodes();
          
          for (int i=0; i<elems.getLength(); i++)
            { dummy.appendChild(elems.item(i).cloneNode(true)); }
          return (new XMLX509Certificate(dummy, "")).getX509Certificate();
        } else return null;
      } else return null;
    } catch (Exception e) 
     { return null; /* any exception does mean that we haven't found anything */ }
  }
  
  /**
    Checks if the <code>soap:Body</code> of the signed message is signed. If
    there is more than one child identifies the ones which are signed.
    
    @param doc the Message Document
    @param soapBody the <code>soap:Body</code>
    @param refs the signature result, i.e. the list of the references of the 
    	signature. 
    	
    @return true if the <code>soap:Body</code> of the signed message is signed
   */
  private boolean checkAllBodySigned(Document doc, Element soapBody, 
    Manifest refs) 
  {
    ArrayList bodyElems = new ArrayList(16);
    HashMap child2sign = null;

    for (Node tmp = soapBody.getFirstChild(); tmp != null; 
      tmp = tmp.getNextSibling()) 
    {
      if (tmp.getNodeType() == Node.ELEMENT_NODE) { bodyElems.add(tmp); }
    }
    // An empty Body counts as unsigned.
    if (bodyElems.size() == 0) { return false; }
    
    boolean hasOneChild;
    // With several children every one must be covered by some reference; the map records which
    // ones have been seen.
    if (!(hasOneChild = (bodyElems.size() == 1))) {
      // init the map
      child2sign = new HashMap();
      for (int i=0; i<bodyElems.size(); i++) {
        child2sign.put(bodyElems.get(i), Boolean.FALSE);
      }
    }
    
    for (int i=0; i<refs.getLength(); i++) {
      try {
        Reference ref = refs.item(i);
        Set elems = ref.getContentsBeforeTransformation().getNodeSet();
        
        // A reference covering the Body itself is enough, whatever its children.
        if (elems.contains(soapBody)) { return true; }
        
        if (!hasOneChild) {
          // retainAll changes the set returned by the reference; only body children are kept
          // before they are marked.
          elems.retainAll(bodyElems);
          Iterator it = elems.iterator();
          while (it.hasNext()) {
            Element elem = (Element) it.next();
            // protect ourselves against faked elements
            if (child2sign.containsKey(elem)) child2sign.put(elem, Boolean.TRUE);
          }
        } else {
          if (elems.contains(bodyElems.get(0))) { return true; }
        }
      } catch (Exception e) { return false; }
    }
    // One child that no reference covered gives false; several children succeed only when none is
    // left unmarked.
    return (hasOneChild)?false:!child2sign.containsValue(Boolean.FALSE);
  }
	
	/**
	 Loads a class by name, reporting a missing class as NoClassDefFoundError.
	 */
	static Class loadClass(String className)
	{
		// A missing class is turned into an Error, so it is not caught by the
		// ClassNotFoundException handlers in invoke.
		try { return Class.forName(className); }
		catch (ClassNotFoundException e) 
		  { throw new NoClassDefFoundError(e.getMessage()); }
	}
	/**
	 * These class handles are cached lazily on first use without synchronization; a race only
	 * loads the same class twice.
	 */
	static Class wsseVerifyingHandlerClass;
	static Class certificateVerifierClass;
	static Class certificateClass;
}
