package com.elnetec.alturadev.application;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Provides a means of retrieving objects supplied by the
 * customer without knowing their actual implementation type.
 *
 * If the class to be instantiated contains a public static <sometype> getInstance() method,
 * the object returned by that method is used. Otherwise, every call will return
 * a new instance of the class.
 *
 * For any class to be instantiated by name, it needs to be specified with an entry in the
 * resource bundle com.elnetec.alturadev.application.FactorySettings. If that bundle
 * cannot be found, com.elnetec.alturadev.application.FactorySettingsFallback is used.
 * An entry could look like this:
 * Address=com.elnetec.alturadev.application.samples.customer.pseudonym.Address
 * which says that if an Address is requested, an com.elnetec.alturadev.application.samples.customer.pseudonym.Address
 * object will be returned.
 * The call to get() could look like this:
 * Address a = (Address) ConfigurableFactory.get("Address");
 */
public class ConfigurableFactory {

  /**
   * A reference to the application's logging Logger.
   */
  private static Logger logger = ApplicationUtils.getApplicationLogger();

  /**
   * Creates a new object of the specified type or returns the current object with this type.
   * The object to be created must be given with an entry in the FactorySettings resource bundle.
   *
   * @param aType the type of object to be returned
   * @return a new object of the specified type or an existing one, if a method
   * <sometype> getInstance() was declared in the class
   * @throws InstantiationException is thrown if the object could not be instantiated
   */
  public static Object get(String aType) throws InstantiationException {
    logger.debug("entered get(" + aType + ")");

    try {
      Class c = getClassFromSettings(aType);
      logger.debug("classname retrieved: " + c);
      // Dispatches to get(Class), which prefers a static getInstance() over a new instance.
      return get(c);
    } catch (MissingResourceException mre) {
      logger.error("ConfigurableFactory.get (" + aType + ")  threw MissingResourceException : " + mre);
      throw new InstantiationException("Could not load class. reason : " + mre);
    } catch (ClassNotFoundException cnf) {
      logger.error("ConfigurableFactory.get (" + aType + ")  threw ClassNotFoundException : " + cnf);
      throw new InstantiationException("Could not load class. class was not found");
    } catch (InstantiationException ie) {
      logger.error("ConfigurableFactory.get (" + aType + ") threw InstantiationException : " + ie);
      // Already logged in get(Class), so this failure is logged twice.
      throw ie;
    } catch (Exception e) {
      logger.error("ConfigurableFactory.get (" + aType + ")  threw Exception : " + e);
      throw new InstantiationException("Could not load class. reason : " + e);
    }

  }

  /**
   * Creates a new object of the specified type or returns the current object with this type.
   *
   * @param aType the Class of object to be returned
   * @return a new object of the specified type or an existing one, if a method
   * <sometype> getInstance() was declared in the class
   * @throws InstantiationException is thrown if the object could not be instantiated
   */
  public static Object get(Class aType) throws InstantiationException {
    logger.debug("entered get(" + aType + ")");
    try {
      Object result = getSingleton(aType);
      if (result != null) {
        logger.debug("ConfigurableFactory.get (" + aType + ") returns singleton: " + result);
        return result;
      }
      // Needs an accessible no-argument constructor. Class.newInstance can also throw checked
      // exceptions from the constructor without declaring them.
      Object o = aType.newInstance();
      logger.debug("ConfigurableFactory.get (" + aType + ") returns " + o);
      return o;

    } catch (InstantiationException ie) {
      logger.error("ConfigurableFactory.get (" + aType + ") threw InstantiationException : " + ie);
      throw ie;
    } catch (Exception e) {
      logger.error("ConfigurableFactory.get (" + aType + ")  threw Exception : " + e);
      throw new InstantiationException("Could not load class. reason : " + e);
    }
  }

  /**
   * <WARNING: only for internal use!>
   * Like <code>get(aType)</code>, but does NOT throw an exception. Instead, null is
   * returned on failure, and the log will show the reason.
   */
  public static Object getNoExceptions(String aType) {
    try {
      // Swallows every Exception, but Errors such as NoClassDefFoundError still propagate.
      return get(aType);
    } catch (Exception ex) {
      logger.error("ConfigurableFactory.getNoExceptions(" + aType + ")  threw Exception : " + ex);
      return null;
    }
  }

  /**
   * <WARNING: only for internal use!>
   * Like <code>get(aType)</code>, but does NOT throw an exception. Instead, null is
   * returned on failure, and the log will show the reason.
   */
  public static Object getNoExceptions(Class aType) {
    try {
      return get(aType);
    } catch (Exception ex) {
      logger.error("ConfigurableFactory.getNoExceptions(" + aType + ")  threw Exception : " + ex);
      return null;
    }
  }

  /**
   * Returns the object delivered by the static getInstance()
   * method of the specified type, or null if there is none.
   *
   * @param aType the Class of object to be returned
   * @return the object returned by getInstance(), or null
   * @throws InstantiationException is thrown if the object could not be instantiated
   */
  private static Object getSingleton(Class aType) throws InstantiationException {

    try {
      // getMethod only finds public methods, inherited ones included, so a superclass
      // getInstance() is used for subclasses too.
      Method getInstance = aType.getMethod("getInstance", new Class[] {});
      Object singleton = null;

      // A null target works only for a static method; an instance getInstance() throws the
      // NullPointerException handled below.
      return getInstance.invoke(singleton, new Object[] {});
    } catch (NoSuchMethodException nsm) {
      // this is OK; just means we won't be using a singleton.
      logger.info("getSingleton for class " + aType + ": no public static <sometype> getInstance()" +
          " found in class '" + aType.getName() + "'");
      return null;
    } catch (IllegalAccessException se) {
      // this is OK; just means we won't be using a singleton.
      logger.error("getSingleton for class " + aType + ": no public static <sometype> getInstance()" +
          " found or access to method refused for other reason. IllegalAccessException: " + se);
      return null;
    } catch (InvocationTargetException ite) {
      Throwable targetException = ite.getTargetException();
      logger.error("ConfigurableFactory.getSingleton for class " +
          aType + ": getInstance() threw an exception: " + targetException);
      // A getInstance() that exists but fails aborts the whole get instead of falling back to
      // newInstance.
      throw new InstantiationException("method : " + aType + ".getInstance() threw exception: " +
          targetException.getClass() + " with message: " +
          targetException.getMessage());
    } catch (NullPointerException npe) {
      logger.error("getSingleton for class " + aType + ": method might not be a static method." +
          " NullPointerException caught on invocation");
      // An instance-method getInstance() is treated as "no singleton", and get then creates a new
      // object.
      return null;
    } catch (Exception e) {
      // this is not OK!
      logger.error("getSingleton for class " + aType + ": An error occured. Exception : " + e);
      throw new InstantiationException("Singleton could not be instantiated. reason : " + e);
    }
  }

  /**
   * Finds the requested class name in the factory settings resource bundle
   * that relates to the given aType.
   *
   * @param aType the name of the object type to get the classname for
   * @return the Class object represented by the queries aType
   * @throws MissingResourceException is thrown if either bundle or entry could not be found
   * @throws ClassNotFoundException is thrown if the class was not found
   */
  private static Class getClassFromSettings(String aType)
  throws MissingResourceException, ClassNotFoundException {
    ResourceBundle bundle = null;
    try {
      logger.debug("Configurable Factory trying to get FactorySettings for: " + aType);
      // The generated settings are looked up through the context class loader first, so settings
      // supplied by the application take precedence.
      bundle = ResourceBundle.getBundle("com.elnetec.alturadev.application.FactorySettings", Locale.getDefault(),
        Thread.currentThread().getContextClassLoader());
      logger.debug("and found it!");
    } catch (MissingResourceException e) {
      // use backup!
      logger.info("could not find generated FactorySettings; falling back to backup settings in alturalib");
      // The fallback uses the default loader. If it is also missing, MissingResourceException
      // reaches the caller.
      bundle = ResourceBundle.getBundle("com.elnetec.alturadev.application.FactorySettingsFallback");
    }

    // Throws MissingResourceException if aType has no entry in the bundle chosen above. Entries in
    // the fallback are not searched once the primary bundle is found.
    String classname = bundle.getString(aType);

    // The class is initialized immediately, so its static initializers run during lookup.
    return Class.forName(classname, true, Thread.currentThread().getContextClassLoader());
  }
}
