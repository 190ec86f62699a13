package inject;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): provides one constant value. */
public class ConstantProvider {
    public final Object value;

    public ConstantProvider(Object value) {
        this.value = value;
    }
}
