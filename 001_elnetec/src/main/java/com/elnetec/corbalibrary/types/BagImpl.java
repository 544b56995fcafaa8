package com.elnetec.corbalibrary.types;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Bag shall be the same as Collections, but with references
 * in OMG terms. Many, Bag, Set and List are extensions of like
 * named java classes.
 */
public class BagImpl implements Bag {

	/**
	 * Backing store; keeps insertion order and allows duplicates and nulls.
	 */
	private ArrayList list = new ArrayList();
	
	/**
	 *  Initially empty
	 */
	public BagImpl() {
	}

	/**
	 * Initialise with some elements
	 * @param base
	 */
	public BagImpl(Collection base) {
		// Goes through addAll, so each element is type-checked and overriding subclass rules apply
		// during construction.
		addAll(base);
	}

	/**
	 * isValid() can be overriden in sub classes
	 * to have tighter constraints.
	 */
	protected boolean isValid(Object o) {
		return isValidType(o);
	}
	/**
	 * Is this reference the correct type?
	 * Maybe subclasses should override forCORBA references, etc.
	 * @param o	The reference to be tested.
	 * @return	true if the element is compatible with
	 * the Class returned by getElementClass().
	 */
	protected boolean isValidType(Object o) {
		Class c = getElementClass();
		// Object as element class accepts anything, null included; otherwise isInstance rejects
		// null.
		return (c == ((objectClass==null)
						? (objectClass = classForName("java.lang.Object"))
						: objectClass))
				|| c.isInstance(o);
	}

	/**
	 * To be overriden, always.
	 * @return the base class for elements that go in here
	 */
	public Class getElementClass() {
		return 	(objectClass==null)
					? (objectClass = classForName("java.lang.Object"))
					: objectClass;
	}
		
	/* (non-Javadoc)
	 * @see java.util.Collection#add(java.lang.Object)
	 */
	public boolean add(Object o) {
		// Invalid elements are dropped silently and false is returned rather than throwing.
		return isValid(o) && list.add(o);
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#addAll(java.util.Collection)
	 */
	public boolean addAll(Collection coll) {
		boolean changed  = false;
		// A Many whose element class is a subtype of ours is copied without per-element checks;
		// isValid overrides are then skipped.
		boolean noTypeCheckNeeded = 
			(coll instanceof Many)
			&& getElementClass().isAssignableFrom(((Many)coll).getElementClass());
		// Pre-sizes the store for the whole batch to avoid repeated growth.
		list.ensureCapacity(size() + coll.size());
		if (noTypeCheckNeeded) {
			changed = list.addAll(coll);
		} else {
			for (Iterator i = coll.iterator(); i.hasNext(); ) {
				// Returns true if at least one element was accepted, even if others were rejected.
				if (add(i.next())) changed = true;
			}
		}
		return changed;
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#toArray(java.lang.Object[])
	 */
	public Object[] toArray(Object[] array) {
		return list.toArray(array);
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#toArray()
	 */
	public Object[] toArray() {
		return list.toArray();
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#remove(java.lang.Object)
	 */
	public boolean remove(Object element) {
		return list.remove(element);
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#size()
	 */
	public int size() {
		return list.size();
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#isEmpty()
	 */
	public boolean isEmpty() {
		return list.isEmpty();
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#contains(java.lang.Object)
	 */
	public boolean contains(Object element) {
		return list.contains(element);
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#containsAll(java.util.Collection)
	 */
	public boolean containsAll(Collection collection) {
		return list.containsAll(collection);
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#removeAll(java.util.Collection)
	 */
	public boolean removeAll(Collection collection) {
		return list.removeAll(collection);
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#retainAll(java.util.Collection)
	 */
	public boolean retainAll(Collection collection) {
		return list.retainAll(collection);
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#clear()
	 */
	public void clear() {
		list.clear();
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#iterator()
	 */
	public Iterator iterator() {
		return list.iterator();
	}

	public Object iterate(Object id, AccuExp expression) {
		// Folds the elements in iteration order, each result becoming the next id; an empty bag
		// returns id unchanged.
		for (Iterator i = iterator(); i.hasNext();)
			id = expression.accu(id, i.next());
		return id;
	}
	
	// Collection methods
	public Bag collect(ObjectExp expression) {
		// Results take the concrete type of cloneEmpty, so collected values must fit its element
		// class or are dropped.
		Bag ret = (Bag) cloneEmpty();
		for (Iterator i = iterator(); i.hasNext();)
			ret.add(expression.get(i.next()));
		return ret;
	}

	public Bag select(BooleanExp expression) {
		Bag ret = (Bag) cloneEmpty();
		for (Iterator i = iterator(); i.hasNext();) {
			Object o = i.next();
			if (expression.test(o)) ret.add(o);
		}
		return ret;
	}
	
	public Bag reject(BooleanExp expression) {
		Bag ret = (Bag) cloneEmpty();
		for (Iterator i = iterator(); i.hasNext();) {
			Object o = i.next();
			if (!expression.test(o)) ret.add(o);
		}
		return ret;
	}
	
	public boolean forAll(BooleanExp expression) {
		for (Iterator i = iterator(); i.hasNext();)
			if (!expression.test(i.next())) return false;
		return true;
	}
	
	public boolean exists(BooleanExp expression) {
		for (Iterator i = iterator(); i.hasNext();)
			if (expression.test(i.next())) return true;
		return false;
	}
	
	public boolean containsOne(final Collection coll) {
		// True when any element is also in coll; an empty coll or empty bag gives false.
		return exists(new BooleanExp() {public boolean test(Object o) {return coll.contains(o);}});
	}

	public int count(Object element) {
		int ret = 0;
		for (Iterator i = iterator(); i.hasNext();)
			if (java.util.Objects.equals(i.next(), element)) ret++;
		return ret;
	}
	
	/**
	 * Another Bag with the same elements with the same count.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof Bag)) return false;
		Bag that = (Bag) other;
		// Different sizes fail fast; otherwise every element must occur equally often in both, so
		// order does not matter. hashCode is not overridden to match.
		if (that.size() != size()) return false;
		for (Iterator i = iterator(); i.hasNext();) {
			Object o = i.next();
			if (that.count(o) != count(o)) return false;
		}
		return true;
	}

	public Vector getVector() {
		return new Vector(this);
	}

	public Object[] getCollectionElements() {
		// Builds an array of the element class, so get returns a typed array, for example
		// BigDecimal[] in a BigDecimalBag.
		Object array = Array.newInstance(getElementClass() , size());		
		int i = 0;
		for (Iterator it = iterator(); it.hasNext();) {
			Array.set(array, i++, it.next());				
		}		
		return (Object[]) array;		
	}

	public void setCollectionElements(Object[] collElements) {
		clear();
		// A null array simply leaves the bag empty.
		if (collElements != null)	
			for (int i = 0; i < collElements.length; i++) {
				add(collElements[i]);
			}	
	}

	public Many cloneEmpty() {
		// Subclasses override this so derived collections keep their element type.
		return new BagImpl();
	}

	
	public Many cloneDeep() throws CloneNotSupportedException {
		throw new CloneNotSupportedException("Collected elements are not Cloneable");
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		for (Iterator it = iterator(); it.hasNext();)
			sb.append(", ").append(String.valueOf(it.next()));
		// drop the leading separator
		return sb.length() == 0 ? "" : sb.substring(2);	
	}
	
	static Class objectClass;
	
	/**
	 * Lookup failures become NoClassDefFoundError so callers need not handle checked exceptions.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
