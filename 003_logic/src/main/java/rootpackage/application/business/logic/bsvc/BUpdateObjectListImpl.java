package rootpackage.application.business.logic.bsvc;

import com.elnetec.corbalibrary.types.ListImpl;

import java.io.Writer;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import rootpackage.application.business.logic.BaseKey;
import rootpackage.application.business.logic.BaseKeyCollection;
import rootpackage.application.business.logic.BaseKeyList;
import rootpackage.application.business.logic.BaseKeyListImpl;

/**
 * List that accepts only BUpdateObject elements, as enforced by isValid.
 */
public class BUpdateObjectListImpl extends ListImpl implements BUpdateObjectList
{
public BUpdateObjectListImpl()
{
	super();
}
public BUpdateObjectListImpl(Collection base)
{
	super(base);
}
/**
 * Check if the element is BUpdateObject.
 */
protected boolean isValid(Object element)
{
	// Other element types are rejected on top of the base class checks.
	return super.isValid(element) && (element instanceof BUpdateObject);
}
/**
 * Method to prune UpdateObject in this collection.
 * @param pruneFirmness The degree to which decisions on pruning are made.
 */
public void prune(int pruneFirmness)
{
	prune(pruneFirmness, new HashSet());
}
/**
 * Method to prune UpdateObject in this collection.
 * @param pruneFirmness The degree to which decisions on pruning are made.
 * @param alreadyPrunedSet already pruned objects.
 */
public void prune(int pruneFirmness, Set alreadyPrunedSet)
{
	// Objects already in the set are skipped, so an object shared by several lists is pruned once
	// per pass.
	for(Iterator i = this.iterator(); i.hasNext(); )
	{
		BUpdateObject updObj = (BUpdateObject) i.next();
		// skip objects that were already pruned
		if(alreadyPrunedSet.contains(updObj))
			continue;
		updObj.prune(pruneFirmness, alreadyPrunedSet);
	}
}
/**
 * Method to return a BaseKeyCollection.
 */
public BaseKeyCollection toKey()
{
	BaseKeyList coll = new BaseKeyListImpl();
	for(Iterator i = this.iterator(); i.hasNext(); )
	{
		BUpdateObject updObj = (BUpdateObject) i.next();
		coll.add(updObj.getKey());
	}
	return coll;
}
/**
 * Method to get a reference to a specified object.
 */
public BUpdateObject lookUp(BaseKey key)
{
	for(Iterator i = this.iterator(); i.hasNext(); )
	{
		BUpdateObject updObj = (BUpdateObject) i.next();
		// Linear search returning the first match, or null; getKey is called on each element, so
		// the key must not be null.
		if(updObj.getKey().equals(key))
			return updObj;
	}
	return null;
}
/**
 * Method to print out the keys of all objects in this collection.
 * @param w writer object.
 * @param indent indent.
 */
public void printKey(Writer w, String indent)
{
	for(Iterator i = this.iterator(); i.hasNext();)
	{
		BUpdateObject updObj = (BUpdateObject) i.next();
		updObj.printKey(w, indent);
	}
}

private static final BUpdateObject[] EMPTY_ARRAY = new BUpdateObject[]{};
public BUpdateObject[] getTypedElements() {
	
	// Passing a zero-length array makes toArray allocate a correctly typed array of the list's
	// size.
	return (BUpdateObject[])this.toArray(EMPTY_ARRAY);
}
/**
 * Replaces the whole contents; a null array throws from Arrays.asList after the list has already
 * been cleared.
 */
public void setTypedElements(BUpdateObject[] elems) {
	this.clear();
	this.addAll(Arrays.asList(elems));
}
}
