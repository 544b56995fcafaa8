package rootpackage.application.business.logic;

import com.elnetec.alturadev.application.KeyBase;
import com.elnetec.alturadev.ejb.ConstraintHandlerBean;
import com.elnetec.alturadev.ejb.ServiceLocator;
import com.elnetec.log4j.LoggerCategory;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.ejb.SessionContext;

/**
 * Constraint handler of the application. It supports no interfaces; the
 * create, remove, activate, passivate and constraint methods do nothing.
 */
public class rootpackageEjbConstraintHandlerBean extends ConstraintHandlerBean {

	/**
	 * Empty, so isConstraintSupported always returns false.
	 */
	static final Class[] SUPPORTED_INTERFACES = new Class[] { };
	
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

  
	/**
	 * {@inheritDoc}
	 */
	public boolean isConstraintSupported(Class infc) {		
		int i = 0;
        // Interfaces are matched by identity, not by assignability, so a subinterface does not
        // match.
        while (i < SUPPORTED_INTERFACES.length && SUPPORTED_INTERFACES[i] != infc) {
			i++;
		}
		// The index reaches the array length only when nothing matched.
		return i < SUPPORTED_INTERFACES.length;
	}


	/**
	 * {@inheritDoc}
	 */
	public void isRestricting(Class rinfc, KeyBase rkey)
			throws RemoveException {		
	}	
	

	/**
	 * {@inheritDoc}
	 */
	public void deleteSubtypes(Class iinfc, KeyBase ikey) {		
	}


    /**
     * {@inheritDoc}
     */
    public void executeDeleteConstraints(Class klass, KeyBase key) {
        
    }

}
