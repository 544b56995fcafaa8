package rootpackage.application.business.logic;

import javax.ejb.EJBObject;

/**
 * Extends javax.ejb.EJBObject.
 */
public interface EJBSessionComponent extends EJBObject {
}
