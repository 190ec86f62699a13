package coroutine;

/** Stand-in for a Kotlin stdlib / coroutines internal (renamed in the tree; the served library keeps it internal): the marker of a job that cannot complete yet, and the unwrapping of a completed state. */
public final class JobStates {
    public static final Object PENDING_STATE = new Object();

    private JobStates() {
    }

    /** A completed state wrapped as Incomplete is unwrapped to its value; others are the value. */
    public static Object unwrapState(Object state) {
        return state instanceof Incomplete ? ((Incomplete) state).value : state;
    }

    /** A completed value held inside a state that is not final yet. */
    public static class Incomplete {
        public final Object value;

        public Incomplete(Object value) {
            this.value = value;
        }
    }
}
