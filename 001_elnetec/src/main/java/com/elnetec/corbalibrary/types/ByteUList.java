/*
 * Holds Byte elements in a UListImpl-based collection and adds typed access: getTypedElements
 * returns the contents as a Byte[], and setTypedElements replaces them from one. getElementClass
 * resolves java.lang.Byte by name on its first call and caches it in a static field that all
 * instances share. unmodifiableByteUList wraps an existing list in a private subclass. Its read
 * methods forward to the wrapped list and its mutators throw UnsupportedOperationException, so it
 * is a live read-only view rather than a copy.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

public class ByteUList extends UListImpl implements ByteCollection{
    /**
     * Keep the static to this class only
     */
     private static final Byte[] EMPTY_ARRAY = new Byte[0];

    /**
      * Constructor.
      */
     public ByteUList() {
     }


     /**
      * Constructor.
      *
      * @param base Initial elements.
      */
     public ByteUList(Collection base) {
         super(base);
     }


     /**
      * Cache for getElementClass. It is static, so one lookup serves every ByteUList, and it stays
      * null until the first call.
      */
     static Class elementClass;

      public Class getElementClass() {
             // The first call runs Class.forName and stores the result, and later calls return the
             // stored Class. If two threads race on the first call, both may load the class, but
             // each stores the same Class object.
             return (elementClass == null ) ? (elementClass = loadClass("java.lang.Byte")) : elementClass;
      }


      /**
       * Returns a new, empty, modifiable ByteUList of the same concrete type, holding none of this
       * list's elements.
       */
      public Many cloneEmpty() {
             return new ByteUList();
     }


      public Byte[] getTypedElements() {
         // Under the Collection.toArray contract, a zero-length argument makes toArray allocate a
         // new array of the same runtime type, so the cast to Byte[] holds. For an empty list the
         // shared EMPTY_ARRAY itself comes back. An element that is not a Byte makes the store
         // fail with ArrayStoreException.
         return (Byte[])toArray(EMPTY_ARRAY);
     }


      public void setTypedElements(Byte[] elems){
        // The list is cleared first, so the old contents are gone even if adding fails. A null
        // elems throws NullPointerException from Arrays.asList after the list is already empty.
        clear();
        addAll(Arrays.asList(elems));
     }



      /**
       * Returns a view, not a copy, so later changes made through list show through it. A null
       * list is stored as is, and every forwarded call then throws NullPointerException.
       */
      public static ByteUList unmodifiableByteUList(ByteUList list){
         return new UnModifiableByteUList(list);
     }



     /**
      * Only the members overridden here reach wrapped. The superclass state set up by the implicit
      * super() call is separate from wrapped, so a read method added to the base class must also
      * be forwarded here to see the wrapped elements.
      */
     private static class UnModifiableByteUList extends ByteUList{

        private ByteUList wrapped;

        public UnModifiableByteUList(ByteUList wrapped){
            this.wrapped = wrapped;
        }


        public boolean contains(Object o){
            return wrapped.contains(o);
        }


        public boolean containsAll(Collection collection){
            return wrapped.containsAll(collection);
        }


        public boolean containsOne(Collection collection){
            return wrapped.containsOne(collection);
        }


        public boolean exists(BooleanExp exp){
            return wrapped.exists(exp);
        }


        public boolean forAll(BooleanExp exp){
            return wrapped.forAll(exp);
        }


        public boolean isEmpty(){
            return wrapped.isEmpty();
        }


        public Class getElementClass(){
            return wrapped.getElementClass();
        }


        public int count(Object o){
            return wrapped.count(o);
        }


        public int size(){
            return wrapped.size();
        }


        /**
         * Delegates, so the result is whatever wrapped.cloneEmpty returns; for a plain ByteUList
         * that is a new modifiable list.
         */
        public Many cloneEmpty(){
            return wrapped.cloneEmpty();
        }


        public Object iterate(Object initial, AccuExp accu){
            return wrapped.iterate(initial, accu);
        }


        public Object[] toArray(){
            return wrapped.toArray();
        }


        public Object[] toArray(Object[] array){
            return wrapped.toArray(array);
        }


        public String toString(){
            return wrapped.toString();
        }


        public Vector getVector(){
            return wrapped.getVector();
        }


        /**
         * Like select below, this returns the wrapped list's result directly, without a read-only
         * wrapper around it.
         */
        public UList reject(BooleanExp exp){
            return wrapped.reject(exp);
        }


        public UList select(BooleanExp exp){
            return wrapped.select(exp);
        }


        public boolean add(Object o){
            throw new UnsupportedOperationException();
        }


        public boolean addAll(Collection collection){
            throw new UnsupportedOperationException();
        }


        public void clear(){
            throw new UnsupportedOperationException();
        }


        public Object clone(){
            throw new UnsupportedOperationException();
        }


        public boolean remove(Object o){
            throw new UnsupportedOperationException();
        }


        public boolean removeAll(Collection collection){
            throw new UnsupportedOperationException();
        }


        public boolean retainAll(Collection collection){
            throw new UnsupportedOperationException();
        }


        public Iterator iterator(){
            // Iteration goes through a SequenceImpl wrapper around the wrapped list's own iterator
            // instead of handing that iterator out directly.
            return new SequenceImpl.UnmodifiableIterator(wrapped.iterator());
        }


        public List collect(ObjectExp exp){
            return wrapped.collect(exp);
        }


        public int indexOf(Object o){
            return wrapped.indexOf(o);
        }


        public int lastIndexOf(Object o){
            return wrapped.lastIndexOf(o);
        }


        public java.util.List subList(int fromIndex, int toIndex){
            // The sublist is wrapped read-only as well, so writes through it are refused.
            return java.util.Collections.unmodifiableList(wrapped.subList(fromIndex, toIndex));
        }


        public Object get(int index){
            return wrapped.get(index);
        }


        public String concat(String s){
            return wrapped.concat(s);
        }


        public boolean addAll(int index, Collection collection){
            throw new UnsupportedOperationException();
        }


        public boolean addAllBefore(Object o, Collection collection){
            throw new UnsupportedOperationException();
        }


        public boolean addBefore(Object o, Object _p){
            throw new UnsupportedOperationException();
        }


        public boolean addFirst(Object o){
            throw new UnsupportedOperationException();
        }


        public boolean addLast(Object o){
            throw new UnsupportedOperationException();
        }


        public boolean moveAllBefore(Object o, Collection collection){
            throw new UnsupportedOperationException();
        }


        public boolean moveBefore(Object o, Object _p){
            throw new UnsupportedOperationException();
        }


        public Object remove(int index){
            throw new UnsupportedOperationException();
        }


        public Object set(int index, Object o){
            throw new UnsupportedOperationException();
        }


        public void add(int index, Object o){
            throw new UnsupportedOperationException();
        }


        /**
         * Refused like the element mutators, even though a capacity change leaves the elements
         * alone.
         */
        public void ensureCapacity(int minCapacity){
            throw new UnsupportedOperationException();
        }


        public void sort(){
            throw new UnsupportedOperationException();
        }


        public void sort(Comparator comparator){
            throw new UnsupportedOperationException();
        }


        public void trimToSize(){
            throw new UnsupportedOperationException();
        }


        public ListIterator listIterator(){
            // The index form passes its start index unchanged to wrapped.listIterator and wraps
            // the result the same way.
            return new SequenceImpl.UnmodifiableListIterator(wrapped.listIterator());
        }


        public ListIterator listIterator(int index){
            return new SequenceImpl.UnmodifiableListIterator(wrapped.listIterator(index));
        }


    }


    /**
     * @param className
     *
     * @return class
     */
     static Class loadClass(String className){

         // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError
         // carrying the same message, so getElementClass needs no throws clause.
         try{
             return Class.forName(className);
         } catch (ClassNotFoundException e){
             throw new NoClassDefFoundError(e.getMessage());
         }
    }


}
