package com.elnetec.alturadev.application;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.CRC32;

/**
 * A calculator for a calculate a CRC checksum about a set of attribute values.
 */
public class CRCCalculator {

  private StringBuffer data = new StringBuffer();

  public void add(Object object) {

    //handle null object.
    if (object == null) {
      // null and Boolean.FALSE both add "F" and cannot be told apart in the checksum.
      object = Boolean.FALSE;
    }
    //handle all primitive and other objects.
    if (object instanceof BigDecimal) {
      // BigDecimal is turned into a double first, so precision beyond double and the scale are
      // lost.
      add(((BigDecimal) object).doubleValue());
    } else if (object instanceof Float) {
      add(((Float) object).floatValue());
    } else if (object instanceof Double) {
      add(((Double) object).doubleValue());
    } else if (object instanceof Boolean) {
      add(((Boolean) object).booleanValue());
    } else if (object instanceof Date) {
      // SimpleDateFormat is not thread safe, so each date gets its own, as add(float) and
      // add(double) do with their formats. Every field is padded, so different dates give
      // different text (1/11 versus 11/1).
      data.append(new SimpleDateFormat("yyyyMMddHHmmss").format((Date) object));
    } else
      data.append(object.toString());
  }

  public void add(int val) {
    data.append(val);
  }

  public void add(long val) {
    data.append(val);
  }

  public void add(short val) {
    data.append(val);
  }

  public void add(float val) {
    // Rounds to 4 decimals with at least one integer digit; 1.5f becomes "1.5000". The output
    // follows the default locale's decimal separator.
    data.append(new DecimalFormat("###########0.0000").format(val));
  }

  public void add(double val) {
    // Rounds to 6 decimals; 2.0 becomes "2.000000". Values differing past the sixth decimal give
    // the same CRC.
    data.append(new DecimalFormat("###########0.000000").format(val));
  }

  public void add(boolean val) {
    if (val)
      data.append("T");
    else
      data.append("F");
  }

  public void add(byte val) {
    data.append(val);
  }

  public void add(char val) {
    data.append(val);
  }

  /**
   * Values are concatenated without separators, so adding 1 then 23 gives the same CRC as adding
   * 12 then 3.
   */
  public long getCRC() {
    //convert the datastring to bytes.
    Charset charSet = Charset.forName("UTF8"); //$NON-NLS-1$
    // Charset.forName throws rather than returning null, so this branch never runs.
    if (charSet == null) {
      throw new AlturaRuntimeException(
          "Cannot get UTF8 character set for CRC-32 calculation"); //$NON-NLS-1$
    }
    ByteBuffer buf = charSet.encode(data.toString());
    byte[] bytes = new byte[buf.remaining()];
    buf.get(bytes);
    //calculate the CRC-32 checksum
    CRC32 crc = new CRC32();
    crc.update(bytes);
    return crc.getValue();
  }

  private void error() {
    throw new AlturaRuntimeException("CRC-32 generation failed."); //$NON-NLS-1$
  }
}
