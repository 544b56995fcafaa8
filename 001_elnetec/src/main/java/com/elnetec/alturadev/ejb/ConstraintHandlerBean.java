package com.elnetec.alturadev.ejb;

import javax.ejb.SessionBean;

/**
 * ConstraintHandlerBean is the abstract superclass for session bean
 * implementations of ConstraintHandler.
 */
public abstract class ConstraintHandlerBean implements SessionBean {

}
