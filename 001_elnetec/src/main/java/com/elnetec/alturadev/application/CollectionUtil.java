package com.elnetec.alturadev.application;

import com.elnetec.corbalibrary.types.Bag;
import com.elnetec.corbalibrary.types.BagImpl;
import com.elnetec.corbalibrary.types.Many;
import com.elnetec.corbalibrary.types.Set;
import com.elnetec.corbalibrary.types.SetImpl;
import com.elnetec.corbalibrary.types.UList;
import com.elnetec.corbalibrary.types.UListImpl;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class contains several helper functions for collections.
 */
public class CollectionUtil {

  /**
     * Return true if prefix includes all elements in arg.
     * @param arg Collection whose elements are checked to be contained in prefix.
     */
	public static boolean includesAll(Collection prefix,Collection arg) {
		boolean result = true;
		Iterator iter = arg.iterator();
		// Stops at the first missing element; an empty arg returns true.
		while(result && iter.hasNext())
			result = prefix.contains(iter.next());
		return result;
	}

  /**
     * Return true if prefix excludes all elements in arg.
     * @param arg Collection whose elements are checked not to be contained in prefix.
     */
	public static boolean excludesAll(Collection prefix,Collection arg) {
		boolean result = true;
		Iterator iter = arg.iterator();
		// Stops at the first shared element; an empty arg returns true.
		while(result && iter.hasNext())
			result = !prefix.contains(iter.next());
		return result;
	}

	/**
	 * Return the sum of the elements in arg
	 * @param arg 
	 */
	
	public static int sumInt(Collection arg) {
		int result = 0;
		Iterator iter = arg.iterator();
		while(iter.hasNext()) {
			// Every element must be a non-null Integer, otherwise the cast or the unboxing throws.
			// The sum wraps silently on overflow.
			Integer i = (Integer)iter.next();
			result += i.intValue();
		}
		return result;
	}
	/**
	 * Return the sum of the elements in arg
	 * @param arg 
	 */
	
	public static byte sumByte(Collection arg) {
		byte result = 0;
		Iterator iter = arg.iterator();
		while(iter.hasNext()) {
			Byte i = (Byte)iter.next();
			// The compound assignment narrows back to byte, so the sum wraps: 100 + 100 gives -56.
			result += i.byteValue();
		}
		return result;
	}
	
	/**
	 * Return the sum of the elements in arg
	 * @param arg 
	 */
	public static short sumShort(Collection arg) {
		short result = 0;
		Iterator iter = arg.iterator();
		while(iter.hasNext()) {
			Short i = (Short)iter.next();
			// Narrows to short on each step, so the sum wraps past 32767.
			result += i.shortValue();
		}
		return result;
	}

	/**
	 * Return the sum of the elements in arg
	 * @param arg 
	 */
	public static long sumLong(Collection arg) {
		long result = 0;
		Iterator iter = arg.iterator();
		while(iter.hasNext()) {
			Long i = (Long)iter.next();
			result += i.longValue();
		}
		return result;
	}
	
	/**
	 * Return the sum of the elements in arg
	 * @param arg 
	 */
	public static float sumFloat(Collection arg) {
		float result = 0f;
		Iterator iter = arg.iterator();
		while(iter.hasNext()) {
			Float i = (Float)iter.next();
			result += i.floatValue();
		}
		return result;
	}
	
	/**
	 * Return the sum of the elements in arg
	 * @param arg 
	 */
	
	public static double sumDouble(Collection arg) {
		double result = 0.0;
		Iterator iter = arg.iterator();
		while(iter.hasNext()) {
			Double i = (Double)iter.next();
			result += i.doubleValue();
		}
		return result;
	}
	
	/**
	 * Returns a new set containing all the elements from both sets.
	 */
	public static Set union(Set self, Set other) {
		Set result = new SetImpl(self);
		Iterator iter = other.iterator();
		while(iter.hasNext()) {
			Object element = iter.next();
			result.add(element);
		}
		return result;
	}
	
  /**
     * Returns a new <code>Bag</code> containing all the elements from both the <code>Set</code>
     * and the <code>Bag</code>, each as often as the two together hold it.
     */
	public static Bag union(Set self, Bag other){
		Bag result = new BagImpl(other);
		Iterator iter = self.iterator();
		while(iter.hasNext()) {
			Object element = iter.next();
			result.add(element);
		}
		return result;
		
	}
	
	public static Set intersection(Set self, Many other) {
		Set result = new SetImpl();
		Iterator iter = self.iterator();
		while(iter.hasNext()) {
			Object e = iter.next();
			if(other.contains(e))
				result.add(e);
		}
		return result;
	}
	
    /** 
    * Returns a new set containing all elements that are in <code>self</code>
    * and not in <code>other</code> 
    */
	public static Set minus(Set self, Set other) {
		Set result = new SetImpl(self);
		Iterator iter = other.iterator();
		while(iter.hasNext()) {
			Object element = iter.next();
			result.remove(element);
		}
		return result;
	}
	
	public static Set symmetricDifference(Set self, Set other){
		Set result = union(self, other);
		// The intersection is computed from the original arguments, not from result, which is
		// still a separate copy of self.
		result.removeAll(intersection(self, other));
		return result;
	}

	/**
	 * Returns a new UList containing all the elements from both the UList and the Set
	 */
	public static UList union(UList self, Set other) {
		UList result = new UListImpl(self);
		Iterator iter = other.iterator();
		while(iter.hasNext()) {
			Object element = iter.next();
			// The containment check keeps the list free of duplicates when adding Set elements,
			// and existing order is preserved with new items appended.
			if(!result.contains(element))
				result.add(element);
		}
		return result;
	}
	
  /**
     * Returns a new <code>Bag</code> containing all the elements from both the UList
     * and the Bag, each as often as the two together hold it.
     */
	public static Bag union(UList self, Bag other){
		Bag result = new BagImpl(other);
		Iterator iter = self.iterator();
		while(iter.hasNext()) {
			Object element = iter.next();
			result.add(element);
		}
		return result;
		
	}
	
	public static UList intersection(UList self, Many other) {
		UList result = new UListImpl();
		Iterator iter = self.iterator();
		while(iter.hasNext()) {
			Object e = iter.next();
			if(other.contains(e))
				result.add(e);
		}
		return result;
	}
	
  /**
     * Returns a new <code>UList</code> containing all elements in <code>self</code>
     * that are not in <code>other</code>
     */
	public static UList minus(UList self, Set other) {
		UList result = new UListImpl(self);
		Iterator iter = other.iterator();
		while(iter.hasNext()) {
			Object element = iter.next();
			// Removes via the UList remove; whether all occurrences or only one are removed
			// depends on UListImpl.
			result.remove(element);
		}
		return result;
	}
	
	public static UList symmetricDifference(UList self, Set other){
		UList result = union(self, other);
		result.removeAll(intersection(self, other));
		return result;
	}

	/**
	 * Returns a new bag with all elements from both bags
	 */
	
	public static Bag union(Bag self, Bag other) {
		Bag result = new BagImpl(self);
		Iterator iter = other.iterator();
		while(iter.hasNext()) {
			Object element = iter.next();
			result.add(element);
		}
		return result;
	}

	/**
	 * Returns a new bag with the elements of self that also occur in other
	 */
	
	public static Bag intersection(Bag self, Bag other) {
		Bag result = new BagImpl();
		Iterator iter = self.iterator();
		while(iter.hasNext()) {
			Object element = iter.next();
			// Each occurrence in self is checked against membership in other only, so
			// multiplicities follow self rather than the minimum of both counts.
			if(other.contains(element))
				result.add(element);
		}
		return result;
	}

	public static void initializeCollectionRange(int start, int end, Collection toInit) {
		int inc = 1;
		if(start > end)
			inc = -1;
		// end is exclusive in both directions: (1,4) adds 1,2,3 and (4,1) adds 4,3,2. Equal bounds
		// add nothing.
		for(int i= start; i!= end; i+=inc)
			toInit.add(new Integer(i));
	}
	
	public static Collection flatten(Collection toFlatten) {
		Bag result = new BagImpl();
		Iterator iter = toFlatten.iterator();
		while(iter.hasNext()) {
			Object o = iter.next();
			// Flattens recursively to any depth; a collection that contains itself recurses until
			// the stack overflows.
			if(o instanceof Collection)
				result.addAll(flatten((Collection)o));
			else
				result.add(o);
		}
		return result;
	}	
}
