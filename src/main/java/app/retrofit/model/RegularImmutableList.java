/*
 * Immutable list over the first length slots of an array it stores by reference. EMPTY is the
 * shared zero-size instance.
 */
package app.retrofit.model;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
   public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
   public final transient Object[] elements;
   public final transient int length;

   public RegularImmutableList(Object[] objArr, int size) {
      this.elements = objArr;
      this.length = size;
   }

   @Override
   public final int copyIntoArray(Object[] dest) {
      Object[] objArr = this.elements;
      int count = this.length;
      // Copies only the first length elements into dest, starting at index 0, and returns that
      // count, so dest needs at least length slots.
      System.arraycopy(objArr, 0, dest, 0, count);
      return count;
   }

   @Override
   public final int internalArrayEnd() {
      return this.length;
   }

   @Override
   public final int internalArrayStart() {
      return 0;
   }

   @Override
   public final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final Object get(int index) {
      // The index is checked against length, not the array size, so slots past length can't be
      // reached. A null slot makes get throw NullPointerException.
      Preconditions.checkElementIndex(index, this.length);
      Object obj = this.elements[index];
      Objects.requireNonNull(obj);
      return obj;
   }

   @Override
   public final int size() {
      return this.length;
   }
}
