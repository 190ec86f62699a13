package measurement;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): a delayed job that can be cancelled. */
public class PendingTask {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
