package rootpackage.application.business.logic.bsvc;

import com.elnetec.alturadev.application.CRCCalculator;
import com.elnetec.alturadev.application.DataObjectBase;
import com.elnetec.alturadev.application.Key;
import com.elnetec.alturadev.application.Retriever;
import com.elnetec.alturadev.application.RetrieverAdaptor;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

import rootpackage.application.business.logic.BaseKey;

/**
 * The data object <code>BaseDataObject</code> is the read-only snapshot for the class
 * <code>BaseUpdateObject</code>.
 */

public class BaseDataObject extends DataObjectBase {

	/**
	 * Changing this value makes previously serialized instances of this class fail to deserialize.
	 */
	private static final long serialVersionUID = 1065487182L;

	/**
	 * Default original for this kind of data object.
	 */
	private static BaseDataObject DEFAULT_ORIGINAL = new BaseDataObject();

	/**
	 * Non-key attribute; setBase1 calls prepareChange before overwriting it, so the snapshot can
	 * refuse changes after processing.
	 */
	private Short base1;

	private Long base2;

	private Float base3;

	/**
	 * The only identifying attribute; getKey and setKey copy it to and from a BaseKey, so it is
	 * the whole identity of the object.
	 */
	private String uniqueId;

	/**
	 * Default constructor
	 */
	public BaseDataObject() {
		// Starts with an empty BaseKey, so uniqueId holds whatever a fresh BaseKey returns until
		// setKey or setUniqueId is called.
		this(new BaseKey());
	}

	/**
	 * Standard constructor
	 */
	public BaseDataObject(BaseKey key) {
		// Every instance built through this constructor shares the single static DEFAULT_ORIGINAL
		// as its original.
		this(key, DEFAULT_ORIGINAL);
	}

	/**
	 * Constructor for top-level data objects
	 */
	protected BaseDataObject(BaseKey key, BaseDataObject defaultOriginal) {

		// Register the default original.

		super(defaultOriginal);

		// Initialize local fields.

		setKey(key);
	}

	/**
	 * Get the key for this data object
	 */
	public BaseKey getKey() {

		// Create a data object key and set its attributes from the data
		// object's identifying attributes.

		BaseKey key = new BaseKey();
		// A new key is built on each call, so changing the returned key never changes this object;
		// use setKey or setUniqueId instead.
		key.setUniqueId(uniqueId);
		return key;
	}

	/**
	 * Set the key for this data object
	 */
	public void setKey(BaseKey key) {

		// Set the data object's identifying attributes from the key's
		// attributes.

		uniqueId = key.getUniqueId();
	}

	/**
	 * Get the primary key of this data object.
	 */
	public Key getPrimaryKey() {
		// Returns a new BaseKey each time, so callers compare keys with equals, never by
		// reference.
		return getKey(); // Forward to key accessor.
	}

	/**
	 * Accessor for BaseDataObject attribute base1
	 */
	public Short getBase1() {
		return base1;
	}

	/**
	 * Set accessor for BaseDataObject attribute base1
	 */
	public void setBase1(Short value) {

		// Prepare for exception if object has been processed.

		prepareChange();

		// Set value of attribute.

		base1 = value;
	}

	/**
	 * Accessor for BaseDataObject attribute base2
	 */
	public Long getBase2() {
		return base2;
	}

	/**
	 * Set accessor for BaseDataObject attribute base2
	 */
	public void setBase2(Long value) {

		// Prepare for exception if object has been processed.

		prepareChange();

		// Set value of attribute.

		base2 = value;
	}

	/**
	 * Accessor for BaseDataObject attribute base3
	 */
	public Float getBase3() {
		return base3;
	}

	/**
	 * Set accessor for BaseDataObject attribute base3
	 */
	public void setBase3(Float value) {

		// Prepare for exception if object has been processed.

		prepareChange();

		// Set value of attribute.

		base3 = value;
	}

	/**
	 * Accessor for BaseDataObject attribute uniqueId
	 */
	public String getUniqueId() {
		return uniqueId;
	}

	/**
	 * Set accessor for BaseDataObject attribute uniqueId
	 */
	public void setUniqueId(String value) {

		// Prepare for exception if object has been processed.

		prepareChange();

		// Set value of attribute.

		uniqueId = value;
	}

	/**
	 * Clone the entire topology of the current data object treating it as if
	 * it were the topmost one.
	 */
	public BaseDataObject cloneDeep() {

		// Forward to super method and return result.

		return (BaseDataObject) super.cloneDeep(null, // delegate null for
														// top-most cloner.
				this);
	}

	/**
	 * Clone the structure of the current data object. This method must only be
	 * called as part of the processing of a cloneDeep call, rooted on a
	 * different data object.
	 */
	protected void cloneDeep(DataObjectBase cloneBase, // preallocated
														// shell for cloned
														// data object.
			Map clones) { // collected mapped clones.

		// Cast the shell; there are no further features to clone.

		BaseDataObject clone = (BaseDataObject) cloneBase;
	}

	/**
	 * Generates a CRC value representing the state of this entity.
	 */
	protected void calculateCRC(CRCCalculator crc) {

		// Use the CRC to encode the attributes.

		crc.add(base1);
		// The order of the adds decides the CRC value; reordering them changes every CRC and
		// breaks comparison with CRCs computed earlier.
		crc.add(base2);
		crc.add(base3);
		crc.add(uniqueId);
	}

	/**
	 * Get original (compare) object.
	 */
	private BaseDataObject getOriginal() {

		// Cast object to specific type and return result.

		return (BaseDataObject) original;
	}

	/**
	 * Print object onto a stream. Prints the contents of this entity's
	 * attribute fields.
	 */
	protected void print(Writer writer, // stream.
			String indent, // indentation prefix.
			Collection printed) // collection of printed update objects.
			throws IOException {

		// Write data object text to the stream.

		writer.write(indent + "  base1=" + base1);
		// No line separator is written, so the four attributes come out run together on one line
		// after the indent.
		writer.write(indent + "  base2=" + base2);
		writer.write(indent + "  base3=" + base3);
		writer.write(indent + "  uniqueId=" + uniqueId);
	}

	/**
	 * Blob retriever interface.
	 */
	protected transient Retriever blobRetriever = new RetrieverAdaptor();

	/**
	 * The retriever is transient, so after deserialization it is null rather than the default
	 * adaptor until set again.
	 */
	public Retriever getBlobRetriever() {
		return blobRetriever;
	}

	public void setBlobRetriever(Retriever blobRetriever) {
		this.blobRetriever = blobRetriever;
	}

}
