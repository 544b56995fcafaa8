/*
 * Remote service endpoint for the session component: op and op2 take the same parameters and
 * checked exceptions as in EJBSessionComponentBean, each adding RemoteException for call failures.
 */
package rootpackage.application.business.logic;

import com.elnetec.alturadev.application.AlturaPostConditionException;
import com.elnetec.alturadev.application.AlturaPreConditionException;

import java.rmi.Remote;
import java.rmi.RemoteException;

import rootpackage.application.business.logic.basesvc.BaseUpdateObject;
import rootpackage.application.business.logic.bsvc.BUpdateObject;

/**
 * Extends java.rmi.Remote.
 */
public interface EJBSessionComponentSEI extends Remote {
	/**
	 * Exception2 reaches callers when p1 is "14", since 14 + 1 gives 15.
	 */
	public byte op (java.lang.String p1, St p2)
		throws AlturaPreConditionException, AlturaPostConditionException, Exception2, RemoteException;

	public BaseUpdateObject op2 (BUpdateObject p)
		throws AlturaPreConditionException, AlturaPostConditionException, RemoteException;
}
