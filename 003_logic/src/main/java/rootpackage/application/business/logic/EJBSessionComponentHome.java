/*
 * Remote home for the session component; clients call create to obtain an EJBSessionComponent,
 * which may fail with CreateException or RemoteException.
 */
package rootpackage.application.business.logic;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Extends javax.ejb.EJBHome
 */
public interface EJBSessionComponentHome extends EJBHome {
	public EJBSessionComponent create() throws CreateException,
			RemoteException;
}
