package com.elnetec.corbalibrary.types.utils;

import com.elnetec.alturainfra.logging.Logger;
import com.elnetec.corbalibrary.types.Bag;
import com.elnetec.corbalibrary.types.List;
import com.elnetec.corbalibrary.types.Many;
import com.elnetec.corbalibrary.types.Sequence;
import com.elnetec.corbalibrary.types.Set;
import com.elnetec.corbalibrary.types.UList;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Utility class that performs a three-way merge between
 * collections.  There are currently two implementations of the
 * three-way merge that can be invoked:<br><br>
 * 
 * <li><b>merge(Bag)/merge(Set)</b> - an unordered collection merge. Bear in
 * mind that because there no concept of ordering in these
 * collections there is no way to tell what the merged order should be. Any
 * ordering information in the source collections is lost.
 *
 * <li><b>merge(List)/merge(UList)</b> - an ordered collection merge. The final
 * order depends on a diff of the inserts and deletes between each variant of
 * the collection. Conflicts that result from 2 changes to one list which cannot
 * merge because they both perform a change on the same location in the list,
 * will result in an exception (unless forced resolution is requested).  <br><br>
 */
public class ThreeWayCollectionMergeUtil 
{
	private static final Logger VERBOSE = (Logger) Logger.getLogger(ThreeWayCollectionMergeUtil.class);
	private static final int NOCHANGE = 0;
	private static final int DELETE = 1;
	private static final int INSERT = 2;
	/**
	 * The conflict resolution options of this merge; each merge has its own.
	 */
	private boolean forceResolution = false;
	private boolean preferOne = false;
	
	/** Construction is done from the static API method */
    private ThreeWayCollectionMergeUtil()
    {
    }

	/**
	 * Sets the conflict resolution options of this merge.
	 * 
	 * @param forceResolution 
	 * @param preferOne 
	 */
    private ThreeWayCollectionMergeUtil(boolean forceResolution, boolean preferOne)
    {
        // applyParallelDiffs reads these options later.
        this.forceResolution = forceResolution;
        this.preferOne = preferOne;
    }

    /**
	 * Merges two Bags (variants) using the base Bag they were both derived from.
	 * Note that any resolution between differing values of object are made in
	 * favour of the <code>one</code> bag.
	 * 
	 * @param base	the original bag
	 * @param one	the first variant
	 * @param other	the second variant
	 * @return Bag	the merged bag
     */
	public static Bag merge(Bag base, Bag one, Bag other) 
	throws com.elnetec.corbalibrary.types.utils.MergeFailedException
	{
		// Unordered merges use the no-argument constructor; resolution options play no part in them.
		return (Bag) new ThreeWayCollectionMergeUtil().mergeUnordered(base, one, other);
	}


	/**
	 * Merges two Bags (variants) using the base Bag they were both derived from.
	 * Same as merge(base, one, other); the resolution options have no effect
	 * on an unordered merge.
     *
	 * @param base	the original bag
	 * @param one	the first variant
	 * @param other	the second variant
	 * @param forceResolution	unused
	 * @param preferOne	unused
	 * @return Bag	The merged bag
	 */
	public static Bag merge(Bag base, Bag one, Bag other,
		boolean forceResolution,
		boolean preferOne)
	throws com.elnetec.corbalibrary.types.utils.MergeFailedException
	{
		return (Bag) new ThreeWayCollectionMergeUtil().mergeUnordered(base, one, other);
	}

	/**
	 * Merges two Sets (variants) using the base Set they were both derived from.
	 * Note that any resolution between differing values of object are made in
	 * favour of the <code>one</code> Set.
	 * 
     * @param base	the original set
     * @param one	the first variant
     * @param other	the second variant
     * @return Set	the merged set
	 */
	public static Set merge(Set base, Set one, Set other)
	throws com.elnetec.corbalibrary.types.utils.MergeFailedException
	{
		new ThreeWayCollectionMergeUtil();
		// Delegates to the five-argument overload, whose option values are ignored.
		return merge(base, one, other, false, false);
	}

	
	/**
	 * Merges two Sets (variants) using the base Set they were both derived from.
	 * Same as merge(base, one, other); the resolution options have no effect
	 * on an unordered merge.
	 * 
     * @param base	the original set
	 * @param one	the first variant
	 * @param other	the second variant
	 * @param forceResolution	unused
	 * @param preferOne	unused
	 * @return Set	The merged set
	 */
	public static Set merge(Set base, Set one, Set other,
		boolean forceResolution,
		boolean preferOne)
	throws com.elnetec.corbalibrary.types.utils.MergeFailedException
	{
		return (Set) new ThreeWayCollectionMergeUtil().mergeUnordered(base, one, other);
	}
	
	/**
	 * Merges two List (variants) using the base List they were both derived from.
     * If there is an insert-insert conflict, then an MergeFailedException will result.
     * 
     * @param base	the original List
	 * @param one	the first variant
	 * @param other	the second variant
     * @return List    the merged List 
	 */
	public static List merge(List base, List one, List other)
		throws com.elnetec.corbalibrary.types.utils.MergeFailedException
	{
		return merge(base, one, other, false, false);
	}
	
	/**
	 * Merges two List (variants) using the base List they were both derived from.
     * If there is an insert-insert conflict, then you can specify one option to 
     * be selected over  the other. 
     * 
     * @param base	the original List
	 * @param one	the first variant
	 * @param other	the second variant
	 * @param forceResolution
	 *		Force resolution of unmergable conflicts.
	 * @param preferOne
	 *		Select preferredOne update (used with forcedResolution).
     * @return List - the merged List
	 */
	public static List merge(List base, List one, List other,
		boolean forceResolution,
		boolean preferOne)
		throws com.elnetec.corbalibrary.types.utils.MergeFailedException
	{
		return (List) new ThreeWayCollectionMergeUtil(forceResolution, preferOne).mergeOrdered(base, one, other);
	}
	
	/**
	 * Merges two UList (variants) using the base UList they were both derived from.
     * If there is an insert-insert conflict, then an MergeFailedException will result.
	 * 
     * @param base	the original UList
	 * @param one	the first variant
	 * @param other	the second variant
     * @return UList  the merged UList
	 */
	public static UList merge(UList base, UList one, UList other)
		throws com.elnetec.corbalibrary.types.utils.MergeFailedException
	{
		return merge(base, one, other, false, false);
	}
	
	/**
	 * Merges two UList (variants) using the base UList they were both derived from.
     * If there is an insert-insert conflict, then you can specify one option to 
     * be selected over  the other. 
     * 
	 * @param base	the original UList
     * @param one	the first variant
     * @param other	the second variant
     * @param forceResolution
     *		Force resolution of unmergable conflicts.
	 * @param preferOne
     *		Select preferredOne update (used with forcedResolution).
     * @return UList	The merged UList
	 */
	public static UList merge(UList base, UList one, UList other,
		boolean forceResolution,
		boolean preferOne)
		throws com.elnetec.corbalibrary.types.utils.MergeFailedException
	{
		return (UList) new ThreeWayCollectionMergeUtil(forceResolution, preferOne).mergeOrdered(base, one, other);
	}
	
    /**
	 * Unordered three-way merge: starts from <code>one</code> and applies
	 * the additions and removals made in <code>other</code>.
	 * 
	 * @param   base            the base collection
     * @param   one             the one collection
     * @param   other           the other collection
	 * @return  Many            the merged collection
	 */
	private Many mergeUnordered(Many base, Many one, Many other)
	throws com.elnetec.corbalibrary.types.utils.MergeFailedException
	{
		Many oneAdded = clone(one);
		// Differences against base that count copies: for example base {a,b}, one {a,a,c} gives
		// oneAdded {a,c} and oneRemoved {b}.
		removeEach(oneAdded, base);
		
		Many oneRemoved = clone(base);
		removeEach(oneRemoved, one);

		Many otherAdded = clone(other);
		removeEach(otherAdded, base);
		
		Many otherRemoved = clone(base);
		removeEach(otherRemoved, other);
		
		// one's changes are already present in the result, so only other's changes still need
		// applying.
		Many mergedColl = clone(one);
		
		// ignore any added or removals that both sides of 
		// the change already agree on
		removeEach(otherAdded, oneAdded);
		// Drops changes both sides made, so they are not applied twice.
		removeEach(otherRemoved, oneRemoved);
		
		// add any additions from the other side of the change
		mergedColl.addAll(otherAdded);
		
		// remove any removals from the other side of the change
		removeEach(mergedColl, otherRemoved);
		
		return mergedColl;
	}

	/**
	 * Removes one copy from coll for each element of removed, so a Bag keeps its other copies.
	 */
	private static void removeEach(Many coll, Many removed)
	{
		for (Iterator it = removed.iterator(); it.hasNext(); )
		{
			coll.remove(it.next());
		}
	}

	/**
	 * Merge two sequences and handle any conflicts.  Returns a
	 * sequence that is a merge of the updated sequences passed in.
	 * 
	 * @param base original sequence
	 * @param one  first variant
	 * @param other second variant
	 * @return <code>Sequence</code> three-way merge version 
	 */
	private Sequence mergeOrdered(Sequence base, Sequence one, Sequence other)
	throws com.elnetec.corbalibrary.types.utils.MergeFailedException
	{
		java.util.List diffsOne = null;
		java.util.List diffsOther = null;
		diffsOne = diff(base, one);
		diffsOther = diff(base, other);
		if (VERBOSE.isDebugEnabled())
		{
			VERBOSE.info("Diffs one:");
			printDiffs(diffsOne);
			VERBOSE.info("Diffs other:");
			printDiffs(diffsOther);
		}
		
		// Diffs are made against base for each side independently, then walked in step against
		// each other.
		Sequence merged = applyParallelDiffs(base, diffsOne, diffsOther);
		if( VERBOSE.isInfoEnabled() )
		{
			VERBOSE.info("--- mergedList contains " + merged.size() + " items");
			for (Iterator it = merged.iterator(); it.hasNext();)
			{
				VERBOSE.info(it.next());
			}
			VERBOSE.info("---");
		}
		
		return merged;
	}

	/**
	 * Print out diffs found
	 * 
	 * @param diffs (<code>java.util.List</code>) of <code>Diff</code> objects
	 */
	private static void printDiffs(java.util.List diffs)
	{
		for (Iterator it=diffs.iterator(); it.hasNext(); )
		{
			VERBOSE.info("        " + it.next());
		}
	}

	/**
	 * Perform a diff on 2 sequences to look for inserts/deletes.
	 * 
	 * @param baseList original sequence
	 * @param changedList sequence compared to the base list
	 * @return java.util.List of diffs that turn the base list
	 * into the changed list.
	 */
	private static java.util.List diff(Sequence baseList, Sequence changedList)
	{
		// Works on clones because pop removes elements; the caller's sequences stay unchanged.
		Sequence base = (Sequence)clone(baseList);
		Sequence changed = (Sequence)clone(changedList);
		java.util.List diffs = new ArrayList();
		
		// List of record move-moves, skipped so far
		// We will catch these when we encounter the object again
		java.util.List pendingMoves = new ArrayList();
	 
		// A null element ends the scan early, since pop also returns null for an empty sequence.
		Object oBase = pop(base);
		Object oChanged = pop(changed);

		while(oBase != null && oChanged != null)
		{
			// Look for a pending move-move, then we know we have 
			// encountered the object again and have an insert.
			Diff pendingMove = getDiff(pendingMoves, oChanged);
			// The object was passed over as a base element earlier, so here it is recorded as
			// moved here, linked to its move-forward diff.
			if (pendingMove != null)
			{
				Diff moveHere = new Diff(pendingMove);
				diffs.add(moveHere);

				oChanged = pop(changed);
			}
			else if (oChanged.equals(oBase))
			{
				diffs.add(new Diff(NOCHANGE, oBase));

				oBase = pop(base);
				oChanged = pop(changed);
			}
			else if (!base.contains(oChanged))
			{
				diffs.add(new Diff(INSERT, oChanged));

				oChanged = pop(changed);
			}
			else if (!changed.contains(oBase))
			{
				diffs.add(new Diff(DELETE, oBase));

				oBase = pop(base);
			}
			else
			{
				// The base element still appears later in changed, so it is treated as moved
				// forward: a delete here, resolved when it reappears.
				Diff moveForward = new Diff(DELETE, oBase);
				diffs.add(moveForward);
				pendingMoves.add(moveForward);

				oBase = pop(base);
			}
		}
	
		// Base elements left over after changed is exhausted were removed.
		while (oBase != null)
		{
			diffs.add(new Diff(DELETE, oBase));
			oBase = pop(base);
		}

		// Remaining changed elements are either pending moves or real inserts.
		while (oChanged != null)
		{
			Diff pendingMove = getDiff(pendingMoves, oChanged);
			if (pendingMove != null)
			{
				diffs.add(new Diff(pendingMove));
			}
			else
			{
				diffs.add(new Diff(INSERT, oChanged));
			}
			oChanged = pop(changed);
		}
		return diffs;
	}

	/**
	 * Return a Diff for the specified object from the given
	 * list.  If found, remove it from the list first
	 * 
	 * @param diffs (java.util.List) of diffs
	 * @param obj Object to find
	 * @return <code>Diff</code> found, or null
	 */
	private static Diff getDiff(java.util.List diffs, Object obj)
	{
		for (Iterator it = diffs.iterator(); it.hasNext(); )
		{
			Diff move = (Diff)it.next();
			// Matches by equals; the first match wins, so duplicate equal elements pair in order.
			if (move.getObject().equals(obj))
			{
				it.remove();
				return move;
			}
		}
		return null;
	}

	/**
	 * Returns the first object in the sequence
     * and removes it from the sequence.
	 * 
     * @param list sequence containing objects
	 * @return first element in the sequence,
	 * or null if the sequence is empty
     */
	private static Object pop(Sequence list)
	{
		if (list.isEmpty())
		{
			return null;
		}
		else
		{
			Object obj = list.get(0);
			// Removing from the front costs depend on the Sequence implementation.
			list.remove(0);
			return obj;
		}
	}

	/**
	 * Returns a clone of the collection passed in.
	 * 
	 * @param	collection (<code>Many</code>) collection to clone
	 * @return <code>Many</code> clone 
	 */
	private static Many clone(Many collection)
	{
		Many clone = null;
		try
		{
			// Deep copy, so working clones never share state with the inputs.
			clone = collection.cloneDeep();
		}
		catch (CloneNotSupportedException ex)
		{
			// Should work, but just in case...
			clone = collection.cloneEmpty();
			// Fallback gives a shallow copy holding the same element references.
			clone.addAll(collection);
		}
		return clone;
	}

	/**
	 * Walks both diff lists in parallel and builds the merged sequence,
	 * resolving or rejecting conflicting changes.
	 */
	private Sequence applyParallelDiffs(Sequence base, 
		java.util.List diffsOne, 
		java.util.List diffsOther)
		throws com.elnetec.corbalibrary.types.utils.MergeFailedException
	{
		// The result takes base's concrete type but starts with no elements.
		Sequence result = (Sequence)base.cloneEmpty();
		
		// Skip flags set by an earlier merge over the same diffs are cleared.
		resetDiffs(diffsOne);
		resetDiffs(diffsOther);

		Iterator itOne = diffsOne.iterator();
		Iterator itOther = diffsOther.iterator();

		Diff diffOne = itOne.hasNext() ? (Diff)itOne.next() : null;
		Diff diffOther = itOther.hasNext() ? (Diff)itOther.next() : null;

		while (diffOne != null && diffOther != null)
		{
			// Skipped entries advance one side only, keeping the two walks aligned on base
			// positions.
			if (diffOne.skip())
			{
				diffOne = itOne.hasNext() ? (Diff)itOne.next() : null;
			}
			else if (diffOther.skip())
			{
				diffOther = itOther.hasNext() ? (Diff)itOther.next() : null;
			}
			else if (diffOne.isInsert())
			{
				// Two inserts at the same point conflict even when the objects are equal.
				if (diffOther.isInsert())
				{
					VERBOSE.info("Conflict: both changes added different object in the same location");
					if (!forceResolution)
					{
						throw new com.elnetec.corbalibrary.types.utils.MergeFailedException(
							"Both changes added different object in the same location");
					}
					// Use preferOne option to resolve collision.
					else if (preferOne)
					{
						if( VERBOSE.isInfoEnabled() )
						{
							VERBOSE.info("      (forcing resolution) one added: " + diffOne.getObject() + "; copying");
						}
						// Only the preferred side advances; the other insert is retried on the
						// next pass and so is still added after it.
						result.add(diffOne.getObject());
						diffOne = itOne.hasNext() ? (Diff)itOne.next() : null;
					}
					else
					{
						if( VERBOSE.isInfoEnabled() )
						{
							VERBOSE.info("      (forcing resolution) other added: " + diffOther.getObject() + "; copying");
						}
						result.add( diffOther.getObject() );
						diffOther = itOther.hasNext() ? (Diff)itOther.next() : null;
					}
				}
				else
				{
					result.add(diffOne.getObject());
					diffOne = itOne.hasNext() ? (Diff)itOne.next() : null;
				}
			}
			else if (diffOther.isInsert())
			{
				result.add(diffOther.getObject());
				diffOther = itOther.hasNext() ? (Diff)itOther.next() : null;
			}
			else
			{
				// Non-insert diffs on both sides refer to the same base element, so both iterators
				// advance together.
				if (diffOne.isMoveForward() && diffOther.isMoveForward()) 
				{
					VERBOSE.info("Conflict: both changes mmoved the same object forward");
					if (!forceResolution)
					{
						throw new com.elnetec.corbalibrary.types.utils.MergeFailedException(
						    "Both changes moved the same object forward");
					}
					else if (preferOne)
					{
						if( VERBOSE.isInfoEnabled() )
						{
							VERBOSE.info( "      (forcing resolution) one moved: " + diffOne.getObject() );
						}
						// Skipping also flags the linked moved-here diff, so the losing side does
						// not place the object.
						diffOther.setSkip(true);
					}
					else
					{
						if( VERBOSE.isInfoEnabled() )
						{
							VERBOSE.info("      (forcing resolution) other moved: " + diffOther.getObject());
						}
						diffOne.setSkip(true);
					}
				} 
				else if (diffOne.isNoChange() && diffOther.isNoChange())
				{
					result.add(diffOne.getObject());
				} 
				else if (diffOne.isMoveForward() && diffOther.isDelete())
				{
					// When the other side deleted it, one's move is dropped, so the deletion wins.
					diffOne.setSkip(true);
				} 
				else if (diffOther.isMoveForward() && diffOne.isDelete())
				{
					diffOther.setSkip(true);
				}
				// Nothing to do if both changes deleted or when one side of the
				// change considers inserted when the other does not
				diffOne = itOne.hasNext() ? (Diff)itOne.next() : null;
				diffOther = itOther.hasNext() ? (Diff)itOther.next() : null;
			}
		}
		
		// Whatever is left on either side adds its unchanged and inserted elements; deletes are
		// dropped.
		while (diffOne != null)
		{
			if (!diffOne.skip() && (diffOne.isNoChange() || diffOne.isInsert()))
			{
				result.add(diffOne.getObject());
			}
			diffOne = itOne.hasNext() ? (Diff)itOne.next() : null;
		}

		while (diffOther != null)
		{
			if (!diffOther.skip() && (diffOther.isNoChange() || diffOther.isInsert()))
			{
				result.add(diffOther.getObject());
			}
			diffOther = itOther.hasNext() ? (Diff)itOther.next() : null;
		}
		
		return result;
	}

	/**
	 * Clears the skip flag of every diff in the list.
	 * 
	 * @param diffs
	 */
	private static void resetDiffs(java.util.List diffs)
	{
		for (Iterator it = diffs.iterator(); it.hasNext(); )
		{
			Diff diff = (Diff)it.next();
			diff.setSkip(false);
		}
	}

	private static class Diff
	{
		private boolean skip = false;
		private int type;
		private Object obj;
		/**
		 * Links a move-forward delete with its moved-here insert in both directions.
		 */
		private Diff relatedMove;

		protected Diff(int type, Object obj)
		{
			this.type = type;
			this.obj = obj;
		}

		/**
		 * Builds the moved-here insert and back-links the original, which turns it into a move
		 * forward.
		 */
		private Diff(Diff from)
		{
			this(INSERT, from.getObject());
			this.relatedMove = from;
			
			// Point from to this so we can track changes to skip
			from.relatedMove = this;
		}

		public boolean isNoChange()
		{
			return type == NOCHANGE;
		}

		public boolean isInsert()
		{
			return type == INSERT;
		}
		
		public boolean isDelete()
		{
			return type == DELETE;
		}

		public boolean isMoveForward()
		{
			return type == DELETE && relatedMove != null;
		}
		
		public Object getObject()
		{
			return obj;
		}

		/**
		 * Mark this diff as be be skipped and also mark the 
		 * relatedMove diff as to be skipped
		 * 
		 * @param skip
		 */
		public void setSkip(boolean skip)
		{
			// The equality check stops the two-way recursion after one hop. relatedMove must not
			// be null when the flag changes; resetDiffs calls this on every diff.
			if (this.skip != skip)
			{
				this.skip = skip;
				relatedMove.setSkip(skip);
			}
		}

		/**
		 * Should this diff be skipped?
		 * 
		 * @return boolean
		 */
		public boolean skip()
		{
			return skip;
		}

		public String toString()
		{
			StringBuffer buf = new StringBuffer();
			if (type == NOCHANGE)
			{
				buf.append("Not changed:   ");
			}
			else if (type == DELETE)
			{
				if (relatedMove != null)
				{
					buf.append("Moved forward: ");
				}
				else
				{
					buf.append("Deleted:       ");
				}
			}
			else if (type == INSERT)
			{
				if (relatedMove != null)
				{
					buf.append("Moved here:    ");
				}
				else
				{
					buf.append("Inserted:      ");
				}
			}
			buf.append(getObject());
			return buf.toString();
		}

	}
}
