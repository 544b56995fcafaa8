package rootpackage.application.business.logic.bsvc;

import com.elnetec.alturadev.application.DataObject;
import com.elnetec.alturadev.application.Retriever;
import com.elnetec.alturadev.application.RetrieverAdaptor;
import com.elnetec.alturadev.application.UpdateObject;
import com.elnetec.alturadev.application.UpdateObjectBase;
import com.elnetec.alturadev.application.UpdateObjectCache;
import com.elnetec.log4j.LoggerCategory;

import java.io.BufferedWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import rootpackage.application.business.logic.BaseKey;

/**
 * <code>BaseUpdateObject</code> class models a
 * <code>com.elnetec.bsvc.application.business.logic.BaseEntity</code>
 * object in the updateable topologies.
 */

public class BaseUpdateObject extends UpdateObjectBase {

	/**
	 * Class logger.
	 */
	protected static final LoggerCategory logger = (LoggerCategory) LoggerCategory.getLogger("WebTier");

	/**
	 * Blob retriever interface.
	 */
	protected transient Retriever retriever = new RetrieverAdaptor();

	// Local field declarations

	private Short base1;

	/**
	 * The attributes here are editable copies of the data object's values; reset loads them and
	 * merge overwrites them.
	 */
	private Long base2;

	private Float base3;

	/**
	 * The changed flags are set by pruneStructuralFeatures or deepCopyStructuralFeatures and read
	 * by merge; setters never set them.
	 */
	boolean base1Changed = false;

	boolean base2Changed = false;

	boolean base3Changed = false;

	boolean uniqueIdChanged = false;

	/**
	 * Cached Class of this type, used as a cache lookup qualifier together with the key.
	 */
	static Class baseUpdateObjectClass;

	/**
	 * Constructor.
	 */
	public BaseUpdateObject(BaseDataObject dataObject // data object with which to
												// construct object.
			, UpdateObjectCache cache) { // cache mapping data objects to update
									// objects.

		// Init via superclass constructor method.

		super(dataObject, cache);
	}

	/**
	 * Alternate constructor.
	 */
	public BaseUpdateObject(BaseKey key) { // key with which to create
										// the update object.

		// Create a data object from the key and pass it on.

		this(new BaseDataObject(key), false);
	}

	/**
	 * Alternate constructor.
	 */
	protected BaseUpdateObject(
			BaseDataObject dataObject, // data object with which to construct
										// object.
			boolean resolved) { // true iff object is resolved at construction.

		// Invoke super method and pass data object.

		super(dataObject, resolved);

	}

	/**
	 * Constructor.
	 */
	public BaseUpdateObject() {

		// Init via superclass constructor method, supply default key.

		this.keySource = new BaseKey();
	}

	/**
	 * Get specialized data source.
	 */
	private BaseDataObject getSpecializedDataSource() {

		// Cast from the super accessor method to obtain the specialized data
		// object.

		return (BaseDataObject) obtainSourceDataObject();
	}

	/**
	 * Get the specialized type object key.
	 */
	public BaseKey getKey() {

		// Cast from the super accessor method to obtain the specialized
		// object's key.

		return (BaseKey) getPrimaryKey();
	}

	/**
	 * Set the specialized type object key.
	 */
	public void setKey(BaseKey key) {

		// Simply cache the key.

		keySource = key;
	}

	/**
	 * Get the retriever.
	 */
	public Retriever getRetriever() {
		// Transient, so it is null after deserialization until set again.
		return retriever;
	}

	/**
	 * Set the retriever.
	 */
	public void setRetriever(Retriever retriever) {
		this.retriever = retriever;
	}

	/**
	 * Resolve this update object against a data object.
	 */
	public void resolve(DataObject dataObject) // data object that backs updObj.
	{
		// Forward to super.

		super.resolve(dataObject);
	}

	/**
	 * Accessor for BaseUpdateObject attribute base1
	 */
	public Short getBase1() {
		return base1;
	}

	/**
	 * Set accessor for BaseUpdateObject attribute base1
	 */
	public void setBase1(Short value) {
		this.base1 = value;
	}

	/**
	 * Accessor for BaseUpdateObject attribute base2
	 */
	public Long getBase2() {
		return base2;
	}

	/**
	 * Set accessor for BaseUpdateObject attribute base2
	 */
	public void setBase2(Long value) {
		this.base2 = value;
	}

	/**
	 * Accessor for BaseUpdateObject attribute base3
	 */
	public Float getBase3() {
		return base3;
	}

	/**
	 * Set accessor for BaseUpdateObject attribute base3
	 */
	public void setBase3(Float value) {
		this.base3 = value;
	}

	/**
	 * Accessor for BaseUpdateObject attribute uniqueId
	 */
	public String getUniqueId() {
		// uniqueId is stored in the key, not in a field, so get and set go through getKey and
		// getPrimaryKey.
		return getKey().getUniqueId();
	}

	/**
	 * Set accessor for BaseUpdateObject attribute uniqueId
	 */
	public void setUniqueId(String value) {
		getKey().setUniqueId(value);
	}

	/**
	 * Reset this update object's attributes using the data from a data object.
	 */
	public void reset() {

		// Invoke the super method.

		super.reset();

		// Set each attribute from the corresponding source data object for the
		// attribute.

		setBase1(getSpecializedDataSource().getBase1());

		// Each call fetches and casts the source data object again; all four reads come from the
		// same source.
		setBase2(getSpecializedDataSource().getBase2());

		setBase3(getSpecializedDataSource().getBase3());

		// This writes into the key object, so it changes the identity the cache sees.
		setUniqueId(getSpecializedDataSource().getUniqueId());

	}

	/**
	 * Return the value of the attribute's changed state
	 */
	public boolean isBase1Changed() {
		return base1Changed;
	}

	/**
	 * Set value for attribute's changed field.
	 */
	public void setBase1Changed(boolean b) {
		base1Changed = b;
	}

	/**
	 * Return the value of the attribute's changed state
	 */
	public boolean isBase2Changed() {
		return base2Changed;
	}

	/**
	 * Set value for attribute's changed field.
	 */
	public void setBase2Changed(boolean b) {
		base2Changed = b;
	}

	/**
	 * Return the value of the attribute's changed state
	 */
	public boolean isBase3Changed() {
		return base3Changed;
	}

	/**
	 * Set value for attribute's changed field.
	 */
	public void setBase3Changed(boolean b) {
		base3Changed = b;
	}

	/**
	 * Return the value of the attribute's changed state
	 */
	public boolean isUniqueIdChanged() {
		return uniqueIdChanged;
	}

	/**
	 * Set value for attribute's changed field.
	 */
	public void setUniqueIdChanged(boolean b) {
		uniqueIdChanged = b;
	}

	/**
	 * Changed method
	 */
	public boolean isChanged(Set alreadyChecked) {

		// Check for cycle indicating that we have already checked this object.

		if (alreadyChecked.contains(this)) {
			// An object already visited counts as unchanged, which ends cycles in the object
			// graph.
			return false;
		}

		// Check for changes in super.

		if (super.isChanged(alreadyChecked)) {
			return true;
		}

		// Check for changes in this object's local fields if the object has a
		// source data object.

		if (obtainSourceDataObject() != null) {

			// Compair base1

			if (getBase1() == null) {
				// A null value against a non-null source counts as a change; null against null
				// does not.
				if (getSpecializedDataSource().getBase1() != null) {
					return true;
				}
			}

			else if (!getBase1().equals(getSpecializedDataSource().getBase1())) {
				return true;
			}

			// Compair base2

			if (getBase2() == null) {
				if (getSpecializedDataSource().getBase2() != null) {
					return true;
				}
			}

			else if (!getBase2().equals(getSpecializedDataSource().getBase2())) {
				return true;
			}

			// Compair base3

			if (getBase3() == null) {
				if (getSpecializedDataSource().getBase3() != null) {
					return true;
				}
			}

			else if (!getBase3().equals(getSpecializedDataSource().getBase3())) {
				return true;
			}

			// Compair uniqueId

			if (getUniqueId() == null) {
				if (getSpecializedDataSource().getUniqueId() != null) {
					return true;
				}
			}

			else if (!getUniqueId().equals(getSpecializedDataSource().getUniqueId())) {
				return true;
			}

		}

		// Without a source data object only the superclass result counts.
		return false;
	}

	/**
	 * Returns collection of associated update objects which have not been
	 * resolved.
	 */
	public Collection getUnResolvedReferences() {

		// Create return collection.

		Collection updateObjectCollection = new ArrayList();

		// Add this object if it has not been resolved.

		if (!isResolved()) {
			// Holds at most this object; references are not followed.
			updateObjectCollection.add(this);
			return updateObjectCollection;
		}

		return updateObjectCollection;
	}

	/**
	 * <code>BaseUpdateObject</code> static factory method.
	 */
	public static BaseUpdateObject fromDataObject(BaseDataObject dataObject, UpdateObjectCache cache) {

		// Check for valid data object.

		BaseUpdateObject updateObject = null;
		// A null data object or cache skips the lookup and falls through to the constructor below
		// with the null arguments.
		if (dataObject == null || cache == null)
			;
		else if (cache.containsKey(dataObject.getKey(), baseUpdateObjectClass == null ? baseUpdateObjectClass = loadClass("rootpackage.application.business.logic.bsvc.BaseUpdateObject")
				: baseUpdateObjectClass)) {

			// Get update object from the cache and set its CRC.

			updateObject = (BaseUpdateObject) cache.get(dataObject.getKey(), baseUpdateObjectClass == null ? baseUpdateObjectClass = loadClass("rootpackage.application.business.logic.bsvc.BaseUpdateObject")
					: baseUpdateObjectClass);
			// A cached object is reused, but it takes the CRC of the data object passed in.
			updateObject.setCRC(dataObject.getOriginalCRC());
		}

		// If we do not have an update object to return then create one.

		if (updateObject == null) {
			// The cache is handed to the constructor; this method does not add the new object to
			// it.
			updateObject = new BaseUpdateObject(dataObject, cache);
		}

		// Return result.

		return updateObject;

	}

	/**
	 * Static factory method
	 */
	public static BaseUpdateObject fromKeyClass(BaseKey key, UpdateObjectCache cache) {

		// If we have a cache, check for and return a matching object.

		if (cache != null) {
			// Cache lookups are keyed by both the key and this class, so objects of other types
			// with an equal key are not returned.
			if (cache.containsKey(key, baseUpdateObjectClass == null ? baseUpdateObjectClass = loadClass("rootpackage.application.business.logic.bsvc.BaseUpdateObject")
					: baseUpdateObjectClass)) {
				return (BaseUpdateObject) cache.get(key, baseUpdateObjectClass == null ? baseUpdateObjectClass = loadClass("rootpackage.application.business.logic.bsvc.BaseUpdateObject")
						: baseUpdateObjectClass);
			}
		}

		// If we got here then we didn't find a match in the cache. Create and
		// return update object with the key.

		BaseUpdateObject updateObject = new BaseUpdateObject(key);
		// The new object is not resolved against a data object; it carries only the key.
		if (cache != null) {
			updateObject.setCache(cache);
		}
		return updateObject;
	}

	/**
	 * prune structural features based on propagation criteria.
	 */
	protected void pruneStructuralFeatures(// Prune structural features based
										// on propagation criteria.
			int firmness, // minimum firmness at which the object traversal will
							// be propagated.
			Set alreadyPruned) { // object cycle detection collection.

		// Check for a source data object.

		if (obtainSourceDataObject() != null) {

			// Set attribute changed fields.

			// Values are compared with equals, so an equal value held in another object is
			// unchanged.
			if (!java.util.Objects.equals(getBase1(), getSpecializedDataSource().getBase1())) {
				setBase1Changed(true);
			}

			if (!java.util.Objects.equals(getBase2(), getSpecializedDataSource().getBase2())) {
				setBase2Changed(true);
			}

			if (!java.util.Objects.equals(getBase3(), getSpecializedDataSource().getBase3())) {
				setBase3Changed(true);
			}

			// Assume the key attribute is changed

			setUniqueIdChanged(true);

			// Forward to super.

			super.pruneStructuralFeatures(firmness, // firmness.
					alreadyPruned); // object cycle detection collection.
		}

	}

	/****************************************************************************************************************
	 * Print the key onto a writer.
	 * 
	 * @param w
	 * @param indent
	 */
	public void printKey(Writer w, String indent) {
		// The writer passed in is wrapped and flushed but not closed, so the caller can keep using
		// it.
		PrintWriter printWriter = new PrintWriter(new BufferedWriter(w));
		printWriter.println(indent + getKey());
		printWriter.flush();
	}

	/****************************************************************************************************************
	 * Print this object onto a writer.
	 * 
	 * @param w
	 * @param indent
	 */
	public void print(Writer w, String indent) {
		super.print(w, indent);
		// A second PrintWriter over w writes after the superclass output.
		PrintWriter printWriter = new PrintWriter(new BufferedWriter(w));
		printWriter.println(this.toString());
		printWriter.flush();

	}

	/****************************************************************************************************************
	 * Describe this object's attributes and changed flags.
	 * 
	 * @param indent
	 * @return the description
	 */
	public String toString(String indent) {
		StringWriter w = new StringWriter();

		String indent1 = indent + "    ";
		String indent2 = indent1 + "    ";

		// Each line ends with a newline; the attributes are indented four spaces beyond indent,
		// and indent2 is not used.
		w.write(indent + "BaseUpdateObject (start), validating=" + isValidating() + "\n");
		w.write(indent1 + "attribute base1: " + getBase1() + "\n");
		w.write(indent1 + "  changed: " + base1Changed + "\n");
		w.write(indent1 + "attribute base2: " + getBase2() + "\n");
		w.write(indent1 + "  changed: " + base2Changed + "\n");
		w.write(indent1 + "attribute base3: " + getBase3() + "\n");
		w.write(indent1 + "  changed: " + base3Changed + "\n");
		w.write(indent1 + "attribute uniqueId: " + getUniqueId() + "\n");
		w.write(indent1 + "  changed: " + uniqueIdChanged + "\n");
		w.write(indent + "BaseUpdateObject (end)" + "\n");

		return w.toString();
	}

	/****************************************************************************************************************
	 * Describe this object without indentation.
	 */
	public String toString() {
		return this.toString("");

	}

	/****************************************************************************************************************
	 * Print this object to standard output.
	 */
	public void print() {

		// Writes to System.out rather than to the class logger.
		System.out.println(this.toString(""));
	}

	/**
	 * Deep copy method. This enables the client to deep copy an object of this
	 * type and merge it.
	 */
	public UpdateObject deepCopyUpdateObject() {
		// A fresh map per top-level call; the overload below shares it through the whole
		// traversal.
		Map copies = new HashMap();
		return deepCopyUpdateObject(copies);
	}

	/**
	 * Deep copy method. This enables the client to deep copy an object of this
	 * type and merge it.
	 */
	public UpdateObject deepCopyUpdateObject(Map copies) {

		// If we have already cloned this object then return the clone.

		if (copies.containsKey(this)) {
			// The map is keyed by the source object, so a shared or cyclic reference resolves to
			// the same copy.
			return (UpdateObject) copies.get(this);
		}

		// Create the clone.

		BaseUpdateObject target = new BaseUpdateObject();

		// Since we are creating a cycle, cache this object into the cache map
		// against the target.

		copies.put(this, target);

		// Clone the structural features.

		deepCopyStructuralFeatures(target, copies);

		// Return clone.

		return target;
	}

	/**
	 * Deep copy work method.
	 */
	public void deepCopyStructuralFeatures(UpdateObjectBase updObj) {

		// A new map here means references reached from updObj are not shared with any copy already
		// in progress.
		Map copies = new HashMap();
		deepCopyStructuralFeatures(updObj, copies);
	}

	/**
	 * Deep copy work method.
	 */
	public void deepCopyStructuralFeatures(UpdateObjectBase updObj, Map copies) {

		// Invoke superclass clone method.

		super.deepCopyStructuralFeatures(updObj, copies);

		// Cast from the super's type to locally known type.

		BaseUpdateObject target = (BaseUpdateObject) updObj;

		// Pass on the retriever.

		target.setRetriever(retriever);

		// Copy attribute:  base1.

		target.setBase1(getBase1());

		// The changed flags are copied too, so a later merge from the copy applies the same
		// attributes.
		target.setBase1Changed(isBase1Changed());

		// Copy attribute:  base2.

		target.setBase2(getBase2());

		target.setBase2Changed(isBase2Changed());

		// Copy attribute:  base3.

		target.setBase3(getBase3());

		target.setBase3Changed(isBase3Changed());

		// Copy attribute:  uniqueId.

		target.setUniqueId(getUniqueId());

		// setUniqueId writes into the target's key, so the target must already have one; the
		// no-argument constructor supplies a fresh BaseKey.
		target.setUniqueIdChanged(isUniqueIdChanged());

	}

	/**
	 * Merge from another update object.
	 */
	public void merge(// Merge from another update object.
			UpdateObject other) { // other update object...

		// Ignore other types, then invoke superclass merge method.

		if (!(other instanceof BaseUpdateObject)) {
			// Other types are ignored entirely, the superclass merge included.
			return;
		}
		BaseUpdateObject updateObject = (BaseUpdateObject) other;
		// The superclass merge runs first, so the attribute values below override anything it set.
		super.merge(other);

		// For each locally defined attribute, incorporate it's value if it has
		// changed

		if (updateObject.isBase1Changed()) {
			// Only flagged attributes are copied; an unflagged change in other is dropped.
			setBase1(updateObject.getBase1());
		}

		if (updateObject.isBase2Changed()) {
			setBase2(updateObject.getBase2());
		}

		if (updateObject.isBase3Changed()) {
			setBase3(updateObject.getBase3());
		}

		if (updateObject.isUniqueIdChanged()) {
			// This changes this object's key, and with it the identity used for cache lookups.
			setUniqueId(updateObject.getUniqueId());
		}

	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns a missing class into an Error with the cause kept, so callers need no checked
			// exception.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
