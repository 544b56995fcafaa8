package com.elnetec.alturadev.application;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * UpdateObjectBase is the base class (or super-class) that indicates that an class can be 
 * used for updating DataObjects through a Retriever.
 * Before calling an update on a Retriever (with the the isChanged() and/or 
 * getUnResolvedReferences() method) all retrieved UpdateObjects 
 * should be resolved (with their retrieved DataObject).
 */
public abstract class UpdateObjectBase extends UpdateObjectComparable implements UpdateObject, KeyBase.Idable {
	/****************************
	 * UpdateObject local fields
	 ****************************/
	// flags for standard and light pruning of UpdateObject
	public final static int PRUNE_STANDARD = 0;
	/**
	 * Passed as firmness to prune(int); what differs between the two levels is up to
	 * pruneStructuralFeatures overrides.
	 */
	public final static int PRUNE_LIGHT = 1;
	
	/**
	 * resolved defines whether the sourceDataObject is resolved 
	 * so isChanged() or getUnResolvedReferences() can be called. 
	 */
	protected boolean resolved = false;
	
	/**
	 * The DataObject this UpdateObject was created for or resolved with.
	 */
	protected DataObject sourceDataObject;
	/** the CRC of the source DataObject */
	protected long CRCSource;
	/** The primary key of the source DataObject */ 
	protected Key keySource;

	/** Created flag of the object */
	private boolean created = false;
	
	/** Deleted flag of the object */
	private boolean deleted = false;
	
	/** Validating flag of the object */
	private boolean validating = true;
	
	/**
	 * Map to the total UpdateObject cache
	 * The object adds itself when the cache is set: setCache(UpdateObjectCache)
	 */
	UpdateObjectCache keyToUpdateObjectMap;

	/********************************************
	 *----------------- Constructors ------------
	 ********************************************/
	/**
	 * Create a resolved UpdateObject for a DataObject and enter it in the given cache (if any). 
	 */
	protected UpdateObjectBase(DataObject dataObject, UpdateObjectCache keyToUpdateObjectMap) {
		// Sets the source object, CRC and key first, so the cache can hash this object by key and
		// type when it is put.
		this(dataObject, true);
		if (keyToUpdateObjectMap != null){ // if a cache is to be filled
			// enter in map
			setCache(keyToUpdateObjectMap);
		}
		// reset comes last, so subclass reset sees a fully built object that is already in its
		// cache.
		reset();
	}

	/**
	 * Create an UpdateObject for a DataObject. 
	 * DataObject.getOriginalCRC() is used to obtain the CRC.
	 */
	protected UpdateObjectBase(DataObject dataObject, boolean resolved) {
		// dataObject must be non-null; its original CRC, not a freshly computed one, becomes the
		// baseline.
		this.sourceDataObject = dataObject;
		this.CRCSource = dataObject.getOriginalCRC();
		this.keySource = dataObject.getPrimaryKey(); 
		this.resolved = resolved;
	}

	/**
	 * Leaves the key null; hashCode tolerates that, but getKeyAsMap would throw.
	 */
	public UpdateObjectBase() {
		super();
	}

	/*******************************************
	 *------------- UpdateObject methods -------
	 *******************************************/
	public long getCRC() { 
		return CRCSource;
	}

	public void setCRC(long crc) { 
		CRCSource = crc;
	}

	public void setCreated(boolean value){
		created = value;
	}
	public boolean isCreated(){
		return created;
	}

	public void setDeleted(boolean value){
		deleted = value;
	}
	public boolean isDeleted(){
		return deleted;
	}

	public void setValidating(boolean value){
		validating = value;
	}
	public boolean isValidating(){
		return validating;
	}

	public void resolve(DataObject dataObject) {
		this.sourceDataObject = dataObject;
		// Unlike the constructor, this recomputes the CRC from the current DataObject state.
		this.CRCSource = sourceDataObject.calculateCRC();
		this.keySource = dataObject.getPrimaryKey();
		resolved = true;
		reset();
	}

	/**
	 * Set the resolve flag without making an immediate UpdateObject.resolve(dataObject)
	 * @param resolved is to be assigned to UpdateObject.resolved
	 */
	public void setResolved(boolean resolved) { this.resolved = resolved; }
	/**
	 * Callers must check this before isChanged() or getUnResolvedReferences().
	 */
	public boolean isResolved() { return resolved; }

	public Key getPrimaryKey(){
		return keySource;
	}

	public Class obtainType(){
		return this.getClass();
	}

	public Map getKeyAsMap(){
		// Throws NullPointerException if no key was set, for example after the no-argument
		// constructor.
		return keySource.toMap();
	}

	public void setCache( UpdateObjectCache newCache ) {
		keyToUpdateObjectMap = newCache;
		// Entry is keyed by this object, that is by primary key and class; a second object with
		// the same key and class replaces the first.
		keyToUpdateObjectMap.put(this);
	}

	public UpdateObjectCache getCache(){
		return keyToUpdateObjectMap;
	}

	/**
	 * Empty implementation - to be overridden by sub-classes to merge their own structural features.
	 */
	public void merge(UpdateObject otherUpdateObject) {
	}
	
	/**
	 * Empty implementation - to be overridden by sub-classes.
	 */
	public void reset(){
	}

	/**
	 * Checks (do not store) if this UpdateObject has changed.
     *  
     * @return true if the object has changed
	 */
	public boolean isChanged() {
		// The set of already checked objects stops cycles between objects that refer to each
		// other.
		return isChanged(new HashSet());
	}

	/**
	 * Check if the UpdateObject is changed; already checked UpdateObjects are collected in the given set.
	 * The base implementation returns false.
	 */
	public boolean isChanged(Set alreadyCheckedUpdateObjects){ 
		// Added before any recursion by subclasses, so cycles end at this object.
		alreadyCheckedUpdateObjects.add(this);
		return false;
	}

	/**
	 * Return the collection with unresolved references  
	 * @return a Collection with the references that have not been resolved yet
	 */
	public abstract Collection getUnResolvedReferences();

	public void prune(){
		// PRUNE_STANDARD is passed as the firmness.
		prune(PRUNE_STANDARD);
	}
	
	public void pruneLightly(){
		// PRUNE_LIGHT is passed as the firmness.
		prune(PRUNE_LIGHT);
	}

	/**
	 * The source DataObject is always dropped afterwards, even if an override of
	 * pruneStructuralFeatures keeps it.
	 */
	public void prune(int firmness){
		// prune recursively
		prune(firmness, new HashSet());
		// prune this
		sourceDataObject = null;
	}

	/**
	 * The <code>alreadyPrunedUpdateObjects</code> set contains all UpdateObjects 
	 * that have already been pruned.
     * 
     * By default this method will prune structural features using the pruneStructuralFeatures method.
     * 
	 * @param alreadyPrunedUpdateObjects set of already pruned UpdateObjects
	 */
	public void prune(int firmness, Set alreadyPrunedUpdateObjects){ 
		// forbid pruning on objects that have been pruned already
		if (alreadyPrunedUpdateObjects.contains(this)){ 
			// Stops cycles and double pruning of objects that are shared.
			return;
		}
		alreadyPrunedUpdateObjects.add(this);

		pruneStructuralFeatures(firmness, alreadyPrunedUpdateObjects);
	}

	/**
	 * May be overridden in sub-classes.
	 */
	protected void pruneStructuralFeatures(int firmness, Set alreadyPrunedUpdateObjects){
		// After pruning, resolve must be called again before change checks are meaningful.
		sourceDataObject = null;
	}

	public String toString(){
		// Delegates to print, which writes nothing by default, so this returns an empty string
		// unless print is overridden.
		return toString("");
	}

	public String toString(String indent){
		StringWriter sw = new StringWriter();
		this.print(sw, indent);
		
		return sw.toString();
	}

	public String keyToString(){
		return keyToString("");
	}
	
	public String keyToString(String indent){
		StringWriter sw = new StringWriter();
		this.printKey(sw, indent);
		
		return sw.toString();
	}
	
	abstract public void printKey(Writer writer, String indent);

	public void print(){
		StringWriter sw = new StringWriter();
		print(sw);
		System.out.println(sw.toString());
	}

	/** print using default indent ("") */
	public void print(Writer writer){
		print(writer, "");
	}
	public void print(Writer writer, String indent){
		// prints nothing by default
	}

	/**
	 * Make sure to copy all the structural features and unshared references 
	 * of the subclasses to the deep-copied UpdateObject instance!!!
	 * The deepCopyStructuralFeatures will be of help for this.
	 */
	public abstract UpdateObject deepCopyUpdateObject();
	
	/**
	 * A deepCopyStructuralFeatures(UpdateObjectBase) method is useful in the deepCopyUpdateObject() 
	 * to copy the structural features to the new UpdateObject.
	 * @param targetUpdateObject
	 */
	protected void deepCopyStructuralFeatures(UpdateObjectBase targetUpdateObject) {
		// Deep-clones the source so the copy shares no DataObject with this one; a pruned source
		// stays null.
		targetUpdateObject.sourceDataObject = (sourceDataObject == null? null : sourceDataObject.clone(true));
		targetUpdateObject.setCRC(getCRC());
		// Throws NullPointerException if the key is null.
		targetUpdateObject.keySource = getPrimaryKey().deepCopy();
		targetUpdateObject.resolved = resolved;
		targetUpdateObject.setCreated(isCreated());
		targetUpdateObject.setDeleted(isDeleted());
		targetUpdateObject.setValidating(isValidating());
		// sub-classes should copy their own structural fields and shared references
	}

	/**
	 * Variant of deepCopyStructuralFeatures(UpdateObjectBase) that is handed the Map of 
	 * copied UpdateObjects.
	 *   
	 * @see com.elnetec.alturadev.application.UpdateObjectBase#deepCopyStructuralFeatures(UpdateObjectBase)
	 */
	protected void deepCopyStructuralFeatures(UpdateObjectBase targetUpdateObject, Map copies) {
		// Same as the variant above; the copies map is not used here and is left for subclasses.
		targetUpdateObject.sourceDataObject = (sourceDataObject == null? null : sourceDataObject.clone(true));
		targetUpdateObject.setCRC(getCRC());
		targetUpdateObject.keySource = getPrimaryKey().deepCopy();
		targetUpdateObject.resolved = resolved;
		targetUpdateObject.setCreated(isCreated());
		targetUpdateObject.setDeleted(isDeleted());
		targetUpdateObject.setValidating(isValidating());
		// sub-classes should copy their own structural fields and shared references
	}

	protected DataObject obtainSourceDataObject() {
		return sourceDataObject;
	}

} // end UpdateObjectBase class
