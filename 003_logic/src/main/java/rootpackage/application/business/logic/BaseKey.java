package rootpackage.application.business.logic;

import com.elnetec.alturadev.application.Key;
import com.elnetec.alturadev.application.KeyBase;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Map;

/**
 * Key identified solely by uniqueId; equals and hashCode both treat a null id as a value equal
 * only to another null id.
 */
public class BaseKey extends KeyBase implements java.lang.Comparable, java.io.Serializable {

    // default constructor
    public BaseKey() {
        super();
    }

    // constructor which sets the unique id of this key
    public BaseKey(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    // definition of each attribute
    public String getUniqueId() {
        return uniqueId;
    }

    // set method for attribute setting
    public void setUniqueId(String value) {
        uniqueId = value;
    }

    /**
     * Retrieve the type of the class.
     * 
     * @return The type of the class.
     */
    public String getTypeName() {
        return "Base";
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object that) {
        boolean result = false;

        if (that instanceof BaseKey) {
            BaseKey thatKey = (BaseKey) that;

            // Two keys with null ids are equal, matching a hash of 0 for both.
            result = thatKey.getUniqueId() == null ? getUniqueId() == null : thatKey.getUniqueId().equals(getUniqueId())   ;
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public int hashCode() {
        return getUniqueId() == null ? 0 : getUniqueId().hashCode();
    }

    /**
     * {@inheritDoc}
     */
    public int compareTo(Object other) {
        BaseKey otherKey = (BaseKey) other;

        // Ordering compares the text form "uniqueId(<id>)\n", so ids sort as strings and a null id
        // sorts as the text "null".
        return this.toString().compareTo(otherKey.toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map toMap() {
        // start from the super class map
        Map map = super.toMap();

        // add each field to the map
        map.put("base.uniqueId", "" + getUniqueId());
        return map;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void print(Writer w, String indent) {
        super.print(w, indent);
        PrintWriter wWrapper = new PrintWriter(w);

        wWrapper.println(indent + "BaseKey" + " : ");
        // The indent is applied only to the header line, not to the field line.
        wWrapper.println("uniqueId" + " = " + getUniqueId() + " ");

        wWrapper.println();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return toString(""); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    public String toString(String indent) {
        StringBuffer s = new StringBuffer();
        s.append(indent);
        s.append("uniqueId" + "(" + getUniqueId() + ")" + "\n");
        return s.toString();
    }

    /**
     * Public field, so it can be changed without going through setUniqueId; changing it alters
     * hashCode while the key sits in a hash collection.
     */
    public String uniqueId;

    /**
     * {@inheritDoc}
     */
    @Override
    public Key deepCopy() {
        // Only uniqueId is copied; state held in KeyBase is not carried over here.
        BaseKey key = new BaseKey();

        key.setUniqueId(getUniqueId());
        return key;
    }
    /**
     * This field is used by serialization.
     */
    private static final long serialVersionUID = 1065487099458L;
}
