package com.elnetec.alturadev.common;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 *
 * The AlturaResources class allows access to internationalized
 * string resources contained in the AlturaResources property file.
 *
 */
public class AlturaResources {

    protected static final String bundleName = "AlturaResources";
    /**
     * Shared by all instances and keyed by package name, so each package's default-locale bundle
     * loads once.
     */
    protected static HashMap bundleCache = null;

    /**
     * Constructs an AlturaResources object.
     *
     */
    public AlturaResources() {
        super();
        
        // The unsynchronised check can let concurrent first constructions each replace the map,
        // losing bundles already cached.
        if (bundleCache == null) {
            bundleCache = new HashMap();
        }
    }

    /**
     * Returns a string value from the resource property file
     * using the given key.
     *
     * @return The value from the resource property file.
     * @param key java.lang.String
     */
    public String getString(String key) {
        loadResources();
        String packageName = getPackageName(this.getClass());
        ResourceBundle bundle = (ResourceBundle) bundleCache.get(packageName);
        if (bundle == null) return null;
        // ResourceBundle.getString throws MissingResourceException for an unknown key rather than
        // returning null.
        return bundle.getString(key);
    }

    public String getString(String key, Locale locale, String bundleName, ClassLoader loader) {
    
        // Loaded on every call and never cached in bundleCache.
        ResourceBundle bundle = ResourceBundle.getBundle(bundleName, locale, loader);
        if (bundle == null) return null;
        return bundle.getString(key);

    }

    /**
     * Returns a string value from the associated package resource
     * bundle based on the type of exception passed.
     *
     * @return The value from the resource property file.
     * @param key java.lang.String
     * @param exception java.lang.Exception
     */
    public String getString(String key, Exception exception) {
        
        Class exceptionClass = exception.getClass();
        // The bundle comes from the exception's package, not this class's package.
        loadResources(exceptionClass);
        ResourceBundle bundle = (ResourceBundle) bundleCache.get(getPackageName(exceptionClass));
        if (bundle == null) return null;
        if(exception instanceof ParameterizedError){
        	String bundleString = bundle.getString(key);
            return formatString(key, bundleString, ((ParameterizedError)exception).getValues());
        }else{
           return bundle.getString(key);
        }    
    }
    
    /**
     * Returns a string value from the associated package resource
     * bundle based on the type of ParameterizedError passed.
     *
     * @return The value from the resource property file.
     * @param key java.lang.String
     */
    public String getString(String key, ParameterizedError parameterizedError) {
    
        Class errorClass = parameterizedError.getClass();
        loadResources(errorClass);
        ResourceBundle bundle = (ResourceBundle) bundleCache.get(getPackageName(errorClass));
        if (bundle == null) return null;

        String bundleString = bundle.getString(key);
        return formatString(key, bundleString, parameterizedError.getValues());
    }

    /**
     * Returns a string value from the associated package resource
     * bundle based on the type of exception passed for a specified
     * locale.
     *
     * @return The value from the resource property file.
     * @param key java.lang.String
     * @param exception java.lang.Exception
     */
    public String getString(String key, Exception exception, Locale locale) {

        // A null locale falls back to the default-locale cached lookup.
        if (locale == null) return getString(key, exception);

        String packageName = getPackageName(exception.getClass()); 
        // Uses this class's class loader, resolved lazily and kept in alturaResourcesClass.
        ResourceBundle bundle = ResourceBundle.getBundle(packageName + "." + this.bundleName, locale, (alturaResourcesClass == null? (alturaResourcesClass = classForName("com.elnetec.alturadev.common.AlturaResources")):alturaResourcesClass ).getClassLoader());      

        if (bundle == null) return null;
        if(exception instanceof ParameterizedError){
        	return formatString(key, bundle.getString(key), ((ParameterizedError)exception).getValues());
        }
        return bundle.getString(key);
    }
  
   public  String formatString(String key, String bundleString, Object[] values) {
        MessageFormat messageFormatter = null;
		// A null bundle string yields ???key??? in place of text, e.g. key err.x gives
		// ???err.x???.
		if (bundleString != null) {
			messageFormatter = new MessageFormat(bundleString);
			// Placeholders such as {0} are filled from values by position.
			return messageFormatter.format(values);
		} else {
			StringBuffer sb = new StringBuffer();
			sb.append("???");
			sb.append(key);
			sb.append("???");
			return sb.toString();
		}
	}
  
 
  /**
   * Returns the text for the error's key from the resource bundle
   * of this class's package, formatted using the java.text.MessageFormat
   * class with the error's values.
   * @param error ParameterizedError
   * @return java.lang.String
   */
  public String getString(ParameterizedError error){
  	return getString(error.getKey(), error.getValues());
  }

  public String getString (String key, Object[] values){
    loadResources();
	ResourceBundle bundle = (ResourceBundle) bundleCache.get(this.getPackageName(this.getClass()));   
	if (bundle == null) return null; 
	return formatString(key, bundle.getString(key), values);
  }


    protected String getPackageName(Class clazz) {
        String packageName = null;
        Package myPackage = clazz.getPackage();

        // Some class loaders define no Package, so the name is cut at the last dot; a class in the
        // default package would throw here.
        if (myPackage == null) {
            String className = clazz.getName();
            int lastDot = className.lastIndexOf('.');
            packageName = className.substring(0, lastDot);
        } else {
            packageName = myPackage.getName();
        }
        return packageName;
    }

    protected void loadResources() {
        loadResources(this.getClass());
    }

    protected void loadResources(Class clazz) {
        String packageName = getPackageName(clazz);
        // The bundle name is package plus AlturaResources, e.g. com.x.AlturaResources, loaded with
        // the default locale.
        if (bundleCache.get(packageName) == null) {
            bundleCache.put(packageName, ResourceBundle.getBundle(packageName + "." + bundleName));
        }
    }
    static Class alturaResourcesClass;
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is raised as an Error, so callers need not handle a checked
            // exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

} // end AlturaResources
