package analytics;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): joins the parts of a toString. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static String join(StringBuilder start, String value, String end) {
        return start.append(value).append(end).toString();
    }
}
