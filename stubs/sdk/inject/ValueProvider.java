package inject;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): provides a value. */
public interface ValueProvider {
    Object provide();
}
