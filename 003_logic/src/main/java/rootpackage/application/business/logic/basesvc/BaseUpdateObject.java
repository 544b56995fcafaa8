package rootpackage.application.business.logic.basesvc;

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
 * Update object wrapping a BaseDataObject.
 */
public class BaseUpdateObject extends UpdateObjectBase
{
	
	/**
	 * Logger.
	 */
	protected static final LoggerCategory logger = (LoggerCategory) (Object) LoggerCategory.getLogger("WebTier");

	/**
	 * The Retriever for this update object.
	 */
	protected transient Retriever retriever = new RetrieverAdaptor();

    /**
     * Each attribute has its own changed flag; merge copies a value only when the flag in the
     * source object is set.
     */
    private Short base1;
    boolean base1Changed = false;
    private Long base2;
    boolean base2Changed = false;
    private Float base3;
    boolean base3Changed = false;
    boolean uniqueIdChanged = false;

    /**
     * Constructs this broker object with the given data object and cache.
     * @param dataObject The data object to be wrapped by this broker object.
     * @param cache The cache with which this object should be registered.
     */
	public BaseUpdateObject(BaseDataObject dataObject, UpdateObjectCache cache)
	{
		super(dataObject, cache);
	}	
	
    /**
     * Constructs this broker object with the given Key. An empty data object is
     * created using the key.
     * @param key The key.
     */
	public BaseUpdateObject(BaseKey key)
	{
        this(new BaseDataObject(key), false);
	}	
	
    /**
     * Constructs this broker object with the given data object.
     * @param dataObject The data object to be wrapped by this broker object.
     * @param resolved Whether this object is resolved.
     */
	protected BaseUpdateObject(BaseDataObject dataObject, boolean resolved)
	{
        super(dataObject, resolved);
	}		
	
    /**
     * Constructs this broker object with a new, empty key.
     */
    public BaseUpdateObject()
    {
        // No data object is wrapped here; only a blank key is set.
        keySource = new BaseKey();
    }
    
    private BaseDataObject getSpecializedDataSource()
    {
        return (BaseDataObject)obtainSourceDataObject();
    }

    public rootpackage.application.business.logic.BaseKey getKey()
    {
        return (BaseKey)getPrimaryKey();
    }

	public void setKey(rootpackage.application.business.logic.BaseKey key)
    {
	    keySource = key;
	}
	
	/**
	 * @return Returns the retriever.
	 */
	public Retriever getRetriever() {
		return retriever;
	}
	/**
	 * @param retriever the retriever to set
	 */
	public void setRetriever(Retriever retriever) {
		this.retriever = retriever;
	}
	
    /**
     * Resolve this object with the given data object.
     * @param dataObject the data object to use for resolution.
     */
    public void resolve(DataObject dataObject)
    {
        super.resolve(dataObject);
    }	

    public Short getBase1()
    {
        return base1;
    }
    
    public void setBase1(Short value)
    {
        // Setters only store the value; they do not set the matching changed flag.
        base1 = value;
    }

    public Long getBase2()
    {
        return base2;
    }
    
    public void setBase2(Long value)
    {
        base2 = value;
    }

    public Float getBase3()
    {
        return base3;
    }
    
    public void setBase3(Float value)
    {
        base3 = value;
    }

    public String getUniqueId()
    {
        // uniqueId is kept in the key and not in a field of this object, so changing it changes
        // the key itself.
        return getKey().getUniqueId();
    }
    
    public void setUniqueId(String value)
    {
        getKey().setUniqueId(value);
    }

    /**
     * Reset all attributes to the attributes of the initial values.
     * Ensures that no changes are retained for this object.
     */
    public void reset()
    {
        // The superclass reset runs first; after that, the attributes are copied again from the
        // source data object and no attribute stays marked as changed.
        super.reset();

        setBase1(getSpecializedDataSource().getBase1());
        setBase2(getSpecializedDataSource().getBase2());
        setBase3(getSpecializedDataSource().getBase3());
        setUniqueId(getSpecializedDataSource().getUniqueId());
        setBase1Changed(false);
        setBase2Changed(false);
        setBase3Changed(false);
        setUniqueIdChanged(false);
    }
    
    public boolean isBase1Changed()
    {
        return base1Changed;
    }
  
    public void setBase1Changed(boolean b)
    {
        base1Changed = b;
    }

    public boolean isBase2Changed()
    {
        return base2Changed;
    }
  
    public void setBase2Changed(boolean b)
    {
        base2Changed = b;
    }

    public boolean isBase3Changed()
    {
        return base3Changed;
    }
  
    public void setBase3Changed(boolean b)
    {
        base3Changed = b;
    }

    public boolean isUniqueIdChanged()
    {
        return uniqueIdChanged;
    }
  
    public void setUniqueIdChanged(boolean b)
    {
        uniqueIdChanged = b;
    }

    /**
     * Indicates whether this update object has been changed from the initial
     * state in which it was created. Scans all of the attributes
     * @param alreadyChecked the already checked set of update objects.
     * @return true if any of the attributes has been changed.
     */
    public boolean isChanged(Set alreadyChecked)
    {
        // An object already in the set counts as unchanged, which stops endless recursion when
        // references form a cycle.
        if (alreadyChecked.contains(this))
		{
            return false;
        }

        if (super.isChanged(alreadyChecked))
        {
            return true;
        }
        
        // Without a source data object there is nothing to compare against, so the result is
        // unchanged.
        if (obtainSourceDataObject() == null)
        {
            return false;
        }
    
        // A null value on one side and a non-null value on the other count as a change; two nulls
        // do not.
        if (getBase1() == null)
        {
            if (getSpecializedDataSource().getBase1() != null)
            {
                return true;
            }
        }
        else if (!getBase1().equals(getSpecializedDataSource().getBase1()))
        {
            return true;
		}
    
        if (getBase2() == null)
        {
            if (getSpecializedDataSource().getBase2() != null)
            {
                return true;
            }
        }
        else if (!getBase2().equals(getSpecializedDataSource().getBase2()))
        {
            return true;
		}
    
        if (getBase3() == null)
        {
            if (getSpecializedDataSource().getBase3() != null)
            {
                return true;
            }
        }
        else if (!getBase3().equals(getSpecializedDataSource().getBase3()))
        {
            return true;
		}
    
        if (getUniqueId() == null)
        {
            if (getSpecializedDataSource().getUniqueId() != null)
            {
                return true;
            }
        }
        else if (!getUniqueId().equals(getSpecializedDataSource().getUniqueId()))
        {
            return true;
        }

        return false;
    }
    
    /**
     * Gathers non-resolved references.
     * @return collection (may be empty) of unresolved references.
     */
    public Collection getUnResolvedReferences()
    {
        Collection updateObjectCollection = new ArrayList();

        // This object is the only reference it can report, so the result holds one element when
        // unresolved and is empty otherwise.
        if (!isResolved())
        {
            updateObjectCollection.add(this);
            return updateObjectCollection;
        }     

        return updateObjectCollection;
    }

    /**
     * factory method to create broker objects from data objects, reusing a cached one if present.
     */
    public static BaseUpdateObject fromDataObject(BaseDataObject dataObject, UpdateObjectCache cache)
    {
        BaseUpdateObject updateObject = null;

		// A null data object skips the cache and is passed to the constructor unchanged.
		if (dataObject != null)
    	{
    		// Cache entries are keyed by both the key and this class, so the same key used by
    		// another update type does not match here.
    		if ((cache != null) && cache.containsKey(dataObject.getKey(),(baseUpdateObjectClass == null
				? (baseUpdateObjectClass =  loadClass("rootpackage.application.business.logic.basesvc.BaseUpdateObject"))
				: baseUpdateObjectClass)))
        	{
	            updateObject = (BaseUpdateObject)cache.get(dataObject.getKey(),(baseUpdateObjectClass == null
			        	? (baseUpdateObjectClass =  loadClass("rootpackage.application.business.logic.basesvc.BaseUpdateObject"))
			        	: baseUpdateObjectClass));
	            // A cached object is reused, and its CRC is replaced with the one from the
	            // incoming data object.
	            updateObject.setCRC(dataObject.getOriginalCRC());
    		}
		}
    		
        if (updateObject == null)
        {
            updateObject = new BaseUpdateObject(dataObject, cache);
        }

        return updateObject;
    }

    /**
     * factory method to create broker objects from a key, reusing a cached one if present.
     */
    public static BaseUpdateObject fromKeyClass(BaseKey key, UpdateObjectCache cache)
    {

		if ((cache != null) && cache.containsKey(key,(baseUpdateObjectClass == null
			? (baseUpdateObjectClass =  loadClass("rootpackage.application.business.logic.basesvc.BaseUpdateObject"))
			: baseUpdateObjectClass))) { 
            return (BaseUpdateObject) (cache.get(key,(baseUpdateObjectClass == null
		        	? (baseUpdateObjectClass =  loadClass("rootpackage.application.business.logic.basesvc.BaseUpdateObject"))
		        	: baseUpdateObjectClass)));
    	}
        else
        {
            // Not found in the cache: a new object with an empty data object; it only gets the
            // cache when one is supplied.
            BaseUpdateObject updateObject = new BaseUpdateObject(key);
            if (cache != null)
            {
                updateObject.setCache(cache);
            }
            return updateObject;
        }
    }

    /**
     * Marks attributes that differ from the source data object as changed,
     * then prunes via the superclass. Does nothing without a source data object.
     */
    protected void pruneStructuralFeatures(int firmness, Set alreadyPruned)
    {
        if (obtainSourceDataObject() == null)
        {
            return;
        }

            // Values are compared with equals, so an equal value held in another object is unchanged.
            if (!java.util.Objects.equals(getBase1(), getSpecializedDataSource().getBase1()))
            {
                setBase1Changed(true);
            }
            if (!java.util.Objects.equals(getBase2(), getSpecializedDataSource().getBase2()))
            {
                setBase2Changed(true);
            }
            if (!java.util.Objects.equals(getBase3(), getSpecializedDataSource().getBase3()))
            {
                setBase3Changed(true);
            }
    
            // uniqueId is always marked as changed whenever a source data object is present.
            setUniqueIdChanged(true);


        super.pruneStructuralFeatures(firmness, alreadyPruned);
    }
    
	/**
	 * Print the key. Used for debugging.
	 * @param w writer to print to
	 * @param indent indentation prefix
	 */
	public void printKey(Writer w, String indent)
	{
		// The writer passed in is wrapped and flushed but not closed, so the caller can keep using
		// it.
		PrintWriter pw = new PrintWriter(new BufferedWriter(w));
		pw.println(indent + getKey());		
		pw.flush();
	}

	/**
	 * Print the contents of this object. Used for debugging.
	 * @param w writer to print to
	 * @param indent indentation prefix
	 */
	public void print(Writer w, String indent)
	{
        super.print(w, indent);

		PrintWriter  pw = new PrintWriter(new BufferedWriter(w));
		pw.println(toString());
		pw.flush();
	}

    /**
     * Return a String representation of this object. Used for
     * debugging.
     * @param indent indentation prefix
     * @return A String representation of this object.
     */
    public String toString(String indent)
    {
    	StringWriter w = new StringWriter();		
		String indent1 = indent + "    ";
		String indent2 = indent1 + "    ";

    	w.write(indent + "BaseUpdateObject (start), validating=" + isValidating() + "\n");
    	w.write(indent1 + "attribute base1: " + getBase1() + "\n");
    	// The writes for two attributes share one line here; each attribute still prints its value
    	// and then its changed flag.
    	w.write(indent1 + "  changed: " + base1Changed + "\n");    	w.write(indent1 + "attribute base2: " + getBase2() + "\n");
    	w.write(indent1 + "  changed: " + base2Changed + "\n");    	w.write(indent1 + "attribute base3: " + getBase3() + "\n");
    	w.write(indent1 + "  changed: " + base3Changed + "\n");    	w.write(indent1 + "attribute uniqueId: " + getUniqueId() + "\n");
    	w.write(indent1 + "  changed: " + uniqueIdChanged + "\n");    	
    	w.write(indent + "BaseUpdateObject (end)" + "\n");
    	
        return w.toString();
    }
    
	public String toString()
	{
        return toString("");
    }

	public void  print()
	{
        System.out.println(toString(""));
	}

    /**
     * Return a new update object that is a perfect (deep) copy of this one.
     * New duplicate structural feature objects are added to the new update object.
     * @return A new update object that is a perfect (deep) copy of this one.
     */
	public UpdateObject deepCopyUpdateObject()
	{
		return deepCopyUpdateObject(new HashMap());
    }

    /**
     * Return a new update object that is a perfect (deep) copy of this one.
     * New duplicate structural feature objects are added to the new update object.
     * @param copies A Map of target objects, keyed by source objects. Each entry 
     * represents an update object copied into this structure. 
     * @return A new update object that is a perfect (deep) copy of this
     * one.
     */
	public UpdateObject deepCopyUpdateObject(Map copies)
	{
        // See if we have a copy already.
        if (copies.containsKey(this))
        {
    	    return (UpdateObject)(copies.get(this));
        }

        BaseUpdateObject target = new BaseUpdateObject();
        // The copy is registered before its fields are copied, so a cycle that leads back here
        // returns this copy instead of recursing forever.
        copies.put(this, target);

        deepCopyStructuralFeatures(target, copies);

        return target;
    }

    public void deepCopyStructuralFeatures(UpdateObjectBase updObj)
    {
        deepCopyStructuralFeatures(updObj, new HashMap());
    }

    public void deepCopyStructuralFeatures(UpdateObjectBase updObj, Map copies)
    {
        super.deepCopyStructuralFeatures(updObj, copies);

        BaseUpdateObject target = (BaseUpdateObject)updObj;
         
        // The retriever reference is shared with the copy and is not duplicated.
        target.setRetriever(retriever);
        
        target.setBase1(getBase1());
        target.setBase1Changed(isBase1Changed());
    
        target.setBase2(getBase2());
        target.setBase2Changed(isBase2Changed());
    
        target.setBase3(getBase3());
        target.setBase3Changed(isBase3Changed());
    
        // This writes into the target's own key.
        target.setUniqueId(getUniqueId());
        target.setUniqueIdChanged(isUniqueIdChanged());
    }


	/**
	 * Merge the given update object into this one.
	 * For each field marked as changed in the other object, takes over its value.
	 * @param other the update object merging from.
	 */
    public void merge(UpdateObject other)
    { 
        // Anything that is not a BaseUpdateObject is ignored completely, and the superclass merge
        // does not run for it.
        if (!(other instanceof BaseUpdateObject))
        {
            return;
        }
        BaseUpdateObject updateObject = (BaseUpdateObject)other;	

        super.merge(other);

        if (updateObject.isBase1Changed())
        {
            setBase1(updateObject.getBase1());    
        }
        if (updateObject.isBase2Changed())
        {
            setBase2(updateObject.getBase2());    
        }
        if (updateObject.isBase3Changed())
        {
            setBase3(updateObject.getBase3());    
        }
        // The uniqueId is taken over through the key, which changes this object's key.
        if (updateObject.isUniqueIdChanged())
        {
            setUniqueId(updateObject.getUniqueId());    
        }
    }

    // cached class used as the type key for cache lookups
   static Class baseUpdateObjectClass;


   static Class loadClass(String className) {
	   try {
		   try {
			   return Class.forName(className);
		   } catch (ClassNotFoundException e) {
			   throw  (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		   }
	   } catch(Throwable t) {
		   rethrow(t); return null;
	   }
   }
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	   throw (T)thrown;
   }
	
}
