/*
 * Local home whose create returns an EJBSessionComponentLocal and, unlike the remote home,
 * declares no RemoteException.
 */
package rootpackage.application.business.logic;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Extends javax.ejb.EJBLocalHome.
 */
public interface EJBSessionComponentLocalHome extends EJBLocalHome {
	public EJBSessionComponentLocal create() throws CreateException;
}
