package util;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): argument checks with a message. */
public final class Checks {
    private Checks() {
    }

    public static Object checkNotNull(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static void checkCondition(Object message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
