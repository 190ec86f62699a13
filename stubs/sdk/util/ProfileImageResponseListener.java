package util;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): (renamed) a null check. */
public final class ProfileImageResponseListener {
    private ProfileImageResponseListener() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
