/*
 * A log4j Logger subclass that adds TRACE, finer, fine and severe logging calls and takes a
 * case-insensitive Suffix option. Its nested factory is passed to Logger.getLogger, so loggers
 * created through this class's getLogger are LoggerCategory instances. Each logging method first
 * checks the repository-wide disable threshold, then compares the message level against the
 * logger's effective level, and only then calls forcedLog with this class's name.
 */
package com.elnetec.log4j;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.spi.LoggerFactory;
import org.apache.log4j.spi.OptionHandler;

public class LoggerCategory extends Logger implements OptionHandler {
    /**
     * forcedLog uses this name to skip this class's own stack frames when working out the caller's
     * location.
     */
    private static final String FQCN =
        (LoggerCategory.loggerCategoryClass == null
            ? LoggerCategory.loggerCategoryClass = classForName("com.elnetec.log4j.LoggerCategory")
            : LoggerCategory.loggerCategoryClass)
            .getName();

    // Constructor for the spi factory to call
    protected LoggerCategory(String name) {
        super(name);
    }

    public void activateOptions() {
        // No-op
    }

    /**
     * A name not yet in the repository is created through the factory; a logger that already
     * exists under that name is returned unchanged.
     */
    public static Logger getLogger(String name) {
        return Logger.getLogger(name, factory);
    }

    public static Logger getLogger(Class clazz) {
        return getLogger(clazz.getName(), factory);
    }
    public static class APFactory implements LoggerFactory {
        public Logger makeNewLoggerInstance(String name) {
            return new LoggerCategory(name);
        }
    }
    private static APFactory factory = new APFactory();

    // Options

    public static final String SUFFIX_OPTION = "Suffix";

    public String[] getOptionStrings() {
        return new String[] { SUFFIX_OPTION };
    }

    /**
     * The suffix stays empty until setOption supplies a value.
     */
    String suffix = "";

    /**
     * Only Suffix, matched ignoring case, is stored; a null option or any other name is ignored.
     */
    public void setOption(String option, String value) {
        if (option == null) {
            return;
        }
        if (option.equalsIgnoreCase(SUFFIX_OPTION)) {
            suffix = value;
            LogLog.debug("Setting suffix to" + suffix);
        }
    }

    public String getOption(String option) {
        if (option.equalsIgnoreCase(SUFFIX_OPTION)) {
            return suffix;
        } else {
            return null;
        }
    }
    public void trace(Object message) {
        if (repository.isDisabled(LoggerPriority.TRACE_INT))
            return;

        // With an effective level of DEBUG (10000), TRACE (9999) is below it and nothing is
        // logged; the message is logged only when the effective level is TRACE or lower.
        if (LoggerPriority.TRACE.isGreaterOrEqual(this.getChainedPriority()))
            forcedLog(FQCN, LoggerPriority.TRACE, message, null);
    }

    public void trace(Object message, Throwable t) {
        if (repository.isDisabled(LoggerPriority.TRACE_INT))
            return;

        if (LoggerPriority.TRACE.isGreaterOrEqual(this.getChainedPriority()))
            forcedLog(FQCN, LoggerPriority.TRACE, message, t);
    }

    /**
     * Despite the name, finer logs at DEBUG, comparing DEBUG directly with the effective level.
     */
    public void finer(Object message) {

        if (repository.isDisabled(Level.DEBUG_INT))
            return;

        if (Level.DEBUG.isGreaterOrEqual(this.getChainedPriority()))
            forcedLog(FQCN, Level.DEBUG, message, null);
    }
    public void finer(Object message, Throwable t) {
        if (repository.isDisabled(Level.DEBUG_INT))
            return;

        if (isEnabledFor(Level.DEBUG))
            forcedLog(FQCN, Level.DEBUG, message, t);
    }

    /**
     * fine routes to TRACE, so here fine is below finer, which logs at DEBUG.
     */
    public void fine(Object message, Throwable t) {
        trace(message, t);
    }
    public void fine(Object message) {
        trace(message);
    }

    /**
     * severe logs at ERROR level.
     */
    public void severe(Object message) {
        if (repository.isDisabled(Level.ERROR_INT))
            return;

        if (isEnabledFor(Level.ERROR))
            forcedLog(FQCN, Level.ERROR, message, null);
    }

    public void severe(Object message, Throwable t) {
        if (repository.isDisabled(Level.ERROR_INT))
            return;

        if (isEnabledFor(Level.ERROR))
            forcedLog(FQCN, Level.ERROR, message, t);
    }

    /**
     * Has no initializer, so the value stored while FQCN is being initialized is not reset later
     * in static initialization.
     */
    static Class loggerCategoryClass;

    /**
     * A missing class becomes an Error, which a static field initializer can throw without a
     * checked-exception handler.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
