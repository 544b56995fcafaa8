package com.elnetec.alturadev.ejb;

import com.elnetec.alturadev.application.AlturaPassthroughException;
import com.elnetec.alturadev.application.AlturaStoreException;
import com.elnetec.alturadev.application.Key;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.naming.Binding;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * A collection of static common utilities for used by the Altura server-side libraries.
 */
 public class EJBUtils {

	
    /**
     * Cached env property values, keyed by bean name. Each entry is a
     * hashtable of property name -> property value.
     */
    private static Hashtable ejbPropertyCache = new Hashtable();


	/*
	 * -----------------------------------------------------------------------
	 * -- Common Utility Methods --
	 * -----------------------------------------------------------------------
	 */
	
	//
	// The bean name keeps a separate property cache per bean.
	//
	public static String getStringProperty(String beanName, String name) throws EJBException {
		Hashtable propertyCache;
		// Entries are never removed, so once a property has been read for a bean name it is not
		// looked up again under that name.
		if (ejbPropertyCache.containsKey(beanName)) {
			propertyCache = (Hashtable) ejbPropertyCache.get(beanName);
		} else {
			propertyCache = new Hashtable();
			ejbPropertyCache.put(beanName, propertyCache);
		}

		return getStringProperty(propertyCache, name);
	}
	private static String getStringProperty(Hashtable propertyCache, String name) throws EJBException {
		// Only the property name forms the JNDI name, for example "dbUser" reads
		// java:comp/env/dbUser; the bean name selects nothing but the cache.
		String id = name;
		String value;
	
		if (!propertyCache.containsKey(id)) {
			try {
				InitialContext context = new InitialContext();
				value = (String) PortableRemoteObject.narrow(
					context.lookup("java:comp/env/" + id),stringClass==null ? (stringClass=classForName("java.lang.String")) : stringClass);
				// Only a successful lookup is cached, so after a failure the next call tries JNDI
				// again.
				propertyCache.put(id, value);
			} catch (Exception ex) {
				System.out.println("<UCF(ejbComponent.name)>Bean : Cannot get env property '" + id + "': " + ex);
				// Every failure, including a bound value that is not a String, is logged and
				// rethrown as the unchecked EJBException.
				throw new EJBException(ex);
			}
		} else {
			value = (String) propertyCache.get(id);
		}
		
		return value;
	}

	static Class stringClass=null;

	
	/**
	 * This returns the remote home interface object of a given bean, looked up
	 * through a ServiceLocator.
	 */
	public static EJBHome findEJB(String beanName, Class homeClass) throws NamingException	
	{
		ServiceLocator svc = new ServiceLocator();
		return svc.getRemoteHome(beanName, homeClass);
	}
	
	/**
	 * Same contract as EJB20Utils.deferredValidate, but it accepts AlturaDeferredException entries
	 * and reaches objects only through their remote Handle.
	 */
	public static Map deferredValidate(Map storeExceptions) {
		//
		// Exceptions that cannot be resolved are collected and returned.
		//
		Map restExceptions = new HashMap();

		//
		// Only process the map if every storeException is a deferred exception.
		//
		Iterator i = storeExceptions.values().iterator();
		while (i.hasNext()) {
			AlturaStoreException ex = (AlturaStoreException)i.next();
			// A single entry that is not deferred returns the input map itself, untouched, so
			// nothing is re-issued for any key.
			if (!(ex.detail instanceof AlturaDeferredException)) {
				//
				// No, so get out before we waste our time!
				//
				return storeExceptions;
			}
		}

		//
		// If we're here, all of the storeExceptions are deferred so we
		// need to process them...
		//
		Iterator keyIterator = storeExceptions.keySet().iterator();
		while (keyIterator.hasNext()) {
			Key key = (Key)keyIterator.next();
			AlturaStoreException ex = (AlturaStoreException)storeExceptions.get(key);

			AlturaDeferredException de = (AlturaDeferredException)ex.detail;

			//
			// But what does it define for us to execute?
			//
			if (de instanceof AlturaConstraintException) {
				AlturaConstraintException ce = (AlturaConstraintException)de;
				Collection errorSet = ce.getErrorSet();

				Iterator j = errorSet.iterator();
				while (j.hasNext()) {
					AlturaConstraintErrors ace = (AlturaConstraintErrors)j.next();
					// Only the remote Handle is used here; there is no branch for local objects.
					Handle ejbHandle = ace.getEJBHandle();
					try {
						//
						// Re-issue validateData() on each object.
						//
						Validatable ejb = (Validatable) PortableRemoteObject.narrow(
							ejbHandle.getEJBObject(), (validatableClass==null ? (validatableClass=classForName("com.elnetec.alturadev.ejb.Validatable")) : validatableClass));
						ejb.validateData();
					} catch (com.elnetec.alturadev.application.AlturaApplicationException rex) {
						// Later failures under the same key replace earlier ones, so at most one
						// remaining exception is kept per key.
						restExceptions.put(key, new AlturaStoreException(rex, "ERR_ApplicationException"));
					} catch (java.rmi.RemoteException rex) {
						restExceptions.put(key, new AlturaStoreException(rex, "ERR_ApplicationException"));
					}
				}
			} else if (de instanceof AlturaRemoveException) {
				Handle ejbHandle = de.getEJBHandle();
				try {
					ejbHandle.getEJBObject().remove();
				} catch (javax.ejb.RemoveException rex) {
					restExceptions.put(key, new AlturaStoreException(rex, "ERR_ApplicationException"));
				} catch (java.rmi.RemoteException rex) {
					restExceptions.put(key, new AlturaStoreException(rex, "ERR_ApplicationException"));
				}
			}
		}

		//
		// Return the exceptions that remain.
		//
		return restExceptions;
	}

	static Class validatableClass=null;
	
	/**
	 * Distinguishes between AlturaExceptions caused by common pre-/post- condition errors and
	 * others thrown by the implementation.
	 */
	public static void handleException(Exception ex) throws AlturaPreConditionException, AlturaPostConditionException {
		// Pre- and post-condition exceptions are rethrown as themselves, also when they are
		// wrapped once in an AlturaPassthroughException.
		if (ex instanceof AlturaPreConditionException) 
			throw (AlturaPreConditionException)ex;
		else if (ex instanceof AlturaPostConditionException) 
			throw (AlturaPostConditionException)ex;
		else if (ex instanceof AlturaPassthroughException) {
			AlturaPassthroughException pte = (AlturaPassthroughException)ex;
			if (pte.getDetail() instanceof AlturaPreConditionException) 
				throw (AlturaPreConditionException)pte.getDetail();
			else if (pte.getDetail() instanceof AlturaPostConditionException) 
				throw (AlturaPostConditionException)pte.getDetail();
			else
				throw pte;
		} else {
			// Every other exception goes to AlturaPassthroughException.passThrough.
			AlturaPassthroughException.passThrough(ex);
		}
	}
	
	
	
	/**
	 * This method retrieves the ConstraintHandlers bound in the "ConstraintHandlers"
	 * naming context that support the given beanHomeInterface. Handlers that don't
	 * support it are removed.
	 * @param beanHomeInterface the Class of the EJBHome type that is being checked against registered        
	 * constraint handlers.
	 * @return Collection of ConstraintHandlers that support the beanHomeInterface.
	 * 
	 * @exception CreateException if a ConstraintHandler cannot be created. 
	 * @exception RemoteException container-level exception.
	 */
	public static Collection queryConstraintHandlers(Class beanHomeInterface) throws RemoteException, CreateException {

		Collection handlers = new ArrayList();
	
		// A NameNotFoundException (no "ConstraintHandlers" context), another NamingException, or a
		// RemoveException while recycling ends the scan and returns the handlers found so far,
		// possibly none.
		try {
			InitialContext ic = new InitialContext();
			NamingEnumeration namingEnum = ic.listBindings("ConstraintHandlers");
			while (namingEnum.hasMore()) {
				Object boundObj = namingEnum.next();
				if (boundObj instanceof Binding) {
					Binding b = (Binding)boundObj;
					try {
						// A binding that is not a ConstraintHandlerHome throws ClassCastException,
						// which skips only that binding.
						// The bound object may be an unresolved reference, so the home is looked up
						// by the binding's name.
						ConstraintHandlerHome home = (ConstraintHandlerHome) PortableRemoteObject.narrow(ic.lookup("ConstraintHandlers/" + b.getName()),
							(constraintHandlerHomeClass==null ? (constraintHandlerHomeClass=classForName("com.elnetec.alturadev.ejb.ConstraintHandlerHome")) : constraintHandlerHomeClass));
						ConstraintHandler ch = home.create();
						// Each handler is created before it is asked, so an unsupported one is
						// removed at once rather than left for the caller.
						if (!ch.isConstraintSupported(beanHomeInterface)) {
							//
							// Recycle any ConstraintHandlers that aren't needed!
							//
							ch.remove();
						} else {
							handlers.add(ch);
						}
					} catch (java.lang.ClassCastException e) {
					}
				}
			}

		} catch (javax.ejb.RemoveException e) {
			//
			// recycling a bean
			//
		} catch (javax.naming.NameNotFoundException nnfe) {
			//
			// Can't find the subcontext.
			//
		} catch (javax.naming.NamingException e) {
		    e.printStackTrace();
		}

		return handlers;
	}
	static Class constraintHandlerHomeClass=null;

	/**
	 * Same conversion as in EJB20Utils: a missing class becomes NoClassDefFoundError.
	 */
	static Class classForName(String className) {
	    try {
	        return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	        throw new NoClassDefFoundError(e.getMessage());
	    }
	}
}
