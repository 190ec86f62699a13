/*
 * Immutable hash set kept in two arrays. table holds the elements in order for copying and
 * iteration, and hashTable holds them in open-addressed slots for contains. The hash code is
 * passed in precomputed, and mask bounds the probe positions. EMPTY_SET has an empty hashTable, so
 * contains on it returns false at once.
 */
package app.retrofit.model;

import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableCollection {
   public static final Object[] EMPTY_ARRAY = new Object[0];

   public static final RegularImmutableSet EMPTY_SET = new RegularImmutableSet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);

   public final transient Object[] table;
   public final transient int hash;
   public final transient Object[] hashTable;
   public final transient int mask;
   public final transient int size;

   public RegularImmutableSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
      this.table = elements;
      this.hash = hashCode;
      this.hashTable = table;
      this.mask = mask;
      this.size = size;
   }

   @Override
   public final int copyIntoArray(Object[] dest) {
      Object[] objArr = this.table;
      int count = this.size;
      System.arraycopy(objArr, 0, dest, 0, count);
      return count;
   }

   @Override
   public final int internalArrayEnd() {
      return this.size;
   }

   @Override
   public final boolean contains(Object object) {
      if (object != null) {
         Object[] objArr = this.hashTable;
         // A zero-length hashTable can't hold a match, and this check also avoids indexing into an
         // empty array.
         if (objArr.length != 0) {
            // Smeared hash, then linear probing through the hash table
            int iRotateLeft = (int) (Integer.rotateLeft((object.hashCode() * -862048943), 15) * 461845907);
            while (true) {
               // Masking keeps each probe in range. After a miss, mask + 1 is masked again on the
               // next pass, so with mask 7, slot 7 is followed by 8 & 7 = 0.
               int mask = iRotateLeft & this.mask;
               Object obj = objArr[mask];
               // A null slot ends the search with false. The loop stops only on a match or a null
               // slot, so hashTable must keep at least one null slot, or a lookup for an absent
               // object never ends.
               if (obj != null) {
                  if (obj.equals(object)) {
                     return true;
                  }
                  iRotateLeft = mask + 1;
               } else {
                  return false;
               }
            }
         }
      }
      return false;
   }

   @Override
   public final int internalArrayStart() {
      return 0;
   }

   @Override
   public final Object[] internalArray() {
      return this.table;
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   @Override
   public final Iterator iterator() {
      // Lazily builds and caches the list view of the elements
      ImmutableList list = this.cachedAsList;
      // With size 0 the shared RegularImmutableList.EMPTY is reused. Otherwise the list wraps
      // table without copying it and is limited to size elements.
      if (list == null) {
         ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
         int size = this.size;
         if (size == 0) {
            list = RegularImmutableList.EMPTY;
         } else {
            list = new RegularImmutableList(this.table, size);
         }
         this.cachedAsList = list;
      }
      return list.listIterator(0);
   }

   @Override
   public final int size() {
      return this.size;
   }
}
