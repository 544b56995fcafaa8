package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 * This class extends UListImpl by implementing getElementClass.
 * 
 * @base class com.elnetec.corbalibrary.types.UListImpl
 */
public class CharacterUList extends UListImpl implements CharacterCollection {

   /**
    * Empty array of elements.
    */
   private final static Character[] EMPTY_ARRAY = new Character[0];

   /**
    * Cached element class, loaded on first use.
    */
   static Class characterClass;

   /**
    * Default constructor.  Initializes to an empty list.
    */
   public CharacterUList() {
   }

   /**
    * Copy constructor.  Creates a list initialized with all of the elements in the base list.
    * 
    *  @param base The list to be copied.
    */
   public CharacterUList(Collection base) {
      // Every element of base is added to this list, so later changes to base do not reach this
      // list through this constructor.
      super(base);
   }

   /**
    * Retrieves the element class for this list.
    *
    * @return The Class object representing the native element class.
    */
   public Class getElementClass() {
      // The Class is looked up on the first call and kept in a static field, so later calls skip
      // Class.forName. If two threads both see null, each loads it, but both get the same Class
      // object, so the cached value is the same either way.
      return characterClass == null  ? characterClass = loadClass(
         "java.lang.Character") : characterClass;
   }

   /**
    * Creates a new empty list instance with the same non-transient state as
    * this list.
    *
    * @return The newly created empty list instance.
    */
   public Many cloneEmpty() {
      // Returns a plain modifiable CharacterUList with no elements, whatever subclass this is.
      return new CharacterUList();
   }


   /**
    * Retrieves the elements of this list as a typed array.
    */
   public Character[] getTypedElements() {
      // The zero-length Character array makes toArray allocate a Character[] of the right size, as
      // the Collection.toArray contract requires. That is why the cast succeeds. An empty list
      // gives an empty array, never null.
      return (Character[]) toArray(EMPTY_ARRAY);
   }

   /**
    * Replaces all elements of this list with those of the given array.
    */
   public void setTypedElements(Character[] elems) {
      // The list is cleared before the new elements are added, so this replaces the contents
      // rather than appending. If elems is null, Arrays.asList throws a NullPointerException after
      // the clear, and the list is left empty.
      clear();
      addAll(Arrays
         .asList(elems));
   }


   /**
    * Create an unmodifiable view of the collection.
    *  @return an unmodifiable view of the collection.
    */
   public static CharacterUList unmodifiableCharacterUList(CharacterUList l) {
      // The result reads through to l rather than copying it, so later changes made directly to l
      // show up in the view.
      return new UnModifiableCharacterUList(l);
   }

   /**
    * Helper method to get a class from its name.
    * @param className Name of class to be loaded.
    * @return Class loaded.
    * @throws NoClassDefFoundError if the class cannot be found.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
         // The checked ClassNotFoundException becomes an Error, so callers of getElementClass need
         // no throws clause. Only the message of the original exception is kept.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Static inner class that implements an unmodifiable list of elements.
    */
   private static class UnModifiableCharacterUList extends CharacterUList {

      /**
       * The collection being protected.
       */
      private CharacterUList delegate;

      public UnModifiableCharacterUList(CharacterUList c) {
         // All reads go to delegate. This object's own inherited storage stays empty, because the
         // implicit super() builds an empty list. Any inherited read method that is not overridden
         // here therefore sees no elements, so new read methods must be forwarded to delegate.
         delegate = c;
      }

      // Many operations

      /** 
       * @see java.util.Collection#contains(java.lang.Object)
       */
      public boolean contains(Object element) {
         return delegate.contains(element);
      }

      /** 
       * @see java.util.Collection#containsAll(Collection)
       */
      public boolean containsAll(Collection elements) {
         return delegate.containsAll(elements);
      }

      /** 
       * @see com.elnetec.corbalibrary.types.Many#containsOne(Collection)
       */
      public boolean containsOne(Collection elements) {
         return delegate.containsOne(elements);
      }

      /** 
       * @see com.elnetec.corbalibrary.types.Many#exists(BooleanExp)
       */
      public boolean exists(final BooleanExp predicate) {
         return delegate.exists(predicate);
      }

      /** 
       * @see com.elnetec.corbalibrary.types.Many#forAll(BooleanExp)
       */
      public boolean forAll(final BooleanExp predicate) {
         return delegate.forAll(predicate);
      }

      /** 
       * @see java.util.Collection#isEmpty()
       */
      public boolean isEmpty() {
         return delegate.isEmpty();
      }

      /**
       * Retrieves the element class for this list.
       *
       * @return The Class object representing the native element class.
       */
      public Class getElementClass() {
         return delegate.getElementClass();
      }

      /**
       * Retrieves the number of occurrences of specified element.
       *
       * @param element  The object to be counted.
       * @return The number of occurrences of specified element.
       */
      public int count(Object element) {
         return delegate.count(element);
      }

      /** 
       * @see java.util.Collection#size()
       */
      public int size() {
         return delegate.size();
      }

      /**
       * Creates a new empty list instance with the same non-transient state as
       * this list.
       *
       * @return The newly created empty list instance.
       */
      public Many cloneEmpty() {
         // Forwarded to delegate, so the result is a new modifiable list of the delegate's type,
         // not a read-only view.
         return delegate.cloneEmpty();
      }

      // Many operations... iterate

      /**
       * Runs an accumulator over all elements in this list.
       *
       * @param initial      The initial object for the accumulation.
       * @param accumulator  The accumulator which will be cascaded across this list.
       * @return The accumulation result.
       */
      public Object iterate(Object initial, AccuExp accumulator) {
         return delegate.iterate(initial, accumulator);
      }

      /*
       * @see java.util.Collection#toArray()
       */
      public Object[] toArray() {
         return delegate.toArray();
      }

      /*
       * @see java.util.Collection#toArray(java.lang.Object[])
       */
      public Object[] toArray(Object[] array) {
         return delegate.toArray(array);
      }

      /* 
       * @see java.lang.Object#toString()
       */
      public String toString() {
         return delegate.toString();
      }

      public java.util.Vector getVector() {
         // The Vector comes from delegate as it stands. This view adds no wrapping around it.
         return delegate.getVector();
      }

      // Many operations... reject

      /**
       * Gets a list of all those elements in this list that do not meet a selection criterion.
       *
       * @param predicate  The selection criterion; elements for which it holds are rejected.
       * @return  The list of elements that did not meet the specified predicate.
       */
      public UList reject(BooleanExp predicate) {
         return delegate.reject(predicate);
      }

      /**
       * Gets a list of all those elements in this list that meet a selection criterion.
       *
       * @param predicate  The selection criterion; elements for which it holds are selected.
       * @return  The list of elements that meet the specified predicate.
       */
      public UList select(BooleanExp predicate) {
         return delegate.select(predicate);
      }

      // Collection operations

      /*
       * @see java.util.Collection#add(java.lang.Object)
       */
      public boolean add(Object element) {
         // Every mutator in this view throws UnsupportedOperationException, so the view itself
         // never changes delegate's contents.
         throw new UnsupportedOperationException();
      }

      /*
       * @see java.util.Collection#addAll(Collection)
       */
      public boolean addAll(Collection elements) {
         throw new UnsupportedOperationException();
      }

      /*
       * @see java.util.Collection#clear()
       */
      public void clear() {
         throw new UnsupportedOperationException();
      }

      /*
       * @see java.lang.Object#clone()
       */
      public Object clone() {
         // Cloning is refused as well, rather than producing a copy that might be modifiable.
         throw new UnsupportedOperationException();
      }

      /*
       * @see java.util.Collection#remove(java.lang.Object)
       */
      public boolean remove(Object element) {
         throw new UnsupportedOperationException();
      }

      /*
       * @see java.util.Collection#removeAll(Collection)
       */
      public boolean removeAll(Collection elements) {
         throw new UnsupportedOperationException();
      }

      /*
       * @see java.util.Collection#retainAll(Collection)
       */
      public boolean retainAll(Collection elements) {
         throw new UnsupportedOperationException();
      }

      /**
       * @see java.util.Collection#iterator()
       */
      public Iterator iterator() {
         // The delegate's iterator is wrapped rather than returned directly. Its remove would
         // otherwise change delegate through this view.
         return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
      }

      /**
       * @see com.elnetec.corbalibrary.types.Many#collect(ObjectExp)
       */
      public List collect(final ObjectExp mapper) {
         return delegate.collect(mapper);
      }

      /**
       * @see com.elnetec.corbalibrary.types.Sequence#indexOf(Object)
       */
      public int indexOf(Object element) {
         return (delegate.indexOf(element));
      }

      /**
       * @see com.elnetec.corbalibrary.types.Sequence#lastIndexOf(Object)
       */
      public int lastIndexOf(Object element) {

         return (delegate.lastIndexOf(element));
      }

      /*
       * @see java.util.List#subList(int, int)
       */
      public java.util.List subList(int fromIndex, int toIndex) {
         // The range is forwarded unchanged, so any bounds errors come from delegate's subList.
         return java.util.Collections.unmodifiableList(delegate.subList(fromIndex, toIndex));
      }

      /**
       *  This class provides the unmodifiable "get" operation definitions for the java.util.List
       *   methods.
       */
      public Object get(int i) {
         return delegate.get(i);
      }

      /**
       * @see com.elnetec.corbalibrary.types.StringSequence#concat(java.lang.String)
       */
      public String concat(String prefix) {
         return delegate.concat(prefix);
      }

      /**
       * This class provides the unmodifiable "add" operation definitions for the java.util.List
       * methods.
       *
       * @see java.util.List#addAll(int, Collection)
       */
      public boolean addAll(int index, Collection elements) {
         throw new UnsupportedOperationException();
      }

      /**
       * This class provides the unmodifiable "addAllBefore" operation definitions for the
       * java.util.List methods.
       * @see com.elnetec.corbalibrary.types.Sequence#addAllBefore(Object, Collection)
       */
      public boolean addAllBefore(Object target, Collection elements) {
         throw new UnsupportedOperationException();
      }

      /**
       * This class provides the unmodifiable "addBefore" operation definitions for the
       * java.util.List methods.
       * @see com.elnetec.corbalibrary.types.Sequence#addBefore(Object, Object)
       */
      public boolean addBefore(Object target, Object element) {
         throw new UnsupportedOperationException();
      }

      /**
       * This class provides the unmodifiable "addFirst" operation definitions for the
       * java.util.List methods.
       * @see com.elnetec.corbalibrary.types.Sequence#addFirst(Object)
       */
      public boolean addFirst(Object element) {
         throw new UnsupportedOperationException();
      }

      /**
       * This class provides the unmodifiable "addLast" operation definitions for the
       * java.util.List methods.
       * @see com.elnetec.corbalibrary.types.Sequence#addLast(Object)
       */
      public boolean addLast(Object element) {
         throw new UnsupportedOperationException();
      }

      /**
       * This class provides the unmodifiable "moveAllBefore" operation definitions for the
       * java.util.List methods.
       * @see com.elnetec.corbalibrary.types.Sequence#moveAllBefore(Object, Collection)
       */
      public boolean moveAllBefore(Object target, Collection elements) {
         throw new UnsupportedOperationException();
      }

      /**
       * This class provides the unmodifiable "moveBefore" operation definitions for the
       * java.util.List methods.
       * @see com.elnetec.corbalibrary.types.Sequence#moveBefore(Object, Object)
       */
      public boolean moveBefore(Object target, Object element) {
         throw new UnsupportedOperationException();
      }

      /**
       * This class provides the unmodifiable "remove" operation definitions for the
       * java.util.List methods.
       */
      public Object remove(int pos) {
         throw new UnsupportedOperationException();
      }

      /**
       * This class provides the unmodifiable "set" operation definitions for the
       * java.util.List methods.
       */
      public Object set(int pos, Object element) {
         throw new UnsupportedOperationException();
      }

      /**
       * This class provides the unmodifiable "add" operation definitions for the
       * java.util.List methods.
       */
      public void add(int i, Object element) {
         throw new UnsupportedOperationException();
      }

      /**
       * The UList has an "unmodifiable" variant which does not allow
       * the ensureCapacity operation.
       */
      public void ensureCapacity(int minCapacity) {
         // Capacity changes are refused even though they leave the elements as they are, so every
         // mutating call on the view fails in the same way.
         throw new UnsupportedOperationException();
      }

      /**
       * The UList has an "unmodifiable" variant which does not allow
       * the sort operation.
       */
      public void sort() {
         throw new UnsupportedOperationException();
      }

      /**
       * The UList has an "unmodifiable" variant which does not allow
       * the sort operation.
       */
      public void sort(Comparator comparator) {
         throw new UnsupportedOperationException();
      }

      /**
       * The UList has an "unmodifiable" variant which does not allow
       * the trimToSize operation.
       */
      public void trimToSize() {
         throw new UnsupportedOperationException();
      }

      /*
       * @see java.util.List#listIterator()
       */
      public ListIterator listIterator() {
         // The same wrapping as iterator() applies here, because a ListIterator can also set, add
         // and remove.
         return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator());
      }

      /*
       * @see java.util.List#listIterator(int)
       */
      public ListIterator listIterator(int index) {
         // index is passed to delegate unchanged, so its range checks apply.
         return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator(index));
      }

   }

}
