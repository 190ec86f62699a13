package modules;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): a null check. */
public final class Checks {
    private Checks() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
