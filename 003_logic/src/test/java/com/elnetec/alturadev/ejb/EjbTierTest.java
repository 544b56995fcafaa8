package com.elnetec.alturadev.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnetec.alturadev.application.AlturaRetrieveException;
import com.elnetec.alturadev.application.Key;
import com.elnetec.alturadev.businessfacade.BusinessFacadeTx;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBHome;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.Status;
import javax.transaction.UserTransaction;

import org.apache.openejb.core.ThreadContext;
import org.apache.openejb.core.ThreadContextListener;
import org.junit.Test;

import rootpackage.application.business.logic.EJBSessionComponentHome;
import rootpackage.application.business.logic.EJBSessionComponentLocalHome;

/** The framework's EJB calls against the application deployed in embedded OpenEJB. */
public class EjbTierTest {

    private static int transactionStatus() throws NamingException, javax.transaction.SystemException {
        return ((UserTransaction) new InitialContext().lookup("java:comp/UserTransaction")).getStatus();
    }

    @Test
    public void serviceLocatorFindsAndCachesTheHomes() throws Exception {
        ServiceLocator locator = new ServiceLocator();
        EJBHome home = locator.getRemoteHome("EJBSessionComponent", EJBSessionComponentHome.class);
        System.out.println("ServiceLocator found the remote home: " + home);
        assertNotNull(((EJBSessionComponentHome) home).create());
        assertSame(home, locator.getRemoteHome("EJBSessionComponent", EJBSessionComponentHome.class));

        EJBSessionComponentLocalHome localHome =
                (EJBSessionComponentLocalHome) locator.getLocalHome("EJBSessionComponentLocal");
        assertNotNull(localHome.create());
        assertSame(localHome, locator.getLocalHome("EJBSessionComponentLocal"));

        com.elnetec.alturadev.businessfacade.ServiceLocator facadeLocator =
                com.elnetec.alturadev.businessfacade.ServiceLocator.getInstance();
        EJBHome facadeHome = facadeLocator.getRemoteHome("EJBSessionComponent", EJBSessionComponentHome.class);
        assertNotNull(((EJBSessionComponentHome) facadeHome).create());
        assertSame(facadeHome, facadeLocator.getRemoteHome("EJBSessionComponent", EJBSessionComponentHome.class));

        assertNotNull(((EJBSessionComponentHome) EJBUtils.findEJB("EJBSessionComponent", EJBSessionComponentHome.class)).create());
    }

    @Test
    public void unknownNamesEndInNamingException() {
        try {
            new ServiceLocator().getRemoteHome("NoSuchBean", EJBSessionComponentHome.class);
            fail("an unknown bean was found");
        } catch (NamingException expected) {
        }
        try {
            new ServiceLocator().getLocalHome("NoSuchBean");
            fail("an unknown local bean was found");
        } catch (NamingException expected) {
        }
    }

    @Test
    public void constraintHandlersAreCreatedAndAsked() throws Exception {
        final List<String> invoked = new ArrayList<String>();
        ThreadContextListener listener = new ThreadContextListener() {
            public void contextEntered(ThreadContext oldContext, ThreadContext newContext) {
                invoked.add(String.valueOf(newContext.getBeanContext().getDeploymentID()));
            }

            public void contextExited(ThreadContext exitedContext, ThreadContext reenteredContext) {
            }
        };
        ThreadContext.addThreadContextListener(listener);
        try {
            assertTrue(EJBUtils.queryConstraintHandlers(EJBSessionComponentHome.class).isEmpty());
        } finally {
            ThreadContext.removeThreadContextListener(listener);
        }
        assertTrue(invoked.toString(), invoked.contains("rootpackageEjbConstraintHandler"));
    }

    @Test
    public void businessFacadeTransactionsCommitAndRollBack() throws Exception {
        BusinessFacadeTx tx = new BusinessFacadeTx();
        tx.begin();
        assertEquals(Status.STATUS_ACTIVE, transactionStatus());
        tx.commit();
        assertEquals(Status.STATUS_NO_TRANSACTION, transactionStatus());
        tx.begin();
        tx.rollback();
        assertEquals(Status.STATUS_NO_TRANSACTION, transactionStatus());
    }

    @Test
    public void remoteViewManagerStoresInOrderInsideItsTransaction() throws Exception {
        final List<String> steps = new ArrayList<String>();
        EntityRemoteViewManager manager = new EntityRemoteViewManager(true, false) {
            private void step(String name) {
                try {
                    steps.add(name + (transactionStatus() == Status.STATUS_ACTIVE ? " in tx" : " without tx"));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }

            protected void storeUpdatedCollection() {
                step("update");
            }

            protected void storeDeletedCollection() {
                step("delete");
            }

            protected void storeCreatedCollection() {
                step("create");
            }

            protected AlturaEntity doCreate(Update update) {
                throw new UnsupportedOperationException();
            }

            protected void doDelete(Update update) {
                throw new UnsupportedOperationException();
            }

            protected void doUpdate(Update update) {
                throw new UnsupportedOperationException();
            }

            protected void preInvokeStore() {
            }

            protected void postInvokeStore() {
            }

            protected RemoteView reload(Key key) throws AlturaRetrieveException {
                return null;
            }

            public void printKeys(Writer out, String indent) {
            }
        };
        manager.store();
        assertEquals("[update in tx, delete in tx, create in tx]", steps.toString());
        assertEquals(Status.STATUS_NO_TRANSACTION, transactionStatus());
    }
}
