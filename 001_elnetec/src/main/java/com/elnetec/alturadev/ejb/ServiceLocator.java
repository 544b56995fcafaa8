package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.ServiceLocatorInterface;
import com.elnetec.log4j.LoggerCategory;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.naming.CommunicationException;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Both home caches are keyed by reference name only and survive serialization, while the context
 * is transient and rebuilt on demand.
 */
public class ServiceLocator implements Serializable, ServiceLocatorInterface {

	private transient InitialContext initialContext = null;
	protected static LoggerCategory logger = (LoggerCategory)LoggerCategory.getLogger("EjbTier");
	private Map localcache = Collections.synchronizedMap(new HashMap());
	private Map remotecache = Collections.synchronizedMap(new HashMap());

	public EJBLocalHome getLocalHome(String homeRefName) throws NamingException {
		EJBLocalHome home = null;
		// A cached null is dropped and the name looked up again. The retry recurses once, since a
		// fresh lookup throws rather than returns null.
		if (localcache.containsKey(homeRefName)) {
			home = (EJBLocalHome) localcache.get(homeRefName);
			// Say for some reason, one of the lookups in the cache failed 
			// (perhaps because the context was reloaded?) Then retry it 
			// non-cached. 
			if (home == null) {  
				localcache.remove(homeRefName);
				logger.debug("ServiceLocator - null reference found after a lookup in cache of bean: " + homeRefName);
				return getLocalHome(homeRefName);
			}
		} else {
			try { 
				// A name missing in both scopes throws NameNotFoundException from the second
				// lookup, and nothing is cached.
				home = (EJBLocalHome) lookup("java:comp/env/ejb/" + homeRefName);				
			} catch (NameNotFoundException e) {
				// Try searching outside the "java:comp/env/ejb/" scope
				home =  (EJBLocalHome) lookup("ejb/" + homeRefName);
			}
			localcache.put(homeRefName, home);
		}
		return home;
	}

	/** 
	 * Note that this method first searches the "java:comp/env/ejb/" scope, then the "ejb/" scope,
	 * then a name derived from the home class, and finally the plain reference name.
	 */
	public EJBHome getRemoteHome(String homeRefName, Class ejbHomeClass) throws NamingException {
		EJBHome home = null;
		Object objref = null;
		
		if (remotecache.containsKey(homeRefName)) {
			home = (EJBHome) remotecache.get(homeRefName);
			logger.debug("ServiceLocator - home: " + home);
			logger.debug("ServiceLocator - ejbHomeClass: " + ejbHomeClass);
			// Say for some reason, one of the lookups in the cache failed 
			// or the cache has been reloaded (due to restart or classes
			// change), Then retry it non-cached. 
			if ((home == null) || (!ejbHomeClass.isInstance(home))) { 
				remotecache.remove(homeRefName);
				logger.debug("ServiceLocator - null reference found after a lookup in cache of bean: " + homeRefName);
				return getRemoteHome(homeRefName, ejbHomeClass);
			}
		} else {		
			//  "java:comp/env/ejb/" or "ejb/" scope
			try {  // New naming
				logger.debug("ServiceLocator - lookup: java:comp/env/ejb/" + homeRefName); 
				objref = lookup("java:comp/env/ejb/" + homeRefName);
				logger.debug("ServiceLocator - found: objref = " + objref);
			} catch (NameNotFoundException e) {
				try {  // Legacy naming
					logger.debug("ServiceLocator - lookup : ejb/" + homeRefName);
					objref = lookup("ejb/" + homeRefName);
				} catch (NameNotFoundException e2) {  				
					// home class name without its last four characters, dots replaced by dashes
					String strName = ejbHomeClass.getName();					
					// For example, a.b.FooHome becomes a-b-Foo. A class name shorter than four
					// characters throws StringIndexOutOfBoundsException.
					strName = strName.substring(0,strName.length()-4);
					strName = strName.replaceAll("\\.","-");					
					logger.debug("ServiceLocator - lookup: " + strName);
					try {
					objref = lookup(strName);
					} catch (NameNotFoundException e1) {
						e1.printStackTrace();
						objref = lookup(homeRefName);
					}
				}				
			} catch (NamingException e) {
				logger.debug("e = " + e);
				e.printStackTrace();
				throw e;
			}			
			home = (EJBHome) PortableRemoteObject.narrow(objref, ejbHomeClass);
			remotecache.put(homeRefName, home);
		}		
		return home;		
	}
	
	/**
	 * Destinations and connection factories are looked up again on every call and never cached.
	 */
	public Destination getDestination(String destinationRefName, Class destinationType) throws javax.naming.NamingException {
		Destination destination = null;
				
		Object objref = lookup("java:comp/env/jms/" + destinationRefName);		
		destination = (Destination) PortableRemoteObject.narrow(objref, destinationType);
				
		return destination;
	}
	
	public ConnectionFactory getConnectionFactory(String connectionFactoryRefName, Class connectionFactoryType) throws javax.naming.NamingException {
		ConnectionFactory connectionFactory = null;
				
		Object objref = lookup("java:comp/env/jms/" + connectionFactoryRefName);		
		connectionFactory = (ConnectionFactory) PortableRemoteObject.narrow(objref, connectionFactoryType);
			
		return connectionFactory;			
	}
	
	private InitialContext getInitialContext() throws NamingException {
		if (initialContext == null) {
			initialContext = new InitialContext();
		}
		return initialContext;
	}	
	
	private void reloadInitialContext() throws NamingException {
		initialContext = new InitialContext();
	}
	
	/**
	 * A communication failure triggers one retry with a fresh context; a second failure
	 * propagates.
	 */
	private Object lookup(String name) throws NamingException {
		Object o = null;
		try {
			o = getInitialContext().lookup(name);
		}
		catch (CommunicationException cex) {
			reloadInitialContext();
			o = getInitialContext().lookup(name);
		}
		// A null result is turned into an exception, so callers never get null from this method.
		if (o == null) { 
			// A null (and not an exception) is returned possibly due to the RMI-IIOP
			// communication between the container and external client failing. Regardless 
			// of the specific reason, this is an environmental issue that needs to be
			// flagged with CommunicationException.
			logger.debug("ServiceLocator - null reference found after a valid lookup of bean: " + name);
			throw new CommunicationException("Context did not contain a deployed bean but instead returned null");
		}
		return o;		
	}
}
