package intrinsics;

/** Stand-in for a Kotlin stdlib / coroutines internal (renamed in the tree; the served library keeps it internal): the marker a suspended call returns. */
public final class CoroutineMarkers {
    public static final Object COROUTINE_SUSPENDED = new Object();

    private CoroutineMarkers() {
    }
}
