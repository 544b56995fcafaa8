/*
 * Serializable contract for fetching an EJB home by JNDI name; lookup failures surface as
 * NamingException.
 */
package com.elnetec.alturadev.application;

import java.io.Serializable;

import javax.ejb.EJBHome;
import javax.naming.NamingException;

public interface ServiceLocatorInterface extends Serializable {
    public EJBHome getRemoteHome(String jndiName, Class narrowTo) throws NamingException;
}
