package com.elnetec.alturadev.dao;

/**
 * This resource bundle enables creation of a static list of resources. 
 * The resources may be displayed on the client in the format: [EL=errId].  
 * The parameter error types are defined in the class extensions of AlturaError.java.
 * All the properties defined in the list of errors, errId, should have a
 * corresponding entry in the properties file.  The properties file should be
 * located in the web application as <resource package>/ResourceBundle#.properties
 */

public class AlturaResources extends com.elnetec.alturadev.common.AlturaResources {

} // end of AlturaResources class
