package rootpackage.application.business.logic;

/**
 * Enumerated type wrapping a byte; the only named value is V, stored as 3. Equality, ordering and
 * hash all use that byte alone.
 */
public class ApplicationEnumType implements java.lang.Comparable, java.io.Serializable {
  // default constructor
  public ApplicationEnumType() {
  }

  // definition of value object for each enumerated value for this enum
   /**
   * The V ordinal value.
   */
  public static final ApplicationEnumType V = new ApplicationEnumType((byte) 3);
   

  // constants
   /**
   * The V constant value.
   */
  private static final byte valv = 3;  // constructor
  public ApplicationEnumType(byte v) {
    m_value = v;
  }

  /**
   * Get the ApplicationEnumType corresponding to the input original value.
   *
   * @param val
   *            original value.
   *
   * @return the ApplicationEnumType corresponding to the input value
   */
  public static ApplicationEnumType toApplicationEnumType(byte val) {
    ApplicationEnumType result = null;

     // Any byte other than 3 yields null, so callers must handle a missing constant.
     if (val == valv) {
      result = V;
    }
    return result;
  }

  /**
   * Null input maps to null instead of failing on unboxing.
   */
  public static ApplicationEnumType toApplicationEnumType(Byte val) {
	    return (val == null) ? null : toApplicationEnumType(val.byteValue());
  }

   // attribute
  private byte m_value;

  // attribute access

  /**
   * Retrieve the value.
   *
   * @return Returns the value.
   */
  public byte getValue() {
    return m_value;
  }
  /**
   * Set the value.
   *
   * @param v 
   *            The new value.
   */
  public void setValue(byte v) {
    // Bytes that name no constant are dropped silently and the old value is kept, so setValue(7)
    // leaves 3 in place.
    ApplicationEnumType value = toApplicationEnumType(v);

    if (value != null) {
      m_value = v;
    }
  }
	// setter for the enumerated object form
  public void setValue(ApplicationEnumType value) {
    // Unlike the byte setter, this copies without validation and throws on a null argument.
    m_value = value.getValue();
  }

  /**
   * Get the ApplicationEnumType corresponding to the input string.
   *
   * @param value
   *            string equivalence of the value.
   *
   * @return the corresponding ApplicationEnumType.
   */
  public static ApplicationEnumType fromString(String value) {
    ApplicationEnumType result = null;

    if (value != null) {
      if (value.equals("v")) {
        result = V;
      }
    }
    return result;
  }

  /**
   * {@inheritDoc}
   */
  public String toString() {
    String result = null;

    // Returns null for any value other than 3, which can only be set through the public byte
    // constructor.
    if (m_value == valv) {
      result = "v";
    }
    return result;
  }

	/**
	 * {@inheritDoc}
	 */
  public int compareTo(Object other) {
    ApplicationEnumType otherEnum = (ApplicationEnumType) other;
    // Signed byte order, so a value of -1 sorts before 3.
    return new Byte(m_value).compareTo(
                     new Byte(otherEnum.getValue()));
  }

  /**
   * {@inheritDoc}
   */
  @Override
    public boolean equals(Object that) {
     return that instanceof ApplicationEnumType && ((ApplicationEnumType)that).getValue() == m_value;
  }

  /**
   * {@inheritDoc}
   */
  public int hashCode() {
    return m_value;
  }

  private static final long serialVersionUID = 10616142013745L;
}
