package app.retrofit.model;

/**
 * Caches the first result of a scoped provider, so later get calls return that same object.
 */
public final class DoubleCheck implements Provider {
   public static final Object UNINITIALIZED = new Object();

   public volatile ScopedProvider factory;
   public volatile Object instance;

   public static DoubleCheck of(ScopedProvider provider) {
      if ((Object) provider instanceof DoubleCheck) {
         return (DoubleCheck) (Object) provider;
      } else {
         DoubleCheck doubleCheck = new DoubleCheck();
         doubleCheck.instance = UNINITIALIZED;
         doubleCheck.factory = provider;
         return doubleCheck;
      }
   }

   @Override
   public final Object get() {
      Object obj;
      // Fast path reads the volatile field without taking the lock once a value is cached.
      Object obj2 = this.instance;
      Object obj3 = UNINITIALIZED;
      if (obj2 == obj3) {
         synchronized (this) {
            obj = this.instance;
            if (obj == obj3) {
               // Running the factory can re-enter get on this same object. That is why instance
               // is read again afterwards.
               obj = this.factory.get();
               Object obj4 = this.instance;
               if ((obj4 == obj3 || obj4 == obj)) {
                  this.instance = obj;
                  // The factory is dropped once its result is cached and is never called again.
                  this.factory = null;
               } else {
                  StringBuilder sb = new StringBuilder("Scoped provider was invoked recursively returning different results: ");
                  sb.append(obj4);
                  sb.append(" & ");
                  sb.append(obj);
                  sb.append(". This is likely due to a circular dependency.");
                  // A re-entrant call that already cached a different object means two instances
                  // would exist, so this fails.
                  throw new IllegalStateException(sb.toString());
               }
            }
         }
         obj2 = obj;
      }
      return obj2;
   }
}
