package com.elnetec.alturadev.application;

import com.elnetec.alturadev.common.ParameterizedError;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * This concrete class loads localized resources for a class, first from the
 * AlturaResources bundle of its package and otherwise from the root Bundle.
 *
 */
public class AlturaResources extends com.elnetec.alturadev.common.AlturaResources {
	/**
	 * One logger is shared by all instances.
	 */
	static private Logger logger = ApplicationUtils.getApplicationLogger();
	
    /**
     * load resources for the specified class into the ResourceBundle cache.
     * @param clazz class to load resources for
     */
    protected void loadResources(Class clazz) {
        String packageName = getPackageName(clazz);

        // Bundles are cached per package and loaded with the default locale, so a later change of
        // the default locale does not refresh an entry.
        if (bundleCache.get(packageName) == null) {
            ResourceBundle bundle = loadBundle(Locale.getDefault(), clazz);

            bundleCache.put(packageName, bundle);
        }
    }
	
    /**
     * get a localized version of the provided error key.
     * @param key error key to get localized version for
     * @param exception parameterized error object
     * @param locale locale to use when localizing error message
     * @return formatted localized error message
     */
    public String getString(String key, Exception exception, Locale locale) {
		// A null locale falls back to the two-argument lookup.
		if (locale == null) {
			return getString(key, exception);
		}
		else {
			Class clazz = exception.getClass();
			
			getPackageName(clazz);
		 
		   	// Get the string from the resource bundle
    	   	ResourceBundle bundle = loadBundle(locale, clazz);
       
			// Null means neither the package bundle nor the root bundle could be found.
			if (bundle == null) {
				return null;
			}
       
	   		if (exception instanceof ParameterizedError) {
				
	   			// bundle.getString throws MissingResourceException when the key is absent. The
	   			// getMessage methods catch it and return fallback text.
	   			return formatString(key, bundle.getString(key), ((ParameterizedError)exception).getValues());
			}
			else {
	   			return bundle.getString(key);			
			}
		}
    }
	
    /**
     * get a localized version of the provided error key.
     * @param key error key to get localized version for
     * @param parameterizedError parameterized error object
     * @param locale locale to use when localizing error message
     * @return formatted localized error message
     */
    public String getString(String key, ParameterizedError parameterizedError, Locale locale) {
		if (locale == null) {
			return getString(key, parameterizedError);
		}
		else {
			Class clazz = parameterizedError.getClass();
			
			getPackageName(clazz);
     	   	// Loaded on every call. ResourceBundle keeps its own cache, so repeated lookups do not
     	   	// reread files.
     	   	ResourceBundle bundle = loadBundle(locale, clazz);
       
			if (bundle == null) {
				return null;
			}
       
			return formatString(key, bundle.getString(key), parameterizedError.getValues());
		}
    }
	
    /**
     * load the appropriate resources for the provided class and locale.
     * @param locale locale to load resources for
     * @param clazz class to load resources for
     * @return locale specific resources
     */
    private ResourceBundle loadBundle(Locale locale, Class clazz) {
    	ResourceBundle bundle = null;
		String packageName = getPackageName(clazz);
		
		try {
			// The first attempt looks for packageName + ".AlturaResources" through this class's
			// loader. The fallback uses the loader of the given class.
			logger.info("Trying to load resourcebundle: " + packageName + "." + "AlturaResources");
			bundle = ResourceBundle.getBundle(packageName + "." + "AlturaResources",
											  locale);
		} catch (MissingResourceException e) {
			logger.info("Not available, now trying to load resourcebundle: Bundle in the root...");
			try {
				bundle = ResourceBundle.getBundle("Bundle",
												  locale,
												  clazz.getClassLoader());
			} 
			catch (MissingResourceException mre) {
				// When both lookups fail, this is logged and null is returned, not thrown.
				logger.error("Could not load bundle: " + mre);
			}
		}
		return bundle;
    }
}
