package com.elnetec.log4j;

import org.apache.log4j.Level;

public class LoggerPriority extends Level {

	/**
	 * One below DEBUG, so TRACE sorts beneath it. With DEBUG at 10000, TRACE is 9999, and a DEBUG
	 * threshold drops TRACE events.
	 */
	static final int TRACE_INT = Level.DEBUG_INT - 1;
	
	private static String TRACE_STR = "TRACE";
	/**
			The <code>TRACE</code> level designates finer-grained
			informational events than the <code>DEBUG</code> level. 
		*/
	public final static LoggerPriority TRACE = new LoggerPriority(TRACE_INT, TRACE_STR, 7);

	protected LoggerPriority(int level, String strLevel, int syslogEquiv) {
		super(level, strLevel, syslogEquiv);
	}

	/**
	 * 
	 * Convert the string passed as argument to a level. Returns {@link #TRACE}
	 * for null or "TRACE"; any other value is handled by {@link Level#toLevel(String)}.
	 * */

	public static Level toLevel(String sArg) {
		if (sArg == null)
			return TRACE;

		// Only the TRACE match is made case-insensitive here. Every other string goes to
		// Level.toLevel.
		String stringVal = sArg.toUpperCase();

		if (stringVal.equals(TRACE_STR))
			return TRACE;
		return Level.toLevel(sArg);
	}

	/**
	 * Convert an integer passed as argument to a level. Returns {@link #TRACE}
	 * for {@link #TRACE_INT}; any other value is handled by {@link Level#toLevel(int)}.
	 * 
	 * */
	public static Level toLevel(int i) throws IllegalArgumentException {
		switch (i) {
			case LoggerPriority.TRACE_INT :
				return LoggerPriority.TRACE;

		}
		return Level.toLevel(i);
	}
}
