/*
 * Session bean that implements the operations declared by EJBSessionComponentSEI. op parses p1 and
 * adds one, then turns chosen results into exceptions or into a value read from p2. op2 copies an
 * update object into a BaseUpdateObject. The container passes the SessionContext to
 * setSessionContext, and that must happen before processStoreError can mark the transaction
 * rollback-only.
 */
package rootpackage.application.business.logic;

import com.elnetec.alturadev.application.AlturaPostConditionException;
import com.elnetec.alturadev.application.AlturaPreConditionException;
import com.elnetec.alturadev.ejb.ServiceLocator;
import com.elnetec.log4j.LoggerCategory;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import rootpackage.application.business.logic.basesvc.BaseUpdateObject;
import rootpackage.application.business.logic.bsvc.BUpdateObject;

public class EJBSessionComponentBean implements SessionBean {

	protected ServiceLocator serviceLocator = new ServiceLocator();
	protected SessionContext sessionContext;
	/**
	 * Class logger.
	 */
	protected static final LoggerCategory logger = (LoggerCategory) LoggerCategory.getLogger("EjbTier"); //$NON-NLS-1$
	
	/**
	 * {@inheritDoc}
	 */
	public void setSessionContext(SessionContext sc) {
		sessionContext = sc;
	}

  protected void processStoreError()  {
    sessionContext.setRollbackOnly();
  }

	/**
	 * Creates the session bean.
	 * 
	 * @exception CreateException
	 *                Failed to create EJBObject
	 */
	public void ejbCreate() throws CreateException {
	}

	/**
	 * {@inheritDoc}
	 */
	public void ejbActivate() {
	}

	/**
	 * {@inheritDoc}
	 */
	public void ejbPassivate() {
	}

	/**
	 * {@inheritDoc}
	 */
	public void ejbRemove() {
	}

  public byte  op (java.lang.String p1, St p2)
		throws com.elnetec.alturadev.application.AlturaPreConditionException, com.elnetec.alturadev.application.AlturaPostConditionException, Exception2  {
		byte returnValue = 0;
		try {
			// Text outside -128..127, or null, makes Byte.valueOf throw NumberFormatException, and
			// the method returns -1; "127" parses, but 127 + 1 wraps to -128 in the byte cast.
			returnValue = (byte) (Byte.valueOf(p1).byteValue() + 1);
			// The result is tested before p2 is read, e.g. p1 "11" gives 12 and throws; these
			// exceptions are not caught below.
			if (returnValue == 12) {
				throw new AlturaPreConditionException("ERR_GenericException");
			}
			if(returnValue == 13){
				throw new AlturaPostConditionException("ERR_MissingReferenceException", new String []{"ClassA","id3", "ref2"});
			}
			if(returnValue == 15){
				throw new Exception2("ERR_MissingReferenceException", new String[]{"ClassA","id343", "refClassB"}, "Long description", "Short description is trivial");
			}
			// Otherwise the first element decides: only exactly 16.0 replaces the result, so p1
			// "3" with s [16.0] returns 16, not 4.
			if(p2.getS() == null || p2.getS().isEmpty()){
				return returnValue;
			}
			System.out.println("p2.getS() returns " + p2.getS());
			double pp2 = (Double) p2.getS().iterator().next();
			System.out.println("pp2: " + pp2);
			if (16.0 == pp2 ) {
				returnValue = (byte) pp2;				
			}

		} catch (NumberFormatException e) {
			returnValue = -1;
		}
		return returnValue;
	}

  public BaseUpdateObject  op2 (BUpdateObject p)
		throws com.elnetec.alturadev.application.AlturaPreConditionException, com.elnetec.alturadev.application.AlturaPostConditionException  {
		BaseUpdateObject returnValue = null;

		System.out.println("Received an UpdateObjet:" + p);
		// Only the key and the three base fields with their changed flags are carried over.
		returnValue = new BaseUpdateObject(p.getKey());

		returnValue.setBase1(p.getBase1());
		returnValue.setBase1Changed(p.isBase1Changed());

		returnValue.setBase2(p.getBase2());
		returnValue.setBase2Changed(p.isBase2Changed());

		returnValue.setBase3(p.getBase3());
		returnValue.setBase3Changed(p.isBase3Changed());

		return returnValue;
	}
}
