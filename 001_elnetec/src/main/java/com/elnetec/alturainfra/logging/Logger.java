/*
 * Makes log4j hand out loggers of this subclass: getLogger passes the class's name and the shared
 * Factory, and log4j calls makeNewLoggerInstance only to create a logger for a name it has not
 * seen yet.
 */
package com.elnetec.alturainfra.logging;

import org.apache.log4j.spi.LoggerFactory;

/**
 * The infrastructure's log4j logger, made by its own LoggerFactory like
 * com.elnetec.log4j.LoggerCategory.
 *
 */
public class Logger extends org.apache.log4j.Logger {

    protected Logger(String name) {
        super(name);
    }

    public static org.apache.log4j.Logger getLogger(Class clazz) {
        return getLogger(clazz.getName(), factory);
    }

    public static class Factory implements LoggerFactory {
        public org.apache.log4j.Logger makeNewLoggerInstance(String name) {
            return new Logger(name);
        }
    }
    private static Factory factory = new Factory();
}
