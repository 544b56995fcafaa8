/*
 * A list that keeps insertion order and rejects duplicates. isValid adds a "not already contained"
 * test to SequenceImpl's own check. select and reject build their results from cloneEmpty, so
 * subclasses get results of their own type. addAll(int, Collection) picks one of four insertion
 * paths. The choice depends on whether the source's element type is already known to fit, whether
 * this list is empty, and whether the source is itself unique (a UList or a Set). main runs a
 * demonstration that adds a Bag with repeated entries into a new list.
 */
package com.elnetec.corbalibrary.types;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

public class UListImpl extends SequenceImpl implements UList
{
    public UListImpl()
    {
    }

    public UListImpl(Collection c)
    {
        this.addAll(c);
    }

    /**
     * An element is valid only if SequenceImpl accepts it and it is not yet in the list, so adding
     * "a" to [a] is rejected.
     */
    protected boolean isValid( Object element )
    {
        return super.isValid(element) && !this.contains(element);
    }

    public UList select( BooleanExp expr )
    {
        // The result starts from cloneEmpty, and add applies the validity rules to each element
        // that passes the test.
        UList ret = (UList) cloneEmpty();

        for ( Iterator i = iterator(); i.hasNext(); )
        {
            Object o = i.next();

            if ( expr.test( o ) )
                ret.add( o );
        }

        return ret;
    }

    public UList reject( BooleanExp expr )
    {
        UList ret = (UList) cloneEmpty();

        for ( Iterator i = iterator(); i.hasNext(); )
        {
            Object o = i.next();

            if ( !expr.test( o ) )
                ret.add( o );
        }

        return ret;
    }

    /**
     * The result is a new Vector holding this list's elements, not a view of them.
     */
    public Vector getVector()
    {
        return new Vector(this);
    }

    public Many cloneEmpty()
    {
        return new UListImpl();
    }

    public boolean addAll( int index, Collection collection )
    {
        boolean changed = false;
        // The type check can be skipped when the source is a Many whose element class is a subtype
        // of this list's. For example, a TypeCodeSet added to a list whose element class is Object
        // skips it.
        boolean noTypeCheckNeeded = collection instanceof Many &&
            this.getElementClass().isAssignableFrom( ( (Many)collection ).getElementClass() );
        boolean collectionIsUnique = collection instanceof UList || collection instanceof Set;

        // Room is reserved for the worst case, where every source element is added.
        ensureCapacity(size() + collection.size());

        if ( noTypeCheckNeeded )
        {
            // An empty list cannot clash with a unique source, so the whole source is inserted
            // without any checks.
            if ( size() == 0 && collectionIsUnique)
                // this is ok because there can be no duplicates in an empty list. Simply add
                // it all..
                changed = addAllWithoutCheckingValidity( index, collection );
            else
                // from collection, add all that aren't yet in 'this' UList
                for ( Iterator i = collection.iterator(); i.hasNext(); )
                {
                    Object o = i.next();

                    if ( !this.contains( o ) )
                    {
                        // index advances after each insert, so the new elements keep source order.
                        // For example, addAll(0, [b, c]) on [a] gives [b, c, a].
                        changed |= addWithoutCheckingValidity( index, o );
                        index++;
                    }
                }
        }
        else
        {
            // Into an empty list a unique source only needs type checks. A source that may repeat,
            // such as a Bag, goes through addAtPosition so that a second copy is refused.
            if ( size() == 0 )
            {
                if ( collectionIsUnique )
                // no duplicates possible, only the type of each element needs checking
                    for ( Iterator i = collection.iterator(); i.hasNext(); )
                    {
                        Object o = i.next();

                        if ( isValidType( o ) )
                            changed |= addWithoutCheckingValidity( index++, o );
                    }
                else
                // duplicates possible, addAtPosition checks validity of each element
                    for ( Iterator i = collection.iterator(); i.hasNext(); )
                        if ( addAtPosition( index, i.next() ) )
                        {
                            changed = true;
                            index++;
                        }
            }
            else
            {
                // skip elements already present and elements of the wrong type
                for ( Iterator i = collection.iterator(); i.hasNext(); )
                {
                    Object o = i.next();

                    // In a non-empty list each source element must be both absent and of the right
                    // type. index moves only when one is taken.
                    if ( !this.contains( o ) && isValidType( o ) )
                    {
                        changed |= addWithoutCheckingValidity( index, o );
                        index++;
                    }
                }
            }
        }

        return changed;
    }


    /**
     * Runs test2 only.
     */
    public static void main(String[] argv)
    {
	UListImpl.test2();

    }
    /**
     * Fills a list with strings, then prints it unsorted, after Collections.sort and after the
     * list's own sort.
     */
    private static void test1()
    {
        UList l = new UListImpl();

        l.add("mies");
        l.add("aap");
        l.add("boer");
        l.add("kool");
        l.add("geit");
        l.add("zwabber");
        l.add("kwerulant");

        System.err.println("unsorted:");
        for ( Iterator i = l.iterator(); i.hasNext(); )
        {
            System.err.println(" - " + i.next() );
        }

        Collections.sort(l);

        System.err.println("after Collection.sort():");
        for ( Iterator i = l.iterator(); i.hasNext(); )
        {
            System.err.println(" - " + i.next() );
        }

        l.sort();

        System.err.println("after l.sort():");
        for ( Iterator i = l.iterator(); i.hasNext(); )
        {
            System.err.println(" - " + i.next() );
        }
    }

    /**
     * Adds "object1" twice, "object2" twice and one String object twice to a Bag. It then addAll-s
     * the Bag into an empty UListImpl and prints both, so the list's contents can be compared with
     * the Bag's repeats.
     */
    private static void test2()
    {
	System.out.println("Test whether addAll-ing a Bag to a UList works ok");

	Bag bag = new BagImpl();

	String string = new String("object3");
	bag.add( "object1" );
	bag.add( "object1" );
	bag.add( "object2" );
	bag.add( string );
	bag.add( "object2" );
	bag.add( string );

	System.out.print( "Contents of bag: [" );
	String sep = "";
	for ( Iterator iter = bag.iterator(); iter.hasNext(); ) {
	    System.out.print( sep + iter.next() );
	    sep = ", ";
	}
	System.out.println( "]" );

	UList list = new UListImpl();
	list.addAll( bag );

	System.out.print( "Contents of ulist: [" );
	sep = "";
	for ( Iterator iter = list.iterator(); iter.hasNext(); ) {
	    System.out.print( sep + iter.next() );
	    sep = ", ";
	}
	System.out.println( "]" );
    }


}
