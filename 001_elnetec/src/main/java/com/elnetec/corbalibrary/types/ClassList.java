package com.elnetec.corbalibrary.types;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

/**
 * This class extends ListImpl by implementing getElementClass.
 * 
 * @base class com.elnetec.corbalibrary.types.ListImpl
 */
public class ClassList extends ListImpl implements ClassCollection {

   /**
    * Empty array of elements.
    */
   private final static Class[] EMPTY_ARRAY = new Class[0];

   /**
    * Cached element class, loaded on first use.
    */
   static Class classClass;

   /**
    * Default constructor.  Initializes to an empty list.
    */
   public ClassList() {
   }

   /**
    * Copy constructor.  Creates a list initialized with all of the elements in the base list.
    * 
    *  @param base The list to be copied.
    */
   public ClassList(Collection base) {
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
      // java.lang.Class is looked up once and cached in a static field. Concurrent first calls all
      // resolve to the same Class object.
      return classClass == null  ? classClass = loadClass(
         "java.lang.Class") : classClass;
   }

   /**
    * Creates a new empty list instance with the same non-transient state as
    * this list.
    *
    * @return The newly created empty list instance.
    */
   public Many cloneEmpty() {
      // Returns a plain modifiable ClassList with no elements.
      return new ClassList();
   }


   /**
    * Retrieves the elements of this list as a typed array.
    */
   public Class[] getTypedElements() {
      // The zero-length Class array makes toArray return a Class[] of the list's size, so the cast
      // holds. An empty list gives an empty array.
      return (Class[]) toArray(EMPTY_ARRAY);
   }

   /**
    * Replaces all elements of this list with those of the given array.
    */
   public void setTypedElements(Class[] elems) {
      // The list is cleared first, so this replaces rather than appends. A null elems throws after
      // the clear, leaving the list empty.
      clear();
      addAll(Arrays
         .asList(elems));
   }


   /**
    * Create an unmodifiable view of the collection.
    *  @return an unmodifiable view of the collection.
    */
   public static ClassList unmodifiableClassList(ClassList l) {
      // The result reads through to l, so later direct changes to l are visible in the view.
      return new UnModifiableClassList(l);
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
    * Static inner class that implements an unmodifiable list of elements.
    */
   private static class UnModifiableClassList extends ClassList {

      /**
       * The collection being protected.
       */
      private ClassList delegate;

      public UnModifiableClassList(ClassList c) {
         // Reads go to delegate. This object's inherited storage stays empty, so any inherited
         // read method not overridden here sees no elements.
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
         // The result is a new modifiable list of delegate's type, not a read-only view.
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
         return delegate.getVector();
      }

      // Many operations... reject

      /**
       * Gets a list of all those elements in this list that do not meet a selection criterion.
       *
       * @param predicate  The selection criterion; elements for which it holds are rejected.
       * @return  The list of elements that did not meet the specified predicate.
       */
      public List reject(BooleanExp predicate) {
         return delegate.reject(predicate);
      }

      /**
       * Gets a list of all those elements in this list that meet a selection criterion.
       *
       * @param predicate  The selection criterion; elements for which it holds are selected.
       * @return  The list of elements that meet the specified predicate.
       */
      public List select(BooleanExp predicate) {
         return delegate.select(predicate);
      }

      // Collection operations

      /*
       * @see java.util.Collection#add(java.lang.Object)
       */
      public boolean add(Object element) {
         // Every mutator in this view throws UnsupportedOperationException, so the view never
         // changes delegate.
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
         // The range goes to delegate unchanged, so bounds errors come from delegate's subList.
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
       * The List has an "unmodifiable" variant which does not allow
       * the ensureCapacity operation.
       */
      public void ensureCapacity(int minCapacity) {
         // Capacity and sort changes are refused too, so every mutating call on the view fails the
         // same way.
         throw new UnsupportedOperationException();
      }

      /**
       * The List has an "unmodifiable" variant which does not allow
       * the sort operation.
       */
      public void sort() {
         throw new UnsupportedOperationException();
      }

      /**
       * The List has an "unmodifiable" variant which does not allow
       * the sort operation.
       * 
       * @param comparator The ordering to be used for the sort
       * 
       */
      public void sort(Comparator comparator) {
         throw new UnsupportedOperationException();
      }

      /**
       * The List has an "unmodifiable" variant which does not allow
       * the trimToSize operation.
       */
      public void trimToSize() {
         throw new UnsupportedOperationException();
      }

      /*
       * @see java.util.List#listIterator()
       */
      public ListIterator listIterator() {
         // Wrapped as with iterator(), because a ListIterator can also set and add.
         return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator());
      }

      /*
       * @see java.util.List#listIterator(int)
       */
      public ListIterator listIterator(int index) {
         return new SequenceImpl.UnmodifiableListIterator(delegate.listIterator(index));
      }

   }

}
