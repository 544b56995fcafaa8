/*
 * Implements a set on HashSet that admits an element only when it fits getElementClass; that is
 * Object here, so anything, null included, is accepted until a subclass narrows it. addAll takes
 * each element through add, except that a Many source whose element class fits skips the
 * per-element check. select and reject fill an empty set from cloneEmpty, so the result keeps a
 * subclass's element class. collect fills a BagImpl, so repeated results survive.
 */
package com.elnetec.corbalibrary.types;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

/**
 *  The UML Set implements the java.util.Set interface complemented
 *  by {@link Set}.
 */
public class SetImpl extends HashSet implements Set
{
	/**
	 * An Object-class cache of its own, separate from the one in SequenceImpl.
	 */
	static Class objectClass = null;

    public SetImpl()
    {
    }

    public SetImpl(Collection base)
    {
	    // A null base yields an empty set; otherwise the elements go through addAll and its type
	    // rules.
	    if (base != null)
	        this.addAll(base);
    }

    protected boolean isValid(Object element)
    {
        return isValidType(element);
    }
    protected boolean isValidType(Object element)
    {
        Class clazz = getElementClass();
        return clazz== (objectClass==null ? (objectClass = classForName("java.lang.Object")) : objectClass)  || clazz.isInstance(element);
    }
    /**
     * @return Java class of the elements of this collection
     */
    public Class getElementClass() {
        return objectClass==null ? (objectClass = classForName("java.lang.Object")) : objectClass;
    }
    protected void addWithoutCheckingValidity(Object element)
    {
        super.add(element);
    }
    //methods from java.util.Collection
    public boolean add(Object element)
    {
        // An element of the wrong type, or one already present, returns false and leaves the set
        // unchanged.
        return isValid(element) && super.add(element);
    }
    public boolean addAll(Collection elements)
    {
        if (elements == null)
            return false;
        boolean changed = false;
        // elements of a Many whose element class fits ours need no per-element type check
        boolean noTypeCheckNeeded =
            elements instanceof Many && getElementClass().isAssignableFrom(((Many)elements).getElementClass());
        // Example: a Many whose element class is Short, added into a set whose element class is
        // Object, passes isAssignableFrom and skips the check.
        if (noTypeCheckNeeded) {
        	for (Iterator i=elements.iterator();i.hasNext();) {
			    	// super.add goes straight to HashSet.add, bypassing this class's add and any
			    	// subclass override of it.
			    	if (super.add(i.next()))
					changed = true;
        	}
        } else {
        	for (Iterator i=elements.iterator();i.hasNext();) {
			// Elements that fail the type check are skipped without an exception, and changed
			// records only elements that were actually added.
			if (add(i.next()))
					changed = true;
        	}
        }
    return changed;
    }

    public Object iterate(Object accumulator, AccuExp expression)
    {
        for (Iterator i = iterator();i.hasNext();)
            accumulator = expression.accu(accumulator,i.next());
        return accumulator;
    }

    public Bag collect(ObjectExp expression)
    {
        // A bag keeps duplicates, so mapping {1, 2} to the same value yields a bag that holds that
        // value twice.
        Bag ret = new BagImpl();
        for (Iterator i = iterator();i.hasNext();)
            ret.add(expression.get(i.next()));
        return ret;
    }

    public Set select(BooleanExp expression)
    {
        // ret.add applies the type check of the cloned set's element class again.
        Set ret = (Set)cloneEmpty();
        for (Iterator i = iterator();i.hasNext();) {
            Object o = i.next();
            if (expression.test(o))
                ret.add(o);
        }
        return ret;
    }
    public Set reject(BooleanExp expression)
    {
        Set ret = (Set)cloneEmpty();
        for (Iterator i = iterator();i.hasNext();) {
            Object o = i.next();
            if (!expression.test(o))
                ret.add(o);
        }
        return ret;
    }
    public boolean forAll(BooleanExp expression) {
        for (Iterator i = iterator();i.hasNext();) {
            if (!expression.test(i.next()))
                return false;
        }
        return true;
    }
    public boolean exists(BooleanExp expression) {
        for (Iterator i = iterator();i.hasNext();) {
            if (expression.test(i.next()))
                return true;
        }
        return false;
    }
    public boolean containsOne(final Collection coll) {
        return exists( new BooleanExp() {
            public boolean test(Object element) {
                return coll.contains(element);
            }
        });
    }
    /**
     * A null element stored in the set counts as equal to a null argument only.
     */
    public int count(Object element) {
        int ret = 0;
        for (Iterator i= iterator();i.hasNext();) {
            if (java.util.Objects.equals(i.next(), element))
                ret++;
        }
        return ret;
    }
    public Vector getVector() {
    		return new Vector(this);
    }
    public Object[] getCollectionElements() {
        Object array = Array.newInstance(getElementClass(),size());
        int i = 0;
        for (Iterator it=iterator();it.hasNext();i++) {
            Array.set(array, i, it.next());
        }
        return (Object[]) array;
    }
    public void setCollectionElements(Object[] collectionElements) {
        clear();
        if (collectionElements != null)
    			for (int i = 0; i < collectionElements.length; i++)
    				add(collectionElements[i]);
    }
    public Many cloneDeep() throws CloneNotSupportedException {
      throw new CloneNotSupportedException("Collected elements are not Cloneable") ;
    }

    public Many cloneEmpty()
    {
        return new SetImpl();
    }

	static Class classForName(String x) {
		try {
			return Class.forName(x);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
