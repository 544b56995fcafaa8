package com.elnetec.alturadev.application;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;

import org.apache.log4j.Logger;

/**
 * Generates primary keys from the current time, the local IP address,
 * the identity hash code of a source object and a random number.
 */
public class BasicPrimaryKeyGenerator implements PrimaryKeyGenerator {
  /**
   * Static initializers run in textual order: logger and random exist before the IP block runs,
   * and the singleton is built before IPAddress is set.
   */
  static Logger logger = ApplicationUtils.getApplicationLogger();
  static String IPAddress;
  static SecureRandom random = new SecureRandom();
  static BasicPrimaryKeyGenerator singleton = new BasicPrimaryKeyGenerator();

  static {
    try {
      InetAddress address = InetAddress.getLocalHost();
      logger.debug("InetAddress = " + address);
      byte array[] = address.getAddress();
      int value = (((((array[0] & 0xff) << 24) | ((array[1] & 0xff) << 16))
          | ((array[2] & 0xff) << 8))
          | (array[3] & 0xff));
      IPAddress = convertToHex(value);
      logger.debug("initialized IPAddress as: " + IPAddress);
      } catch (UnknownHostException e) {
      // On failure IPAddress stays null and every generated key contains the text "null" in place
      // of the address.
      logger.fatal("Could not initialize IPAddress: " + e);
      }
  }

  /**
   * Generates a String that can be used as a primary key. The String consists
   * of 32 hexadecimal digits.
   * @param   source object for creating the key
   * @returns   A unique key value.
   */
  public static synchronized String getUUID(Object source) {
    String randomHex = convertToHex(random.nextInt());
    logger.debug("randomHex = " + randomHex);
    // Only the low 32 bits of the millisecond clock are kept, so the time part repeats roughly
    // every 49.7 days.
    String timeHex = convertToHex((int) System.currentTimeMillis());
    logger.debug("timeHex = " + timeHex);
    // A null source is allowed; identityHashCode(null) is 0, giving "00000000".
    String identityHex = convertToHex(System.identityHashCode(source));
    logger.debug("identityHex = " + identityHex);

    //8 hex digits each: currentTime, IPAddress, source.identityHashCode, random number
    return timeHex + IPAddress + identityHex + randomHex;
  }

  /**
   * Convert the int value to a hexadecimal representation of
   *          it. Since the int value is composed from 4 bytes,
   *          the hex string will be at most 8 digits. The method will
   *          guarantee that leading zeros are added if necessary.
   * @param   value   Specifies the int data.
   * @returns   the hex value as a string.
   */
  private static String convertToHex(int value) {
    // The mask with 0xffffffff changes nothing. Negative ints already produce 8 digits, and the
    // loop left-pads shorter ones, e.g. 255 becomes "000000ff".
    String hexValue = Integer.toHexString(value & 0xffffffff);
    while (hexValue.length() < 8) {
      hexValue = "0" + hexValue;
    }
    return hexValue;
  }

  /**
   *  Generates a unique primary key value.
   * @param   sourceObject   The object for which the key is
   *                         generated. If you are simply creating an
   *                         instance (for example, to store it) then
   *                         you can set this to the object for which
   *                         the key is generated. If you are trying to
   *                         create a skeleton instance used to select
   *                         the object from the store then you can set
   *                         <code>null</code>.
   * @returns   A unique key value for the created object.
   */
  public Object getUniqueKey(Object sourceObject) {
    return getUUID(sourceObject);
  }

  /**
   * Returns a reference to the static instance of the PrimaryKey Generator.
   * However PrimaryKeyGenerator is implemented as a singleton, and preferred
   * calls to it should be done directly through the static <code>getUUID()</code>
   * message to it.
   */
  public static PrimaryKeyGenerator getInstance() {
    return (PrimaryKeyGenerator) singleton;
  }

  public static void main(String args[]) {
    System.out.println("This tests the functionality of the PrimaryKey class");
    System.out.println("It generates three keys for all supported methods");
    String key;
    System.out.println("\nUUID:");
    for (int i = 0; i < 3; ++i) {
      key = BasicPrimaryKeyGenerator.getUUID(new Object());
      System.out.println(" -> key " + i + " = " + key);
    }
  }
}
