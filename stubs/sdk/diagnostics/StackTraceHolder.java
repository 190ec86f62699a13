package diagnostics;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the last stack trace the SDK recorded, sent with a waterfall request when the configuration asks. */
public final class StackTraceHolder {
    private static final StackTraceHolder INSTANCE = new StackTraceHolder();
    public Object stackTrace;

    public static StackTraceHolder getInstance() {
        return INSTANCE;
    }
}
