package coroutine;

/** Stand-in for a Kotlin stdlib / coroutines internal (renamed in the tree; the served library keeps it internal): a coroutine's state when it failed with cause. */
public class FailedResult {
    public final boolean handled;
    public final Throwable cause;

    public FailedResult(boolean handled, Throwable cause) {
        this.handled = handled;
        this.cause = cause;
    }
}
