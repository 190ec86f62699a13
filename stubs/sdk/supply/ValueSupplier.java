package supply;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a provider made once. */
public class ValueSupplier {
    public final Object source;

    public ValueSupplier(Object source) {
        this.source = source;
    }
}
