/*
 * Immutable set with exactly one element; contains, hashCode and toString all delegate to that
 * element.
 */
package app.retrofit.model;

import support.StringConcat;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableCollection {
   public final transient Object element;

   public SingletonImmutableSet(Object element) {
      this.element = element;
   }

   @Override
   public final int copyIntoArray(Object[] dest) {
      // Writes only dest[0], so dest needs at least one slot, and the returned count is always 1.
      dest[0] = this.element;
      return 1;
   }

   @Override
   public final boolean contains(Object target) {
      return this.element.equals(target);
   }

   @Override
   public final int hashCode() {
      return this.element.hashCode();
   }

   @Override
   public final Iterator iterator() {
      return new SingletonIterator(this.element);
   }

   @Override
   public final int size() {
      return 1;
   }

   @Override
   public final String toString() {
      // Prints the element inside brackets, e.g. "[a]" for an element whose toString is "a".
      return StringConcat.concat("[", this.element.toString(), "]");
   }
}
