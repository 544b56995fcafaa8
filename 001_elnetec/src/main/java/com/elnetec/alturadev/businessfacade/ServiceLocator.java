/*
 * Process-wide singleton that finds EJB home interfaces through JNDI and caches them by reference
 * name. getRemoteHome checks the cache first and checks the type of any cached home. On a miss it
 * tries a series of JNDI names, narrows the result to the home class and caches it. Every lookup
 * retries once with a new InitialContext after a CommunicationException. Both the cache and the
 * context are transient and are rebuilt after deserialization.
 */
package com.elnetec.alturadev.businessfacade;

import com.elnetec.alturadev.application.ServiceLocatorInterface;
import com.elnetec.log4j.LoggerCategory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ServiceLocator implements java.io.Serializable, ServiceLocatorInterface {
	protected static LoggerCategory logger = (LoggerCategory) LoggerCategory.getLogger("BusinessFacadeTier");

	private static ServiceLocator serviceLocator;
	/**
	 * Being synchronized means concurrent first calls still create only one instance.
	 */
	public synchronized static ServiceLocator getInstance() {
		if (serviceLocator == null) {
			serviceLocator = new ServiceLocator();
		}
		return serviceLocator;
	}

	/**
	 * Values are WeakReferences, so a home can be garbage-collected once no caller holds it;
	 * getFromCache removes entries that have been cleared.
	 */
	private transient Map cache = new HashMap();
	private transient InitialContext initialContext;

private ServiceLocator() {
	super();
}

/**
 * Deserialization does not restore transient fields, so the cache is recreated here;
 * initialContext stays null until getInitialContext builds it.
 */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
	in.defaultReadObject();
	cache = new HashMap();
}

/**
 * Returns the EJB home for the given reference name, from the cache or by JNDI lookup.
 * @param homeRefName java.lang.String
 * @param ejbHomeClass java.lang.Class
 * @return javax.ejb.EJBHome
 */
public javax.ejb.EJBHome getRemoteHome(String homeRefName, Class ejbHomeClass) throws NamingException {

	javax.ejb.EJBHome home = getFromCache(homeRefName);	
	
	if ( home != null ) {

		logger.debug("ServiceLocator - home: " + home);
		logger.debug("ServiceLocator - ejbHomeClass: " + ejbHomeClass);

		// A cached home of the wrong class is evicted and the method calls itself again; that
		// second call misses the cache and does a fresh lookup.
		if ( !ejbHomeClass.isInstance(home) ) {
			removeFromCache(homeRefName);
			logger.debug("ServiceLocator - null reference found after a lookup in cache of bean: " + homeRefName);
			return getRemoteHome(homeRefName, ejbHomeClass);
		}

	} else {
	
		Object objref;

		try {
			logger.debug("ServiceLocator - lookup : java:comp/env/ejb/" + homeRefName);

			// Names tried in order: java:comp/env/ejb/<ref>, ejb/<ref>, a name derived from the
			// class, and the bare ref. Only NameNotFoundException moves on to the next name.
			objref = lookup("java:comp/env/ejb/" + homeRefName);
		} catch (javax.naming.NameNotFoundException e) {
			try {
				logger.debug("ServiceLocator - lookup : ejb/" + homeRefName);
				objref = lookup("ejb/" + homeRefName);
			} catch (javax.naming.NameNotFoundException e2) {
				String strName = ejbHomeClass.getName(); 
				// For example, com.x.OrderHome becomes com.x.Order and then com-x-Order.
				strName = strName.substring(0, strName.length() - 4); // Remove 'Home' from class name
				strName = strName.replaceAll("\\.", "-"); // Make it jndi name

				logger.debug("ServiceLocator - lookup : " + strName);

				try {
					objref = lookup(strName);
				} catch (javax.naming.NameNotFoundException e3) {
					e3.printStackTrace();
					objref = lookup(homeRefName);
				}
			}
		}
		
		// narrow throws ClassCastException if the object cannot be treated as the requested home
		// class, and in that case nothing is cached.
		home = (javax.ejb.EJBHome) javax.rmi.PortableRemoteObject.narrow(objref, ejbHomeClass);
		addToCache(homeRefName, home);
	}

	return home;
}

private javax.ejb.EJBHome getFromCache(String homeRefName) {
	synchronized (cache) {
		// Every lookup scans the whole map for cleared references, so its cost grows with the
		// number of cached names.
		Iterator i = cache.entrySet().iterator();
		while ( i.hasNext() ) {
			Map.Entry entry = (Map.Entry) i.next();
			if ( ((WeakReference)entry.getValue()).get() == null ) {
				i.remove();
			}
		}
		
		WeakReference weakHome = (WeakReference) cache.get(homeRefName);
		return (javax.ejb.EJBHome) (weakHome == null ? null : weakHome.get());
	}
}

private void removeFromCache(String homeRefName) {
	synchronized (cache) {
		cache.remove(homeRefName);
	}
}

private void addToCache(String homeRefName, javax.ejb.EJBHome home) {
	synchronized (cache) {
		cache.put(homeRefName, new WeakReference(home));
	}
}
private InitialContext getInitialContext() throws NamingException {
	if ( initialContext == null ) {
		initialContext = new InitialContext();
	}
	return initialContext;
}
private void reloadInitialContext() throws NamingException {
	initialContext = new InitialContext();
}
private Object lookup(String name) throws NamingException {
	Object object;
	try {
		object = getInitialContext().lookup(name);
	} catch ( javax.naming.CommunicationException cex) {
		// The context is replaced and the lookup retried only once; a second
		// CommunicationException propagates to the caller.
		reloadInitialContext();
		object = getInitialContext().lookup(name);
	}
	
	// A null binding is reported as a CommunicationException, so callers handle it the same way as
	// a connection failure.
	if ( object == null ) {
		logger.debug("ServiceLocator - null reference found after a valid lookup of bean: " + name);
		throw new javax.naming.CommunicationException("ServiceLocator - Context did not contain a deployed bean but instead returned null");
	}
	
	return object;
}
}
