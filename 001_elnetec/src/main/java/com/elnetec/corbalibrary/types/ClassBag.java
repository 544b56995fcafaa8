package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class extends BagImpl by implementing getElementClass.
 * 
 * @base class com.elnetec.corbalibrary.types.BagImpl
 */
public class ClassBag extends BagImpl implements ClassCollection {

   /**
    * Empty array of elements.
    */
   private final static Class[] EMPTY_ARRAY = new Class[0];

   /**
    * Cached element class, loaded on first use.
    */
   static Class classClass;

   /**
    * Default constructor.  Initializes to an empty bag.
    */
   public ClassBag() {
   }

   /**
    * Copy constructor.  Creates a bag initialized with all of the elements in the base list.
    * 
    *  @param base The list to be copied.
    */
   public ClassBag(Collection base) {
      // Every element of base is added to this bag, so later changes to base do not reach this bag
      // through this constructor.
      super(base);
   }

   /**
    * Retrieves the element class for this bag.
    *
    * @return The Class object representing the native element class.
    */
   public Class getElementClass() {
      // java.lang.Class is looked up on the first call and kept in a static field. Concurrent
      // first calls all resolve to the same Class object.
      return classClass == null ? classClass = loadClass("java.lang.Class")
                               : classClass;
   }

   /**
    * Creates a new empty bag instance with the same non-transient state as
    * this bag.
    *
    * @return The newly created empty bag instance.
    */
   public Many cloneEmpty() {
      // Returns a plain modifiable ClassBag with no elements.
      return new ClassBag();
   }


   /**
    * Retrieves the elements of this bag as a typed array.
    */
   public Class[] getTypedElements() {
      // The zero-length Class array makes toArray return a correctly sized Class[], so the cast
      // holds. An empty bag gives an empty array.
      return (Class[]) toArray(EMPTY_ARRAY);
   }

   /**
    * Replaces all elements of this bag with those of the given array.
    */
   public void setTypedElements(Class[] elems) {
      // The bag is cleared first, so this replaces the contents. A null elems throws a
      // NullPointerException from Arrays.asList after the clear, leaving the bag empty.
      clear();
      addAll(Arrays
         .asList(elems));
   }


   /**
    * Create an unmodifiable view of the collection.
    *  @return an unmodifiable view of the collection.
    */
   public static ClassBag unmodifiableClassBag(ClassBag l) {
      // The result reads through to l, so later direct changes to l are visible in the view.
      return new UnModifiableClassBag(l);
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
         // The checked exception becomes an Error so callers need no throws clause. Only the
         // message is kept.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Static inner class that implements an unmodifiable bag of elements.
    */
   private static class UnModifiableClassBag extends ClassBag {

      /**
       * The collection being protected.
       */
      private ClassBag delegate;

      public UnModifiableClassBag(ClassBag c) {
         // Reads go to delegate. This object's own inherited storage is empty, so an inherited
         // read method not overridden here would see no elements.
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
       * Retrieves the element class for this bag.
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
       * Creates a new empty bag instance with the same non-transient state as
       * this bag.
       *
       * @return The newly created empty bag instance.
       */
      public Many cloneEmpty() {
         // The result is a new modifiable bag from delegate, not a view.
         return delegate.cloneEmpty();
      }

      // Many operations... iterate

      /**
       * Runs an accumulator over all elements in this bag.
       *
       * @param initial      The initial object for the accumulation.
       * @param accumulator  The accumulator which will be cascaded across this bag.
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
         return delegate.getVector();
      }

      // Many operations... reject

      /**
       * Gets a bag of all those elements in this bag that do not meet a selection criterion.
       *
       * @param predicate  The selection criterion; elements for which it holds are rejected.
       * @return  The bag of elements that did not meet the specified predicate.
       */
      public Bag reject(BooleanExp predicate) {
         return delegate.reject(predicate);
      }

      /**
       * Gets a bag of all those elements in this bag that meet a selection criterion.
       *
       * @param predicate  The selection criterion; elements for which it holds are selected.
       * @return  The bag of elements that meet the specified predicate.
       */
      public Bag select(BooleanExp predicate) {
         return delegate.select(predicate);
      }

      // Collection operations

      /*
       * @see java.util.Collection#add(java.lang.Object)
       */
      public boolean add(Object element) {
         // Every mutator here throws UnsupportedOperationException, so the view never changes
         // delegate.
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
         // Wrapped so that remove on the returned iterator cannot change delegate.
         return new SequenceImpl.UnmodifiableIterator(delegate.iterator());
      }

      /**
       * @see com.elnetec.corbalibrary.types.Many#collect(ObjectExp)
       */
      public Bag collect(final ObjectExp mapper) {
         return delegate.collect(mapper);
      }
   }

}
