/*
 * Runs the framework's EJB helpers against beans deployed in an embedded OpenEJB container,
 * reached through an InitialContext. The tests cover home lookup and caching in two ServiceLocator
 * classes and in EJBUtils, NamingException for unknown names, and constraint-handler calls
 * observed through a ThreadContextListener. They also check that BusinessFacadeTx begin, commit
 * and rollback are reflected in the container's UserTransaction status. Further tests cover the
 * order and transaction of EntityRemoteViewManager's store phases and RemoteView equality by key.
 * transactionStatus is shared by several tests and by the Manager subclass, which uses it to
 * record whether each phase ran inside a transaction.
 */
package com.elnetec.alturadev.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnetec.alturadev.application.AlturaRetrieveException;
import com.elnetec.alturadev.application.AlturaStoreException;
import com.elnetec.alturadev.application.AlturaStoreExceptions;
import com.elnetec.alturadev.application.Key;
import com.elnetec.alturadev.businessfacade.BusinessFacadeTx;

import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ejb.EJBHome;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.Status;
import javax.transaction.UserTransaction;

import org.apache.openejb.core.ThreadContext;
import org.apache.openejb.core.ThreadContextListener;
import org.junit.Test;

import rootpackage.application.business.logic.BaseKey;
import rootpackage.application.business.logic.EJBSessionComponentHome;
import rootpackage.application.business.logic.EJBSessionComponentLocalHome;
import rootpackage.application.business.logic.bsvc.BDataObject;

/** The framework's EJB calls against the application deployed in embedded OpenEJB. */
public class EjbTierTest {

    /**
     * Looks the UserTransaction up again on each call and returns one of the
     * javax.transaction.Status constants.
     */
    private static int transactionStatus() throws NamingException, javax.transaction.SystemException {
        return ((UserTransaction) new InitialContext().lookup("java:comp/UserTransaction")).getStatus();
    }

    @Test
    public void serviceLocatorFindsAndCachesTheHomes() throws Exception {
        ServiceLocator locator = new ServiceLocator();
        EJBHome home = locator.getRemoteHome("EJBSessionComponent", EJBSessionComponentHome.class);
        System.out.println("ServiceLocator found the remote home: " + home);
        assertNotNull(((EJBSessionComponentHome) home).create());
        // assertSame shows that the second lookup returns the cached home object instead of
        // looking it up again.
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

        // create on the home that findEJB returns proves the home is usable, not merely found.
        assertNotNull(((EJBSessionComponentHome) EJBUtils.findEJB("EJBSessionComponent", EJBSessionComponentHome.class)).create());
    }

    @Test
    public void unknownNamesEndInNamingException() {
        try {
            // An unknown name must end in NamingException rather than a null home; fail runs only
            // if the lookup returns normally.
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
        // The listener records the deployment id of every bean context entered on this thread,
        // which shows which beans queryConstraintHandlers called.
        ThreadContextListener listener = new ThreadContextListener() {
            public void contextEntered(ThreadContext oldContext, ThreadContext newContext) {
                invoked.add(String.valueOf(newContext.getBeanContext().getDeploymentID()));
            }

            public void contextExited(ThreadContext exitedContext, ThreadContext reenteredContext) {
            }
        };
        // The listener is registered only around the one call and removed in finally, so bean
        // calls made by other tests are not recorded.
        ThreadContext.addThreadContextListener(listener);
        try {
            // No constraints are reported for this home, so the result is expected to be empty.
            assertTrue(EJBUtils.queryConstraintHandlers(EJBSessionComponentHome.class).isEmpty());
        } finally {
            ThreadContext.removeThreadContextListener(listener);
        }
        // The handler bean must still have been entered, proving it was created and asked even
        // though it returned no constraints.
        assertTrue(invoked.toString(), invoked.contains("rootpackageEjbConstraintHandler"));
    }

    @Test
    public void businessFacadeTransactionsCommitAndRollBack() throws Exception {
        // After begin the status is active; commit and rollback must each leave no transaction on
        // the thread.
        BusinessFacadeTx tx = new BusinessFacadeTx();
        tx.begin();
        assertEquals(Status.STATUS_ACTIVE, transactionStatus());
        tx.commit();
        assertEquals(Status.STATUS_NO_TRANSACTION, transactionStatus());
        tx.begin();
        tx.rollback();
        assertEquals(Status.STATUS_NO_TRANSACTION, transactionStatus());
    }

    /** Records each store phase and whether it runs in a transaction; the delete phase throws the given failure. */
    private static class Manager extends EntityRemoteViewManager {
        /**
         * Each entry is the phase name followed by "in tx" or "without tx", according to the
         * status at the moment the phase ran.
         */
        final List<String> steps = new ArrayList<String>();
        /**
         * When the failure is null, every phase succeeds. An AlturaStoreException is thrown as
         * itself; any other failure must be a RuntimeException, or the cast in
         * storeDeletedCollection throws ClassCastException instead.
         */
        private final Exception failure;

        Manager(Exception failure) {
            super(true, false);
            this.failure = failure;
        }

        private void step(String name) {
            try {
                steps.add(name + (transactionStatus() == Status.STATUS_ACTIVE ? " in tx" : " without tx"));
            } catch (Exception e) {
                // The phase methods cannot throw the checked naming or system exceptions, so these
                // are wrapped in an unchecked one.
                throw new IllegalStateException(e);
            }
        }

        protected void storeUpdatedCollection() {
            step("update");
        }

        protected void storeDeletedCollection() throws AlturaStoreException {
            step("delete");
            if (failure instanceof AlturaStoreException) throw (AlturaStoreException) failure;
            if (failure != null) throw (RuntimeException) failure;
        }

        protected void storeCreatedCollection() {
            step("create");
        }

        /**
         * The store phases are overridden, so these callbacks are not expected to be reached;
         * throwing makes any call fail the test.
         */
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
    }

    @Test
    public void remoteViewManagerStoresInOrderInsideItsTransaction() throws Exception {
        Manager manager = new Manager(null);
        // store is expected to run the update, delete and create phases in that order inside one
        // transaction, and to end that transaction before returning.
        manager.store();
        assertEquals("[update in tx, delete in tx, create in tx]", manager.steps.toString());
        assertEquals(Status.STATUS_NO_TRANSACTION, transactionStatus());

        // A store failure from the delete phase must come back collected in AlturaStoreExceptions,
        // whose list holds exactly that exception. The transaction must be ended afterwards.
        AlturaStoreException failed = new AlturaStoreException(new javax.ejb.RemoveException(), "ERR_RemoveException");
        try {
            new Manager(failed).store();
            fail("a failed store passed");
        } catch (AlturaStoreExceptions expected) {
            assertEquals(Arrays.asList(failed), expected.getExceptions());
        }
        assertEquals(Status.STATUS_NO_TRANSACTION, transactionStatus());

        // An unchecked failure must pass through as the same object, not wrapped, and it too must
        // leave no transaction open.
        IllegalStateException broken = new IllegalStateException("naming failed");
        try {
            new Manager(broken).store();
            fail("a broken store passed");
        } catch (IllegalStateException expected) {
            assertSame(broken, expected);
        }
        assertEquals(Status.STATUS_NO_TRANSACTION, transactionStatus());
    }

    @Test
    public void remoteViewsOfOneKeyAreOneInAHashSet() {
        Set<RemoteView> views = new HashSet<RemoteView>();
        // Two distinct view objects, each resolved to a data object with key "k1", must collapse
        // to one set entry, so equals and hashCode follow the resolved key.
        for (int i = 0; i < 2; i++) {
            RemoteView view = new RemoteView() {
                protected void reset() {
                }
            };
            view.resolve(new BDataObject(new BaseKey("k1")));
            views.add(view);
        }
        assertEquals(1, views.size());
    }
}
