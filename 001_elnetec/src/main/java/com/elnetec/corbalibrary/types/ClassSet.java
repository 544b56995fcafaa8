package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class extends SetImpl by implementing getElementClass.
 * 
 * @base class com.elnetec.corbalibrary.types.SetImpl
 */
public class ClassSet extends SetImpl implements ClassCollection {

   /**
    * Empty array of elements.
    */
   private final static Class[] EMPTY_ARRAY = new Class[0];

   /**
    * Cached element class, loaded on first use.
    */
   static Class classClass;

   /**
    * Default constructor.  Initializes to an empty set.
    */
   public ClassSet() {
   }

   /**
    * Copy constructor.  Creates a set initialized with all of the elements in the base list.
    * 
    *  @param base The list to be copied.
    */
   public ClassSet(Collection base) {
      // Every element of base is added to this set, so later changes to base do not reach this set
      // through this constructor.
      super(base);
   }

   /**
    * Retrieves the element class for this set.
    *
    * @return The Class object representing the native element class.
    */
   public Class getElementClass() {
      // java.lang.Class is looked up once and cached in a static field. Concurrent first calls all
      // resolve to the same Class object.
      return classClass == null ? classClass = loadClass("java.lang.Class")
                               : classClass;
   }

   /**
    * Creates a new empty set instance with the same non-transient state as
    * this set.
    *
    * @return The newly created empty set instance.
    */
   public Many cloneEmpty() {
      // Returns a plain modifiable ClassSet with no elements.
      return new ClassSet();
   }


   /**
    * Retrieves the elements of this set as a typed array.
    */
   public Class[] getTypedElements() {
      // The zero-length Class array makes toArray return a correctly sized Class[], so the cast
      // holds. An empty set gives an empty array.
      return (Class[]) toArray(EMPTY_ARRAY);
   }

   /**
    * Replaces all elements of this set with those of the given array.
    */
   public void setTypedElements(Class[] elems) {
      // The set is cleared first, so this replaces the contents. A null elems throws after the
      // clear, leaving the set empty.
      clear();
      addAll(Arrays
         .asList(elems));
   }


   /**
    * Create an unmodifiable view of the collection.
    *  @return an unmodifiable view of the collection.
    */
   public static ClassSet unmodifiableClassSet(ClassSet l) {
      // The result reads through to l, so later direct changes to l are visible in the view.
      return new UnModifiableClassSet(l);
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
    * Static inner class that implements an unmodifiable set of elements.
    */
   private static class UnModifiableClassSet extends ClassSet {

      /**
       * The collection being protected.
       */
      private ClassSet delegate;

      public UnModifiableClassSet(ClassSet c) {
         // Reads go to delegate. This object's inherited storage stays empty, so an inherited read
         // method not overridden here sees no elements.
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
       * Retrieves the element class for this set.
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
       * Creates a new empty set instance with the same non-transient state as
       * this set.
       *
       * @return The newly created empty set instance.
       */
      public Many cloneEmpty() {
         // The result is a new modifiable set from delegate, not a view.
         return delegate.cloneEmpty();
      }

      // Many operations... iterate

      /**
       * Runs an accumulator over all elements in this set.
       *
       * @param initial      The initial object for the accumulation.
       * @param accumulator  The accumulator which will be cascaded across this set.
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
       * Gets a set of all those elements in this set that do not meet a selection criterion.
       *
       * @param predicate  The selection criterion; elements for which it holds are rejected.
       * @return  The set of elements that did not meet the specified predicate.
       */
      public Set reject(BooleanExp predicate) {
         return delegate.reject(predicate);
      }

      /**
       * Gets a set of all those elements in this set that meet a selection criterion.
       *
       * @param predicate  The selection criterion; elements for which it holds are selected.
       * @return  The set of elements that meet the specified predicate.
       */
      public Set select(BooleanExp predicate) {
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
         // Wrapped so that remove through the iterator cannot change delegate.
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
