/*
 * Wraps one Delegate, which is fixed in a final field at construction.
 */
package app.retrofit.model;

public final class ProviderHolder {

   public final Delegate delegate;

   public ProviderHolder(Delegate delegate) {
      this.delegate = delegate;
   }
}
