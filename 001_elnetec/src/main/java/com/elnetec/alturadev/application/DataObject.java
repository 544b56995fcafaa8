package com.elnetec.alturadev.application;

/**
 * A data object whose state is tracked by a CRC
 * calculated on its values.
 */

public interface DataObject extends Printable {

  /**
   * Calculates the actual CRC and sets that new CRC as the original CRC.
   * @return returns the new CRC that was calculated (but has also been set as the original CRC)
   */
  long calculateCRC();  

  /**
   * Returns the original CRC.
   * @return returns the original CRC.
   */
  long getOriginalCRC();
 
 /**
  * Identity of the object. Clones made with newKey false share this key.
  */
 Key getPrimaryKey();
  
  /**
   * Clones this object.
   * @param newKey iff true, this clone will get a new primary key.
   */
   DataObject clone(boolean newKey);
   
   /**
    * Multi-purpose method for user-defined specification of data objects.
    * Implementation bound to a specific implementation of combinedFormat.
    */
   String toString(String combinedFormat);

    Retriever getBlobRetriever();

    void setBlobRetriever(Retriever blobRetriever);

}
