package com.elnetec.corbalibrary.types;

import java.io.Serializable;

/**
 * Holds one value of any type; type records which field is live, and every extract method checks
 * it before falling back to another field.
 */
public class Any implements Serializable {
  private Class type;
  private Object objectVal;
  private boolean booleanVal;
  private char charVal;
  private byte byteVal;
  private short shortVal;
  private int intVal;
  private long longVal;
  private float floatVal;
  private double doubleVal;
  /**
   * Starts as the empty string so the parsing extract methods see "" rather than null when a
   * primitive or plain object was inserted.
   */
  private String stringVal = "";

  /**
   * Returns a Class object representing the type of the Any,
   * suitable for reflection
   */
  public Class getType() {
    return type;
  }

  /**
   * Constructs an Any from an object reference
   * @param val object to be inserted
   */
  public Any(Object val) {
    insert(val);
  }

  /**
   * Constructs an Any from a boolean value.
   * @param val boolean to be inserted
   */
  public Any(boolean val) {
    insert(val);
  }

  /**
   * Constructs an Any from a char value.
   * @param val char to be inserted
   */
  public Any(char val) {
    insert(val);
  }

  /**
   * Constructs an Any from a byte value.
   * @param val byte to be inserted
   */
  public Any(byte val) {
    insert(val);
  }

  /**
   * Constructs an Any from a short value.
   * @param val short to be inserted
   */
  public Any(short val) {
    insert(val);
  }

  /**
   * Constructs an Any from a int value.
   * @param val int to be inserted
   */
  public Any(int val) {
    insert(val);
  }

  /**
   * Constructs an Any from a long value.
   * @param val long to be inserted
   */
  public Any(long val) {
    insert(val);
  }

  /**
   * Constructs an Any from a float value.
   * @param val float to be inserted
   */
  public Any(float val) {
    insert(val);
  }

  /**
   * Constructs an Any from a double value.
   * @param val double to be inserted
   */
  public Any(double val) {
    insert(val);
  }

  /**
   * Constructs an Any from a String reference.
   * @param val String to be inserted
   */
  public Any(String val) {
    insert(val);
  }

  /*
   * Stores an object reference together with its runtime class.
   */
  private void insert(Object val) {
    // A null argument fails here with NullPointerException, so an Any never holds a null object
    // reference through this constructor.
    type = val.getClass();
    objectVal = val;
    // A String given as Object is read back through stringVal, like one inserted as a String.
    if (val instanceof String) stringVal = (String) val;
  }

  private void insert(boolean val) {
    type = Boolean.TYPE;
    booleanVal = val;
  }

  private void insert(char val) {
    type = Character.TYPE;
    charVal = val;
  }

  private void insert(byte val) {
    type = Byte.TYPE;
    byteVal = val;
  }

  private void insert(short val) {
    type = Short.TYPE;
    shortVal = val;
  }

  private void insert(int val) {
    type = Integer.TYPE;
    intVal = val;
  }

  private void insert(long val) {
    type = Long.TYPE;
    longVal = val;
  }

  private void insert(float val) {
    type = Float.TYPE;
    floatVal = val;
  }

  private void insert(double val) {
    type = Double.TYPE;
    doubleVal = val;
  }

  private void insert(String val) {
    // The String class is looked up once and cached in stringClass; extractString and equals
    // compare type against this same cached object.
    type = stringClass==null? (stringClass = loadClass("java.lang.String")) : stringClass;
    stringVal = val;
  }

  /**
   * Returns the Any's value as an Object reference.
   * @return object reference, or null if a primitive or String was inserted
   */
  public Object extractObject() {
    return objectVal;
  }

  /**
   * Returns the Any's value as a boolean primitive.
   * For other types the stored string value is parsed.
   * @return boolean value
   */
  public boolean extractBoolean() {
    // Boolean parsing never throws: any text other than "true" in any case, including "", gives
    // false.
    return (type==Boolean.TYPE)? booleanVal : new Boolean(stringVal).booleanValue();
  }

  /**
   * Returns the Any's value as a char primitive.
   * For other types the stored string value is used if it has length one,
   * otherwise the result is 0.
   * @return char value
   */
  public char extractChar() {
    // Yields 0 for non-char types unless the stored string is exactly one character long, so an
    // Any built from an int gives 0.
    return (type==Character.TYPE)? charVal : new Character(firstCh()).charValue();
  }

  /**
   * Returns the Any's value as a byte primitive.
   * For other types the stored string value is parsed.
   * @return byte value
   */
  public byte extractByte() {
    // For an Any holding a primitive or plain object the stored string is "", so this and the
    // other numeric extractors throw NumberFormatException.
    return (type==Byte.TYPE)? byteVal : new Byte(stringVal).byteValue();
  }

  /**
   * Returns the Any's value as a short primitive.
   * For other types the stored string value is parsed.
   * @return short value
   */
  public short extractShort() {
    return (type==Short.TYPE)? shortVal : new Short(stringVal).shortValue();
  }

  /**
   * Returns the Any's value as a int primitive.
   * For other types the stored string value is parsed.
   * @return int value
   */
  public int extractInt() {
    return (type==Integer.TYPE)? intVal : new Integer(stringVal).intValue();
  }

  /**
   * Returns the Any's value as a long primitive.
   * For other types the stored string value is parsed.
   * @return long value
   */
  public long extractLong() {
    return (type==Long.TYPE)? longVal : new Long(stringVal).longValue();
  }

  /**
   * Returns the Any's value as a float primitive.
   * For other types the stored string value is parsed.
   * @return float value
   */
  public float extractFloat() {
    return (type==Float.TYPE)? floatVal : new Float(stringVal).floatValue();
  }

  /**
   * Returns the Any's value as a double primitive.
   * For other types the stored string value is parsed.
   * @return double value
   */
  public double extractDouble() {
    return (type==Double.TYPE)? doubleVal : new Double(stringVal).doubleValue();
  }

  /**
   * Returns the Any's value as an object reference to a String.
   * Scalar values are converted to their string form, and any other type of
   * object is converted by returning its value from the toString() method.
   * @return String value
   */
  public String extractString() {
    if (type==(stringClass==null? (stringClass=loadClass("java.lang.String")):stringClass)) {
      // A null String may be inserted; it reads back as "" here but equals still treats it as
      // null.
      return stringVal==null? "" : stringVal;
    } else if (type==Boolean.TYPE) {
      return new Boolean(booleanVal).toString();
    } else if (type==Character.TYPE) {
      return new Character(charVal).toString();
    } else if (type==Byte.TYPE) {
      return new Byte(byteVal).toString();
    } else if (type==Short.TYPE) {
      return new Short(shortVal).toString();
    } else if (type==Integer.TYPE) {
      return new Integer(intVal).toString();
    } else if (type==Long.TYPE) {
      return new Long(longVal).toString();
    } else if (type==Float.TYPE) {
      return new Float(floatVal).toString();
    } else if (type==Double.TYPE) {
      return new Double(doubleVal).toString();
    } else {
      // Reached for any inserted object, whose type is its runtime class; objectVal is only null
      // if no insert ran.
      return objectVal==null? "" : objectVal.toString();
    }
  }

  private char firstCh() {
    return firstCh(stringVal);
  }

  private char firstCh(String str) {
    // Only a string of exactly one character maps to a char; null, empty or longer strings all
    // give 0.
    return ((str==null) || (str.length() != 1))? (char)0 : str.charAt(0);
  }

  /**
   * Returns the Any's value converted to a String, as in extractString().
   * This simplifies use as a constant in a string concatenation expression.
   * @return String value, generally from extractString()
   */
  public String toString() {
    return extractString();
  }

  /**
   * Returns true iff this any is equal to another.  For scalar types the other
   * object's string form is converted to this Any's type before comparing.
   * @param v other Any or object to compare with
   * @return true iff objects are equal
   */
  public boolean equals(Object v) {
    if (type==(stringClass==null? (stringClass=loadClass("java.lang.String")):stringClass)) {
      return ((v==null) && (stringVal==null)) ||
             ((v != null) && v.toString().equals(stringVal));
    } else if (type==Boolean.TYPE) {
      return (v != null) && (new Boolean(v.toString()).booleanValue() == booleanVal);
    } else if (type==Character.TYPE) {
      // Characters compare through the one-character rule, so "ab" matches a stored 0 char.
      return (v != null) && (firstCh(v.toString()) == charVal);
    } else if (type==Byte.TYPE) {
      return (v != null) && (new Byte(v.toString()).byteValue() == byteVal);
    } else if (type==Short.TYPE) {
      return (v != null) && (new Short(v.toString()).shortValue() == shortVal);
    } else if (type==Integer.TYPE) {
      return (v != null) && (new Integer(v.toString()).intValue() == intVal);
    } else if (type==Long.TYPE) {
      return (v != null) && (new Long(v.toString()).longValue() == longVal);
    } else if (type==Float.TYPE) {
      // Uses ==, so a stored NaN never equals anything, while 0.0f equals -0.0f.
      return (v != null) && (new Float(v.toString()).floatValue() == floatVal);
    } else if (type==Double.TYPE) {
      return (v != null) && (new Double(v.toString()).doubleValue() == doubleVal);
    } else {
      return ((v==null) && (objectVal==null)) ||
             ((v != null) && v.equals(objectVal));
    }
  }


  /**
   * Loads a class by name, failing with NoClassDefFoundError.
   */
  static Class loadClass(String name) {
    try {
        return Class.forName(name);
    } catch (ClassNotFoundException e) {
        // Converts the checked exception so the lazy class lookups need no throws clause.
        throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class stringClass;

}
