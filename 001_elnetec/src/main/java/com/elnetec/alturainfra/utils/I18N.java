package com.elnetec.alturainfra.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Access to the runtime I18N labels of a class: the entry "<ClassName>.<key>" of the Messages
 * bundle in the class's package.
 *
 */
public class I18N {

    /**
     * This is only the base name. getBundle puts the package in front, so class a.b.C reads the
     * bundle "a.b.Messages".
     */
    private static final String bundleName = "Messages";

    private I18N() {
    }

    /**
     * Tells whether the Messages bundle of the class's package holds an entry for the key;
     * false, not an exception, when there is no such bundle.
     */
    public static boolean hasResourceEntry(Class clazz, String key) {
        ResourceBundle bundle = getBundle(clazz);
        // A null key gives false here, where it would otherwise be looked up as the entry
        // "<ClassName>.null".
        return bundle != null && key != null && bundle.containsKey(entryName(clazz, key));
    }

    /**
     * Returns the entry for the key from the Messages bundle of the class's package.
     */
    public static String getMessage(Class clazz, String key) {
        // Unlike hasResourceEntry, a missing bundle gets no check here, and a missing entry throws
        // MissingResourceException.
        return getBundle(clazz).getString(entryName(clazz, key));
    }

    private static String entryName(Class clazz, String key) {
        String className = clazz.getName();
        // Keeps the part after the last dot, so class a.b.Foo and key "title" give "Foo.title". A
        // nested class keeps its "Outer$Inner" form.
        return className.substring(className.lastIndexOf('.') + 1) + "." + key;
    }

    private static ResourceBundle getBundle(Class clazz) {
        String className = clazz.getName();
        int lastDot = className.lastIndexOf('.');
        // A class in the default package has no prefix, so the plain "Messages" bundle is used.
        String packagePrefix = lastDot < 0 ? "" : className.substring(0, lastDot + 1);
        try {
            return ResourceBundle.getBundle(packagePrefix + bundleName, java.util.Locale.getDefault(),
                                            clazz.getClassLoader());
        } catch (MissingResourceException e) {
            return null;
        }
    }
}
