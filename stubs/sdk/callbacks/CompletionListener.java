package callbacks;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): told that a task completed. */
public interface CompletionListener {
    void notifyComplete();
}
