/*
 * Iterator over a single value. consumed starts false, the first next returns the value, and any
 * later next throws NoSuchElementException.
 */
package app.retrofit.model;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator {
   public final Object value;
   public boolean consumed;

   public SingletonIterator(Object obj) {
      this.value = obj;
   }

   @Override
   public final boolean hasNext() {
      return !this.consumed;
   }

   @Override
   public final Object next() {
      if (this.consumed) {
         throw new NoSuchElementException();
      } else {
         this.consumed = true;
         return this.value;
      }
   }
}
