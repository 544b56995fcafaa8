/*
 * Holds one DoubleList, s, passed as the second argument of EJBSessionComponentBean.op, which
 * reads its first element. getS creates an empty list on first read, so every caller going through
 * it, including equals and hashCode, sees a list rather than null. print and toString read the
 * field directly and show null when the list was never created. Ordering compares toString text.
 */
package rootpackage.application.business.logic;

import com.elnetec.corbalibrary.types.DoubleCollection;
import com.elnetec.corbalibrary.types.DoubleList;

import java.io.PrintWriter;
import java.io.Writer;

public class St implements java.lang.Comparable, java.io.Serializable {

  // default constructor
  public St() {
    super();
  }
  // attribute access

  private DoubleList s = null;

  /**
   * Retrieve the s.
   *
   * @return Returns the s.
   */
  public DoubleList getS() {
    if (s == null) {
      s = new DoubleList();
    }
    return s;
  }

  /**
   * Set the s.
   *
   * @param s
   *            The new s.
   */
  public void setS(DoubleList s) {
    this.s = s;
  }
  
  /**
   * A null or an existing DoubleList is stored as is, and any other collection is copied, so the
   * field only ever holds a DoubleList or null.
   */
  public void setS(DoubleCollection col) {
    if (col == null || col instanceof DoubleList) {
      this.s = (DoubleList) col;
    } else {
      this.s = new DoubleList(col);
    }
  }

  /**
   * {@inheritDoc}
   */
  public boolean equals(Object obj) {
    if ((obj instanceof St)) {
      St other = (St) obj;
      return equals (other);
    }
    return false;
  }
  
  public boolean equals(St other) {    
    if(other == null) return false;        
    if (other.getS() == null) {
		if (s != null) return false;
    } else if (!other.getS().equals(getS())) { return false; }	
    return true;
  }

  /**
   * {@inheritDoc}
   */
  public int hashCode() {
     int result = 17;
     // Going through getS makes a null field hash like an empty list, which matches equals.
     result = 37 * result + getS().hashCode();    
     return result;
  }
  
  /**
   * {@inheritDoc}
   */
  public int compareTo(Object obj) {
  	St other = (St)obj;
  	return this.toString().compareTo(other.toString());
  }
        
  /**
    * {@inheritDoc}
    */
	public void print(Writer w, String indent) {
	   PrintWriter wWrapper = new PrintWriter (w);
	   wWrapper.println(indent + "St" + " : ");        
       wWrapper.println("s" + " = " + this.s +" ");
       wWrapper.println();
   }

  /**
   * {@inheritDoc}
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer (); 
    buffer.append("St" + ": s =" + this.s + "\n");
    
    return buffer.toString();
  }

  /**
   * Copy of this object.
   *
   * @return A new St that shares the s list of this object.
   */
  public St deepCopy()  {
    St newObj = new St();
    newObj.setS(this.s);
    return newObj;
  }

  private static final long serialVersionUID = 1050863670L;
}
