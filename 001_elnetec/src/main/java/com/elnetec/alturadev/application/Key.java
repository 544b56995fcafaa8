package com.elnetec.alturadev.application;

import java.util.Map;

/**
 * Map form and deep copy of an identifying key.
 */
public interface Key extends Printable {
   /**
    * Returns the type of the key.
    */
   public String getTypeName();

   public Map toMap();
   
   /**
 	 * Returns a deep copy of the key
 	 * @return Key
 	 */
   public Key deepCopy();
    
}
