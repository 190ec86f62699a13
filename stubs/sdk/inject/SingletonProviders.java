package inject;

import supply.ValueSupplier;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): wraps a provider so it is made once. */
public final class SingletonProviders {
    private SingletonProviders() {
    }

    public static ValueSupplier of(Object provider) {
        return new ValueSupplier(provider);
    }
}
