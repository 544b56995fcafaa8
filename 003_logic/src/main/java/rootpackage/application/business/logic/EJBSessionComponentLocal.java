package rootpackage.application.business.logic;

import javax.ejb.EJBLocalObject;

/**
 * Extends javax.ejb.EJBLocalObject.
 */
public interface EJBSessionComponentLocal extends EJBLocalObject {
}
