package com.elnetec.alturadev.application;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Serves two purposes.
 * a) Provides a base implementation of the Key interface.
 * b) Provides some useful static functions for keys.
 */
public abstract class KeyBase implements Key {  
  
  /* (non-Javadoc)
   * @see com.elnetec.alturadev.application.Key#getTypeName()
   */
  public abstract String getTypeName();
  
/* (non-Javadoc)
 * @see com.elnetec.alturadev.application.Key#toMap()
 */
public Map toMap() {
	// The base returns an empty new map; subclasses add their fields.
	return new HashMap();
}
  
  public Map getKeyAsMap(){ return toMap(); }
  
/**
 * Method print.  Simple debug print that only prints to standard out the key.
 */
public void print() {
	StringWriter sw = new StringWriter();
	this.print(sw);
   System.out.println( sw.toString() );
}

public void print(Writer writer) {
	this.print(writer, "");
}

/**
 * This prints nothing by default, so print() writes an empty line unless a subclass overrides it.
 */
public void print(Writer w, String indent) {

}

  /* (non-Javadoc)
   * @see com.elnetec.alturadev.application.Key#deepCopy()
   */
  public abstract Key deepCopy();
  
  /**
   * Search the collection for the object with the matching key. 
   * @param collection a collection, each element of which implements Idable
   * @param key the Key to match.
   * @return the element with that key, null otherwise
   */
  public static Object find(Collection collection, Key key) {
    // Linear search using the key's equals. Elements must implement Idable, and a null primary key
    // on an element throws.
    for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
      Idable collObj = (Idable) iterator.next();
      Key collObjKey = collObj.getPrimaryKey();
      if (collObjKey.equals(key)) {
        return collObj;
      }
    }    
    return null;
  }

  /**
   * An object implements this interface if it is identifiable by a key.
   */
  public interface Idable {
    Key getPrimaryKey();
  }
  
}
