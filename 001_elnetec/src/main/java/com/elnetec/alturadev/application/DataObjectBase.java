/*
 * Base class for data objects that keeps lifecycle state (created, deleted, pruned, managed) as
 * bits of one flags byte, a shallow pre-change snapshot in original, and a checksum of the last
 * accepted state. Subclasses must call prepareChange before each modification, which rejects
 * pruned or deleted objects and takes the snapshot once; setUnchanged drops the snapshot and
 * records the current checksum. Subclasses supply the checksum contents, the deep-clone step and
 * the printing step. The shared helpers carry a clone map or a printed set so that shared and
 * cyclic references are visited once.
 */
package com.elnetec.alturadev.application;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public abstract class DataObjectBase
    implements DataObject, KeyBase.Idable, Serializable, Cloneable
{
    /**
     * Each state uses its own bit so states combine freely, e.g. created plus deleted gives flags
     * 0x03.
     */
    private static final byte CREATED_FLAG = 0x01;

    private static final byte DELETED_FLAG = 0x02;

    private static final byte PRUNED_FLAG = 0x04;

    private static final byte MANAGED_FLAG = 0x08;

    private static final byte ORIGINAL_FLAG = 0x10;

    /**
     * Shallow copy taken before the first modification; null means no change has been prepared
     * since construction or the last setUnchanged.
     */
    protected DataObjectBase original;

    protected long originalCRC;

    private byte flags = 0;

    /**
     * A non-null defaultOriginal already counts as the snapshot, so prepareChange will not clone
     * this object.
     */
    protected DataObjectBase(DataObjectBase defaultOriginal)
    {
        this.original = defaultOriginal;
    }

    public final boolean isCreated()
    {
        return ((flags & CREATED_FLAG) != 0);
    }

    public final boolean isDeleted()
    {
        return ((flags & DELETED_FLAG) != 0);
    }

    public final boolean isManaged()
    {
        return ((flags & MANAGED_FLAG) != 0);
    }

    public final boolean isPruned()
    {
        return ((flags & PRUNED_FLAG) != 0);
    }

    /**
     * Object.clone copies every field shallowly, so the copy shares the same original reference
     * and has the same flags and CRC; the checked exception is rethrown unchecked.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new AlturaRuntimeException(e);
        }
    }

    public boolean isChanged()
    {
        throw new UnsupportedOperationException("Method isChanged was not implemented.");
    }

    public boolean isChangedDeep()
    {
        throw new UnsupportedOperationException("Method isChanged was not implemented.");
    }

    /**
     * After this call getOriginalCRC matches calculateCRC until the object's contents change.
     */
    public void setUnchanged()
    {
        // remove the reference to the original
        original = null;
        // calculate and store the latest CRC
        originalCRC = calculateCRC();
    }

    /**
     * A fresh calculator is used on each call, so results never build up across calls; the
     * subclass hook feeds it the object's contents.
     */
    public long calculateCRC()
    {
        CRCCalculator crc = new CRCCalculator();

        calculateCRC(crc);

        return crc.getCRC();
    }

    public long getOriginalCRC()
    {
        return originalCRC;
    }

    public void setOriginalCRC(long crc)
    {
        originalCRC = crc;
    }

    /**
     * A deep clone starts with a null map, so cloneDeep creates a new one with this object as the
     * root.
     */
    public DataObject clone(boolean deep)
    {
        if (deep)
        {
            return cloneDeep(null, this);
        }

        return (DataObject)clone();
    }

    /**
     * The leading "\n" puts each object on its own line; nested levels add two spaces after it.
     */
    public String toString()
    {
        return print(new StringWriter(), "\n", null, this).toString();
    }

    public String toString(String indent)
    {
        return print(new StringWriter(), "\n" + indent, null, this).toString();
    }

    public void print()
    {
        // PrintWriter buffers output, so flush is needed for anything to appear; it is not closed,
        // so System.out stays open.
        PrintWriter out = new PrintWriter(System.out);
        print(out, "\n", null, this);
        out.flush();
    }

    public void print(Writer writer)
    {
        print(writer, "\n", null, this);
    }

    public void print(Writer writer, String indent)
    {
        print(writer, "\n" + indent, null, this);
    }

    /**
     * Allows this object to set itself as a created object.
     */
    protected final void setCreated(boolean created)
    {
        if (created)
        {
            // OR sets only this bit, and AND with the complement clears only this bit, e.g. 0x03 &
            // ~0x01 gives 0x02.
            flags |= CREATED_FLAG;
        }
        else
        {
            flags &= ~CREATED_FLAG;
        }
    }

    /**
     * Allows this object to set itself as a deleted object.
     */
    protected final void setDeleted(boolean deleted)
    {
        if (deleted)
        {
            flags |= DELETED_FLAG;
        }
        else
        {
            flags &= ~DELETED_FLAG;
        }
    }

    protected final void setManaged(boolean managed)
    {
        if (managed)
        {
            flags |= MANAGED_FLAG;
        }
        else
        {
            flags &= ~MANAGED_FLAG;
        }
    }

    protected final void setPruned(boolean pruned)
    {
        if (pruned)
        {
            flags |= PRUNED_FLAG;
        }
        else
        {
            flags &= ~PRUNED_FLAG;
        }
    }

    protected void prepareChange()
    {
        if (isPruned())
        {
            throw new AlturaRuntimeException("This '" + getClass().getName()
                    + "' cannot be modified because it has been pruned.");
        }

        if (isDeleted())
        {
            throw new AlturaRuntimeException("This '" + getClass().getName()
                    + "' cannot be modified because it has been deleted.");
        }

        // Only the first change takes a snapshot, so later changes keep the state from before the
        // first one.
        if (original == null)
        {
            original = (DataObjectBase)clone();
        }
    }

    /**
     * Subclass hook: replace references held by clone with deep copies from cloneDeep(clones,
     * child), passing the same map on.
     */
    protected abstract void cloneDeep(DataObjectBase clone, Map clones);

    /**
     * The map links each source object to its clone, and lookups use equals and hashCode. The
     * clone is stored before its references are followed, so a cycle A to B to A gets the clone of
     * A that is still being filled instead of recursing forever. A null source gives null.
     */
    protected DataObjectBase cloneDeep(Map clones, DataObjectBase original)
    {
        if (original == null)
        {
            return null;
        }

        if (clones == null)
        {
            clones = new HashMap();
        }

        DataObjectBase clone = (DataObjectBase)clones.get(original);

        if (clone == null)
        {
            clone = (DataObjectBase)original.clone();

            clones.put(original, clone);

            original.cloneDeep(clone, clones);
        }

        return clone;
    }

    protected abstract void calculateCRC(CRCCalculator crc);

    protected abstract void print(Writer writer, String indent, Collection printed)
        throws IOException;

    /**
     * Prints each element with one shared printed set; a null collection prints nothing, and each
     * element must be a DataObjectBase.
     */
    protected void print(Writer writer, String indent, Collection printed, Collection objects)
    {
        if (objects != null)
        {
            for (Iterator it = objects.iterator(); it.hasNext();)
            {
                print(writer, indent, printed, (DataObjectBase)it.next());
            }
        }
    }

    /**
     * The printed set ends recursion. An object met again is written as its bare primary key with
     * no indent. On a first visit the indent and key are written, and then the subclass prints its
     * contents two spaces deeper with the same set. The writer is returned for chaining, and an
     * IOException is only reported, not rethrown.
     */
    protected Writer print(Writer writer, String indent, Collection printed,
            DataObjectBase object)
    {
        try
        {
            if (object != null)
            {
                if (printed == null)
                {
                    printed = new HashSet();
                }

                if (printed.contains(object))
                {
                    writer.write(object.getPrimaryKey().toString());
                }
                else
                {
                    printed.add(object);

                    writer.write(indent + object.getPrimaryKey());

                    object.print(writer, indent + "  ", printed);
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return writer;
    }
}
