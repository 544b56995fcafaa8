package com.elnetec.alturadev.common;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * The AlturaLinkedList class extends LinkedList and provides factory methods
 * that will allow a LinkedList to be created corresponding to primitive
 * component types in arrays.  <br>Implementations of this API creates a LinkedList
 * of objects corresponding to primitive type.
 *
 */

public class AlturaLinkedList extends LinkedList {
	
public AlturaLinkedList(){
	super();
}

/**
 * Creates a LinkedList containing Integer objects corresponding to
 * the value for each element in the specified int array.
 * @param    intArray java.lang.int
 * @return The LinkedList
 *
 */
public static LinkedList intLinkedList(int [] intArray){

	// Each factory boxes elements in array order; an empty array gives an empty list and a null
	// array throws NullPointerException.
	LinkedList lList = new LinkedList();
	
	int i =0;
	while(true){
		try{
			// The loop ends only when indexing past the last element throws, which is caught to
			// return the list.
			lList.add(new Integer(intArray[i++]));
		}
		catch(ArrayIndexOutOfBoundsException ex){
			return lList;
		}	
	}
}


/**
 * Creates a LinkedList containing Long objects corresponding to
 * the value for each element in the specified long array.
 * @param    longArray java.lang.long
 * @return The LinkedList
 *
 */
public static LinkedList longLinkedList(long [] longArray){

	LinkedList lList = new LinkedList();
	
	int i =0;
	
	while(true){
		try{
			// Same scheme as intLinkedList: the out-of-bounds exception marks the end of the
			// array.
			lList.add(new Long(longArray[i++]));
		}
		catch(ArrayIndexOutOfBoundsException ex){
			return lList;
		}	
	}
}


/**
 * Creates a LinkedList containing Float objects corresponding to
 * the value for each element in the specified float array.
 * @param    floatArray java.lang.float
 * @return The LinkedList
 *
 */
public static LinkedList floatLinkedList(float [] floatArray){

	LinkedList lList = new LinkedList();
	
	int i =0;
	
	while(true){
		try{
			// Same scheme as intLinkedList: the out-of-bounds exception marks the end of the
			// array.
			lList.add(new Float(floatArray[i++]));
		}
		catch(ArrayIndexOutOfBoundsException ex){
			return lList;
		}	
	}
}


/**
 * Creates a LinkedList containing Double objects corresponding to
 * the value for each element in the specified double array.
 * @param    doubleArray java.lang.double
 * @return The LinkedList
 *
 */
public static LinkedList doubleLinkedList(double [] doubleArray){

	LinkedList lList = new LinkedList();
	
	int i =0;
	
	while(true){
		try{
			// Same scheme as intLinkedList: the out-of-bounds exception marks the end of the
			// array.
			lList.add(new Double(doubleArray[i++]));
		}
		catch(ArrayIndexOutOfBoundsException ex){
			return lList;
		}	
	}
}


/**
 * Creates a LinkedList containing Byte objects corresponding to
 * the value for each element in the specified byte array.
 * @param    byteArray java.lang.byte
 * @return The LinkedList
 *
 */
public static LinkedList byteLinkedList(byte [] byteArray){

	LinkedList lList = new LinkedList();
	
	int i =0;
	
	
	while(true){
		try{
			// Same scheme as intLinkedList: the out-of-bounds exception marks the end of the
			// array.
			lList.add(new Byte(byteArray[i++]));
		}
		catch(ArrayIndexOutOfBoundsException ex){
			return lList;
		}	
	}
}


/**
 * Creates a LinkedList containing Character objects corresponding to
 * the value for each element in the specified char array.
 * @param    charArray java.lang.char
 * @return The LinkedList
 *
 */
public static LinkedList charLinkedList(char [] charArray){

	LinkedList lList = new LinkedList();
	
	int i =0;
	
	while(true){
		try{
			// Same scheme as intLinkedList: the out-of-bounds exception marks the end of the
			// array.
			lList.add(new Character(charArray[i++]));
		}
		catch(ArrayIndexOutOfBoundsException ex){
			return lList;
		}	
	}
}

/**
 * Creates a LinkedList containing Boolean objects corresponding to
 * the value for each element in the specified boolean array.
 * @param    booleanArray java.lang.boolean
 * @return The LinkedList
 *
 */
public static LinkedList booleanLinkedList(boolean [] booleanArray){

	LinkedList lList = new LinkedList();
	
	int i =0;
	
	while(true){
		try{
			// Same scheme as intLinkedList: the out-of-bounds exception marks the end of the
			// array.
			lList.add(new Boolean(booleanArray[i++]));
		}
		catch(ArrayIndexOutOfBoundsException ex){
			return lList;
		}	
	}
}

/**
 * Creates a LinkedList containing Short objects corresponding to
 * the value for each element in the specified short array.
 * @param    shortArray java.lang.short
 * @return The LinkedList
 *
 */
public static LinkedList shortLinkedList(short [] shortArray){

	LinkedList lList = new LinkedList();
	
	int i =0;
	
	while(true){
		try{
			// Same scheme as intLinkedList: the out-of-bounds exception marks the end of the
			// array.
			lList.add(new Short(shortArray[i++]));
		}
		catch(ArrayIndexOutOfBoundsException ex){
			return lList;
		}	
	}
}


/**
 * Returns an Integer array corresponding to the values
 * for each Integer object in the specified LinkedList.
 *
 * @return The int array
 */ 

public  static int[] toIntArray(LinkedList lList){
			
	Iterator it = lList.iterator();
	int i;
	int j=0;
	// The array has one slot per list element; elements that are not Integer leave their slot at
	// 0. Example: [1, "a", 3] gives {1, 0, 3}.
	int[] intArray = new int[lList.size()];

	
	while(it.hasNext()){
	   Object o = it.next();
		if(o instanceof Integer){
		  i= ((Integer)o).intValue();
		  intArray[j]=i;
		}  
		
		// The index advances for every element, matched or not, so positions line up with the
		// list.
		j++;
	}	
	return intArray;
}

/**
 * Returns an Long array corresponding to the values
 * for each Long object in the specified LinkedList.
 *
 * @return The long array
 */ 
 public  static long[] toLongArray(LinkedList lList){
			
	Iterator it = lList.iterator();
	long l;
	int j=0;
	// Elements that are not Long leave their slot at 0, keeping positions aligned with the list.
	long[] longArray = new long[lList.size()];

	
	while(it.hasNext()){
	   Object o = it.next();
		if(o instanceof Long){
		  l= ((Long)o).longValue();
		  longArray[j]=l;
		}  
		
		j++;
	}	
	return longArray;
}

/**
 * Returns a float array corresponding to the values
 * for each Float object in the specified LinkedList.
 *
 * @return The float array
 */ 
 public  static float[] toFloatArray(LinkedList lList){
			
	Iterator it = lList.iterator();
	float f;
	int j=0;
	// Elements that are not Float leave their slot at 0.0, keeping positions aligned with the
	// list.
	float[] floatArray = new float[lList.size()];

	
	while(it.hasNext()){
	   Object o = it.next();
		if(o instanceof Float){
		  f= ((Float)o).floatValue();
		  floatArray[j]=f;
		}  
		
		j++;
	}	
	return floatArray;
}

/**
 * Returns a double array corresponding to the values
 * for each Double object.
 *
 * @return The double array
 */ 
 public  static double[] toDoubleArray(LinkedList lList){
			
	Iterator it = lList.iterator();
	double d;
	int j=0;
	// Elements that are not Double leave their slot at 0.0, keeping positions aligned with the
	// list.
	double[] doubleArray = new double[lList.size()];

	
	while(it.hasNext()){
	   Object o = it.next();
		if(o instanceof Double){
		  d= ((Double)o).doubleValue();
		  doubleArray[j]=d;
		}  
		
		j++;
	}	
	return doubleArray;
}

/**
 * Returns a short array corresponding to the values
 * for each Short object.
 *
 * @return The short array
 */ 
 public  static short[] toShortArray(LinkedList lList){
			
	Iterator it = lList.iterator();
	short s;
	int j=0;
	// Elements that are not Short leave their slot at 0, keeping positions aligned with the list.
	short[] shortArray = new short[lList.size()];

	
	while(it.hasNext()){
	   Object o = it.next();
		if(o instanceof Short){
		  s= ((Short)o).shortValue();
		  shortArray[j]=s;
		}  
		
		j++;
	}	
	return shortArray;
}

/**
 * Returns a byte array corresponding to the values
 * for each Byte object.
 *
 * @return The byte array
 */ 
 public  static byte[] toByteArray(LinkedList lList){
			
	Iterator it = lList.iterator();
	byte b;
	int j=0;
	// Elements that are not Byte leave their slot at 0, keeping positions aligned with the list.
	byte[] byteArray = new byte[lList.size()];

	
	while(it.hasNext()){
	   Object o = it.next();
		if(o instanceof Byte){
		  b= ((Byte)o).byteValue();
		  byteArray[j]=b;
		}  
		
		j++;
	}	
	return byteArray;
}

/**
 * Returns a char array corresponding to the values
 * for each Character object.
 *
 * @return The char array
 */ 
 public  static char[] toCharArray(LinkedList lList){
			
	Iterator it = lList.iterator();
	char c;
	int j=0;
	// Elements that are not Character leave their slot at the zero char, keeping positions aligned
	// with the list.
	char[] charArray = new char[lList.size()];

	
	while(it.hasNext()){
	   Object o = it.next();
		if(o instanceof Character){
		  c= ((Character)o).charValue();
		  charArray[j]=c;
		}  
		
		j++;
	}	
	return charArray;
}

/**
 * Returns a boolean array corresponding to the values
 * for each Boolean object.
 *
 * @return The boolean array
 */ 
 public  static boolean[] toBooleanArray(LinkedList lList){
			
	Iterator it = lList.iterator();
	boolean b;
	int j=0;
	// Elements that are not Boolean leave their slot false, keeping positions aligned with the
	// list.
	boolean[] booleanArray = new boolean[lList.size()];

	
	while(it.hasNext()){
	   Object o = it.next();
		if(o instanceof Boolean){
		  b= ((Boolean)o).booleanValue();
		  booleanArray[j]=b;
		}  
		
		j++;
	}	
	return booleanArray;
}

}
