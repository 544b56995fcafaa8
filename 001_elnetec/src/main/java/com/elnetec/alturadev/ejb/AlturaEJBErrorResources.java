package com.elnetec.alturadev.ejb;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This resource bundle enables creation of a list of resources for the benefit
 * of EJBs. The resources may be displayed on the client in the format: [EL=errId].
 * All the properties defined in the list of errors, errId, should have a
 * corresponding entry in the properties file.  The properties file should be
 * located in the web application as <resource package>/ResourceBundel#.properties
 * and in the core jar file as AlturaResources.properties
 */

public class AlturaEJBErrorResources {

    /**
     * Loaded at construction; a missing bundle throws MissingResourceException from the first
     * getErrorMessage call.
     */
    private ResourceBundle ejbResources = ResourceBundle.getBundle("com.elnetec.alturadev.ejb.AlturaResources");

    /**
     * Only constructible through the lazy static accessors.
     */
    private AlturaEJBErrorResources() {

    }
    /**
     * Created lazily without synchronization, so two concurrent first calls may each build an
     * instance; either one works.
     */
    private static AlturaEJBErrorResources ejbErrors = null;

    /**
     * Unlike the AlturaError overload, an unknown key throws MissingResourceException here instead
     * of returning a placeholder.
     */
    public static String getErrorMessage(String resourceName) {
        if (ejbErrors == null)
            ejbErrors = new AlturaEJBErrorResources();
        return ejbErrors.getError(resourceName);
    }

    /**
     * Formats the message with the error's values.
     */
    public static String getErrorMessage(com.elnetec.alturadev.application.AlturaError ejbError) {
        if (ejbErrors == null)
            ejbErrors = new AlturaEJBErrorResources();
        return ejbErrors.getError(ejbError);
    }

    private String getError(String resourceName) {
        return ejbResources.getString(resourceName);
    }

    private String getError(com.elnetec.alturadev.application.AlturaError ejbError) {
        MessageFormat format = null;
        String formatString = null;
        try {
            // A missing key is swallowed, leaving formatString null.
            formatString = ejbResources.getString(ejbError.getKey());
        } catch (MissingResourceException e) {
            // unknown keys fall through to the placeholder below
        }
        if (formatString == null) {
            // For example, an unknown key K yields "???K???".
            return "???" + ejbError.getKey() + "???";
        } else {
            // The values fill the {0} to {3} placeholders; the values array always has four slots,
            // and null values are formatted as "null".
            format = new MessageFormat(formatString);
            return format.format(ejbError.getValues());
        }
    }
}
