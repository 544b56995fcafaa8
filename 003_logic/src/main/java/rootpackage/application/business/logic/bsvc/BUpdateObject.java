package rootpackage.application.business.logic.bsvc;

import com.elnetec.alturadev.application.UpdateObject;
import com.elnetec.alturadev.application.UpdateObjectBase;
import com.elnetec.alturadev.application.UpdateObjectCache;
import com.elnetec.log4j.LoggerCategory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import rootpackage.application.business.logic.BaseKey;

/**
 * Holds edited copies of b1, b2 and b3 alongside the data object they came from; each has a flag
 * saying whether merge should carry it over.
 */
public class BUpdateObject extends BaseUpdateObject {
/**
 * logging category for this class.
 */
 protected static final LoggerCategory logger = (LoggerCategory) LoggerCategory.getLogger("WebTier");

// No initializers: the superclass constructor's reset() loads these from the source data object,
// and an initializer would run after it and clear them again.
private java.lang.Short b1;
private  BigDecimal b2;
private java.lang.Double b3;
 /**
  * These flags are set only by pruneStructuralFeatures or callers, never by the plain setters, so
  * a set alone does not mark a field changed.
  */
 boolean b1Changed = false;
 boolean b2Changed = false;
 boolean b3Changed = false;

/**
 * Public constructor for use from the dataObject.
 * @param source a source data object
 */
public  BUpdateObject(BDataObject source, UpdateObjectCache cache) {
	super(source, cache);
}
public BUpdateObject(BaseKey key) { 
	this(new BDataObject(key), false);
}
/**
 * Protected constructor for use from a subclass.
 */
protected  BUpdateObject(BDataObject initialObject, boolean valid) {
	super(initialObject, valid);
}
public BUpdateObject(){
  super();
}
private BDataObject getSpecializedDataSource() {
	return (BDataObject)obtainSourceDataObject();
}

public java.lang.Short getB1() {
	return b1;
}

public void setB1(java.lang.Short value) {
	b1=value;
}
public BigDecimal getB2() {
	return b2;
}

public void setB2(BigDecimal value) {
	b2=value;
}
public java.lang.Double getB3() {
	return b3;
}

public void setB3(java.lang.Double value) {
	b3=value;
}


/**
 * Discards local edits by copying b1, b2 and b3 back from the source; the changed flags are left
 * as they were.
 */
public  void reset() {
	super.reset();
	setB1(getSpecializedDataSource().getB1());
	setB2(getSpecializedDataSource().getB2());
	setB3(getSpecializedDataSource().getB3());

}


public  boolean isB1Changed(){
	return b1Changed;
}

public  void setB1Changed(boolean b) {
	b1Changed = b;
}
public  boolean isB2Changed(){
	return b2Changed;
}

public  void setB2Changed(boolean b) {
	b2Changed = b;
}
public  boolean isB3Changed(){
	return b3Changed;
}

public  void setB3Changed(boolean b) {
	b3Changed = b;
}


/**
 * The set guards against cycles in object graphs: an object already in it reports unchanged, so
 * each is compared once per check.
 */
public  boolean isChanged(Set isChangedSet) {

	//loop prevention
	if (isChangedSet.contains(this)) return false;

	if (super.isChanged(isChangedSet)) return true;

	// Without a source data object there is nothing to compare against, so only the superclass
	// result counts.
	if (obtainSourceDataObject() != null) {
		//check attributes
		if (getB1() == null){
			// Null-safe comparison: null equals only null, otherwise equals() decides, so a
			// BigDecimal of 1.0 differs from 1.00.
			if (getSpecializedDataSource().getB1() != null)
				return true;
		}else if(!getB1().equals(getSpecializedDataSource().getB1())){
			return true;
		}

		if (getB2() == null){
			if (getSpecializedDataSource().getB2() != null)
				return true;
		}else if(!getB2().equals(getSpecializedDataSource().getB2())){
			return true;
		}

		if (getB3() == null){
			if (getSpecializedDataSource().getB3() != null)
				return true;
		}else if(!getB3().equals(getSpecializedDataSource().getB3())){
			return true;
		}

	}

	return false;

}

/**
 * Returns a fresh list holding this object when it is not resolved, and an empty list otherwise.
 */
public  Collection getUnResolvedReferences() {
	Collection updateObjectCollection = new ArrayList();
	if (!isResolved())
		updateObjectCollection.add(this);
	return updateObjectCollection;
}
/**
 * A cached instance for the same key is reused and its CRC is reset to the source's original CRC;
 * a null source or cache always yields a new instance.
 */
public static BUpdateObject fromDataObject(BDataObject sourceObject, UpdateObjectCache cache) {

	BUpdateObject result=null;
	if (sourceObject != null && cache != null && cache.containsKey(sourceObject.getKey(), BUpdateObject.class)) {
		result = (BUpdateObject)cache.get(sourceObject.getKey(), BUpdateObject.class);
		// resetting the CRC
		result.setCRC(sourceObject.getOriginalCRC());
	}
	if(result==null) { 
    	result = new BUpdateObject(sourceObject, cache);
	}
	return result;
}

/**
 * Returns the cached instance when present; otherwise builds one from a fresh data object for the
 * key and attaches the cache only if one was given.
 */
public static BaseUpdateObject fromKeyClass(BaseKey key, UpdateObjectCache cache) {

	if (cache != null && cache.containsKey(key, BUpdateObject.class)) {
		return (BUpdateObject)cache.get(key, BUpdateObject.class);
	} 
   	BUpdateObject result = new BUpdateObject(key);
	if (cache!=null) {
		result.setCache(cache);
	}
	return result;
}
/**
 * Sets changed flags for fields that differ from the source and never clears a flag already set.
 */
protected  void pruneStructuralFeatures (int pruneFirmness, Set alreadyPrunedSet) {
	if (obtainSourceDataObject() == null)
		return;

	// Mark b1 as changed when it differs from the source.
	if (getB1() == null ? getSpecializedDataSource().getB1() != null
			: !getB1().equals(getSpecializedDataSource().getB1())) {
		setB1Changed(true);
	}
	// Mark b2 as changed when it differs from the source; otherwise drop it at firmness 0.
	if (((getB2() == null) && (getSpecializedDataSource().getB2() != null))  ||
	((getB2() != null) && (getSpecializedDataSource().getB2() == null)) ||
	((getB2() != null) && (!getB2().equals(getSpecializedDataSource().getB2())))) {
		setB2Changed(true);
	} else {
		// At firmness 0 an unchanged b2 is cleared to null; b1 and b3 are never cleared here.
		if (pruneFirmness == 0) {
			setB2(null);
		}
	}
	// Mark b3 as changed when it differs from the source.
	if (getB3() == null ? getSpecializedDataSource().getB3() != null
			: !getB3().equals(getSpecializedDataSource().getB3())) {
		setB3Changed(true);
	}

	// Runs after the local fields so the superclass sees the flags already set.
	super.pruneStructuralFeatures(pruneFirmness, alreadyPrunedSet);
}
/**
 * Method to print the key of a BUpdateObject object.
 * @param w A Writer object.
 * @param indent The indentation of the output.
 */
public void printKey(java.io.Writer w, String indent)
{
	// The buffered wrapper must be flushed, or the output could stay in its buffer; the caller's
	// writer is not closed.
	java.io.PrintWriter pw = new java.io.PrintWriter
		(new java.io.BufferedWriter(w));
	pw.println(indent + getKey());
	pw.flush();
}
/**
 * Method to print the contents of a BUpdateObject object.
 * @param w A Writer object.
 * @param indent The indentation of the output.
 */
public void print(java.io.Writer w, String indent)
{
	// Writes the superclass output first, then this object's full state.
	super.print(w, indent);
	java.io.PrintWriter pw = new java.io.PrintWriter(
		new java.io.BufferedWriter(w));
	pw.println(this.toString());
	pw.flush();
}
/**
 * Return a String that contains the state of the object.
 * @param indent The indentation of the String.
 * @return The state of the object.
 */
public String toString(String indent)
{
	String line;
	java.io.StringWriter pw = new java.io.StringWriter();
	String indent1 = indent + "    ";
	String indent2 = indent1 + "    ";
	line = indent+"BUpdateObject (start), validating="
	       +isValidating() + "\n";
	pw.write(line);

	line = indent1+"attribute b1: "+getB1()+"\n";
	pw.write(line);
	line = indent1+"  changed: "+b1Changed+"\n";
	pw.write(line);

	line = indent1+"attribute b2: "+getB2()+"\n";
	pw.write(line);
	line = indent1+"  changed: "+b2Changed+"\n";
	pw.write(line);

	line = indent1+"attribute b3: "+getB3()+"\n";
	pw.write(line);
	line = indent1+"  changed: "+b3Changed+"\n";
	pw.write(line);

	line = indent+"BUpdateObject (end)" + "\n";
	pw.write(line);

	return pw.toString();
}

public String toString()
{
	return toString("");
}
/**
 * Method to print to standard out the contents of a BUpdateObject object.
 */
public void print()
{
	System.out.println(this.toString(""));
}
/**
 * Method to do a deep copy.
 * @return the copy.
 */
public UpdateObject deepCopyUpdateObject()
{
	return deepCopyUpdateObject(new HashMap());
}
/**
 * Method to do a deep copy.
 * @param copies HashMap containing updObj and its copy.
 * @return the copy.
 */
public UpdateObject deepCopyUpdateObject(java.util.Map copies)
{
	// The map records objects already copied, so shared or cyclic references map to a single copy
	// and recursion ends.
	if(copies.containsKey(this))
		return (UpdateObject) copies.get(this);

	BUpdateObject copy = new BUpdateObject();
	// Registered before copying features so that a cycle back to this object finds the copy.
	copies.put(this, copy);

	this.deepCopyStructuralFeatures(copy, copies);

	return copy;
}
/**
 * Method to deep copy the features of this object into a BUpdateObject.
 * @param updObj The updateobject.
 */
public void deepCopyStructuralFeatures(UpdateObjectBase updObj)
{
	// we call the deepCopyStructuralFeatures method here without any HashMap. The HashMap will
	// be instantiated with this method.

	deepCopyStructuralFeatures(updObj, new HashMap());
}
/**
 * Method to deep copy the features of this object into a BUpdateObject.
 * @param updObj The updateobject.
 * @param copies The HashMap of all the model objects and their UpdateObject copies.
 */
public void deepCopyStructuralFeatures(UpdateObjectBase updObj, java.util.Map copies)
{
	super.deepCopyStructuralFeatures(updObj, copies);

	// Throws ClassCastException unless the target is a BUpdateObject.
	BUpdateObject copy = (BUpdateObject) updObj;
	copy.setRetriever(retriever);
	copy.setB1(this.getB1());
	copy.setB1Changed(this.isB1Changed());
	copy.setB2(this.getB2());
	copy.setB2Changed(this.isB2Changed());
	copy.setB3(this.getB3());
	copy.setB3Changed(this.isB3Changed());

}

/**
 * Objects of other types are ignored. Only fields flagged as changed in the other object overwrite
 * this one's values; the flags themselves are not copied.
 */
public void merge(UpdateObject otherUpdateObject) {
	if (!(otherUpdateObject instanceof BUpdateObject))
		return;

	BUpdateObject realOtherUpdateObject = (BUpdateObject)otherUpdateObject;

	super.merge(otherUpdateObject);

	if (realOtherUpdateObject.isB1Changed()) {
		setB1(realOtherUpdateObject.getB1());
	}
	if (realOtherUpdateObject.isB2Changed()) {
		setB2(realOtherUpdateObject.getB2());
	}
	if (realOtherUpdateObject.isB3Changed()) {
		setB3(realOtherUpdateObject.getB3());
	}
}


}
