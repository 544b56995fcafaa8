/*
 * Holds three nullable numeric values, b1 to b3, on top of the keyed base data object, and adds
 * them to its change tracking, checksum and text output. Each setter calls prepareChange before
 * assigning. calculateCRC and print first run the base version and then add the three fields in a
 * fixed order.
 */
package rootpackage.application.business.logic.bsvc;

import com.elnetec.alturadev.application.CRCCalculator;
import com.elnetec.alturadev.application.DataObjectBase;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

import rootpackage.application.business.logic.BaseKey;

public class BDataObject extends BaseDataObject 
{
  
    private static final long serialVersionUID = 10654878142374L;
  /**
   * One shared instance that every object built with the key-only constructor gets as its default
   * original.
   */
  private static BDataObject DEFAULT_ORIGINAL=
    new BDataObject(); 

  private Short b1;                   // null value = NULL
  private BigDecimal b2;                   // null value = NULL
  private Double b3;                   // null value = NULL

  public BDataObject() {}

  public BDataObject(
    BaseKey key) {
    this(key,DEFAULT_ORIGINAL);
  }

  protected BDataObject(BaseKey key,BDataObject defaultOriginal) {
    super(key,defaultOriginal);
  }

  // property b1
    public Short getB1() {
    return b1;
  }

  public void setB1(Short value) {
    // prepareChange runs while the old value is still in place; setB2 and setB3 keep the same
    // order.
    prepareChange();
    this.b1 = value;
      }

  // property b2
    public BigDecimal getB2() {
    return b2;
  }

  public void setB2(BigDecimal value) {
    prepareChange();
    this.b2 = value;
      }

  // property b3
    public Double getB3() {
    return b3;
  }

  public void setB3(Double value) {
    prepareChange();
    this.b3 = value;
      }


  public BaseDataObject cloneDeep() {
    return (BDataObject)super.cloneDeep(null,this);
  }

  protected void cloneDeep(DataObjectBase cloneBase,Map clones) {
    super.cloneDeep(cloneBase,clones);
    BDataObject clone = (BDataObject)cloneBase;
  }

  protected void calculateCRC(CRCCalculator crc) {
    super.calculateCRC(crc);
    // Adding b1, b2 and b3 in this order after the base content fixes the checksum, so reordering
    // these lines changes every CRC. Null fields are passed on as they are.
    crc.add(b1);
    crc.add(b2);
    crc.add(b3);
  }

  private BDataObject getOriginal() {
    return (BDataObject)original;
  }

  protected void print(Writer writer,String indent,Collection printed) 
    throws IOException
  {
    super.print(writer,indent,printed);
    writer.write(indent  + "  b1=" + b1);
    writer.write(indent  + "  b2=" + b2);
    writer.write(indent  + "  b3=" + b3);
  }

}
