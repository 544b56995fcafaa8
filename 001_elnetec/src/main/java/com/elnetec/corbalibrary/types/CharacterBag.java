/*
 * Keeps Character elements in a BagImpl-based collection, with typed array access through
 * getTypedElements and setTypedElements. The element class is looked up by name once and cached
 * statically. unmodifiableCharacterBag returns a private subclass that forwards queries, filtering
 * and collect to the wrapped bag. Its add, remove, clear, retain and clone methods throw
 * UnsupportedOperationException, so it shows the wrapped bag's current contents without copying
 * them.
 */
package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class CharacterBag extends BagImpl implements CharacterCollection{
    /**
     * Keep the static to this class only
     */
     private static final Character[] EMPTY_ARRAY = new Character[0];

    /**
      * Constructor.
      */
     public CharacterBag() {
     }


     /**
      * Constructor.
      *
      * @param base Initial elements.
      */
     public CharacterBag(Collection base) {
         super(base);
     }


     static Class elementClass;

      public Class getElementClass() {
             // The first call loads and stores java.lang.Character in the static field; later
             // calls reuse it.
             return (elementClass == null ) ? (elementClass = loadClass("java.lang.Character")) : elementClass;
      }


      public Many cloneEmpty() {
             return new CharacterBag();
     }


      public Character[] getTypedElements() {
         // A zero-length Character[] makes toArray allocate a Character[] sized to the bag, so the
         // cast succeeds. An empty bag gets the shared EMPTY_ARRAY back.
         return (Character[])toArray(EMPTY_ARRAY);
     }


      public void setTypedElements(Character[] elems){
        // The bag is emptied before the new elements are added. With a null elems the clear still
        // happens, and Arrays.asList then throws NullPointerException.
        clear();
        addAll(Arrays.asList(elems));
     }



      /**
       * Returns a view rather than a copy, so changes to bag remain visible through it. A null bag
       * makes each forwarded call throw NullPointerException.
       */
      public static CharacterBag unmodifiableCharacterBag(CharacterBag bag){
         return new UnModifiableCharacterBag(bag);
     }



     /**
      * Forwarding covers only the members overridden here. The inherited bag state is separate
      * from wrapped, so a new read method needs a forwarding override here too.
      */
     private static class UnModifiableCharacterBag extends CharacterBag{

        private CharacterBag wrapped;

        public UnModifiableCharacterBag(CharacterBag wrapped){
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
         * The filtered bags from reject and select come straight from wrapped and are not made
         * read-only.
         */
        public Bag reject(BooleanExp exp){
            return wrapped.reject(exp);
        }


        public Bag select(BooleanExp exp){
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
            // Wraps the bag's iterator in SequenceImpl's iterator wrapper instead of exposing it
            // directly.
            return new SequenceImpl.UnmodifiableIterator(wrapped.iterator());
        }


        public Bag collect(ObjectExp exp){
            return wrapped.collect(exp);
        }


    }


    /**
     * @param className
     *
     * @return class
     */
     static Class loadClass(String className){

         // Converts ClassNotFoundException into NoClassDefFoundError with the same message, so
         // callers handle no checked exception.
         try{
             return Class.forName(className);
         } catch (ClassNotFoundException e){
             throw new NoClassDefFoundError(e.getMessage());
         }
    }


}
