package rootpackage.application.business.logic.basesvc;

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
 * Data object holding base1, base2, base3 and the uniqueId key field; setters call prepareChange
 * before writing, and the state is added to the CRC in a fixed order.
 */
public class BaseDataObject extends DataObjectBase
{
    /**
     * Prevents version problems during deserialization.
     */
    private static final long serialVersionUID = 10654871106198L;

    /**
     * The one and only default original for a BaseDataObject.
     * All new objects start with all default values, so they use
     * this object as the original. This object is initialized with
     * the "zero" values for the instance variables.
     * This object should never receive any "set" messages so any
     * values for its instance variables should remain "zero".
     */
    private static BaseDataObject DEFAULT_ORIGINAL = new BaseDataObject();

    private Short base1;
    private Long base2;
    private Float base3;
    private String uniqueId;
    
    /**
     * Constructs a BaseDataObject with a new BaseKey.
     */
	public BaseDataObject()
	{
		this(new BaseKey());
    }
    
    /**
     * Constructs a BaseDataObject with the given BaseKey.
     * The original is set to the default original (see {@link #DEFAULT_ORIGINAL}).
     * @param key the key for this object.
     */
    public BaseDataObject(BaseKey key)
    {
        // Every object built without an explicit original shares the single default original, so
        // nothing may call a setter on it.
        this(key, DEFAULT_ORIGINAL);
    }
	
    /**
     * Constructs a BaseDataObject with the given BaseKey and the given original.
     */
    protected BaseDataObject(BaseKey key, BaseDataObject defaultOriginal)
    {
        super(defaultOriginal);
        setKey(key);
    }

    public rootpackage.application.business.logic.BaseKey getKey()
    {
        // A new key is built on each call, so changing the returned key never changes this object;
        // set it back with setKey.
        BaseKey key = new BaseKey();
        key.setUniqueId(uniqueId);
        return key;
    }

    /**
     * Unlike setUniqueId, this does not call prepareChange, so the constructor can use it on an
     * object that is still being built.
     */
    public void setKey(rootpackage.application.business.logic.BaseKey key)
    {
        // Takes only the uniqueId from the key and keeps no reference to the key; a null key
        // throws NullPointerException.
        uniqueId = key.getUniqueId();
    }
    
    /**
     * @return The primary key.
     */
    public Key getPrimaryKey()
    {
        return getKey();
    }
    
    public Short getBase1()
    {
        return base1;
    }
    
    public void setBase1(Short value)
    {
        // prepareChange runs before the field is written so it still sees the value as it was
        // before the change.
        prepareChange();
        base1 = value;
    }

    public Long getBase2()
    {
        return base2;
    }
    
    public void setBase2(Long value)
    {
        prepareChange();
        base2 = value;
    }

    public Float getBase3()
    {
        return base3;
    }
    
    public void setBase3(Float value)
    {
        prepareChange();
        base3 = value;
    }

    public String getUniqueId()
    {
        return uniqueId;
    }
    
    public void setUniqueId(String value)
    {
        prepareChange();
        uniqueId = value;
    }
    
    public BaseDataObject cloneDeep()
    {
        return (BaseDataObject)super.cloneDeep(/*altClass*/null, this);
    }
    
    /**
     * Clones the members of this data object to the clone.
     * @param cloneBase the clone.
     * @param clones a Map to register clones into in case of circular or repeat references.
     */
    protected void cloneDeep(DataObjectBase cloneBase, Map clones)
    {
        // Only the cast is done here; the four fields are not copied by this method.
        BaseDataObject clone = (BaseDataObject)cloneBase;
    }
    
    /**
     * The order base1, base2, base3, uniqueId is part of the CRC value, so reordering or adding a
     * field changes every CRC computed from now on.
     */
    protected void calculateCRC(CRCCalculator crc)
    {
        crc.add(base1);
        crc.add(base2);
        crc.add(base3);
        crc.add(uniqueId);
    }
    
    private BaseDataObject getOriginal()
    {
        return (BaseDataObject) (this.original);
    }

    protected void print(Writer writer, String indent, Collection printed)
        throws IOException
    {
        // No line separator is written, so the four entries run together on one line.
        writer.write(indent + "  base1=" + base1);
        writer.write(indent + "  base2=" + base2);
        writer.write(indent + "  base3=" + base3);
        writer.write(indent + "  uniqueId=" + uniqueId);
    }
    
    /**
     * Transient, so after deserialization this field is null until setBlobRetriever is called.
     */
    protected transient Retriever blobRetriever = new RetrieverAdaptor();

    public Retriever getBlobRetriever()
    {
        return blobRetriever;
    }

    public void setBlobRetriever(Retriever blobRetriever)
    {
        this.blobRetriever = blobRetriever;
    }
}
