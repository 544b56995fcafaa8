package com.elnetec.alturadev.business;

import org.apache.regexp.RE;
import org.apache.regexp.RESyntaxException;

/**
 * Convenience class for matching regular expressions.
 *
 */
public class Regex {

private Regex() {
}

/**
 * @return true if value matches pattern.
 * @param pattern java.lang.String
 * @param value java.lang.String
 */
public static boolean matches(String pattern, String value) {
    // A pattern that fails to compile is swallowed and reported as false, the same as no match.
    boolean result = false;
    RE regexp = null;
    try {
        regexp = new RE(pattern);
        // match finds the pattern anywhere in value unless the pattern itself is anchored.
        result = regexp.match(value);
    } catch (RESyntaxException ex) {
    }
    return result;
}
}
