package com.elnetec.alturadev.application;

import com.elnetec.log4j.LoggerCategory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.zip.CRC32;

import org.apache.log4j.Logger;

public class ApplicationUtils {

  /**
   *  Handle all Exceptions thrown in the context of the Application tier by simply passing
   *  them through <code>AlturaPassthroughException.passThrough</code>.
   *  No logging is applied.
   **/
   public static void handleExceptionNoApp(Exception ex)  {
   	// No logging is done here; whether the exception is rethrown is decided by passThrough.
   	AlturaPassthroughException.passThrough(ex);
   }
   
   
  /**
   * A reference to the application's logging Logger.
   */
  private static volatile Logger applicationLogger;
  
  /**
   * Returns the general purpose application logging <code>Logger</code> which
   * should be used for logging the data access calls from the application domain.
   */
  public static synchronized Logger getApplicationLogger() {
    if (applicationLogger == null) {
      applicationLogger = LoggerCategory.getLogger("ApplicationTier");
    }
    return applicationLogger;
  }

  /**
   * calcCRC Calculate the CRC for the passed object.
   * 
   * @param obj the object to calculate a CRC for
   * @returns the calculated CRC
   */
  public static long calcCRC(Object obj) throws IOException {
    // The stream is never closed; it only wraps an in-memory buffer.
    ObjectOutputStream out;

    try {
      // Create an Object Stream
      ByteArrayOutputStream bos = new ByteArrayOutputStream();

      // Create an object output stream
      out = new ObjectOutputStream(bos);

      // write the object to the output stream.
      out.writeObject(obj);

      // Calculate the CRC.
      CRC32 aCRC = new CRC32();

      // The CRC covers the full serialized form, including the stream header and class
      // descriptors, so it changes if the class layout changes.
      aCRC.update(bos.toByteArray());

      // Return the calculated CRC.
      return aCRC.getValue();

    } catch (java.io.IOException ioe) {
      System.out.println("CRC-32 generation failed.");
      throw ioe;
    } 
  }
}
