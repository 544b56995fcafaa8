package rootpackage.application.business.logic;

import com.elnetec.corbalibrary.types.ListImpl;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * Value holder for a string and a list; equality and hash cover both fields.
 */
public class St2 implements java.lang.Comparable, java.io.Serializable {

  // default constructor
  public St2() {
    super();
  }
  // attribute access

  private String s2;

  /**
   * Retrieve the s2
   *
   * @return Returns the s2
   */
  public String getS2() {
    return s2;
  }

  /**
   * Set the s2
   *
   * @param s2
   *            The new s2
   */
  public void setS2(String s2) {
    this.s2 = s2;
  }

  private ListImpl s3 = null;

  /**
   * Retrieve the s3.
   *
   * @return Returns the s3.
   */
  public ListImpl  getS3() {
    // Lazy creation means getS3 never returns null.
    if (s3 == null) {
      s3 = new ListImpl ();
    }
    return s3;
  }

  /**
   * Set the s3.
   *
   * @param p
   *            The new s3.
   */
  public void setS3(ListImpl  p) {
    this.s3 = p;
  }

  /**
   * {@inheritDoc}
   */
  public boolean equals(Object obj) {
    if ((obj instanceof St2)) {
      St2 other = (St2) obj;
      return equals (other);
    }
    return false;
  }
  
  public boolean equals(St2 other) {    
    if(other == null) return false;        
	// A null s2 matches only a null s2.
	if (other.getS2() == null) {
		if (s2 != null) return false;
	} else if (!other.getS2().equals(s2)) { return false; }		
	// Because getS3 creates the list, the null branch cannot run.
	if (other.getS3() == null) {
		if (s3 != null) return false;
	} else if (!other.getS3().equals(getS3())) { return false; }		
    return true;
  }

  /**
   * {@inheritDoc}
   */
  public int hashCode() {
     int result = 17;
     result = 37 * result + (s2 == null ? 0 : s2.hashCode());
     result = 37 * result + getS3().hashCode();    
     return result;
  }
  
  /**
   * {@inheritDoc}
   */
  public int compareTo(Object obj) {
  	St2 other = (St2)obj;
  	// Ordering compares the text forms, so it follows s2 first, as a string.
  	return this.toString().compareTo(other.toString());
  }
        
  /**
    * {@inheritDoc}
    */
	public void print(Writer w, String indent) {
	   PrintWriter wWrapper = new PrintWriter (w);
	   wWrapper.println(indent + "St2" + " : ");        
       wWrapper.println("s2" + " = " + this.s2 +" ");       
       wWrapper.println("s3" + " = " + this.s3 +" ");
       wWrapper.println();
   }

  /**
   * {@inheritDoc}
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer (); 
    buffer.append("St2" + ": s2 =" + this.s2 + "\n");
    buffer.append("St2" + ": s3 =" + this.s3 + "\n");
    
    return buffer.toString();
  }

  /**
   * Copy of this object.
   *
   * @return A new St2 with the same s2 that shares the s3 list of this object.
   */
  public St2 deepCopy()  {
    St2 newObj = new St2();
    newObj.setS2(this.s2);
    // s3 is shared by reference; only s2, an immutable string, is effectively copied.
    newObj.setS3(this.s3);    
    return newObj;
  }

  private static final long serialVersionUID = 1062112292L;
}
